/*
 * Lists the signed-in patient's registration orders in a paged pull-to-refresh list and routes
 * each row's action buttons to cancel, rebook, pay, take a number or queue. onCreate builds the
 * list request and adapter, then calls onNewIntent to fetch page one; results come back through
 * onBack(int, …), which dispatches on the numeric result code. The row last acted on is kept in
 * bookOrder, so the later callbacks (dialog confirm, number-taking, zero-fee payment) all work on
 * that row. EventBus events and a one-second timer keep the rows current between loads.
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
import com.list.library.view.refresh.swipe.RefreshList;

import java.util.ArrayList;
import java.util.List;

import mhos.R;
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

/**
 * describe:我的挂号
 */
public class RegisteredOrderActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {


    /**
     * Started after every list load and kept ticking each second while the adapter still reports
     * pending payments.
     */
    private RefreshTimeHandler refreshTimeHandler = new RefreshTimeHandler();
    private RefreshList lv;
    private RegisteredOrderAdapter adapter;
    protected OrderListRequest manager;
    private ZeroPay zeroPayManager;
    /**
     * Row chosen by the most recent action click; read later by onBack, onDialogBack,
     * payImmediately and orderTakeRequest, so it must be set before any of them runs.
     */
    private GhBespeakList bookOrder;
    /**
     * Set to 1 only by the cancel prompt; onDialogBack sends a cancel only when this is 1.
     */
    private int DialogType;
    private OrderCancelRequest cancelManager;
    private HintDialog dialogHint;
    private OrderTakeRequest orderTakeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_order, true);

        setBarBack();
        setBarColor();
        setBarTvText(1, "我的挂号");
        setBarTvText(2, 0xFF3B9DFF, "历史订单");

        lv = (RefreshList) findViewById(R.id.lv);
        manager = new OrderListRequest(this);


        // Query parameters must be set on manager before onNewIntent below issues the first
        // request.
        onReqInit();

        adapter = new RegisteredOrderAdapter();
        adapter.setOnOrderClickListener(new OrderTypeClickListener());
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        lv.setOnLoadingListener(new ListLoadingListener());
        lv.setBackgroundColor(0xFFF5F5F5);
        // Reuses the new-intent path so the first load also starts from page one; adapter is
        // already assigned, so the result branch can fill it.
        onNewIntent(getIntent());
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        dialogHint = new HintDialog(this);

    }

    /**
     * Filters the list by the current user's id and id card; subclasses can override this to query
     * differently.
     */
    protected void onReqInit() {
        UserPat userPat = application.getUserInfo();
        manager.setBespeakTypeOne(userPat.id, userPat.getPatIdcard());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any new intent discards paging state, so the reply is treated as the first page and
        // replaces the rows.
        manager.resetPage();
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onBack(int what, Object data, String error, String code) {
        // Runs first on every result so a progress dialog opened by take, cancel or pay never
        // stays on screen.
        dialogDismiss();
        switch (what) {
            case 2228:
                loadingSucceed();
                List<GhBespeakList> list = (List<GhBespeakList>) data;
                // A null page is treated as an empty one, so the list clears on page one instead
                // of failing.
                if (null == list) list = new ArrayList<>();

                // manager still reflects the page just requested: page one replaces the rows,
                // later pages append.
                if (manager.isFirstPage()) adapter.setItems(list);
                else adapter.addItems(list);
                // Load-more stays enabled only while manager reports another page.
                lv.setLoadMore(manager.hasNextPage());
                // Restarts the pending-payment ticker from the freshly loaded rows.
                refreshTimeHandler.resetTimer();
                loadingSucceed(adapter.getCount() == 0, true);
                break;
            case 189://取号付费
                // code must contain a dash; split[0] fills hosId and split[1] orderId, matching
                // the orgid + "-" + orderid string that orderTakeRequest passes to request, e.g.
                // "057103-1" gives hosId "057103" and orderId "1".
                String[] split = code.split("-");
                PrePayMentXx prePayMentXx = (PrePayMentXx) data;
                // A registration fee that parses to zero skips the payment screen and settles the
                // order through ZeroPay with the returned ddid.
                if (NumberParser.parseDouble(prePayMentXx.regfee) == 0) {
                    zeroPayManager = new ZeroPay(this);
                    zeroPayManager.setZeroPayId("3", prePayMentXx.ddid);
                    zeroPayManager.request();
                    // Returning here skips onRenovationComplete and super.onBack at the end of the
                    // method.
                    return;
                } else {
                    // Opens the payment screen only when the clicked row has an orderid; otherwise
                    // the branch falls through to the common tail. The price shown is treatfee,
                    // not the regfee tested above.
                    if (!TextUtils.isEmpty(bookOrder.orderid)) {
                        PayRegistrationData data1 = new PayRegistrationData();
                        data1.hosId = split[0];
                        data1.ddid = prePayMentXx.ddid;
                        data1.orderId = split[1];
                        data1.price = prePayMentXx.treatfee;
                        data1.isOrderDay = false;
                        IntentHelper.startActivityWithBean(HosPayRegistrationActivity.class, data1);
                        return;
                    }
                }
                break;
            case 2227:
                loadingFailed();
                break;
            case 1328://零元支付
                // Updates the row from the bookOrder captured at click time, because ZeroPay's
                // reply does not carry it here.
                adapter.handleOrderStatus(bookOrder.orderid, bookOrder.ddid);
                break;
            case 190://取号付费
            case 1327://零元支付
                ToastUtils.showToast(error);
                break;
            case 2328:
                // The cancel request was issued with bookOrder.orderid, and code is handed to the
                // adapter to mark that row.
                adapter.markCancelled(code);
                break;
        }
        // Ends the refresh or load-more animation for every result that reaches this point.
        lv.onRenovationComplete();
        // The code is passed on empty, so the base class never sees the dash-joined id used above.
        super.onBack(what, data, error, "");
    }

    private void test() {

        List<GhBespeakList> tests = new ArrayList<>();
        GhBespeakList ghBespeakList = new GhBespeakList();
        ghBespeakList.orderState = "-1";
        ghBespeakList.patname = "测试";
        ghBespeakList.deptname = "科室1";
        ghBespeakList.docname = "医生-" + 1;
        ghBespeakList.treatfee = "10";
        ghBespeakList.numdate = "2018-10-16";
        ghBespeakList.numno = "10";
        ghBespeakList.ampm = "1";
        ghBespeakList.orderid = "1";
        ghBespeakList.orgid = "057103";
        tests.add(ghBespeakList);

        GhBespeakList ghBespeakList1 = new GhBespeakList();
        ghBespeakList1.orderState = "0";
        ghBespeakList1.patname = "测试";
        ghBespeakList1.deptname = "科室1";
        ghBespeakList1.docname = "医生" + 0;
        ghBespeakList1.treatfee = "10";
        ghBespeakList1.numdate = "2018-10-16";
        ghBespeakList1.numno = "10";
        ghBespeakList1.ampm = "1";
        ghBespeakList1.orderid = "1";
        ghBespeakList1.orgid = "057103";
        tests.add(ghBespeakList1);

        GhBespeakList ghBespeakList2 = new GhBespeakList();
        ghBespeakList2.orderState = "1";
        ghBespeakList2.patname = "测试";
        ghBespeakList2.deptname = "科室1";
        ghBespeakList2.docname = "医生" + 1;
        ghBespeakList2.treatfee = "10";
        ghBespeakList2.numdate = "2018-10-16";
        ghBespeakList2.numno = "10";
        ghBespeakList2.ampm = "1";
        ghBespeakList2.orderid = "1";
        ghBespeakList2.orgid = "057103";
        tests.add(ghBespeakList2);


        GhBespeakList ghBespeakList3 = new GhBespeakList();
        ghBespeakList3.orderState = "2";
        ghBespeakList3.patname = "测试";
        ghBespeakList3.deptname = "科室1";
        ghBespeakList3.docname = "医生" + 2;
        ghBespeakList3.treatfee = "10";
        ghBespeakList3.numdate = "2018-10-16";
        ghBespeakList3.numno = "10";
        ghBespeakList3.ampm = "1";
        ghBespeakList3.orderid = "1";
        ghBespeakList3.orgid = "057103";
        tests.add(ghBespeakList3);


        GhBespeakList ghBespeakList4 = new GhBespeakList();
        ghBespeakList4.orderState = "3";
        ghBespeakList4.patname = "测试";
        ghBespeakList4.deptname = "科室" + 3;
        ghBespeakList4.docname = "医生" + 3;
        ghBespeakList4.treatfee = "10";
        ghBespeakList4.numdate = "2018-10-16";
        ghBespeakList4.numno = "10";
        ghBespeakList4.ampm = "1";
        ghBespeakList4.orderid = "1";
        ghBespeakList4.orgid = "057103";
        tests.add(ghBespeakList4);

        GhBespeakList ghBespeakList5 = new GhBespeakList();
        ghBespeakList5.orderState = "4";
        ghBespeakList5.patname = "测试";
        ghBespeakList5.deptname = "科室1";
        ghBespeakList5.docname = "医生4";
        ghBespeakList5.treatfee = "10";
        ghBespeakList5.numdate = "2018-10-16";
        ghBespeakList5.numno = "10";
        ghBespeakList5.ampm = "1";
        ghBespeakList5.orderid = "1";
        ghBespeakList5.orgid = "057103";
        tests.add(ghBespeakList5);

        adapter.setItems(tests);
        loadingSucceed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the details screen with the tapped row's object as the bean.
        IntentHelper.startActivityWithBean(RegisteredOrderDetailsActivity.class, (GhBespeakList) adapter.getItem(position));
    }

    private void onOrderType(int type, GhBespeakList bookOrder) {
        // Stored before the switch so callbacks fired later by the dialog or the network see this
        // row.
        this.bookOrder = bookOrder;
        switch (type) {
            case 1://取消订单
                // Marks this dialog as the cancel prompt; the confirm button reports index 2 to
                // onDialogBack.
                DialogType = 1;
                dialogHint.setCallback(this);
                dialogHint.setContent("提示", "是否取消挂号？", "取消", "确认");
                dialogHint.setMsgGravity(Gravity.CENTER);//显示的位置
                dialogHint.setMsgColor(0xFF666666);//消息显示的颜色
                dialogHint.setSingleButton(false);
                dialogHint.setButtonColors(0xFF999999, 0xFFFF4859);
                dialogHint.show();
                break;
            case 2:// 再次预约
                String hosid = bookOrder.orgid;
                String docid = bookOrder.docid;
                String deptid = bookOrder.deptid;
                // Rows with an orderid rebook by department when docname is empty, otherwise by
                // doctor; rows without one open the day-schedule screen. Argument order differs
                // for each target: hosid comes first for the first two and last for the third.
                if (!TextUtils.isEmpty(bookOrder.orderid)) {
                    if (TextUtils.isEmpty(bookOrder.docname)) {
                        IntentHelper.startActivity(HosRegisterDeptActivity.class, new String[]{hosid, deptid});
                    } else {
                        IntentHelper.startActivity(HosRegisterDocActivity.class, new String[]{hosid, docid, deptid});
                    }
                } else {
                    IntentHelper.startActivity(HospitalDocsDayActivity.class, new String[]{deptid, bookOrder.deptname, hosid});
                }
                break;
            case 3://立即支付
                payImmediately();

                break;
            case 4://取号
                // A state of 1 only shows a notice with the order date; any other state sends the
                // take request right away.
                if (bookOrder.getState() == 1) {
                    dialogHint.setCallback(this);
                    dialogHint.setMsgGravity(Gravity.CENTER);
                    dialogHint.setSingleButton(true);
                    dialogHint.setContent("您可以在" + bookOrder.getDate() + "当天支付取号");
                    dialogHint.setTitleText("未到支付取号时间");
                    dialogHint.setSingleButtonText("我知道了");
                    dialogHint.show();
                } else {
                    orderTakeRequest();
                }
                break;
            case 5://排队
                // Queue lookup needs the patient's id card and hzid, plus the hospital id and name
                // as extra arguments.
                IllPatRes body = new IllPatRes();
                body.commpatIdcard = bookOrder.idcard;
                body.patId = bookOrder.hzid;
                IntentHelper.startActivityWithBean(HosQueuesActivity.class, body, bookOrder
                             .orgid, bookOrder.hospitalname);

                break;

        }
    }

    // 立即支付
    private void payImmediately() {
        PayRegistrationData data = new PayRegistrationData();
        data.hosId = bookOrder.orgid;
        // The order's own id is sent as ddid; isOrderDay is left at its default, unlike the
        // take-number path.
        data.ddid = bookOrder.id;
        data.price = bookOrder.treatfee;
        data.time = bookOrder.getTime();
        IntentHelper.startActivityWithBean(HosPayRegistrationActivity.class, data);
    }

    private void orderTakeRequest() {
        // 取号
        if (null == orderTakeManager) orderTakeManager = new OrderTakeRequest(this);
        dialogShow();
        orderTakeManager.setTakeParams(bookOrder);
        // The orgid-orderid string passed here is what the take-payment branch in onBack splits on
        // "-".
        orderTakeManager.request(bookOrder.orgid + "-" + bookOrder.orderid);
    }

    @Override
    public void onDialogBack(int tag, int index, String... strings) {
        // Index 2 is the confirm button of the two-button cancel prompt; the request is created
        // lazily and sent with the clicked row's orderid.
        if (index == 2 && DialogType == 1) {
            //取消挂号
            if (null == cancelManager) cancelManager = new OrderCancelRequest(this);
            cancelManager.setCancelParams(bookOrder.orgid, bookOrder.patid, bookOrder.orderid, bookOrder
                                                  .qhmm, bookOrder.numdate);
            cancelManager.request(bookOrder.orderid);
            dialogShow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(BespeakPopupData data) {
        // Events addressed to other screen classes are ignored; getClass() gives a subclass its
        // own identity.
        if (!data.isAllowed(this.getClass())) return;
        switch (data.index) {
            case 1:
                // The event's title and message fill the same order id and ddid slots that the
                // zero-fee branch of onBack uses.
                adapter.handleOrderStatus(data.title, data.message);
                break;
            case 2:
                adapter.markCancelled(data.title);
                break;
            case 3://立即支付更新
                // After a payment the list is requested again from page one rather than patched
                // locally.
                manager.resetPage();
                doRequest();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops queued ticks so the handler stops calling into the adapter after the screen is
        // gone.
        refreshTimeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void option() {
        // The bar's right-hand text opens the history order screen.
        IntentHelper.startActivity(HistoryOrderActivity.class);
    }


    class RefreshTimeHandler extends Handler {
        /**
         * Removing any pending tick first keeps a single one-second chain running however often
         * the list reloads.
         */
        public void resetTimer() {
            removeMessages(1);
            sendEmptyMessageDelayed(1, 1000);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The chain stops once no pending payments remain and restarts only at the next list
            // load.
            int payCount = adapter.countPendingPayments();
            if (payCount == 0) return;
            sendEmptyMessageDelayed(1, 1000);
        }
    }

    class OrderTypeClickListener implements RegisteredOrderAdapter.OnOrderClickListener {
        @Override
        public void onOrderClick(int type, GhBespeakList bookOrder) {
            onOrderType(type, bookOrder);
        }
    }

    class ListLoadingListener implements com.list.library.listener.LoadingListener {
        @Override
        public void onLoading(boolean top) {
            // A pull from the top resets paging so the reply replaces the list; a bottom load
            // keeps the page state and appends.
            if (top) manager.resetPage();
            doRequest();
        }

    }
}
