/*
 * Shows the user's registration orders as a paged, refreshable list and runs the actions each row
 * offers: cancel, re-register, pay, take a number and view the queue. Row button clicks reach
 * onOrderType through the adapter listener, which records the row in bookOrder. The cancel dialog
 * and the take and payment callbacks later read that field, so they act on the most recent row.
 * Network results arrive in onBack by id, EventBus popups update rows or trigger a reload, and a
 * one-second handler loop keeps ticking while the adapter reports pending payments.
 */
package mhos.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.library.baseui.util.number.NumberParser;
import com.list.library.listener.LoadingListener;
import com.list.library.view.refresh.swipe.RefreshList;

import java.util.ArrayList;
import java.util.List;

import mhos.AppResources;
import mhos.net.order.OrderCancelRequest;
import mhos.net.order.OrderListRequest;
import mhos.net.order.OrderTakeRequest;
import mhos.net.res.order.PrePayMentXx;
import mhos.net.res.registered.GhBespeakList;
import mhos.ui.activity.pay.HosPayRegistrationActivity;
import mhos.ui.activity.queue.HosQueuesActivity;
import mhos.ui.activity.registered.HosRegisterDeptActivity;
import mhos.ui.activity.registered.HosRegisterDocActivity;
import mhos.ui.activity.registered.HospitalDocsDayActivity;
import mhos.ui.adapter.order.RegisteredOrderAdapter;
import mhos.ui.bean.PayRegistrationData;
import mhos.ui.data.BespeakPopupData;

