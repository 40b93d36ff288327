/*
 * Builds the online nurse home screen from a single NetNurseManager reply (tag 908): a banner, at
 * most one current order, the nursing department list and the hot services. Pull-to-refresh,
 * DocEvent code 6 and any IndexValue aimed at this class all call doRequest again. Order buttons
 * arrive through setOnOrderClick. Cancelling and calling share one HintDialog, and DialogType
 * records which of the two is showing so onDialogBack knows whether to cancel the stored order or
 * dial. The helper phone number is fetched only when first needed, through SysCommentRequest (tag
 * 6200), and is then cached in helperPhone.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.action.MBaseNormalBar;

import modulebase.net.code.SysCommentRequest;
import modulebase.ui.event.DocEvent;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;
import modulebase.util.RecyclerViewUtils;
import modulebase.util.ToastUtils;

import com.list.library.listener.OnItemClickListener;

import dranodor.R;
import dranodor.net.manager.nurse.NetNurseManager;
import dranodor.net.manager.nurse.OrdersCancelManager;
import dranodor.net.res.nurse.NetNurseRes;
import dranodor.net.res.nurse.NetOrdersDetailsRes;
import dranodor.ui.activity.card.MDocCardActivity;
import dranodor.ui.activity.doc.MDocQueryActivity;
import dranodor.ui.activity.hos.HospitalsActivity;
import dranodor.ui.activity.nurse.order.MyServiceActivity;
import dranodor.ui.activity.nurse.order.NursingOrderDetailsActivity;
import dranodor.ui.activity.pay.NurseServicePayActivity;
import dranodor.ui.adapter.nurse.HotServiceAdapter;
import dranodor.ui.adapter.nurse.NetNurseOrderAdapter;
import dranodor.ui.adapter.nurse.NursingMainAdapter;
import dranodor.ui.item.IndexValue;
import dranodor.ui.view.MDocBannerRl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：网约护士主页
 */
public class NetNurseMainActivity extends MBaseNormalBar implements SwipeRefreshLayout.OnRefreshListener ,OnItemClickListener ,NetNurseOrderAdapter.OrderListener{

    private NetNurseManager nurseMainManager;//接口
    /**
     * Used only to fetch the helper phone number, created on the first tap on an in-service order.
     */
    private SysCommentRequest systemCommentListinfoManager;

    /**
     * Shared by the cancel and call confirmations; content, buttons and callback are rewritten
     * before each show.
     */
    private HintDialog dialogHint;//对话框
    //controls
    private SwipeRefreshLayout refreshLayout;//下拉刷新
    private MDocBannerRl bannerRl;
    private HotServiceAdapter hotServiceAdapter;
    private RecyclerView hotServiceRv;
    private RecyclerView  orderRv;
    private RecyclerView  nursingRv;
    private NetNurseOrderAdapter   orderAdapter;
    private NursingMainAdapter   nursingMainAdapter;

