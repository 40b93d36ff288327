/*
 * Runs the booking module's home screen, which shows an ad banner, the user's first pending order
 * with its call-number info, and a pager of doctor lists that can be filtered by department. The
 * banner first shows cached data from DataStore and is then replaced by the network reply. The
 * order list loads first and then triggers the call-number request. Every request reports back
 * through onBack(type, ...), keyed by an int type. bookOrder holds the order the latest card
 * action applies to, and dialogTypes records which prompt the shared HintDialog is showing, so
 * onDialogBack knows what a confirm means. Order actions and navigation buttons require a
 * logged-in user; the department picker and back button do not.
 */
package mroom.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.number.NumberParser;
import com.library.baseui.util.date.DateUtil;
import com.library.baseui.util.date.WeekUtil;
import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mroom.AppResources;
import lorrizo.net.room.ZeroPay;
import modulebase.net.code.SysCommentRequest;
import modulebase.ui.event.PageEvent;
import modulebase.util.DataStore;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.util.ToastUtils;
import modulebase.net.res.pat.UserPat;
import modulebase.net.res.video.VideoInfo;
import modulebase.ui.action.MBaseNotBar;
import modulebase.ui.adapter.MBasePageAdapter;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.ui.view.bar.AppBarLayoutCustom;
import modulebase.ui.win.dialog.HintDialog;

