/*
 * Shows the signed-in user's profile page. onInitData fills the avatar, name, info line and app
 * version from application.getUserInfo, and the title name fades in as the app bar collapses. Most
 * entries open activities resolved by name through application.classFor. Customer service and
 * logout share one HintDialog, and dialogAction decides what a confirm means. Network results
 * arrive through onBack(int, ...) from the two presenters, and EventBus delivers CountEvent and
 * RefreshEvent on the main thread between registration in onViewCreated and removal in onDestory.
 */
package maccount.ui.message;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import maccount.R;
import maccount.net.account.api.LogoutRequest;
import maccount.ui.activity.account.MAccountAccountActivity;
import maccount.ui.activity.help.HelpActivity;

import modulebase.image.ImageLoader;
import modulebase.util.AppInfo;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.db.msg.MsgNewManager;
import modulebase.db.msg.NewMsgCount;
import modulebase.net.code.SysCommentRequest;
import modulebase.net.area.AppUpdateRequest;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.CountEvent;
import modulebase.ui.event.RefreshEvent;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.ui.view.bar.AppBarLayoutCustom;
import modulebase.ui.win.dialog.HintDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主界面
 */
public class MinePage extends MBaseViewPage implements View.OnClickListener {

    private ImageView headIv;
    private TextView nameTv;
    private TextView infoTv;
    private TextView versionTv;
    private UserPat pat;
    private HintDialog dialog;
    private AppBarLayoutCustom appBar;
    private TextView titleNameTv;
    private TextView consultSizeTv;
    /**
     * Records which dialog was last shown: 1 for the helper call, 2 for logout, -1 before any;
     * onDialogBack reads it to interpret a confirm.
     */
    public int dialogAction = -1;
    private LogoutRequest presenter;
    private SysCommentRequest helperPresenter;
    /**
     * Null until fetched, then the fetched number, or the marker "nothing" when the reply was
     * empty, which stops further fetches.
     */
    private String helperPhone;

    public MinePage(Context context) {
        super(context);
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.maccount_page_mine);
        headIv = (ImageView) findViewById(R.id.user_head_iv);
        nameTv = (TextView) findViewById(R.id.user_name_tv);
        infoTv = (TextView) findViewById(R.id.user_info_tv);
        versionTv = (TextView) findViewById(R.id.version_tv);
        titleNameTv = (TextView) findViewById(R.id.user_name_title_tv);
        appBar = (AppBarLayoutCustom) findViewById(R.id.bar_layout);
        appBar.setAppBarChangeListener(new AppBarOffsetListener());
        //用户详情
        findViewById(R.id.user_rl).setOnClickListener(this);
        //我的挂号
        findViewById(R.id.my_registration_tv).setOnClickListener(this);
        //我的咨询
        findViewById(R.id.my_consult_tv).setOnClickListener(this);
        //轻问诊
        findViewById(R.id.my_net_outpatient_tv).setOnClickListener(this);
        //我的检查单
        findViewById(R.id.my_recipe_tv).setOnClickListener(this);
        //我的护士
        findViewById(R.id.my_nurse_tv).setOnClickListener(this);
        //我的就诊人
        findViewById(R.id.pats_ll).setOnClickListener(this);
        //我的地址
        findViewById(R.id.health_address_ll).setOnClickListener(this);
        //我的记录
        findViewById(R.id.health_record_ll).setOnClickListener(this);
        findViewById(R.id.my_plus_tv).setOnClickListener(this);
        //支付记录
        findViewById(R.id.pay_record_rl).setOnClickListener(this);
        //关于账号
        findViewById(R.id.about_account_rl).setOnClickListener(this);
        //检测版本
        findViewById(R.id.check_version_rl).setOnClickListener(this);
        //关于
        findViewById(R.id.app_about_rl).setOnClickListener(this);
        //联系客服
        findViewById(R.id.call_helper_rl).setOnClickListener(this);
        //退出的登录
        findViewById(R.id.out_login_tv).setOnClickListener(this);
        //我的处方
        findViewById(R.id.my_prescription_rl).setOnClickListener(this);
        //照片续方
        findViewById(R.id.photo_renewing_rl).setOnClickListener(this);
        consultSizeTv = (TextView) findViewById(R.id.consult_size_tv);

