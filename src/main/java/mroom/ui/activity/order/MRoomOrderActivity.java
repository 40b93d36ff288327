/*
 * Shows the user's appointment orders in a paged, pull-to-refresh list and runs the actions
 * offered on each row: cancel, pay (including zero-fee orders), sign-in, calling support, the
 * waiting queue, video and evaluation. Every network request reports back through onBack with a
 * numeric code. A loaded page (7021) first triggers a call-number request, and only its reply
 * (900) puts the rows into the adapter. The cancel, pay, sign-in and evaluate handlers store the
 * tapped order in bookOrder, which later callbacks read and change. DialogType tells onDialogBack
 * which HintDialog is open, and EventBus posts from other screens update single rows or reload the
 * list.
 */
package mroom.ui.activity.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.pat.UserPat;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import mroom.AppResources;
import mroom.net.order.CancelOrderRequest;
import mroom.net.order.MyOrdersRequest;
import mroom.net.order.OrderCallNumberRequest;
import mroom.net.order.OrderSignRequest;
import mroom.net.pay.PrePayRequest;
import mroom.net.res.order.GhBespeakList;
import mroom.ui.activity.MRoomHomeActivity;
import mroom.ui.activity.pay.MRoomFastPayRegistrationActivity;
import mroom.ui.activity.pay.MRoomPayRegistrationActivity;
import mroom.ui.activity.registered.SignInSucceedActivity;
import mroom.ui.activity.registered.ZeroPaySucceedActivity;
import mroom.ui.activity.waiting.MRoomWaitingActivity;
import mroom.ui.adapter.order.MRoomOrderAdapter;
import mroom.ui.bean.MRoomPayData;
import mroom.ui.visit.BespeakPage;
import mroom.ui.visit.CountPage;

import modulebase.net.code.SysCommentRequest;
import modulebase.ui.event.PageEvent;
import lorrizo.net.room.ZeroPay;

import com.list.library.listener.LoadingListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能: 预约
 */
public class MRoomOrderActivity extends MBaseNormalBar {

    /**
     * Paged order list request. It is created in initializeView, so initializeView must run before
     * setQueryParams in onCreate.
     */
    private MyOrdersRequest listManager;
    /**
     * Fetches call numbers for the ids of loaded orders; its reply arrives as code 900 or 901.
     */
    private OrderCallNumberRequest orderCallNumberManager;
    private CancelOrderRequest cancelManager;

    private PrePayRequest prePayManager;
    private ZeroPay zeroPayManager;
    private OrderSignRequest orderSignManager;
    private SysCommentRequest systemCommentListinfoManager;

    // 页面控件
    private SwipeRefreshLayout viewSl;
    private RecyclerView viewRv;

    private MRoomOrderAdapter adapter;
    /**
     * Order the current action applies to. It stays null until a handler sets it, and callbacks
     * 2328, 2367, 1328 and 228 and the PageEvent subscriber read or change it.
     */
    private GhBespeakList bookOrder;

    /**
     * Holds 0 for the cancel confirmation, 1 for the support-call dialog and 2 for the
     * sign-in-time notice; -1 until a dialog has been shown.
     */
    public int DialogType = -1;

    private HintDialog dialogHint;

    /**
     * Cached support number. The marker "nothing" records a reply with no number, so later taps
     * show a toast instead of requesting again.
     */
    private String helperPhone;

    /**
     * Ids are appended on every page load and are not cleared in this class, so each call-number
     * request carries the ids of all pages loaded so far.
     */
    private ArrayList<String> orderIds = new ArrayList<>();