import mroom.net.home.HomeAdRequest;
import mroom.net.order.CancelOrderRequest;
import mroom.net.order.MyOrdersRequest;
import mroom.net.order.OrderCallNumberRequest;
import mroom.net.order.OrderSignRequest;
import mroom.net.pay.PrePayRequest;
import mroom.net.res.account.IndexDataVO;
import mroom.net.res.order.GhBespeakList;
import mroom.net.res.order.OrderCallNumber;
import mroom.net.res.registered.DeptsMinorRes;
import mroom.ui.activity.doc.MRoomDocSearchActivity;
import mroom.ui.activity.order.MRoomOrderActivity;
import mroom.ui.activity.order.MRoomOrderDetailActivity;
import mroom.ui.activity.pay.MRoomFastPayRegistrationActivity;
import mroom.ui.activity.pay.MRoomPayRegistrationActivity;
import mroom.ui.activity.registered.ZeroPaySucceedActivity;
import mroom.ui.activity.waiting.MRoomWaitingActivity;
import mroom.ui.adapter.order.MRoomOrderAdapter;
import mroom.ui.bean.MRoomPayData;
import mroom.ui.dept.DeptPopup;
import mroom.ui.registered.dept.DeptDocsPage;
import mroom.ui.view.MRoomBannerRl;
import mroom.ui.view.MRoomTab;
import mroom.ui.visit.BespeakPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MRoomHomeActivity extends MBaseNotBar {
    private RecyclerView viewRv;
    private TextView deptsTv, titleTv;
    private ImageView roomBackIv;
    private SwipeRefreshLayout sr;
    private ViewPagerNotSlide viewPager;
    private AppBarLayoutCustom barLayout;
    private CollapsingToolbarLayout collapsingTool;

    private MBasePageAdapter adapter;
    private MRoomBannerRl bannerRl;
    private MRoomOrderAdapter roomOrderAdapter;

    /**
     * Becomes true on the first app bar offset callback, so the collapsing toolbar's scrim is
     * configured only once.
     */
    private boolean init;
    /**
     * The date in DATE_PATTERN form captured when the pager was built; onResume compares it with
     * today to detect a day change.
     */
    private String timeWork;
    /**
     * Order ids copied from the adapter's orders and handed to the call-number request.
     */
    private ArrayList<String> orderIds = new ArrayList<>();
    /**
     * Request code passed to requestPermissions to identify this activity's permission prompt.
     */
    private static final int REQ_PERMISSION_CODE = 0x1000;

    private DeptPopup popupDeptOption;
    /**
     * Current department filter; null means no department is selected. It is set by the popup
     * callback and exposed through getDept().
     */
    private DeptsMinorRes dept;
    private OrderCallNumberRequest orderCallNumberManager;
    private PrePayRequest prePayManager;
    private ZeroPay zeroPayManager;
    /**
     * The order that the most recent pay, cancel or sign-in action targets; onDialogBack and
     * several onBack cases read it.
     */
    private GhBespeakList bookOrder;
    private OrderSignRequest orderSignManager;
    private SysCommentRequest systemCommentListinfoManager;
    private CancelOrderRequest cancelManager;
    private MyOrdersRequest listManager;

    private HintDialog dialogHint;
    /**
     * 0 means the cancel confirmation, 1 the call-helper prompt and 2 the sign-in-time hint; -1
     * until a dialog has been shown.
     */
    public int dialogTypes = -1;
    /**
     * Null until fetched. An empty server reply is stored as "nothing", so later taps show the
     * toast without requesting the number again.
     */
    private String helperPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layouts.mroom_activity_homme, true);
        viewRv = (RecyclerView) findViewById(AppResources.Id.view_rv);
        viewRv.setLayoutManager(new LinearLayoutManager(this));
        roomOrderAdapter = new MRoomOrderAdapter(this);
        roomOrderAdapter.setOnOrderListener(new OrderClickListener());
        viewRv.setAdapter(roomOrderAdapter);
        findViewById(AppResources.Id.look_all_tv).setOnClickListener(this);
        findViewById(AppResources.Id.main_make_tv).setOnClickListener(this);
        findViewById(AppResources.Id.main_treat_tv).setOnClickListener(this);
        findViewById(AppResources.Id.main_me_tv).setOnClickListener(this);
        findViewById(AppResources.Id.main_doc_pipe_et).setOnClickListener(this);
        findViewById(AppResources.Id.immediate_tv).setOnClickListener(this);

        roomBackIv = (ImageView) findViewById(AppResources.Id.room_back_iv);
        roomBackIv.setOnClickListener(this);
        roomBackIv.setVisibility(View.VISIBLE);
        bannerRl = (MRoomBannerRl) findViewById(AppResources.Id.banner_rl);
        deptsTv = (TextView) findViewById(AppResources.Id.depts_tv);
        deptsTv.setOnClickListener(this);
        collapsingTool = (CollapsingToolbarLayout) findViewById(AppResources.Id.collapsing_tool);
        titleTv = (TextView) findViewById(AppResources.Id.main_title_tv);
        viewPager = (ViewPagerNotSlide) findViewById(AppResources.Id.view_pager);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        barLayout = (AppBarLayoutCustom) findViewById(AppResources.Id.bar_layout);
        sr = (SwipeRefreshLayout) findViewById(AppResources.Id.sr);
        sr.setOnRefreshListener(new RefreshListener());
        barLayout.setAppBarChangeListener(new AppBarOffsetListener());
        listManager = new MyOrdersRequest(this);
        UserPat userPat = application.getUserInfo();
        // The unpaid-order query is scoped to the user's id and to the hospital id passed in as
        // the "arg0" extra, which the pages and popup also use.
        listManager.setUnpaidParams(userPat.id, getStringExtra("arg0"));
        bannerRl.setSwipeLayout(sr);
        setLayoutRefresh(sr);
        // The pager is built before any data arrives, and setData(null) then shows cached banner
        // settings right away, before the ad request below replies with type 3.
        setViewPager();
        setData(null);
        HomeAdRequest adRequest = new HomeAdRequest(this);
        adRequest.setHosId(getStringExtra("arg0"));
        adRequest.request();
        // Loads the order card. Its reply comes back as type 7021, or as 7031 on failure.
        doRequest();
        // Registration here is paired with unregister in onDestroy, so the @Subscribe methods only
        // receive events while the activity exists.
        EventBus.getDefault().register(this);
        dialogHint = new HintDialog(this);
    }

    /**
     * Builds eight pages: page 0 has a null date and the label "不限\n日期", meaning no date limit.
     * Pages 1 to 7 each get the date WeekUtil.getDateAfter(i) and a weekday label. mDatas ends
     * with eight labels but dataTimes has only seven short dates, because the first tab has none.
     * Every page is built with the current dept and hospital id, and calling this again replaces
     * the adapter.
     */
    private void setViewPager() {
        ArrayList<String> mDatas = new ArrayList<>();
        mDatas.add("不限\n日期");
        ArrayList<String> dataTimes = new ArrayList<>();
        ArrayList<MBaseViewPage> pages = new ArrayList<>();
        pages.add(new DeptDocsPage(this, 0, null, 2, dept, getStringExtra("arg0")));
        // Recorded at build time so onResume can tell when the day tabs have become stale.
        timeWork = DateUtil.formatDate(new Date(), DateUtil.DATE_PATTERN);
        for (int i = 1; i < 8; i++) {
            Date date = WeekUtil.getDateAfter(i);
            mDatas.add("星期" + WeekUtil.getWeekDay(date));
            dataTimes.add(DateUtil.formatDate(date, DateUtil.SHORT_DATE_PATTERN));
            String time = DateUtil.formatDate(date, DateUtil.DATE_PATTERN);
            pages.add(new DeptDocsPage(this, i, time, 2, dept, getStringExtra("arg0")));
        }
        adapter = new MBasePageAdapter(pages);
        viewPager.setAdapter(adapter);
        MRoomTab tab = (MRoomTab) findViewById(AppResources.Id.view_pager_indicator);
        tab.setTabTxt(mDatas);
        tab.setTabTimes(dataTimes);
        tab.setupWithViewPager(viewPager);
        tab.setTabMain();
    }

    @Override
    protected void doRequest() {
        // Resetting the page means each refresh reloads the order list from the start, not the
        // next page.
        listManager.resetPage();
        listManager.request();
    }

    private void setData(IndexDataVO data) {
        // With no argument, falls back to the object cached under roomHomeDataKey. If neither
        // exists, nothing changes.
        if (null == data) data = (IndexDataVO) DataStore.loadObject(DataStore.roomHomeDataKey);
        if (data == null) return;
        // When logged out, banner data alone ends the loading state.
        if (!isLogin) loadingSucceed();
        bannerRl.setData(data.adsettings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String date = DateUtil.formatDate(new Date(), DateUtil.DATE_PATTERN);
        // A pager built at 23:50 and resumed at 00:10 holds the old date string, so the day tabs
        // are rebuilt to start again from the new day.
        if (!TextUtils.isEmpty(timeWork) && !timeWork.equals(date)) {
            setViewPager();
        }
    }

    @Override
    protected void onClick(int id) {
        // The department picker and back button skip the login check; the popup is created once
        // and reused on later taps.
        if (id == AppResources.Id.depts_tv) {
            if (popupDeptOption == null) {
                popupDeptOption = new DeptPopup(this, getStringExtra("arg0"));
                popupDeptOption.setPopupCallback(this);
            }
            popupDeptOption.showInRoot(Gravity.BOTTOM);
            return;
        }

        if (id == AppResources.Id.room_back_iv) {
            onBackPressed();
            return;
        }

        // Every other registered click is routed through the login check.
        loginCheck(id);
    }

    //点击事件判断是否登录
    private void loginCheck(int id) {
        // When logged out, the login screen is opened by class name with a toast, and the
        // requested action is dropped.
        if (!isLogin) {
            IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
            ToastUtils.showToast("请先登录");
            return;
        }
        if (id == AppResources.Id.main_doc_pipe_et) {
            IntentHelper.startActivity(MRoomDocSearchActivity.class);
        } else if (id == AppResources.Id.main_make_tv || id == AppResources.Id.look_all_tv) {
            IntentHelper.startActivity(MRoomOrderActivity.class, new String[]{getStringExtra("arg0")});
        } else if (id == AppResources.Id.main_treat_tv) { //诊疗跳转
            IntentHelper.startActivity(application.classFor("MePreActivity"));
        } else if (id == AppResources.Id.main_me_tv) {  //我的跳转
            // Opens the main screen with argument "3" and closes this activity, so back does not
            // return here.
            IntentHelper.startActivity(application.classFor("MainActivity"), new String[]{"3"});
            finish();
        } else if (id == AppResources.Id.order_card) { //订单详情
            IntentHelper.startActivityWithBean(MRoomOrderDetailActivity.class, bookOrder);
        } else if (id == AppResources.Id.order_cancel_card) {
            orderCancel();
        } else if (id == AppResources.Id.immediate_tv) {
            IntentHelper.startActivity(application.classFor("HospitaliPatQueryActivity"), new String[]{"6"});
        }
    }

    /**
     * Marks the dialog as type 2, so its button only closes it. The message names the order's
     * visit date from getJzrq().
     */
    private void dialogSingIn(String typeSate) {
        dialogTypes = 2;
        dialogHint.setCallback(this);
        dialogHint.setMsgGravity(Gravity.CENTER);
        dialogHint.setCancelable(true);
        dialogHint.setContent("请在" + typeSate + "当天签到");
        dialogHint.setTitleText("未到签到时间");
        dialogHint.setCancelable(true);
        dialogHint.setSingleButtonText("我知道了");
        dialogHint.show();
    }


    private void signIn(String orderId) { //签到接口
        // The sign-in request is created lazily and reused; its reply is handled in onBack.
        if (orderSignManager == null) orderSignManager = new OrderSignRequest(this);
        orderSignManager.setOrderId(orderId);
        orderSignManager.request();
        dialogShow();
    }

    private void serviceTel() {
        // The helper phone is fetched only once. The first tap shows progress and requests it, and
        // the reply (type 6200) then opens the call prompt.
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
     * Chooses one of three payment paths. If getWlmzSateType() is 1, a prepay request runs and
     * continues in onBack type 2367. Otherwise a fee that parses to 0 goes straight to the
     * zero-pay request. Any other fee opens the fast-pay screen for IsWlmz orders, or the regular
     * registration payment screen with an MRoomPayData bean.
     */
    private void prePayNumber(GhBespeakList bookOrder) {
        // Stored first because the onBack handlers for prepay and zero-pay read this order.
        this.bookOrder = bookOrder;
        dialogShow();
        if (1 == bookOrder.getWlmzSateType()) {
            if (prePayManager == null) prePayManager = new PrePayRequest(this);
            prePayManager.setPrePayParams(bookOrder.hzid, bookOrder.yyid, bookOrder.numid, bookOrder.jzrid, bookOrder.ddid, bookOrder.jzkh);
            prePayManager.request();
        } else {
            if (NumberParser.parseDouble(this.bookOrder.ghf) == 0) {
                zeroManager(this.bookOrder.ddid);
                dialogShow();
                return;
            }
            if (this.bookOrder.IsWlmz()) {
                IntentHelper.startActivity(MRoomFastPayRegistrationActivity.class, new String[]{this.bookOrder.ksid, this.bookOrder.ysid, this.bookOrder.ddid, this.bookOrder.yyid, this.bookOrder.ghf, "1"});
            } else {
                MRoomPayData payData = new MRoomPayData();
                payData.orderid = bookOrder.ddid;
                payData.idcard = bookOrder.zjhm;
                payData.regfee = bookOrder.ghf;
                payData.hosId = bookOrder.yyid;
                payData.isWlmz = bookOrder.isWlmz;
                IntentHelper.startActivityWithBean(MRoomPayRegistrationActivity.class, payData);
            }
        }
    }

    /**
     * Reads bookOrder.wlmzType, so bookOrder must already be set. prePayNumber and onBack type
     * 2367 both guarantee that. Success returns type 1328 and an error returns 1327.
     */
    public void zeroManager(String orderid) {
        if (null == zeroPayManager) zeroPayManager = new ZeroPay(this);
        zeroPayManager.setZeroPayId(bookOrder.wlmzType, orderid);
        zeroPayManager.request();
    }

    private void orderCancel() {
        // Marks the dialog as the cancel confirmation. setCancelable(false) forces the user to
        // pick a button, so onDialogBack always runs.
        dialogTypes = 0;
        dialogHint.setCallback(this);
        dialogHint.setContent("取消预约", "取消预约后无法撤销。如有退费将会在10个工作日内退回您的支付账户。", "我再想想", "确定取消");
        dialogHint.setMsgGravity(Gravity.CENTER);
        dialogHint.setTitleColor(0xff666666);
        dialogHint.setButtonColors(0xff999999, 0xffff4859);
        dialogHint.setCancelable(false);
        dialogHint.show();
    }

    @Override
    public void onDialogBack(int dialogCode, int position, String... params) {
        super.onDialogBack(dialogCode, position, params);
        dialogHint.dismiss();
        // A callback with position 1 only closes the dialog, whatever its type.
        if (position == 1) return;
        if (dialogTypes == 0) {
            if (null == cancelManager) cancelManager = new CancelOrderRequest(this);
            // Uses the same getWlmzSateType() == 1 split as prePayNumber to pick which cancel
            // parameters to send for bookOrder.
            if (bookOrder.getWlmzSateType() == 1) {
                cancelManager.setHosAndOrderId(bookOrder.yyid, bookOrder.ddid);
            } else {
                cancelManager.setCancelParams(bookOrder.yyid, bookOrder.ddid);
            }
            cancelManager.request();
            dialogShow();
        } else if (dialogTypes == 1) {
            IntentHelper.callPhone(helperPhone);
        } else if (dialogTypes == 2) {
            // 签到时间提示，只需关闭对话框
        }
    }

    /**
     * Single result handler for every request this activity starts, selected by type. After the
     * switch, each path except the early return in type 2367 dismisses progress, stops the refresh
     * spinner and passes the message, possibly replaced, to super.onBack with an empty id.
     */
    @Override
    public void onBack(int type, Object back, String message, String id) {
        switch (type) {
            case 3:
                List settings = (List) back;
                // A null ad list becomes empty, so the banner is cleared and an empty result is
                // still cached.
                if (null == settings) settings = new ArrayList();
                IndexDataVO data = new IndexDataVO();
                data.adsettings = settings;
                setData(data);
                DataStore.saveObject(data, DataStore.roomHomeDataKey);
                loadingSucceed();
                break;
            case 227:
                ToastUtils.showToast(message);
                dialogDismiss();
                break;
            case 228:
                // Reloads the orders so the card reflects the sign-in.
                doRequest();
                // The replaced text is what super.onBack receives below.
                message = "签到成功";
                dialogDismiss();
                break;
            case 900:
                loadingSucceed();
                // Call-number data for the orders on the card. This reply ends the loading that
                // type 7021 left open.
                List<OrderCallNumber> numbersUnpaid = (List<OrderCallNumber>) back;
                roomOrderAdapter.setNumbersData(numbersUnpaid);
                dialogDismiss();
                break;
            case 901:
                ToastUtils.showToast(message);
                loadingFailed();
                break;
            case 1327://zero订单错误
                ToastUtils.showToast(message);
                dialogDismiss();
                break;
            case 1328://预约成功
                IntentHelper.startActivity(ZeroPaySucceedActivity.class, new String[]{bookOrder.ksid, bookOrder.ysid, bookOrder.ddid});
                dialogDismiss();
                break;
            case 7021:
                List<GhBespeakList> orders = (List<GhBespeakList>) back;
                // With no orders, the card area look_fl is hidden and loading ends without a
                // call-number request.
                if (orders == null || orders.size() == 0) {
                    findViewById(AppResources.Id.look_fl).setVisibility(View.GONE);
                    loadingSucceed();
                    break;
                }
                // Only the first returned order is shown. Loading stays open until the call-number
                // request chained below replies.
                List<GhBespeakList> lists = new ArrayList<>();
                lists.add(orders.get(0));
                roomOrderAdapter.setData(lists);
                orderCallNumberRequest();
                break;
            case 7031:
                ToastUtils.showToast(message);
                loadingFailed();
                break;
            case 2328: // 取消预约成功 更新数据
                // The status is set locally and pushed to the adapter, so the card updates without
                // reloading the list.
                bookOrder.ddzt = "3";
                roomOrderAdapter.setOrderUpdate(bookOrder);
                message = "取消成功";
                dialogDismiss();
                break;
            case 6301:
                dialogDismiss();
                break;
            case 2367: //预交金 成功 跳转
                MRoomPayData payData = (MRoomPayData) back;
                // A zero fee hands off to the zero-pay request using the id from this reply.
                // Returning here skips the common dismissal and refresh handling after the switch.
                if (NumberParser.parseDouble(bookOrder.ghf) == 0) {
                    zeroManager(payData.ddid);
                    return;
                }
                dialogDismiss();
                // The reply does not carry the hospital id, so it is copied from bookOrder before
                // opening the payment screen.
                payData.hosId = bookOrder.yyid;
                IntentHelper.startActivityWithBean(MRoomPayRegistrationActivity.class, payData, bookOrder.wlmzType, bookOrder.ksid, bookOrder.ysid);
                break;
            case 2368:
                ToastUtils.showToast(message);
                dialogDismiss();
                break;
            case 6200: // 获取客服电话成功
                dialogDismiss();
                helperPhone = (String) back;
                // An empty reply stores the "nothing" marker, so callHelperDialog and serviceTel
                // stop asking again.
                if (TextUtils.isEmpty(helperPhone)){
                    helperPhone = "nothing";
                    ToastUtils.showToast("抱歉，暂未开通");
                }else {
                   callHelperDialog();
                }
                break;
            case 54564: //在线问诊
                VideoInfo video = (VideoInfo) back;
                dialogDismiss();
                if (video == null) break;
                // If permissions are missing, checkPermission starts the system prompt and the
                // call is not opened now; the user has to trigger it again.
                if (!checkPermission()) break;
                IntentHelper.startActivity(application.classFor("RTCActivity"), new String[]{application.getUserInfo().id, video.room.roomNo});
                break;
            case 69777:
                dialogDismiss();
                break;
        }
        dialogDismiss();
        sr.setRefreshing(false);
        super.onBack(type, back, message, "");
    }


    private void orderCallNumberRequest() {  //立即就诊信息请求
        // With no orders on the card, loading ends without a request.
        if (roomOrderAdapter.getData().size() == 0) {
            loadingSucceed();
            return;
        }
        for (GhBespeakList list : roomOrderAdapter.getData()) {
            orderIds.add(list.ddid);
        }
        // A new request object is created each time instead of reusing a field.
        orderCallNumberManager = new OrderCallNumberRequest(this);
        orderCallNumberManager.setOnlineOutpatientIds(orderIds);
        orderCallNumberManager.request();
    }

    /**
     * 动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidManifest中声明权限，还要使用如下代码动态获取
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        (String[]) permissions.toArray(new String[0]),
                        REQ_PERMISSION_CODE);
                return false;
            }
        }
        return true;
    }

    /**
     * Lets page i reload with its own index. onPopupBack also calls it so the visible page
     * refreshes after a department change.
     */
    public void onPageSelected(int i) {
        adapter.pagers.get(i).onOption(i);
    }

    @Override
    public void onPopupBack(int pos, int code, Object popupObj) {
        switch (code) {
            case 0: //科室选择
                deptsTv.setText((String) popupObj);
                dept = null;
                break;
            case 1:
                DeptsMinorRes res = (DeptsMinorRes) popupObj;
                deptsTv.setText(res.deptName);
                dept = res;
                break;
        }
        popupDeptOption.dismiss();
        onPageSelected(viewPager.getCurrentItem());
    }

    private void callHelperDialog() {
        // The "nothing" marker means the service is unavailable, so the prompt is never shown with
        // it as a number.
        if ("nothing".equals(helperPhone)){
            ToastUtils.showToast("抱歉，暂未开通");
            return;
        }
        // Marks the dialog type so a confirm in onDialogBack dials helperPhone.
        dialogTypes = 1;
        dialogHint.setTitleText("");
        dialogHint.setContent("拨打客服电话\n\n" + helperPhone);
        dialogHint.setButtons("取消", "拨打");
        dialogHint.setMsgGravity(Gravity.CENTER);
        dialogHint.setCallback(this);
        dialogHint.setCancelable(false);
        dialogHint.show();
    }

    /**
     * Returns the selected department, or null when no filter is set.
     */
    public DeptsMinorRes getDept() {
        return dept;
    }

    /**
     * Forwards pager selection to the activity's onPageSelected, so swipes and tab taps both
     * notify the page.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            MRoomHomeActivity.this.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * A pull refreshes the order card and only the page currently shown.
     */
    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            doRequest();
            adapter.pagers.get(viewPager.getCurrentItem()).doRequest();
        }
    }

    /**
     * Fades the title in over the last stretch of collapse, equal to titleTv's height. Example:
     * totalScrollRange 600 and a 100 px title. At offset -450 the remaining range is 150, which is
     * over 100, so rate is 0. At -550 it is 50, giving 1 - 50/100 = 0.5. At -600 it is 0, giving
     * alpha 1.
     */
    class AppBarOffsetListener implements AppBarLayoutCustom.OnAppBarChangeListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int state, int verticalOffset, int totalScrollRange) {
            if (!init) {
                init = true;
                collapsingTool.setScrimAnimationDuration(200);
                collapsingTool.setContentScrimResource(AppResources.Color.colorPrimary);
            }
            // rate is the collapsed fraction: verticalOffset -300 with totalScrollRange 600 gives
            // 0.5. It is used as is only when scrollRange equals maxHeight; the steps below replace
            // it otherwise.
            float rate = (float) Math.abs(verticalOffset) / (float) totalScrollRange;
            // Pull-to-refresh is only enabled while the app bar is expanded. In any other state the
            // swipe gesture would fight the collapsing scroll.
            sr.setEnabled(state == AppBarLayoutCustom.EXPANDED);
            // Remaining pixels before the bar is fully collapsed.
            int scrollRange = totalScrollRange - Math.abs(verticalOffset);   //准确的距离
            int maxHeight = titleTv.getHeight(); //渐变距离
            if (scrollRange > maxHeight) { //最大渐渐距离
                rate = 0;
            }
            // A zero height means the title is not laid out yet. Returning here leaves alpha
            // unchanged and avoids dividing by zero.
            if (maxHeight == 0) {
                return;
            } else if (scrollRange < maxHeight) {
                rate = 1 - ((float) scrollRange / (float) maxHeight);
            }
            titleTv.setAlpha(rate);
        }
    }

    /**
     * Receives the order card's buttons. Pay and sign-in go through the same getOrderSateType()
     * check, and cancel stores the item as bookOrder before the confirmation.
     */
    class OrderClickListener implements MRoomOrderAdapter.OrderActionListener {
        @Override
        public void onVideoClick(boolean isVideo, GhBespeakList item) {
            if (isVideo) {
                IntentHelper.startActivity(application.classFor("MVideoActivity"));
            } else {
                Logger.logError("ddid=" + item.ddid + " id=" + item.orderid);
                IntentHelper.startActivity(MRoomWaitingActivity.class, new String[]{item.ksid, item.ysid, item.ddid, "0", item.hzid});
            }
        }

        @Override
        public void onCancelReservation(GhBespeakList item) {
            bookOrder = item;
            orderCancel();
        }

        @Override
        public void onPay(GhBespeakList item) {
            // Any state other than 6 shows the sign-in-time hint with the visit date. State 6
            // starts the payment flow, which stores the item as bookOrder.
            if (item.getOrderSateType() != 6) {
                dialogSingIn(item.getJzrq());
            } else {
                prePayNumber(item);
            }
        }

        @Override
        public void onItemClick(GhBespeakList item) {
            IntentHelper.startActivityWithBean(MRoomOrderDetailActivity.class, item);
        }

        @Override
        public void onSignIn(GhBespeakList item) {
            // Stored before the check so later callbacks act on this order.
            bookOrder = item;
            if (item.getOrderSateType() != 6) {
                dialogSingIn(item.getJzrq());
            } else {
                signIn(item.ddid);
            }
        }

        @Override
        public void onService(GhBespeakList item) {
            serviceTel();
        }

        @Override
        public void onEvaluate(GhBespeakList item) {
            IntentHelper.startActivity(application.classFor("BriroLinEvaluateActivity"), new String[]{"-1", item.ddid, item.yyid});
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(BespeakPage event) {
        if (!event.isAllowed(this.getClass().getName())) //是否允许接收事件
            return;
        doRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PageEvent page) {
        if (!page.isAllowed(this.getClass().getName())) //是否允许接收事件
            return;

        if (page.pageIndex == 1) {
            bookOrder.ddzt = "12";
            roomOrderAdapter.setOrderUpdate(bookOrder);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
