package modulebase.ui.pages;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.library.baseui.pages.BaseViewPage;
import com.jalvalio.net.listener.ResultCallback;

import modulebase.R;
import modulebase.ui.activity.BaseApplication;
import modulebase.ui.win.dialog.BaseDialog;
import modulebase.ui.win.dialog.LoadingDialog;
import modulebase.ui.win.popup.BasePopupWindow;
import modulebase.util.ToastUtils;

public abstract class MBaseViewPage  extends BaseViewPage implements ResultCallback, BaseDialog.DialogCallback, BasePopupWindow.PopupBackListener {

    protected BaseApplication application;
    private LoadingDialog dialog;

    public MBaseViewPage(Context context) {
        super(context);
        this.application = (BaseApplication) context.getApplicationContext();
    }

    public MBaseViewPage(Context context, boolean isLoading) {
        super(context,isLoading);
        this.application = (BaseApplication) context.getApplicationContext();
    }

    /**
     * 重写父类 Loading 小图片
     */
    @Override
    protected int[] getLoadingImg() {
        return new int[]{R.mipmap.loading_fixation, R.mipmap.loading_tailor,R.mipmap.loading_failure};
    }

    /**
     * 设置刷新背影颜色
     */
    protected void setLayoutRefresh(SwipeRefreshLayout layout) {
        if (null == layout) {
            return;
        }
        setLayoutRefresh(layout, R.color.mbaseHomophony1);
    }

    /**
     * 设置刷新背影颜色
     */
    protected void setLayoutRefresh(SwipeRefreshLayout layout, int colorRefresh) {
        if (null == layout) {
            return;
        }
        layout.setColorSchemeResources(colorRefresh);
    }

    /**
     * 公共 监听刷新事件(外部需要重新定义 doRequest() )
     */
    public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            onRefreshListener();
        }

    }

    /**
     * 监听刷新事件
     */
    protected void onRefreshListener() {
        doRequest();
    }

    /**
     * Dialog 显示
     */
    protected void dialogShow() {
        if (null == dialog) {
            dialog = new LoadingDialog(context);
        }
        dialog.show();
    }

    /**
     * Dialog  隐藏（取消）
     */
    protected void dialogDismiss() {
        if (null == dialog){
            return;
        }
        dialog.dismiss();
    }

    /**
     * 判断是否 登录成功
     */
    protected boolean isLogin() {
        return application.isLogin();
    }

    public void onLoginNew() {

    }

    public void onLoginExit() {

    }

    /**
     * @param tag      组标识，用于区分 组
     * @param msg      子Msg 组
     */
    @Override
    public void onPopupBack(int tag, int msg, Object item) {

    }

    /**
     * DialogBack 回调
     *
     * @param tag       组标识，用于区分 组
     * @param msg       子Msg 组
     */
    @Override
    public void onDialogBack(int tag, int msg, String... strings) {

    }

    @SuppressWarnings("unused")
    @Override
    public void onBack(int tag, final Object o, String message, String Msg) {
        showToast(message, Msg);
    }

    @Override
    public void onBackProgress(int tag, String key, String compress_size, long contentLength, long writtenLength) {

    }

    private void showToast(String message, String Msg) {
        if (!TextUtils.isEmpty(Msg)) {
            ToastUtils.showToast(Msg);
        } else if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
    }

    /**
     * 加载数据成功
     *
     * @param isEmpty     是否无数据
     * @param isPage      直接刷新  或者  加载页面/刷新
     */
    protected void loadingSucceed(boolean isEmpty, boolean isPage) {
        loadingSucceed(isEmpty, R.mipmap.loagding_empty, "什么都没有发现", isPage);
    }

    /**
     * 加载数据 是失败 或者 成功 空数据
     *
     * @param isEmpty     无数据
     * @param emptyMsg    成功（空数据）时提示
     * @param isPage      直接刷新  或者  加载页面/刷新
     */
    protected void loadingSucceed(boolean isEmpty, String emptyMsg, boolean isPage) {
        loadingSucceed(isEmpty, R.mipmap.loagding_empty, emptyMsg, isPage);
    }

    /**
     * 加载数据 是失败 或者 成功 空数据
     *
     * @param isEmpty     无数据
     * @param NoDataMsg   成功（空数据）时提示
     * @param pageType    直接刷新  或者  加载页面/刷新
     */
    protected void loadingSucceed(boolean isEmpty, String NoDataMsg, int pageType) {
        loadingSucceed(isEmpty, NoDataMsg, R.mipmap.loagding_empty, pageType);
    }

    /**
     * 加载数据 是失败 或者 成功 空数据
     *
     * @param isEmpty     无数据
     * @param NoDataMsg   成功（空数据）时提示
     * @param NoDataImg   成功（空数据）图片
     * @param pageType    直接刷新  或者  加载页面/刷新
     */
    protected void loadingSucceed(boolean isEmpty, String NoDataMsg, int NoDataImg, int pageType) {
        if (!isEmpty) {
            loadingSucceed();
        } else {
            loadingEmptyClick(NoDataImg, NoDataMsg, pageType);
        }
    }

    /**
     * 在 之前loading 状态 显示（ 空数据 loading ）
     *
     * @param isEmpty
     * @param imgId        空数据图片
     * @param NoDataMsg    空数据提示
     * @param isPage      直接刷新  或者  加载页面/刷新
     */
    @Override
    public void loadingSucceed(boolean isEmpty, int imgId, String NoDataMsg, boolean isPage) {
        if (!isEmpty) {
            loadingSucceed();
        } else {
            loadingEmptyClick(imgId, NoDataMsg, isPage ? 1 : 0);
        }
    }

}