    /**
     * Latest page from code 7021, held until code 900 hands it to the adapter.
     */
    private List<GhBespeakList> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layouts.mbase_view_rc_swipe, true);

        setBarBack();
        setBarColor();

        setBarTvText(1, "我的预约");

        viewSl = (SwipeRefreshLayout) findViewById(AppResources.Id.view_sl);
        viewRv = (RecyclerView) findViewById(AppResources.Id.view_rv);
        initializeView();

        UserPat patPerson = application.getUserInfo();
        // arg0 is sent as a query parameter; onBackPressed also checks it for the value "1".
        listManager.setQueryParams(patPerson.id, getStringExtra("arg0"));
        orderCallNumberManager = new OrderCallNumberRequest(this);

        viewRv.setBackgroundColor(0xFFEEF4FB);
        doRequest();

        // Lets the three onBack subscribers receive posts; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onBackPressed() {
        // With arg0 "1", back returns to MRoomHomeActivity and clears the activities above it
        // instead of only closing this screen.
        if ("1".equals(getStringExtra("arg0"))) {
            IntentHelper.startActivityClearTop(MRoomHomeActivity.class);
            finish();
            return;
        }
        super.onBackPressed();
    }

    protected void initializeView() {
        setLayoutRefresh(viewSl);

        adapter = new MRoomOrderAdapter(this);
        viewRv.setLayoutManager(new LinearLayoutManager(this));
        viewRv.setAdapter(adapter);
        adapter.setRecyclerView(viewRv);
        adapter.setOpenRefresh();
        adapter.setOnOrderListener(new OrderItemListener());
        adapter.setOnLoadingListener(new ListLoadListener());

        listManager = new MyOrdersRequest(this);

        dialogHint = new HintDialog(this);
    }

    @Override
    protected void doRequest() {
        // Starts a full reload from the first page.
        listManager.resetPage();
        listManager.request();
    }


    @Override
    public void onBack(int requestCode, Object data, String message, String flag) {
        // Stops the pull-to-refresh spinner whatever the reply is.
        if (viewSl.isRefreshing()) {
            viewSl.setRefreshing(false);
        }
        switch (requestCode) {
            // List page loaded. Its rows are not shown yet: the call-number request runs first,
            // and case 900 adds them. An empty page sends no such request, so its empty state is
            // set right here.
            case 7021:
                this.data = (List<GhBespeakList>) data;
                orderCallNumberRequest();
                adapter.setLoadMore(listManager.hasNextPage());

                if (listManager.isFirstPage())
                    loadingSucceed(this.data.size() == 0, "什么都没有", true);
                break;
            // List load failed: shows the failure state and ends the adapter's refresh.
            case 7031:
                loadingFailed();
                adapter.onRenovationComplete();
                break;

            // Cancel succeeded: marks the order with status "3", updates its row and posts it to
            // MRoomHomeActivity with position 1.
            case 2328://取消预约成功
                bookOrder.ddzt = "3";
                adapter.setOrderUpdate(bookOrder);
                BespeakPage bespeakPage = new BespeakPage();
                bespeakPage.bespeakList = bookOrder;
                bespeakPage.position = 1;
                bespeakPage.addClasses(new Class[]{MRoomHomeActivity.class});
                EventBus.getDefault().post(bespeakPage);
                message = "取消成功";
                dialogDismiss();
                break;
            // Prepay data returned. If the fee parses to zero (for example ghf "0.00" gives 0.0),
            // it goes to zero-pay with the prepay order id instead. The return keeps the loading
            // dialog open and skips super.onBack.
            case 2367:
                MRoomPayData prePayData = (MRoomPayData) data;
                Double aDouble = com.library.baseui.util.number.NumberParser.parseDouble(bookOrder.ghf);
                if (aDouble == 0) {
                    zeroManager(prePayData.ddid);
                    return;
                }
                dialogDismiss();

                // Passes the hospital id, which the prepay reply does not carry, on to the payment
                // page.
                prePayData.hosId = bookOrder.yyid;
                IntentHelper.startActivityWithBean(MRoomPayRegistrationActivity.class, prePayData, bookOrder.wlmzType, bookOrder.ksid, bookOrder.ysid);
                break;
            // Shows the returned message and closes the loading dialog.
            case 1327:
                ToastUtils.showToast(message);
                dialogDismiss();
                break;
            // Reply to the zero-pay request: opens the success page with the department, doctor
            // and order ids.
            case 1328:
                IntentHelper.startActivity(ZeroPaySucceedActivity.class, bookOrder.ksid, bookOrder.ysid, bookOrder.ddid);
                dialogDismiss();
                break;
            case 2368:
                ToastUtils.showToast(message);
                dialogDismiss();
                break;
            case 6301:
                dialogDismiss();
                break;
            // Support phone reply. An empty number is cached as "nothing" so the next tap shows
            // the toast at once.
            case 6200://获取电话
            case 54564:
                dialogDismiss();
                this.helperPhone = (String) data;
                if (TextUtils.isEmpty(helperPhone)) {
                    helperPhone = "nothing";
                    ToastUtils.showToast("抱歉，暂未开通");
                    break;
                }
                callHelperDialog();
                break;
            // Sign-in succeeded. Status becomes "7", and the post targets both this class and the
            // home screen, so this activity's own BespeakPage subscriber updates the row.
            case 228:
                dialogDismiss();
                message = "签到成功";
                bookOrder.ddzt = "7";
                BespeakPage bespeakPage2 = new BespeakPage();
                bespeakPage2.bespeakList = bookOrder;
                bespeakPage2.position = 3;
                bespeakPage2.addClasses(MRoomOrderActivity.class, MRoomHomeActivity.class);
                EventBus.getDefault().post(bespeakPage2);

                IntentHelper.startActivity(SignInSucceedActivity.class, bookOrder.ksid, bookOrder.ysid, bookOrder.ddid);
                break;
            case 227:
                dialogDismiss();
                ToastUtils.showToast(message);
                break;
            // Call numbers arrived: the adapter merges them into the held page. The first page
            // then replaces the list, and later pages append to it.
            case 900:
                List baseNumberBeen = (List) data;
                adapter.setNumbersData(baseNumberBeen, this.data);
                if (listManager.isFirstPage()) {
                    adapter.setData(this.data);
                } else {
                    adapter.addData(this.data);
                }
                loadingSucceed(adapter.getItemCount() == 0, "什么都没有", true);
                dialogDismiss();
                adapter.onRenovationComplete();
                break;

            // Ends loading without adding the page held from 7021.
            case 901:
                dialogDismiss();
                adapter.onRenovationComplete();
                break;
            default:
                break;
        }
        super.onBack(requestCode, data, message, "");
    }

    private void orderCallNumberRequest() {
        // An empty page sends no call-number request.
        if (data.size() != 0) {
            for (GhBespeakList bookOrder : data) {
                orderIds.add(bookOrder.ddid);
            }
            orderCallNumberManager.setOnlineOutpatientIds(orderIds);
            orderCallNumberManager.request();
        }
    }

    /**
     * 取消预约
     */
    private void orderCancel() {
        // Marks the dialog so that button 1 ("确定取消") triggers the cancel request in onDialogBack.
        DialogType = 0;
        dialogHint.setCallback(MRoomOrderActivity.this);
        dialogHint.setContent("取消预约", "取消预约后无法撤销。如有退费将会在10个工作日内退回您的支付账户。", "确定取消", "我再想想");
        dialogHint.setMsgGravity(Gravity.CENTER);
        dialogHint.setMsgColor(0xFF666666);
        dialogHint.setButtonColors(0xFF999999, 0xFFFF4859);
        dialogHint.setSingleButton(false);
        dialogHint.show();
    }

    /**
     * dialog点击监听
     */
    @Override
    public void onDialogBack(int index, int where, String... flag) {
        super.onDialogBack(index, where, flag);
        dialogHint.dismiss();
        // On the cancel dialog, button 1 confirms; on the support dialog, button 2 dials. The
        // notice dialog (type 2) only closes.
        if (DialogType == 0 && where == 1) {//取消预约
            if (cancelManager == null) {
                cancelManager = new CancelOrderRequest(this);
            }
            // Orders of wlmz state type 1 are cancelled with setHosAndOrderId; all others use
            // setCancelParams.
            if (bookOrder.getWlmzSateType() == 1) {
                cancelManager.setHosAndOrderId(bookOrder.yyid, bookOrder.ddid);
            } else {
                cancelManager.setCancelParams(bookOrder.yyid, bookOrder.ddid);
            }
            cancelManager.request();
            dialogShow();
        } else if (DialogType == 1 && where == 2) {
            IntentHelper.callPhone(helperPhone);
        } else if (DialogType == 2) {// '我知道了
        }
    }

    /**
     * 未到签到时间提示dialog
     */
    private void dialogSingIn(String time) {
        // A single-button notice; onDialogBack only dismisses it.
        DialogType = 2;
        dialogHint.setCallback(MRoomOrderActivity.this);
        dialogHint.setMsgGravity(Gravity.CENTER);
        dialogHint.setSingleButton(true);
        dialogHint.setContent("请在" + time + "当天签到");
        dialogHint.setTitleText("未到签到时间");
        dialogHint.setSingleButtonText("我知道了");
        dialogHint.setSingleButton(true);
        dialogHint.show();
    }

    /**
     * 预约签到
     *
     * @param ddid 预约订单id
     */
    private void signIn(String ddid) {
        if (orderSignManager == null) {
            orderSignManager = new OrderSignRequest(this);
        }
        orderSignManager.setOrderId(ddid);
        orderSignManager.request();
        dialogShow();
    }

    /**
     * 联系客服
     */
    private void serviceTel() {
        // The first tap fetches the hospital phone (reply 6200 or 54564) under a loading dialog;
        // later taps reuse the cached value.
        if (TextUtils.isEmpty(helperPhone)) {
            dialogShow();
            if (systemCommentListinfoManager == null) {
                systemCommentListinfoManager = new SysCommentRequest(this);
            }
            systemCommentListinfoManager.setHosTelNumKey();
            systemCommentListinfoManager.request();
        } else {
            callHelperDialog();
        }
    }

    /**
     * 获取支付所需数据
     */
    private void prePayNumber(GhBespeakList order) {
        // Stored before branching because replies 2367 and 1328 read bookOrder.
        this.bookOrder = order;
        // For state type 1 the server prepares payment first and replies with 2367. Otherwise the
        // fee is checked here: zero goes to zero-pay, IsWlmz orders open the fast-pay page, and
        // the rest open the normal pay page with locally built data and "3".
        if (1 == order.getWlmzSateType()) {
            if (prePayManager == null) {
                prePayManager = new PrePayRequest(this);
            }
            prePayManager.setPrePayParams(order.hzid, order.yyid, order.numid, order.jzrid, order.ddid, order.jzkh);
            prePayManager.request();
            dialogShow();
        } else {
            Double aDouble = com.library.baseui.util.number.NumberParser.parseDouble(bookOrder.ghf);
            if (aDouble == 0) {
                zeroManager(bookOrder.ddid);
                dialogShow();
                return;
            }
            if (this.bookOrder.IsWlmz()) {
                IntentHelper.startActivity(MRoomFastPayRegistrationActivity.class,//物联    1
                        bookOrder.ksid, bookOrder.ysid, bookOrder.ddid, bookOrder.yyid, bookOrder.ghf, "1");
            } else {
                MRoomPayData payoperation = new MRoomPayData();
                payoperation.orderid = order.ddid;
                payoperation.idcard = order.zjhm;
                payoperation.regfee = order.ghf;
                payoperation.hosId = order.yyid;
                payoperation.isWlmz = order.isWlmz;
                IntentHelper.startActivityWithBean(MRoomPayRegistrationActivity.class, payoperation, "3");

            }
        }
    }

    //零元支付
    public void zeroManager(String xdId) {
        if (zeroPayManager == null) {
            zeroPayManager = new ZeroPay(this);
        }
        // Reads bookOrder.wlmzType, so bookOrder must be set before this call.
        zeroPayManager.setZeroPayId(bookOrder.wlmzType, xdId);
        zeroPayManager.request();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(BespeakPage page) {
        // Ignores posts that do not list this class.
        if (!page.isAllowed(getClass().getName()))
            return;
        adapter.setOrderUpdate(page.bespeakList);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CountPage page) {
        if (!page.isAllowed(getClass().getName()))
            return;
        // Reloads from the first page only when the count is 3.
        if (page.count == 3) {
            doRequest();
        }
    }

    /**
     * 当前联系电话
     */
    private void callHelperDialog() {
        // "nothing" is the marker set in onBack when the server returned no number.
        if ("nothing".equals(helperPhone)) {
            ToastUtils.showToast("抱歉，暂未开通");
            return;
        }
        // Type 1 makes button 2 ("拨打") dial helperPhone in onDialogBack.
        DialogType = 1;
        dialogHint.setTitleText("");
        dialogHint.setContent("拨打客服电话\n\n" + helperPhone);
        dialogHint.setButtons("取消", "拨打");
        dialogHint.setMsgGravity(Gravity.CENTER);
        dialogHint.setCallback(MRoomOrderActivity.this);
        dialogHint.setSingleButton(false);
        dialogHint.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PageEvent pageInfo) {
        if (!pageInfo.isAllowed(getClass().getName()))
            return;
        // pageIndex 1 sets the current order's status to "12", so an action must have set
        // bookOrder first.
        if (pageInfo.pageIndex == 1) {
            bookOrder.ddzt = "12";
            adapter.setOrderUpdate(bookOrder);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides any loading dialog still showing while the screen is in the background.
        dialogDismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 列表加载
     */
    class ListLoadListener implements LoadingListener {

        @Override
        public void onLoading(boolean pullToRefresh) {
            // Pull-to-refresh restarts at the first page; load-more requests the next page.
            if (pullToRefresh)
                listManager.resetPage();
            listManager.request();
        }
    }

    /**
     * 订单点击事件
     */
    class OrderItemListener implements MRoomOrderAdapter.OrderActionListener {

        @Override
        public void onItemClick(GhBespeakList myOrder) {
            IntentHelper.startActivityWithBean(MRoomOrderDetailActivity.class, myOrder);
        }

        @Override
        public void onService(GhBespeakList myOrder) {
            serviceTel();
        }

        @Override
        public void onCancelReservation(GhBespeakList myOrder) {
            MRoomOrderActivity.this.bookOrder = myOrder;
            orderCancel();
        }

        @Override
        public void onPay(GhBespeakList myOrder) {
            MRoomOrderActivity.this.bookOrder = myOrder;
            // For order state type 1, shows the sign-in-time notice with the visit date instead of
            // starting payment.
            if (myOrder.getOrderSateType() == 1) {
                dialogSingIn(myOrder.getJzrq());
                return;
            }
            prePayNumber(myOrder);
        }

        @Override
        public void onVideoClick(boolean isVideo, GhBespeakList myOrder) {
            if (isVideo) {
                // The video screen class is looked up by name through the application.
                IntentHelper.startActivity(application.classFor("MVideoActivity"));
            } else {
                IntentHelper.startActivity(MRoomWaitingActivity.class,//排队叫号
                        myOrder.ksid, myOrder.ysid, myOrder.ddid, "0", myOrder.hzid);
            }
        }

        @Override
        public void onEvaluate(GhBespeakList myOrder) {
            MRoomOrderActivity.this.bookOrder = myOrder;
            IntentHelper.startActivity(application.classFor("BriroLinEvaluateActivity"), "-1", myOrder.ddid, myOrder.yyid);
        }

        @Override
        public void onSignIn(GhBespeakList myOrder) {
            MRoomOrderActivity.this.bookOrder = myOrder;
            // Only state type 6 allows sign-in; any other state shows the visit-date notice.
            if (myOrder.getOrderSateType() != 6) {// 未到签到时间
                dialogSingIn(myOrder.getJzrq());
                return;
            }

            signIn(myOrder.ddid);
        }
    }

}