import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import lorrizo.net.room.ZeroPay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryOrderActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {
    /**
     * Protected, together with onReqInit, so subclasses can change which orders the list requests.
     */
    protected OrderListRequest manager;

    RefreshList lv;
    private RegisteredOrderAdapter adapter;
    private HintDialog dialogHint;
    protected ZeroPay zeroPayManager;
    /**
     * Row of the most recent row action; read by onDialogBack and by the 189 and 1328 results.
     */
    private GhBespeakList bookOrder;
    /**
     * Created with the field on the thread that builds the activity, so its messages run on the
     * main looper.
     */
    private RefreshTimeHandler refreshTimeHandler = new RefreshTimeHandler();
    private OrderTakeRequest orderTakeManager;
    private OrderCancelRequest cancelManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.hos_activity_order, true);

        setBarBack();
        setBarColor();
        setBarTvText(1, "历史订单");

        lv = (RefreshList) findViewById(AppResources.IdRes.lv);
        manager = new OrderListRequest(this);
        // Must run after the manager exists and before the first request, which onNewIntent sends.
        onReqInit();
        adapter = new RegisteredOrderAdapter();
        adapter.setOnOrderClickListener(new OrderTypeClickHandler());
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        lv.setOnLoadingListener(new HistoryRefreshListener());
        lv.setBackgroundColor(0xfff5f5f5);

        // Initial load, using the same reset-and-request path that later intents take.
        onNewIntent(getIntent());

        // Registered here and unregistered in onDestroy, so popup events reach only a live
        // activity.
        EventBus.getDefault().register(this);
    }

    protected void onReqInit() {
        final UserPat pat = application.getUserInfo();
        // Dereferences the user info, so getUserInfo must not return null here.
        manager.setBespeakTypeTwo(pat.id, pat.getPatIdcard());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Returns to page one, so the response replaces the list instead of being appended.
        manager.resetPage();
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onBack(int id, Object obj, String error, String error_code) {
        switch (id) {
            case 2228:
                loadingSucceed();
                List<GhBespeakList> bespeakList = (List<GhBespeakList>) obj;
                // A null page is treated as empty, so the adapter calls below never receive null.
                if (bespeakList == null) bespeakList = new ArrayList<>();
                if (manager.isFirstPage()) {
                    adapter.setItems(bespeakList);
                } else {
                    adapter.addItems(bespeakList);
                }
                lv.setLoadMore(manager.hasNextPage());

                // Restarts the one-second loop after each page; the loop stops itself once no
                // payments are pending.
                refreshTimeHandler.scheduleRefresh();

                // The first flag is true exactly when the list is still empty after this page.
                loadingSucceed(adapter.getCount() == 0, true);
                break;
            case 2227:
                loadingFailed();
                break;
            case 1328:
                // Uses bookOrder from the most recent onOrderType call.
                adapter.handleOrderStatus(bookOrder.orderid, bookOrder.ddid);
                break;
            case 189:
                // error_code holds "hosId-orderId"
                String ids[] = error_code.split("-");

                PrePayMentXx payMent = (PrePayMentXx) obj;
                // A fee of 0 skips the payment screen. For example, regfee "0.00" parses to 0, so
                // a ZeroPay request with "3" and the ddid is sent and the dialog shown; returning
                // early keeps the dialog up and skips super.onBack. For regfee "10", the payment
                // screen opens instead, provided bookOrder has an order id.
                if (NumberParser.parseDouble(payMent.regfee) == 0) {
                    zeroPayManager = new ZeroPay(this);
                    zeroPayManager.setZeroPayId("3", payMent.ddid);
                    zeroPayManager.request();
                    dialogShow();
                    return;
                } else if (!TextUtils.isEmpty(bookOrder.orderid)) {
                    final PayRegistrationData registrationData = new PayRegistrationData();
                    registrationData.hosId = ids[0];
                    registrationData.ddid = payMent.ddid;
                    registrationData.orderId = ids[1];
                    registrationData.price = payMent.treatfee;
                    registrationData.isOrderDay = false;

                    IntentHelper.startActivityWithBean(HosPayRegistrationActivity.class, registrationData);
                    return;
                }
                // A nonzero fee with an empty bookOrder.orderid does nothing beyond the shared
                // cleanup below.
                break;
            case 190:
                ToastUtils.showToast(error);
                break;
            case 2328:
                // The cancel request was sent with bookOrder.orderid as its argument; here the row
                // is marked cancelled by error_code.
                adapter.markCancelled(error_code);
                break;
            case 1327:
                ToastUtils.showToast(error);
                break;
        }
        // Cleanup shared by every id that does not return early, including dismissing any dialog
        // opened by an action.
        lv.onRenovationComplete();
        dialogDismiss();
        super.onBack(id, obj, error, "");
    }

    private void test() {
        List<GhBespeakList> ls = new ArrayList<>();
        GhBespeakList xx = new GhBespeakList();
        xx.orderState = "-1";
        xx.patname = "测试";
        xx.deptname = "科室1";
        xx.docname = "医生-1";
        xx.treatfee = "10";
        xx.numdate = "2018-10-16";
        xx.numno = "10";
        xx.ampm = "1";
        xx.orderid = "1";
        ls.add(xx);

        xx = new GhBespeakList();
        xx.orderState = "0";
        xx.patname = "测试";
        xx.deptname = "科室1";
        xx.docname = "医生0";
        xx.treatfee = "10";
        xx.numdate = "2018-10-16";
        xx.numno = "10";
        xx.ampm = "1";
        xx.orderid = "1";
        ls.add(xx);

        xx = new GhBespeakList();
        xx.orderState = "1";
        xx.patname = "测试";
        xx.deptname = "科室1";
        xx.docname = "医生1";
        xx.treatfee = "10";
        xx.numdate = "2018-10-16";
        xx.numno = "10";
        xx.ampm = "1";
        xx.orderid = "1";
        ls.add(xx);

        xx = new GhBespeakList();
        xx.orderState = "2";
        xx.patname = "测试";
        xx.deptname = "科室1";
        xx.docname = "医生2";
        xx.treatfee = "10";
        xx.numdate = "2018-10-16";
        xx.numno = "10";
        xx.ampm = "1";
        xx.orderid = "1";
        ls.add(xx);

        xx = new GhBespeakList();
        xx.orderState = "3";
        xx.patname = "测试";
        xx.deptname = "科室3";
        xx.docname = "医生3";
        xx.treatfee = "10";
        xx.numdate = "2018-10-16";
        xx.numno = "10";
        xx.ampm = "1";
        xx.orderid = "1";
        ls.add(xx);

        xx = new GhBespeakList();
        xx.orderState = "4";
        xx.patname = "测试";
        xx.deptname = "科室1";
        xx.docname = "医生4";
        xx.treatfee = "10";
        xx.numdate = "2018-10-16";
        xx.numno = "10";
        xx.ampm = "1";
        xx.orderid = "1";
        ls.add(xx);

        adapter.setItems(ls);
        loadingSucceed();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        IntentHelper.startActivityWithBean(RegisteredOrderDetailsActivity.class, (GhBespeakList) adapter.getItem(i));
    }

    private void onOrderType(int type, GhBespeakList bespeakEntity) {
        // Stored for the callbacks that arrive after this method returns.
        bookOrder = bespeakEntity;
        switch (type) {
            case 1:
                // Built once; its content and colors are set only on creation.
                if (dialogHint == null) {
                    dialogHint = new HintDialog(this);
                    dialogHint.setCallback(this);
                    dialogHint.setContent("提示", "是否取消挂号？", "取消", "确认");
                    dialogHint.setMsgGravity(Gravity.CENTER);
                    dialogHint.setMsgColor(0xff666666);
                    dialogHint.setButtonColors(0xff999999, 0xffff4859);
                }
                dialogHint.show();
                break;
            case 2:
                String hosId = bespeakEntity.orgid;
                String docId = bespeakEntity.docid;
                String deptId = bespeakEntity.deptid;
                // With an order id, the doctor name chooses between the department and doctor
                // registration pages; without one, the docs-by-day page opens with the department
                // id, department name and hospital id.
                if (!TextUtils.isEmpty(bespeakEntity.orderid)) {
                    if (TextUtils.isEmpty(bespeakEntity.docname)) {
                        IntentHelper.startActivity(HosRegisterDeptActivity.class, hosId, deptId);
                    } else {
                        IntentHelper.startActivity(HosRegisterDocActivity.class, hosId, docId, deptId);
                    }
                } else {
                    IntentHelper.startActivity(HospitalDocsDayActivity.class, deptId, bespeakEntity.deptname, hosId);
                }
                break;
            case 3:
                payImmediately();
                break;
            case 4:
                if (orderTakeManager == null) {
                    orderTakeManager = new OrderTakeRequest(this);
                }
                orderTakeManager.setTakeParams(bespeakEntity);
                // The dialog is shown before the request and dismissed in onBack's shared cleanup.
                dialogShow();
                // This "orgid-orderid" string has the same shape that onBack splits at id 189.
                orderTakeManager.request(bespeakEntity.orgid + "-" + bespeakEntity.orderid);
                break;
            case 5:
                // The queue screen needs only the id card and patient id, copied into a fresh
                // IllPatRes.
                IllPatRes res = new IllPatRes();
                res.commpatIdcard = bespeakEntity.idcard;
                res.patId = bespeakEntity.hzid;

                IntentHelper.startActivityWithBean(HosQueuesActivity.class, res, bespeakEntity.orgid, bespeakEntity.hospitalname);
                break;
        }
    }

    private void payImmediately() {
        final PayRegistrationData registrationData = new PayRegistrationData();
        registrationData.hosId = bookOrder.orgid;
        // Here ddid takes the row's id, whereas the 189 path uses payMent.ddid.
        registrationData.ddid = bookOrder.id;
        registrationData.price = bookOrder.treatfee;
        registrationData.time = bookOrder.getTime();
        IntentHelper.startActivityWithBean(HosPayRegistrationActivity.class, registrationData);
    }

    @Override
    public void onDialogBack(int id, int index, String... param) {
        // Only index 2 sends the cancel request; other indexes do nothing here.
        if (index == 2) {
            if (cancelManager == null) {
                cancelManager = new OrderCancelRequest(this);
            }
            // bookOrder is the row whose cancel action opened the dialog.
            cancelManager.setCancelParams(bookOrder.orgid, bookOrder.patid, bookOrder.orderid, bookOrder.qhmm, bookOrder.numdate);
            cancelManager.request(bookOrder.orderid);
            dialogShow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(BespeakPopupData popupData) {
        // isAllowed receives the runtime class, so a subclass filters events by its own class.
        if (!popupData.isAllowed(getClass())) return;
        switch (popupData.index) {
            case 1:
                adapter.handleOrderStatus(popupData.title, popupData.message);
                break;
            case 2:
                adapter.markCancelled(popupData.title);
                break;
            case 3:
                // Reloads without resetPage, so it requests the manager's current page.
                doRequest();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops pending ticks so the loop does not reach the adapter after destruction.
        refreshTimeHandler.removeCallbacksAndMessages(null);
    }

    class RefreshTimeHandler extends Handler {
        public void scheduleRefresh() {
            // Removing first keeps at most one tick queued, however often pages arrive.
            removeMessages(1);
            sendEmptyMessageDelayed(1, 1000);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ends the loop once no pending payments remain; otherwise the next tick is posted
            // 1000 ms later.
            if (adapter.countPendingPayments() == 0) return;
            sendEmptyMessageDelayed(1, 1000);
        }
    }

    class HistoryRefreshListener implements LoadingListener {
        @Override
        public void onLoading(boolean isRefresh) {
            // The page is reset only on a refresh.
            if (isRefresh) {
                manager.resetPage();
            }
            doRequest();
        }
    }

    /**
     * Passes adapter button clicks, with their type code, on to onOrderType.
     */
    class OrderTypeClickHandler implements RegisteredOrderAdapter.OnOrderClickListener {
        @Override
        public void onOrderClick(int type, GhBespeakList bespeakEntity) {
            onOrderType(type, bespeakEntity);
        }
    }

}