    private ImageView nurseEmptyIv;
    /**
     * Null or empty means not fetched yet; "nothing" means fetched but none set up; anything else
     * is the number to dial.
     */
    private String       helperPhone;
    /**
     * Set by every order button tap; orderCancel reads its id later, so a confirmation acts on the
     * most recently tapped order.
     */
    private NetOrdersDetailsRes detailsRes;
    /**
     * -1 before any dialog, 0 while the cancel dialog is the last one shown, 1 for the call
     * dialog; onDialogBack acts only on 0 and 1.
     */
    private int DialogType = -1;
    private OrdersCancelManager  orderCancelManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_net_nurse, true);
        setBarBack();
        setBarColor();
        // The standard bar is hidden; the layout's own iv_back view is handled in onClick instead.
        barViewGone();
        setBarTvText(1,"网约护士");

        initViews();

        doRequest();//接口请求

        EventBus.getDefault().register(this);
    }

    private void initViews(){
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.mbaseHomophony1);

        findViewById(R.id.iv_back).setOnClickListener(this);

        findViewById(R.id.all_nurse_tv).setOnClickListener(this);
        findViewById(R.id.all_nursing_tv).setOnClickListener(this);

        findViewById(R.id.main_service_tv).setOnClickListener(this);
        findViewById(R.id.main_consult_tv).setOnClickListener(this);
        findViewById(R.id.main_me_tv).setOnClickListener(this);

        findViewById(R.id.immediate_appointment_cb).setOnClickListener(this);

        nurseEmptyIv = (ImageView) findViewById(R.id.nurse_empty_iv);

        bannerRl = (MDocBannerRl) findViewById(R.id.banner_rl);
        orderRv = (RecyclerView) findViewById(R.id.order_rv);
        nursingRv = (RecyclerView) findViewById(R.id.nursing_rv);
        hotServiceRv = (RecyclerView) findViewById(R.id.hot_service_rv);

        orderAdapter = new NetNurseOrderAdapter(0);
        orderAdapter.setOnOrderListener(this);
        orderAdapter.setOnItemClickListener(this);
        nursingMainAdapter = new NursingMainAdapter();
        nursingMainAdapter.setOnItemClickListener(true);
        hotServiceAdapter = new HotServiceAdapter();
        hotServiceAdapter.setOnItemClickListener(true);

        orderRv.setAdapter(orderAdapter);
        nursingRv.setAdapter(nursingMainAdapter);
        hotServiceRv.setAdapter(hotServiceAdapter);
        // The empty image starts hidden; a failed load or an empty nursing list shows it, and
        // tapping it opens the phone consult page.
        nurseEmptyIv.setVisibility(View.GONE);
        nurseEmptyIv.setOnClickListener(this);


    }

    @Override
    protected void doRequest() {
        super.doRequest();
        // Created once and reused by every refresh and event-driven reload.
        if (nurseMainManager == null){
            nurseMainManager = new NetNurseManager(this);
        }
        nurseMainManager.request();
    }

    @Override
    protected void onClick(int vid) {
        super.onClick(vid);
        //返回
        if (vid == R.id.iv_back){
            this.finish();
        }
        //立即预约
        if (vid == R.id.immediate_appointment_cb){
            IntentHelper.startActivity(HospitalsActivity.class, new String[]{"3"});

        //我的
        } else if (vid == R.id.main_me_tv){
            // The main page class is looked up by name through application, and this page finishes
            // so it does not remain underneath.
            IntentHelper.startActivity(application.classFor("MainActivity"), new String[]{"3"});
            finish();

        } else if (vid == R.id.main_service_tv
                || vid == R.id.all_nurse_tv){
            //我的服务
            IntentHelper.startActivity(MyServiceActivity.class);

        } else if (vid == R.id.nurse_empty_iv
                || vid == R.id.all_nursing_tv
                || vid == R.id.main_consult_tv){
            //电话咨询
            IntentHelper.startActivity(MDocQueryActivity.class, new String[]{"", "1"});

        }
    }

    @Override
    public void onBack(int tag, Object obj, String error_code, String error_msg) {
        switch (tag){
            case 908://首页数据
                // initData also stops the swipe spinner, so this case needs no separate spinner
                // handling.
                initData((NetNurseRes)obj);
                loadingSucceed();

                break;
            case 6200://客服电话
                // Closes the progress dialog that serviceDialog opened before asking for the
                // number.
                dialogDismiss();
                helperPhone = (String)obj;
                if(TextUtils.isEmpty(helperPhone)){
                    // Storing "nothing" marks the number as fetched, so later taps skip the
                    // request: serviceDialog sees a non-empty value, calls callHelperDialog, and
                    // that shows the same toast.
                    helperPhone = "nothing";
                    ToastUtils.showToast("抱歉，暂未开通");
                } else {
                    callHelperDialog();
                }

                break;
            case 909://失败
                ToastUtils.showToast(error_msg);
                loadingFailed();
                // With no data to show, every section is hidden and the empty image is shown; the
                // spinner is stopped here because initData does not run on this path.
                initViewFailed();
                if(refreshLayout != null && refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);

                break;
            case 6301:
                // 6301 only closes the progress dialog; the page data is not reloaded on this
                // path.
                dialogDismiss();
                break;
        }
        super.onBack(tag, obj, error_code, error_msg);
    }

    private void initViewFailed(){
        setSectionsShown(false);
    }

    /**
     * Shows or hides every section together; the empty image takes the opposite state.
     */
    private void setSectionsShown(boolean shown){
        // These six views are the same ones initData hides one section at a time when that section
        // is empty.
        int visibility = shown ? View.VISIBLE : View.GONE;
        nurseEmptyIv.setVisibility(shown ? View.GONE : View.VISIBLE);
        findViewById(R.id.order_fl).setVisibility(visibility);
        findViewById(R.id.order_cardview).setVisibility(visibility);
        findViewById(R.id.nursing_fl).setVisibility(visibility);
        findViewById(R.id.nursing_cardview).setVisibility(visibility);
        findViewById(R.id.hot_service_tv).setVisibility(visibility);
        findViewById(R.id.hot_service_rv).setVisibility(visibility);
    }

    /**
     * 数据初始化
     */
    private void initData(NetNurseRes data){
        bannerRl.setContent(application);
        bannerRl.setData(data.adsettings);

        // Holds only nurseAppointmentVO, so it has zero or one entries; with null the list is
        // empty and the order section is hidden below.
        List<NetOrdersDetailsRes> list = new ArrayList<>();
        if(data.nurseAppointmentVO != null) list.add(data.nurseAppointmentVO);
        orderAdapter.setData(list);
        nursingMainAdapter.setData(data.nurseDepts);
        hotServiceAdapter.setData(data.hotNurseServes);

        // New layout managers are attached on every successful load; the nursing list takes its
        // manager from its own adapter.
        orderRv.setLayoutManager(new LinearLayoutManager(this));
        nursingRv.setLayoutManager(nursingMainAdapter.getLayoutManager());
        hotServiceRv.setLayoutManager(new LinearLayoutManager(this));

        // Sections are shown again first, then those with no items are hidden.
        setSectionsShown(true);
        if(orderAdapter.getItemCount() == 0){
            findViewById(R.id.order_fl).setVisibility(View.GONE);
            findViewById(R.id.order_cardview).setVisibility(View.GONE);
        }

        if(nursingMainAdapter.getItemCount() == 0){
            findViewById(R.id.nursing_fl).setVisibility(View.GONE);
            findViewById(R.id.nursing_cardview).setVisibility(View.GONE);

            // An empty nursing list also shows the empty image, even when orders or hot services
            // exist.
            findViewById(R.id.nurse_empty_iv).setVisibility(View.VISIBLE);
        }

        if(hotServiceAdapter.getItemCount()== 0){
            findViewById(R.id.hot_service_tv).setVisibility(View.GONE);
            findViewById(R.id.hot_service_rv).setVisibility(View.GONE);
        }


        RecyclerViewUtils.disableNestedScrolling(orderRv);
        RecyclerViewUtils.disableNestedScrolling(nursingRv);
        RecyclerViewUtils.disableNestedScrolling(hotServiceRv);
        // Stops the swipe spinner once data is shown.
        if(refreshLayout != null && refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
    }

    /**
     * 订单按钮点击事件
     * @param type
     * @param res
     */
    @Override
    public void setOnOrderClick(int type, NetOrdersDetailsRes res) {
        // Stored before the switch so that dialogs and later callbacks act on this order.
        detailsRes = res;
        // 0 confirms a cancel, 1 calls the helper, 2 and 5 open the pay page with "0" and "1"
        // respectively, 3 reopens the doctor card by docId, 4 opens evaluation with the order id;
        // other types do nothing.
        switch (type){
            case 0://取消服务
                orderCancelDialog();

                break;
            case 1://服务中
                serviceDialog();

                break;
            case 2://待付款
                IntentHelper.startActivityWithBean(NurseServicePayActivity.class, detailsRes, "0");

                break;
            case 3://再次预约
                IntentHelper.startActivity(MDocCardActivity.class, new String[]{detailsRes.docId});

                break;
            case 4://评价服务
                IntentHelper.startActivity(application.classFor("BriroLinEvaluateActivity"), new String[]{"0", detailsRes.id});

                break;
            case 5://继续支付(继续服务)
                IntentHelper.startActivityWithBean(NurseServicePayActivity.class, detailsRes, "1");

                break;
        }
    }

    @Override
    public void onDialogBack(int requestCode, int which, String... path) {
        // Only which == 2 acts; any other value leaves the order and the phone untouched.
        if (which ==  2){
            if (DialogType == 0){ //取消服务
                orderCancel();

            } else if (DialogType == 1){//服务咨询
                IntentHelper.callPhone(helperPhone);

            }
        }
    }

    /**
     * 取消服务
     */
    private void orderCancel(){
        // Created on the first cancel and reused; the order id comes from detailsRes, set by the
        // last order button tap.
        if (orderCancelManager == null){
            orderCancelManager = new OrdersCancelManager(this);
        }
        orderCancelManager.setOrderId(detailsRes.id);
        orderCancelManager.request();

    }

    /**
     * 取消服务
     */
    private void orderCancelDialog(){
        // Set before showing so that onDialogBack treats the reply as a cancel confirmation.
        DialogType = 0;
        if (dialogHint == null){
            dialogHint = new HintDialog(this);
        }
        dialogHint.setButtons("暂不", "确定");
        dialogHint.setContent("确定取消服务");
        dialogHint.setMsgGravity(Gravity.CENTER);
        dialogHint.setButtonColors(-6710887, -47015);
        dialogHint.setCallback(this);
        dialogHint.show();
    }


    /**
     * 服务中点击事件
     */
    private void serviceDialog(){
        // The first tap fetches the number behind a progress dialog, and the 6200 reply then opens
        // the call dialog; later taps use the cached value directly.
        if (TextUtils.isEmpty(helperPhone)){
            dialogShow();
            if(systemCommentListinfoManager == null){
                systemCommentListinfoManager = new SysCommentRequest(this);
            }
            systemCommentListinfoManager.setHosTelNumKey();
            systemCommentListinfoManager.request();

        } else {
            //拨打电话
            callHelperDialog();

        }
    }

    /**
     * 拨打客服电话
     */
    private void callHelperDialog(){
        // Covers both an unfetched number and the "nothing" marker, so the dialog never opens
        // without a number to dial.
        if (TextUtils.isEmpty(helperPhone) || helperPhone.equals("nothing"))  {
            ToastUtils.showToast("抱歉，暂未开通");
            return;
        }
        if (dialogHint == null) dialogHint = new HintDialog(this);
        // Set only after the guard passes, so a toast-only tap leaves the previous DialogType in
        // place.
        DialogType = 1;
        dialogHint.setContent("拨打客服电话\n\n" + helperPhone);
        dialogHint.setButtons("取消", "拨打");
        dialogHint.setMsgGravity(Gravity.CENTER);
        dialogHint.setCallback(this);
        dialogHint.show();
    }

    /**
     * 条目点击事件 - 护理订单详情页面
     * @param widget
     * @param position
     */
    @Override
    public void onItemClickListener(View widget, int position) {
        // Passes the tapped order's serveTitle and id, both read from the adapter at that
        // position.
        IntentHelper.startActivity(NursingOrderDetailsActivity.class, new String[]{  orderAdapter.getItem(position).serveTitle,
                orderAdapter.getItem(position).id});
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        doRequest();
    }


    //刷新订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocEvent item) {
        // Ignores events aimed at other classes; only code 6 reloads the page.
        if(!item.isAllowed(getClass().getName())) return;
        if (item.code == 6){
            doRequest();
        }
    }

    //刷新订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IndexValue item) {
        // Any IndexValue aimed at this class reloads the page, whatever its contents.
        if(!item.isAllowed(getClass().getName())) return;
        doRequest();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
