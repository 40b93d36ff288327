/*
 * Shows a paged list of nursing-service orders limited to one order status, and handles the
 * actions on each order. onViewCreated builds the list and calls doRequest, which loads the first
 * page through OrdersManager. Every network result comes back through onBack under a numeric code,
 * which fills or appends the adapter and stops any refresh spinner. Row buttons arrive in
 * setOnOrderClick, which stores the chosen order and either opens another screen or shows the
 * shared HintDialog. The action field records which prompt is showing, so onDialogBack can tell a
 * cancel confirmation from a call confirmation.
 */
package dranodor.ui.pages.nurse;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import java.util.List;

import modulebase.net.code.SysCommentRequest;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import dranodor.AppResources;
import dranodor.net.manager.nurse.OrdersCancelManager;
import dranodor.net.manager.nurse.OrdersManager;
import dranodor.net.res.nurse.NetOrdersDetailsRes;
import dranodor.ui.activity.card.MDocCardActivity;
import dranodor.ui.activity.nurse.order.NursingOrderDetailsActivity;
import dranodor.ui.activity.pay.NurseServicePayActivity;
import dranodor.ui.adapter.nurse.NetNurseOrderAdapter;

import com.list.library.listener.OnItemClickListener;
import com.list.library.listener.LoadingListener;

/**
 * 说明：护理服务订单列表页
 */
public class NurseOrderPager extends MBaseViewPage implements OnItemClickListener, NetNurseOrderAdapter.OrderListener {
    private NetNurseOrderAdapter orderAdapter;
    private OrdersManager orderManager;

    private HintDialog dialog;
    /**
     * Which prompt the shared dialog shows: -1 before any prompt, 0 for cancel, 1 for calling the
     * service line.
     */
    private int action = -1;
    private int orderStatus;
    private Activity activity;
    /**
     * Set by setOnOrderClick before any dialog opens, and read later by cancelOrder once the user
     * confirms.
     */
    private NetOrdersDetailsRes orderDetails;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Null until fetched. "nothing" marks an empty reply so later taps do not fetch the number
     * again.
     */
    private String phone;
    private SysCommentRequest phoneManager;
    private OrdersCancelManager cancelManager;

    /**
     * orderStatus is reapplied as the status filter on every doRequest.
     */
    public NurseOrderPager(Activity outActivity, int orderStatus) {
        super(outActivity, true);
        this.orderStatus = orderStatus;
        activity = outActivity;
    }

    @Override
    protected void onViewCreated() {
        setContentView(AppResources.Layout.mdoc_page_nurse_order);
        initView();
        doRequest();
    }