        // Both presenters are given this page as their callback target.
        presenter = new LogoutRequest(this);
        helperPresenter = new SysCommentRequest(this);
        // Must be matched by the unregister in onDestory, or EventBus keeps holding the page.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLoginNew() {
        // A new login reloads the user data by rerunning onInitData.
        onInitData();
    }

    @Override
    public void onInitData() {
        // Nothing is drawn when no user is stored or the views don't exist yet; nameTv is still
        // null before onViewCreated.
        pat = application.getUserInfo();
        if (pat == null) return;
        if (nameTv == null) return;
        ImageLoader.loadWithPlaceholder(application, pat.patAvatar, GenderUtils.genderToPatientCode(pat.patGender), headIv);

        nameTv.setText(pat.patName);
        titleNameTv.setText(pat.patName);
        // getUserInfo is called twice, and its first two entries are joined by two spaces.
        infoTv.setText(pat.getUserInfo()[0] + "  " + pat.getUserInfo()[1]);
        versionTv.setText("v " + AppInfo.getInstance().getVersionName());

        // Hands a code-0 event, limited to MinePage, straight to this page's own handler without
        // going through EventBus, so the consult badge is reset on every refresh.
        CountEvent event = new CountEvent();
        event.code = 0;
        event.addClasses(new Class[]{MinePage.class});
        onBack(event);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.user_rl) {
            //个人信息编辑
            IntentHelper.startActivity(application.classFor("MAccountUserDataActivity"));
        } else if (i == R.id.my_registration_tv) {
            //我的挂号
            IntentHelper.startActivity(application.classFor("RegisteredOrderActivity"));
        } else if (i == R.id.my_consult_tv) {
            //我的咨询
            IntentHelper.startActivity(application.classFor("MDocQueryActivity"), new String[]{"2"});
        } else if (i == R.id.my_net_outpatient_tv) {
            //我的网上预约门诊
            IntentHelper.startActivity(application.classFor("MRoomOrderActivity"));
        } else if (i == R.id.my_recipe_tv) {
            //我的检查单
            IntentHelper.startActivity(application.classFor("ExaminationTypeActivity"));
        } else if (i == R.id.my_nurse_tv) {
            //我的护士
            IntentHelper.startActivity(application.classFor("MyServiceActivity"));
        } else if (i == R.id.pats_ll) {
            //我的就诊人
            IntentHelper.startActivity(application.classFor("CardsActivity"));
        } else if (i == R.id.health_record_ll) {
            //我的诊单记录
            IntentHelper.startActivity(application.classFor("MMineRecordsActivity"));
        } else if (i == R.id.health_address_ll) {
            //我的地址
            IntentHelper.startActivity(application.classFor("ExpressAddrsActivity"));
        } else if (i == R.id.my_plus_tv) {
            IntentHelper.startActivity(application.classFor("MMinePlusActivity"));
        } else if (i == R.id.pay_record_rl) {
            //我的支付
            IntentHelper.startActivity(application.classFor("MMinePayRecordActivity"));
        } else if (i == R.id.about_account_rl) {
            //关于账号
            IntentHelper.startActivity(MAccountAccountActivity.class);
        } else if (i == R.id.check_version_rl) {
            //检测版本
            AppUpdateRequest.getInstance().setActivity((Activity) context).setType(2).request();
        } else if (i == R.id.app_about_rl) {
            IntentHelper.startActivity(HelpActivity.class, new String[]{"1"});
        } else if (i == R.id.photo_renewing_rl) {
            //拍照续方
            IntentHelper.startActivity(application.classFor("PhotoPrescriptionActivity"));
        } else if (i == R.id.my_prescription_rl) {
            //我的处方
            IntentHelper.startActivity(application.classFor("MePreActivity"));
        } else if (i == R.id.call_helper_rl) {
            //联系客服
            if (TextUtils.isEmpty(helperPhone)) {
                dialogShow();
                helperPresenter.setHosTelNumKey();
                helperPresenter.request();
            } else {
                callHelper();
            }
        } else if (i == R.id.out_login_tv) {
            if (dialog == null) {
                dialog = new HintDialog(context);
            }
            // Set before show so that onDialogBack treats the confirm as logout.
            dialogAction = 2;
            dialog.setButtons("取消", "退出");
            dialog.setContent("确定退出登录");
            dialog.setMsgGravity(Gravity.CENTER);
            dialog.setButtonColors(-6710887, -47015);
            dialog.setCallback(this);
            dialog.show();
        }
    }

    private void callHelper() {
        // The "nothing" marker cached from an empty reply ends here with the same toast, and no
        // new request is made.
        if (TextUtils.isEmpty(helperPhone) || helperPhone.equals("nothing")) {
            ToastUtils.showToast("抱歉，暂未开通");
            return;
        }
        if (dialog == null) dialog = new HintDialog(context);
        dialogAction = 1;
        dialog.setContent("拨打客服电话\n\n" + helperPhone);
        dialog.setButtons("取消", "拨打");
        dialog.setMsgGravity(Gravity.CENTER);
        dialog.setCallback(this);
        dialog.show();
    }

    @Override
    public void onDialogBack(int tag, int action, String... params) {
        // Only action 2, the second button in both dialogs, acts; any other action falls through
        // with no effect.
        if (dialogAction == 1 && action == 2) {
            IntentHelper.callPhone(helperPhone);
        }
        if (dialogAction == 2 && action == 2) {
            // The logout request starts first and progress is then shown; codes 30012 and 30013
            // close it.
            presenter.request();
            dialogShow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CountEvent event) {
        // Ignored unless the event targets this page and a user is logged in.
        if (!event.isAllowed(this)) return;
        if (!isLogin()) return;
        if (event.code == 0) {
            NewMsgCount newMsgCount = MsgNewManager.getNewMsg();
            // Code 0 zeroes the consult badge text and hides the badge.
            consultSizeTv.setText(String.valueOf(0));
            consultSizeTv.setVisibility( View.GONE );

            newMsgCount.getOutpatientUnreadCount();

        }
    }

    @Override
    public void onBack(int code, Object data, String desc, String url) {
        // Each handled code closes the progress dialog; 30012 also opens the main activity with
        // the extra "1".
        switch (code) {
            case 30012:
                dialogDismiss();
                IntentHelper.startActivity(application.classFor("MainActivity"), new String[]{"1"});
                break;
            case 30013:
                dialogDismiss();
                break;
            case 6200:
                dialogDismiss();
                // The cast requires the presenter to deliver the number as a String for code 6200.
                helperPhone = (String) data;
                if (TextUtils.isEmpty(helperPhone)) {
                    // An empty reply is cached as "nothing" so later taps show a toast without
                    // fetching again.
                    helperPhone = "nothing";
                    ToastUtils.showToast("抱歉，暂未开通");
                } else {
                    callHelper();
                }
                break;
            case 6301:
                dialogDismiss();
                break;
        }
        // The base class still receives every code after the local handling.
        super.onBack(code, data, desc, url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RefreshEvent event) {
        // Accepted only when the event names this class's fully qualified name.
        if (!event.isAllowed(getClass().getName())) return;
        onInitData();
    }

    @Override
    public void onDestory() {
        super.onDestory();
        EventBus.getDefault().unregister(this);
    }

    class AppBarOffsetListener implements AppBarLayoutCustom.OnAppBarChangeListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int state, int verticalOffset, int totalScrollRange) {
            // Fades the title in as the bar collapses, e.g. verticalOffset -150 over totalScrollRange
            // 300 gives alpha 0.5; a totalScrollRange of 0 would divide by zero.
            float offsetAlpha = (float) Math.abs(verticalOffset) / totalScrollRange;
            titleNameTv.setAlpha(offsetAlpha);
        }
    }
}
