/*
 * Base activity that keeps each screen in step with the application's logged-in user and offers
 * shared loading, hint and "not opened" dialogs, toast feedback for network results, and
 * swipe-refresh wiring. contentView captures the login state from the application once, and
 * onResume compares it with the current user to fire the onLoginExit or onLoginNew hooks for
 * subclasses. The login time acts as the identity of a session: a different non-empty time means
 * another login happened while the screen was away. onCheckIdentityCard and onIdentityCardSucceed
 * form a gate that asks the user for an ID number before going on.
 */
package modulebase.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.library.baseui.activity.BaseCompatBarActivity;
import com.library.baseui.util.manager.CleanupManager;
import com.jalvalio.net.listener.ResultCallback;

import modulebase.R;
import modulebase.util.IntentHelper;
import modulebase.util.PermissionManager;
import modulebase.util.ToastUtils;
import modulebase.net.config.ApiConfig;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.win.dialog.BaseDialog;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.ui.win.dialog.LoadingDialog;
import modulebase.ui.win.dialog.NotOpenedDialog;
import modulebase.ui.win.popup.BasePopupWindow;

public class MBaseActivity extends BaseCompatBarActivity implements ResultCallback, BaseDialog.DialogCallback, BasePopupWindow.PopupBackListener {
    protected MBaseActivity activity;
    protected BaseApplication application;
    /**是否登录*/
    protected boolean isLogin;
    /**
     * Login time of the user seen last, empty or null when no login has been seen; onResume
     * compares it with the current user's time to detect a new or switched login.
     */
    private String loginTime;
    /**登录数据*/
    protected String identityCard;
    private LoadingDialog dialog;
    private NotOpenedDialog dialogNotOpened;
    private HintDialog dialogHint;
    @Override
    protected void contentView(RelativeLayout mainView) {
        super.contentView(mainView);
        // application is assigned here, and onResume dereferences it, so onResume relies on this
        // having run first.
        application= (BaseApplication) getApplication();
        activity=this;
        UserPat patLogin=application.getUserInfo();
        if (patLogin!=null){
            isLogin=true;
            loginTime=patLogin.loginTime;
            identityCard=patLogin.getPatIdcard();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserPat patLogin=application.getUserInfo();
        //退出登录
        if (isLogin&&patLogin==null){
            loginTime="";
            isLogin=false;
            onLoginExit();
            return;
        }else if (patLogin==null){
            return;
        }

        // Refreshed on every resume so that an ID number filled in on another screen is seen by
        // onCheckIdentityCard.
        identityCard=patLogin.getPatIdcard();

        //登录用户切换
        String newLoginTime=patLogin.loginTime;
        // Both times known and different, e.g. "A" stored and "B" now, means another login
        // replaced the old one; equal times mean the same session, so no hook fires.
        if (!TextUtils.isEmpty(loginTime)&&!TextUtils.isEmpty(newLoginTime)&&!loginTime.equals(newLoginTime)){
            isLogin=true;
            loginTime=newLoginTime;
            onLoginNew();
            return;
        }
        //登录
        if (TextUtils.isEmpty(loginTime)&&!TextUtils.isEmpty(newLoginTime)){
            isLogin=true;
            loginTime=newLoginTime;
            onLoginNew();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        CleanupManager.getInstance().clear();
        CleanupManager.getInstance().release();
        // Closes the loading dialog before the base teardown; dialogDismiss does nothing if it was
        // never created.
        dialogDismiss();
        super.onDestroy();
    }

    public void setNoReadSize() {

    }
    /**用户登录退出*/
    protected void onLoginDataOut(){
        isLogin=false;
        application.setUser(null);
        ApiConfig.setToken(null);
        onLoginExit();
    }
    /**登录切换成功*/
    protected void onLoginNew(){}
    /**退出登录*/
    protected void onLoginExit() {}
    /**判断是否实名制*/
    protected void onCheckIdentityCard(){
        // ID present and the prompt was shown earlier, so the user has returned after filling it
        // in: close the prompt and report success. Success is reported only on this path.
        if (!TextUtils.isEmpty(identityCard)&&dialogHint!=null){
            dialogHint.dismiss();
            dialogHint=null;
            onIdentityCardSucceed();
            return;
        }
        // Already has an ID and was never prompted: return without calling onIdentityCardSucceed.
        if (!TextUtils.isEmpty(identityCard)){
            return;
        }
        // The dialog is built once and reused; it cannot be cancelled, so the user must pick one
        // of its two buttons.
        if (dialogHint==null){
            dialogHint=new HintDialog(this);
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setContent("请先完善您的证件号");
            dialogHint.setButtons("取消","前往填写");
            dialogHint.setCancelable(false);
            dialogHint.setCallback(new BaseDialog.DialogCallback() {
                @Override
                public void onDialogBack(int type, int button, String... strData) {
                    // Button 1 closes this screen; button 2 opens the card edit screen, looked up
                    // by name through the application, and dialogHint stays set so the first check
                    // above can detect the return.
                    if (button==1){
                        finish();
                    }
                    if (button==2){
                        IntentHelper.startActivity(application.classFor("MAccountCardEditActivity"));
                    }
                }
            });
        }
        dialogHint.show();
    }

    /**实名制成功*/
    protected void onIdentityCardSucceed(){};

    @Override
    protected int[] getLoadingImg() {
        // Image resources handed to the base class for its loading views.
        return new int[]{
                R.mipmap.loading_fixation,
                R.mipmap.loading_tailor,
                R.mipmap.loading_failure};
    }

    @Override
    public void onBackProgress(int type, String tag, String url, long haveSize, long allSize) {

    }

    /**加载刷新*/
    protected void setLayoutRefresh(SwipeRefreshLayout layout){
        setLayoutRefresh(layout,false);
    }
    /**
     * The listener is attached only when isRefresh is true; the one-argument form passes false and
     * so attaches nothing.
     */
    protected void setLayoutRefresh(SwipeRefreshLayout layout,boolean isRefresh){
        if (isRefresh){
            //下拉刷新
            layout.setOnRefreshListener(new RefreshListener());
        }
    }
    public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener{

        @Override
        public void onRefresh() {
            onSwipeRefresh();
        }
    }
    /**
     * By default a pull-to-refresh reruns doRequest; subclasses override this for a different
     * reload.
     */
    protected void onSwipeRefresh(){
        doRequest();
    }

    public void dialogShow() {
        // One loading dialog per activity, created on first use and reused.
        if (dialog==null){
            dialog=new LoadingDialog(this);
        }
        dialog.show();
    }

    public void dialogDismiss() {
        if (dialog==null){
            return;
        }
        dialog.dismiss();
    }

    public void functionNotOpened() {
        if (dialogNotOpened==null){
            dialogNotOpened=new NotOpenedDialog(this);
        }
        dialogNotOpened.show();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantsResults) {
        super.onRequestPermissionsResult(i, permissions, grantsResults);
        // Forwards the result, with this activity, to the shared PermissionManager after the
        // framework's own handling.
        PermissionManager.getInstance().onRequestPermissionsResult(this,i,permissions,grantsResults);
    }

    @Override
    public void onPopupBack(int type, int button, Object object) {

    }

    @Override
    public void onDialogBack(int type, int button, String... strData) {

    }

    @Override
    public void onBack(int api, Object object, String tag_msg, String msg) {
       // The default network callback only shows a toast; msg wins over tag_msg, and nothing is
       // shown when both are empty.
       showToast(tag_msg,msg);
    }
    private void showToast(String tag_msg,String msg){
        if (!TextUtils.isEmpty(msg)){
            ToastUtils.showToast(msg);
        }else if (!TextUtils.isEmpty(tag_msg)){
            ToastUtils.showToast(tag_msg);
        }
    }

    protected void loadingSucceed(boolean listEmpty,boolean isReload){
         // Shorthand overloads that supply the default empty image and text to the four-argument
         // loadingSucceed of the base class.
         loadingSucceed(listEmpty,R.mipmap.loagding_empty,"什么都没有发现",isReload);
    }
    protected void loadingSucceed(boolean listEmpty,String msg,boolean isReload){
        loadingSucceed(listEmpty,R.mipmap.loagding_empty,msg,isReload);
    }
}