    private void initView() {
        orderAdapter = new NetNurseOrderAdapter(1);
        refreshLayout = (SwipeRefreshLayout) findViewById(AppResources.Id.view_sl);
        refreshLayout.setColorSchemeColors(activity.getResources().getColor(AppResources.ColorIds.mbaseHomophony1));
        RecyclerView recyclerView = (RecyclerView) findViewById(AppResources.Id.view_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(orderAdapter);

        orderAdapter.setRecyclerView(recyclerView);
        orderAdapter.setOpenRefresh(refreshLayout);
        orderAdapter.setOpenRefresh();
        // Pull-to-refresh and load-more both go through NurseLoadingListener.
        orderAdapter.setOnLoadingListener(new NurseLoadingListener());
        orderAdapter.setOnOrderListener(this);
        orderAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onBack(int what, Object object, String msg, String code) {
        // Runs for every result code, success or failure, so the spinner never stays on.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        dialogDismiss();
        switch (what) {
            case 1035:
                List<NetOrdersDetailsRes> mOrdersDetailsList = (List<NetOrdersDetailsRes>) object;
                // After resetPage the manager reports the first page, so the list is replaced.
                // Later pages are appended.
                if (orderManager.isFirstPage())
                    orderAdapter.setData(mOrdersDetailsList);
                else orderAdapter.addData(mOrdersDetailsList);
                orderAdapter.setLoadMore(orderManager.hasNextPage());
                // The empty message is shown only when the adapter holds no rows after the merge.
                loadingSucceed(orderAdapter.getChildCount() == 0, "没有查询到您的订单", false);
                break;
            case 1036:
                ToastUtils.showToast(msg);
                loadingFailed();
                break;
            case 1037:
                ToastUtils.showToast(msg);
                dialogDismiss();
                break;
            case 1038:
                // A true result reloads the list from page one.
                if ((boolean) object) {
                    doRequest();
                }
                break;
            case 6200:
                dialogDismiss();
                phone = (String) object;
                // An empty number is stored as "nothing", which is not empty. The next tap
                // therefore skips callService's fetch and reaches showCallDialog's toast.
                if (TextUtils.isEmpty(phone)) {
                    phone = "nothing";
                    ToastUtils.showToast("抱歉，暂未开通");
                } else {
                    showCallDialog();
                }
                break;
            case 6301:
                dialogDismiss();
                break;
            default:
                break;
        }
        // Ends the adapter's loading state whatever code arrived.
        orderAdapter.onRenovationComplete();
        super.onBack(what, object, msg, code);
    }


    @Override
    public void doRequest() {
        // Created once and reused so its paging state lasts across loads.
        if (null == orderManager) {
            orderManager = new OrdersManager(this);
        }
        // reset before load makes this a fresh first-page query. onBack then sees isFirstPage() and
        // replaces the data rather than appending.
        orderManager.resetPage();
        orderManager.setStatusFilter(orderStatus);
        orderManager.request();
    }

    @Override
    public void setOnOrderClick(int actionId, NetOrdersDetailsRes bean) {
        // Stored before dispatch because the cancel dialog answers later and needs this order.
        this.orderDetails = bean;
        switch (actionId) {
            case 0:// 取消
                showCancelDialog();
                break;
            case 1://客服
                callService();
                break;
            case 2:// 支付
                // Cases 2 and 5 open the same pay screen with this order and differ only in the
                // flag string.
                IntentHelper.startActivityWithBean(NurseServicePayActivity.class, orderDetails, "0");
                break;
            case 3:
                IntentHelper.startActivity(MDocCardActivity.class, new String[]{orderDetails.docId});
                break;
            case 4://评价
                IntentHelper.startActivity(application.classFor("BriroLinEvaluateActivity"), new String[]{"0", orderDetails.id});
                break;
            case 5:
                IntentHelper.startActivityWithBean(NurseServicePayActivity.class, orderDetails, "1");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogBack(int value, int btnIndex, String... msg) {
        // Only btnIndex 2 acts. With action 0 it cancels orderDetails, and with 1 it dials phone.
        // Any other index, or action -1, does nothing.
        if (btnIndex == 2 && action == 0) {
            cancelOrder();
        } else if (btnIndex == 2 && action == 1) {
            IntentHelper.callPhone(phone);
        }
    }

    private void cancelOrder() {
        // One cancel manager is reused, and the order id is set anew for each call.
        if (null == cancelManager) {
            cancelManager = new OrdersCancelManager(this);
        }
        cancelManager.setOrderId(orderDetails.id);
        cancelManager.request();
    }

    private void showCancelDialog() {
        // Set before showing so onDialogBack knows this prompt is the cancel one.
        action = 0;
        // The dialog is shared with the call prompt, so each show resets its content, buttons and
        // callback.
        if (dialog == null) dialog = new HintDialog(activity);
        dialog.setButtons("暂不", "确定");
        dialog.setContent("确定取消服务");
        dialog.setMsgGravity(Gravity.CENTER);
        dialog.setButtonColors(0xff999999, 0xffff4859);
        dialog.setCallback(this);
        dialog.show();
    }

    private void callService() {
        // On the first tap the number is fetched behind a progress dialog. The reply is handled
        // under code 6200 in onBack, which opens the call prompt.
        if (TextUtils.isEmpty(phone)) {
            dialogShow();
            if (null == phoneManager) phoneManager = new SysCommentRequest(this);
            phoneManager.setHosTelNumKey();
            phoneManager.request();
        } else {
            showCallDialog();
        }
    }

    private void showCallDialog() {
        // Covers both an unfetched number and the "nothing" marker.
        if (TextUtils.isEmpty(phone) || phone.equals("nothing")) {
            ToastUtils.showToast("抱歉，暂未开通");
        } else {
            if (dialog == null) {
                dialog = new HintDialog(activity);
            }
            action = 1;
            dialog.setContent("拨打客服电话\n\n" + phone);
            dialog.setButtons("取消", "拨打");
            dialog.setMsgGravity(Gravity.CENTER);
            dialog.setCallback(this);
            dialog.show();
        }
    }

    @Override
    public void onItemClickListener(View v, int pos) {
        // Passes the tapped row's serveTitle and id to the details screen.
        IntentHelper.startActivity(NursingOrderDetailsActivity.class,
                new String[]{orderAdapter.getItem(pos).serveTitle, orderAdapter.getItem(pos).id});

    }

    class NurseLoadingListener implements LoadingListener {
        @Override
        public void onLoading(boolean isPullRefresh) {
            // Pull-to-refresh starts again from page one. Load-more sends the request without a
            // reset, so the manager's current paging decides which page comes back.
            if (isPullRefresh) {
                orderManager.resetPage();
            }
            orderManager.request();
        }
    }
}
