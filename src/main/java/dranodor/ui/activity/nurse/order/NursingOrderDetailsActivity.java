/*
 * Shows one nursing-service order and the actions the patient can take on it. The order id comes
 * either from the launch extras or from a push notification, and doRequest asks
 * OrdersDetailsManager for the details. The reply reaches onBack with tag 1035, which hides every
 * optional section through allViewGone and then rebuilds the screen in initData, depending on
 * appointmentStatus. The five order buttons go through onClick to cancel, call customer service,
 * pay, open the nurse card or evaluate. Confirmations share one HintDialog, and DIALOG_TYPE
 * records which one is open. While an order waits for service and has a tracking entity, a
 * repeating timer asks for the nurse's location and pins it on the Baidu map; EventBus events
 * reload the details.
 */
package dranodor.ui.activity.nurse.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.library.baseui.util.date.DateUtil;
import com.library.baseui.util.number.MoneyFormat;
import com.galnonix.net.manager.QueryLocationManager;
import com.galnonix.net.res.QueryLocationRes;
import com.jalvalio.utils.JsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import modulebase.db.notify.NotifyUtil;
import modulebase.net.code.SysCommentRequest;
import modulebase.ui.event.DocEvent;
import modulebase.ui.event.EventFilter;
import modulebase.ui.view.button.CommonButton;
import modulebase.ui.view.images.ImagesLayout;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.util.ToastUtils;

import dranodor.AppResources;
import dranodor.net.manager.nurse.OrdersCancelManager;
import dranodor.net.manager.nurse.OrdersDetailsManager;
import dranodor.net.res.nurse.NetOrdersDetailsRes;
import dranodor.ui.activity.card.MDocCardActivity;
import dranodor.ui.activity.nurse.NetNurseMainActivity;
import dranodor.ui.activity.pay.NurseServicePayActivity;
import dranodor.ui.adapter.nurse.ConsumablesAdapter;
import dranodor.ui.adapter.nurse.CostsAdapter;
import dranodor.ui.item.DoublePoint;
import dranodor.ui.item.IndexValue;
import dranodor.ui.item.entry.TextEntry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail screen for a nursing order, rebuilt from scratch on every details response so each status
 * branch only has to switch on the parts it needs.
 */
public class NursingOrderDetailsActivity extends BaseNurseLocationMapActivity {

    /**
     * Created lazily and reused, so repeated refreshes send new requests through the same manager.
     */
    private OrdersDetailsManager detailsManager;
    /**
     * Latest details response; every render, click handler and request that needs the order reads
     * from this object.
     */
    private NetOrdersDetailsRes ordersDetails;
    /**
     * Order id taken from "arg1" on a normal launch or "netOrderId" on a push launch; doRequest
     * sends it.
     */
    private String orderId;

    private TextView orderStateTv;
    private TextView orderStateInfoTv;
    private TextView serviceTextTv;

    private TextView nurseNameIv;
    private TextView nurseDeptTv;
    private RelativeLayout nurseRl;

    private TextView projectNameTv;
    private TextView estimateDateTv;
    private TextView estimateDateTextTv;
    private TextView addressTv;
    private TextView patInfoTv;
    private TextView diseaseTv;
    private TextView contextTv;
    private ImageView headImageIv;
    private TextView patNameTv;
    private TextView patDateTv;

    private ImageView nursingHeadImageIv;
    private TextView nursingPatNameTv;
    private TextView nursingPatDateTv;

    private ImagesLayout imagesView;
    private ImagesLayout nursingImagesView;

    private TextView serviceFeeCountTv;
    private TextView consumablesFeeCountTv;
    private CostsAdapter costsAdapter;
    private ConsumablesAdapter consumablesAdapter;

    private CommonButton costsPayStateCb;
    private CommonButton consumablesPayStateCb;

    /**
     * Paid badge on the service-cost card; allViewGone hides it and the paid states show it again.
     */
    private ImageView serviceCostsPayIv;//服务费用已支付
    /**
     * Paid badge on the consumables card; it is shown only when consumablePayStatus is true.
     */
    private ImageView consumablesPayIv;//医疗耗材费用已支付
    private ImageView nurseHeadIv;

    private TextView gpsInfoTv;
    private TextView startServiceTimeTv;
    private TextView endServiceTimeTv;
    private TextView nursingInfoTv;
    private TextView nursingRemarksTv;
    /**
     * Two-colour text built in the WAIT_COMMENT/FINISH branch for the GPS notice.
     */
    private Spanned spanned;

    private ScrollView scrollView;
    private LinearLayout orderOperatingLl;
    /**
     * Root content layout whose margins scrollViewParams resets for cancelled or refused orders.
     */
    private LinearLayout linearLayout;
    /**
     * Which confirmation the shared dialog is showing: -1 before any, 0 for cancel order, 1 for
     * the customer-service call. onDialogBack reads it to decide what the confirm button does.
     */
    private int DIALOG_TYPE = -1;

    private HintDialog dialogHint;

    /**
     * Created on the first cancel and reused afterwards.
     */
    private OrdersCancelManager orderCancelManager;

    private FrameLayout serviceCostsFl;
    private FrameLayout serviceConsumablesFl;

    private LinearLayout nursingRecordsLl;//服务记录
    private LinearLayout serviceInfoLl;
    private LinearLayout serviceDataLl;
    private LinearLayout serviceMapLl;

    private ListView costsProjectLv;
    private ListView consumablesLv;

    /**
     * Fetches the customer-service phone number the first time the service button is pressed.
     */
    private SysCommentRequest systemCommentListinfoManager;
    /**
     * Cached customer-service number. Null means it has not been fetched yet. The string "nothing"
     * marks a fetch that returned empty, so later presses show the "not available" toast without
     * asking again.
     */
    private String helperPhone;

    private QueryLocationManager queryLocationManager;
    /**
     * Latest nurse position from the tracking reply; the map click passes it on. Both stay 0.0
     * until the first location reply arrives.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base activity runs first, so the bar helpers and view lookups below have a content
        // view to work on.
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.mdoc_activity_order_details, true);
        setBarColor();
        setBarBack();
        // A normal launch carries no "push" extra: its id and title come from arg1 and arg0, and
        // the request is sent here. Push launches are handled by onNewIntent below instead.
        if (TextUtils.isEmpty(getStringExtra("push"))) {
            orderId = getStringExtra("arg1");
            setBarTvText(1, getStringExtra("arg0"));
            doRequest();
        }
        // Views must be bound before the details reply is rendered, because initData writes into
        // every field set here.
        initViews();
        // Sends the launch intent through the same path as later intents, so a push launch and a
        // push that arrives while the screen is open are handled the same way.
        onNewIntent(getIntent());
        // Subscribes the three onBack event handlers; onDestroy unregisters them.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is refreshed first so the getStringExtra calls below read the extras of the
        // new intent.
        refreshIntent(intent);
        if (TextUtils.isEmpty(getStringExtra("push")))
            return;
        // Push intents carry the order under different extra keys from normal launches.
        orderId = getStringExtra("netOrderId");
        setBarTvText(1, getStringExtra("serveTitle"));
        Logger.logError("------", "页面通知id：" + orderId);
        // The order id is also the notification key, so opening the order clears its notification.
        NotifyUtil.cancelNotify(this, orderId);
        doRequest();
    }

    @Override
    protected void doRequest() {
        // Only the id changes between calls, so one manager serves the initial load and every
        // later reload.
        if (detailsManager == null)
            detailsManager = new OrdersDetailsManager(this);
        detailsManager.setDetailsId(orderId);
        detailsManager.request();
    }

    @Override
    public void onBack(int tag, Object obj, String msg, String other) {
        // Results from all of this screen's requests arrive here, told apart by tag. Every branch
        // then falls through to the base onBack.
        switch (tag) {
            case 1035://订单详情
                ordersDetails = (NetOrdersDetailsRes) obj;
                // Resetting visibility first lets initData's status branch turn on only what that
                // status needs, with nothing left over from an earlier render.
                allViewGone();
                initData();
                loadingSucceed();
                dialogDismiss();
                break;
            case 1036://详情错误
                loadingFailed();
                dialogDismiss();
                break;
            case 1038:
                // If obj is true, the details are reloaded. In every case index 1 is broadcast to
                // MyServiceActivity and NetNurseMainActivity.
                if (((Boolean) obj))
                    doRequest();
                postEvent(1);
                break;
            case 1037://失败
                ToastUtils.showToast(msg);
                dialogDismiss();
                break;
            case 101://失败
                ToastUtils.showToast(msg);
                dialogDismiss();
                break;
            case 100://护士位置
                String json = (String) obj;
                Logger.logError("获取护士位置请求成功了" + json);
                // The reply is raw JSON. A parse result of null, or a reply with no latest_point,
                // leaves the stored position and the map unchanged.
                QueryLocationRes res = JsonUtil.fromJson(json, QueryLocationRes.class);
                if (res != null && res.latest_point != null) {
                    latitude = res.latest_point.latitude;
                    longitude = res.latest_point.longitude;
                    // x carries latitude and y longitude. The point is addressed to
                    // OrderLocationActivity so an open location screen can follow the nurse.
                    DoublePoint point = new DoublePoint();
                    point.x = latitude;
                    point.y = longitude;
                    point.addClasses(OrderLocationActivity.class);
                    EventBus.getDefault().post(point);
                    onMapTag(latitude, longitude);
                }
                break;
            case 6301:
                dialogDismiss();
                break;
            case 6200://客服电话
                dialogDismiss();
                // An empty number is replaced by the "nothing" marker so the next press of the
                // service button does not fetch again. A real number opens the call dialog
                // straight away.
                helperPhone = (String) obj;
                if (TextUtils.isEmpty(helperPhone)) {
                    helperPhone = "nothing";
                    ToastUtils.showToast("抱歉，暂未开通");
                } else callHelperDialog();
                break;
        }
        super.onBack(tag, obj, msg, other);
    }

    private void initViews() {
        // Created once; the cancel and call confirmations both reuse it and only change its text,
        // buttons and callback.
        if (null == dialogHint) dialogHint = new HintDialog(this);

        scrollView = (ScrollView) findViewById(AppResources.Id.scroll_view);
        linearLayout = (LinearLayout) findViewById(AppResources.Id.layout);
        orderStateTv = (TextView) findViewById(AppResources.Id.order_state_tv);
        orderStateInfoTv = (TextView) findViewById(AppResources.Id.order_state_info_tv);
        serviceTextTv = (TextView) findViewById(AppResources.Id.service_text_tv);

        //护士信息
        nurseHeadIv = (ImageView) findViewById(AppResources.Id.nurse_head_iv);
        nurseNameIv = (TextView) findViewById(AppResources.Id.nurse_name_iv);
        nurseDeptTv = (TextView) findViewById(AppResources.Id.nurse_dept_tv);
        nurseRl = (RelativeLayout) findViewById(AppResources.Id.nurse_rl);


        //服务信息
        projectNameTv = (TextView) findViewById(AppResources.Id.project_name_tv);
        estimateDateTv = (TextView) findViewById(AppResources.Id.estimate_date_tv);
        estimateDateTextTv = (TextView) findViewById(AppResources.Id.estimate_date_text_tv);
        addressTv = (TextView) findViewById(AppResources.Id.address_tv);
        patInfoTv = (TextView) findViewById(AppResources.Id.pat_info_tv);
        diseaseTv = (TextView) findViewById(AppResources.Id.disease_tv);
        contextTv = (TextView) findViewById(AppResources.Id.context_tv);
        headImageIv = (ImageView) findViewById(AppResources.Id.head_image_iv);
        patNameTv = (TextView) findViewById(AppResources.Id.pat_name_tv);
        patDateTv = (TextView) findViewById(AppResources.Id.pat_date_tv);

        //服务记录
        nursingHeadImageIv = (ImageView) findViewById(AppResources.Id.nursing_head_image_iv);
        nursingPatNameTv = (TextView) findViewById(AppResources.Id.nursing_pat_name_tv);
        nursingPatDateTv = (TextView) findViewById(AppResources.Id.nursing_pat_date_tv);

        imagesView = (ImagesLayout) findViewById(AppResources.Id.images_view);
        nursingImagesView = (ImagesLayout) findViewById(AppResources.Id.nursing_images_view);

        //服务信息结算
        serviceFeeCountTv = (TextView) findViewById(AppResources.Id.service_fee_count_tv);
        consumablesFeeCountTv = (TextView) findViewById(AppResources.Id.consumables_fee_count_tv);

        costsPayStateCb = (CommonButton) findViewById(AppResources.Id.costs_pay_state_cb);
        consumablesPayStateCb = (CommonButton) findViewById(AppResources.Id.consumables_pay_state_cb);
        serviceCostsPayIv = (ImageView) findViewById(AppResources.Id.service_costs_pay_iv);
        consumablesPayIv = (ImageView) findViewById(AppResources.Id.consumables_pay_iv);

        gpsInfoTv = (TextView) findViewById(AppResources.Id.gps_info_tv);
        orderOperatingLl = (LinearLayout) findViewById(AppResources.Id.order_operating_ll);

        //服务记录
        startServiceTimeTv = (TextView) findViewById(AppResources.Id.start_service_time_tv);
        endServiceTimeTv = (TextView) findViewById(AppResources.Id.end_service_time_tv);

        nursingInfoTv = (TextView) findViewById(AppResources.Id.nursing_info_tv);
        nursingRemarksTv = (TextView) findViewById(AppResources.Id.nursing_remarks_tv);

        // All five order buttons start hidden by allViewGone; the status branches in initData
        // decide which ones to show. Clicks go to onClick(int).
        findViewById(AppResources.Id.order_cb1).setOnClickListener(this);
        findViewById(AppResources.Id.order_cb2).setOnClickListener(this);
        findViewById(AppResources.Id.order_cb3).setOnClickListener(this);
        findViewById(AppResources.Id.order_cb4).setOnClickListener(this);
        findViewById(AppResources.Id.order_cb5).setOnClickListener(this);

        costsProjectLv = (ListView) findViewById(AppResources.Id.costs_project_lv);
        consumablesLv = (ListView) findViewById(AppResources.Id.consumables_lv);

        // Adapters are created once; setCostsData and setConsumablesData only swap their data on
        // each refresh.
        costsAdapter = new CostsAdapter(this);
        costsProjectLv.setAdapter(costsAdapter);
        consumablesAdapter = new ConsumablesAdapter(this);
        consumablesLv.setAdapter(consumablesAdapter);

        serviceInfoLl = (LinearLayout) findViewById(AppResources.Id.service_info_ll);
        serviceDataLl = (LinearLayout) findViewById(AppResources.Id.service_data_ll);
        serviceMapLl = (LinearLayout) findViewById(AppResources.Id.service_map_ll);

        serviceConsumablesFl = (FrameLayout) findViewById(AppResources.Id.service_consumables_fl);
        serviceCostsFl = (FrameLayout) findViewById(AppResources.Id.service_costs_fl);

        nursingRecordsLl = (LinearLayout) findViewById(AppResources.Id.nursing_records_ll);
        // The service-record block is clickable, but onClick here has no branch for its id, so any
        // handling is left to the base class.
        nursingRecordsLl.setOnClickListener(this);


    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // Sets the default state headline; FINISH later replaces it with its own text.
        orderStateTv.setText(ordersDetails.orderState());

        //服务信息
        serviceInfo();
        //护士信息
        nurseInfo();
        //患者信息
        setPatInfo();
        //费用计算
        setCostsData();
        //医疗耗材费用
        setConsumablesData();
        //服务记录界面
        setNursingData();

        // Chooses sections, buttons and texts by appointment status. A status not listed here
        // leaves every section hidden after allViewGone.
        switch (ordersDetails.appointmentStatus) {
            case "WAIT_ASSESS"://待评估
                orderStateInfoTv.setText("请等待医护团队对您的情况进行评估\n并安排合适的服务人员、时间");
                estimateDateTextTv.setText("期望时间：");
                // With no hope time the field reads "无" instead of a formatted empty date. This
                // overwrites the server time that serviceInfo wrote into the same view.
                if (ordersDetails.hopeTime == null) estimateDateTv.setText("无");
                else estimateDateTv.setText(DateUtil.formatDate(ordersDetails.hopeTime,
                        DateUtil.FORMAT_SERVE_TIME));

                serviceInfoLl.setVisibility(View.VISIBLE);
                serviceDataLl.setVisibility(View.VISIBLE);
                nurseRl.setVisibility(View.VISIBLE);

                // Before assessment the patient can only cancel (cb1) or contact customer service
                // (cb2).
                findViewById(AppResources.Id.order_cb1).setVisibility(View.VISIBLE);
                findViewById(AppResources.Id.order_cb2).setVisibility(View.VISIBLE);
                break;

            case "WAIT_PAY"://待支付
                orderStateInfoTv.setText("请先支付服务费用，医护人员才可为您上门服务");
                serviceTextTv.setText("服务安排");

                serviceInfoLl.setVisibility(View.VISIBLE);
                serviceDataLl.setVisibility(View.VISIBLE);
                // Only the service-cost card is shown; consumables are settled after the service.
                serviceCostsFl.setVisibility(View.VISIBLE);


                findViewById(AppResources.Id.order_cb1).setVisibility(View.VISIBLE);
                findViewById(AppResources.Id.order_cb2).setVisibility(View.VISIBLE);
                // cb3 opens payment. In this state onClick passes mode "0" for it.
                findViewById(AppResources.Id.order_cb3).setVisibility(View.VISIBLE);

                // The pay-state strip is hidden because the unpaid state is shown by cb3 instead.
                costsPayStateCb.setVisibility(View.GONE);

                projectNameTv.setTextColor(getResources().getColor(AppResources.ColorIds.mbaseHomophony1));
                estimateDateTv.setTextColor(getResources().getColor(AppResources.ColorIds.mbaseHomophony1));
                break;

            case "WAIT_SERVE"://已支付，待服务
                orderStateInfoTv.setText("已支付，医护人员将会准时为您上门服务");
                serviceTextTv.setText("服务安排");
                // The strip is restyled as a grey note saying the service fee is paid; refresh
                // applies the new colour and text.
                costsPayStateCb.setDefaultColor("#F7F8FC");
                costsPayStateCb.setText("已支付。若有医疗耗材费用会在服务后结算");
                costsPayStateCb.setTextColor(Color.parseColor("#9097A6"));
                costsPayStateCb.refresh();

                serviceInfoLl.setVisibility(View.VISIBLE);
                serviceDataLl.setVisibility(View.VISIBLE);
                serviceCostsFl.setVisibility(View.VISIBLE);
                serviceCostsPayIv.setVisibility(View.VISIBLE);

                findViewById(AppResources.Id.order_cb2).setVisibility(View.VISIBLE);
                // consumablePayStatus has three states: null means no consumables fee, false means
                // unpaid, true means paid. Only the unpaid case shows the pay button.
                if (ordersDetails.consumablePayStatus != null && !ordersDetails.consumablePayStatus)
                    findViewById(AppResources.Id.order_cb3).setVisibility(View.VISIBLE);


                projectNameTv.setTextColor(getResources().getColor(AppResources.ColorIds.mbaseHomophony1));
                estimateDateTv.setTextColor(getResources().getColor(AppResources.ColorIds.mbaseHomophony1));

                // The map is shown only when the order has a tracking entity name; that name is
                // what queryLocation sends.
                if (TextUtils.isEmpty(ordersDetails.entityName)) serviceMapLl.setVisibility(View.GONE);
                else {
                    serviceMapLl.setVisibility(View.VISIBLE);
                    //百度地图
                    if (mapView == null) {
                        mapView = new MapView(this, new BaiduMapOptions());
                        serviceMapLl.addView(mapView);
                        initMap();
                        baiduMap.setOnMapClickListener(new MapClickListener());
                    }
                    // Each render in this state cancels any running timer and starts a new
                    // location polling cycle.
                    timerManager();
                }
                break;

            case "GOING"://服务中
                estimateDateTextTv.setText("服务时间：");
                // Once service has started, the actual server time replaces the hope time.
                estimateDateTv.setText(DateUtil.formatDate(ordersDetails.serverTime,
                        DateUtil.FORMAT_SERVE_TIME));
                orderStateInfoTv.setVisibility(View.INVISIBLE);
                serviceTextTv.setText("服务安排");
                costsPayStateCb.setDefaultColor("#F7F8FC");
                costsPayStateCb.setText("已支付。若有医疗耗材费用会在服务后结算");
                costsPayStateCb.setTextColor(Color.parseColor("#9097A6"));
                costsPayStateCb.refresh();

                serviceInfoLl.setVisibility(View.VISIBLE);
                serviceDataLl.setVisibility(View.VISIBLE);
                serviceCostsFl.setVisibility(View.VISIBLE);
                serviceCostsPayIv.setVisibility(View.VISIBLE);
                // The map is hidden while service is in progress.
                serviceMapLl.setVisibility(View.GONE);

                findViewById(AppResources.Id.order_cb2).setVisibility(View.VISIBLE);

                // As in WAIT_SERVE, the pay button shows when the consumables fee exists and is
                // unpaid.
                if (ordersDetails.consumablePayStatus != null && !ordersDetails.consumablePayStatus)
                    findViewById(AppResources.Id.order_cb3).setVisibility(View.VISIBLE);

                projectNameTv.setTextColor(getResources().getColor(AppResources.ColorIds.mbaseHomophony1));
                estimateDateTv.setTextColor(getResources().getColor(AppResources.ColorIds.mbaseHomophony1));

                // The service-record block is shown only after the nurse has written a record,
                // which is marked by recordTime.
                if (ordersDetails.recordTime == null) nursingRecordsLl.setVisibility(View.GONE);
                else nursingRecordsLl.setVisibility(View.VISIBLE);

                break;

            // WAIT_COMMENT falls through to FINISH; the two differ only in the headline and in
            // whether the evaluate button appears.
            case "WAIT_COMMENT"://待评价
            case "FINISH":
                estimateDateTextTv.setText("服务时间：");
                spanned = MoneyFormat.getColorSpanned(new String[]{"#333333", "#FF0000"}, new String[]{"系统",
                        "正实时记录您的定位，请保持gps功能打开"});
                gpsInfoTv.setText(spanned);
                serviceTextTv.setText("服务安排");
                costsPayStateCb.setDefaultColor("#F7F8FC");
                // The cost strip now shows when the service fee was paid.
                costsPayStateCb.setText("支付时间：" + DateUtil.formatDate(ordersDetails.servePayTime, DateUtil.FORMAT_PAY_TIME));
                costsPayStateCb.setTextColor(Color.parseColor("#9097A6"));
                costsPayStateCb.refresh();

                serviceInfoLl.setVisibility(View.VISIBLE);
                serviceDataLl.setVisibility(View.VISIBLE);
                serviceCostsFl.setVisibility(View.VISIBLE);
                serviceCostsPayIv.setVisibility(View.VISIBLE);

                findViewById(AppResources.Id.order_cb2).setVisibility(View.VISIBLE);
                // FINISH replaces the generic headline set at the top of initData.
                if ("FINISH".equals(ordersDetails.appointmentStatus))
                    orderStateTv.setText("服务已完成，祝您身体健康");


                projectNameTv.setTextColor(getResources().getColor(AppResources.ColorIds.mbaseHomophony1));
                estimateDateTv.setTextColor(getResources().getColor(AppResources.ColorIds.mbaseHomophony1));

                // With no consumables fee the order is fully settled, so the nurse card (cb4)
                // shows, plus evaluate (cb5) while the order waits for a comment.
                if (ordersDetails.consumablePayStatus == null) {//无耗材费用
                    orderStateInfoTv.setVisibility(View.INVISIBLE);
                    findViewById(AppResources.Id.order_cb4).setVisibility(View.VISIBLE);
                    if ("WAIT_COMMENT".equals(ordersDetails.appointmentStatus)) {//待评价
                        findViewById(AppResources.Id.order_cb5).setVisibility(View.VISIBLE);
                    }
                } else {//有耗材费用
                    serviceConsumablesFl.setVisibility(View.VISIBLE);
                    // Consumables are paid: the same buttons as the no-fee case, plus the
                    // consumables paid badge and payment time.
                    if (ordersDetails.consumablePayStatus) {
                        consumablesPayIv.setVisibility(View.VISIBLE);
                        findViewById(AppResources.Id.order_cb4).setVisibility(View.VISIBLE);
                        if ("WAIT_COMMENT".equals(ordersDetails.appointmentStatus)) {//待评价
                            findViewById(AppResources.Id.order_cb5).setVisibility(View.VISIBLE);
                        }

                        consumablesPayStateCb.setDefaultColor("#F7F8FC");
                        consumablesPayStateCb.setText("支付时间：" + DateUtil.formatDate(ordersDetails.consumablePayTime,
                                DateUtil.FORMAT_PAY_TIME));
                        consumablesPayStateCb.setTextColor(Color.parseColor("#9097A6"));
                        consumablesPayStateCb.refresh();
                        orderStateInfoTv.setVisibility(View.INVISIBLE);
                    } else {
                        // Consumables are unpaid: the prompt and the pay button appear, and
                        // evaluation waits until payment.
                        orderStateInfoTv.setText("请支付医疗耗材费用");
                        consumablesPayStateCb.setVisibility(View.GONE);
                        findViewById(AppResources.Id.order_cb3).setVisibility(View.VISIBLE);
                    }
                }
                if (ordersDetails.recordTime == null) {//无记录时间
                    nursingRecordsLl.setVisibility(View.GONE);
                } else nursingRecordsLl.setVisibility(View.VISIBLE);
                break;

            case "CANCEL"://已取消
            case "REFUSE"://拒绝
                estimateDateTextTv.setText("期望时间：");
                if (ordersDetails.hopeTime == null) estimateDateTv.setText("无");
                else estimateDateTv.setText(DateUtil.formatDate(ordersDetails.hopeTime,
                        DateUtil.FORMAT_SERVE_TIME));
                // The refusal reason is shown whenever it is present, for a cancelled order as
                // well as a refused one.
                if (!TextUtils.isEmpty(ordersDetails.refuseReason)) {
                    orderStateInfoTv.setText("护士已拒绝申请，原因：" + ordersDetails.refuseReason);
                    orderStateInfoTv.setVisibility(View.VISIBLE);
                } else orderStateInfoTv.setVisibility(View.INVISIBLE);


                serviceInfoLl.setVisibility(View.VISIBLE);
                serviceDataLl.setVisibility(View.VISIBLE);
                // No nurse block is shown for an order that never went ahead.
                nurseRl.setVisibility(View.GONE);
                // The bottom operating bar is removed and the content fills the screen.
                scrollViewParams();
                break;

        }
    }

    private void queryLocation() {
        if (queryLocationManager == null)
            queryLocationManager = new QueryLocationManager(this);
        // The tracking entity name from the current details decides whose position is queried; the
        // reply arrives in onBack with tag 100.
        queryLocationManager.setEntityName(ordersDetails.entityName);
        queryLocationManager.request();
    }

    private CountDownTimer countDownTimer;
    /**
     * Length of one polling round in seconds; timerManager multiplies it by 1000 for
     * CountDownTimer.
     */
    final long millisInFuture = 300;
    /**
     * Set after the first tick of a round so that a 300-second round sends only one location
     * request, not one each second.
     */
    boolean isTick = false;

    private void timerManager() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Example: 300 * 1000 ms in total with 1000 ms ticks gives about 300 ticks per round.
        // isTick lets only the first of them send a query, so a request goes out roughly every
        // five minutes.
        countDownTimer = new CountDownTimer(millisInFuture * 1000, 1000) {//设置总时间和计时间隔
            @Override
            public void onTick(long millisUntilFinished) {//每轮只请求一次定位
                if (!isTick) {
                    queryLocation();
                    Logger.logError("请求定位");
                    isTick = true;
                }

            }

            @Override
            public void onFinish() {//计时完毕时重新开始
                if (countDownTimer != null) {
                    // Restarting the same timer and clearing isTick starts the next round, so
                    // polling repeats until onDestroy or the next timerManager call cancels it.
                    countDownTimer.start();
                    isTick = false;
                }
            }
        };
        countDownTimer.start();
    }

    private void postEvent(int i) {
        IndexValue indexValue = new IndexValue();
        indexValue.index = i;
        // The event is addressed by class to the two order-list screens so they can update their
        // lists.
        indexValue.addClasses(MyServiceActivity.class, NetNurseMainActivity.class);
        EventBus.getDefault().post(indexValue);
    }


    public void scrollViewParams() {
        // These are FrameLayout params, so the content layout is expected to sit directly in a
        // FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        int margin = 0;
        params.setMargins(margin, margin, margin, margin);//设置边距
        linearLayout.setLayoutParams(params);
        orderOperatingLl.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void setNursingData() {
        startServiceTimeTv.setText(DateUtil.formatDate(ordersDetails.startTime,
                DateUtil.FORMAT_SERVE_TIME));
        endServiceTimeTv.setText(DateUtil.formatDate(ordersDetails.endTime,
                DateUtil.FORMAT_SERVE_TIME));

        // Missing texts become empty strings so the labels do not show "null".
        String recordServeSummarize = TextUtils.isEmpty(ordersDetails.recordServeSummarize) ?
                "" : ordersDetails.recordServeSummarize;
        String recordRemark = TextUtils.isEmpty(ordersDetails.recordRemark) ?
                "" : ordersDetails.recordRemark;
        nursingInfoTv.setText("服务小结：" + recordServeSummarize);
        nursingRemarksTv.setText("备注：" + recordRemark);
        setNursingImage();
        // The nurse avatar, name and record time are filled only when a nurse is assigned. The
        // name comes from docName on the order, not from userDoc.
        if (ordersDetails.userDoc != null) {
            ImageLoader.loadWithPlaceholder(this, ordersDetails.userDoc.docAvatar,
                    GenderUtils.genderToDocCode(ordersDetails.userDoc.docGender), nursingHeadImageIv);
            nursingPatNameTv.setText("" + ordersDetails.docName);
            nursingPatDateTv.setText(DateUtil.formatDate(ordersDetails.recordTime,
                    DateUtil.FORMAT_RECORD_TIME));
        }
    }

    private void setNursingImage() {
        // With no record attachments the gallery is hidden. Otherwise every attachment URL is
        // collected in order and handed to the images layout.
        if (ordersDetails.recordAttas == null || ordersDetails.recordAttas.size() == 0) {
            nursingImagesView.setVisibility(View.GONE);
        } else {
            ArrayList<String> imageUrl = new ArrayList<>();
            for (int i = 0; i < ordersDetails.recordAttas.size(); i++) {
                imageUrl.add(ordersDetails.recordAttas.get(i).attaFileUrl);
            }
            nursingImagesView.setImages(activity, imageUrl,
                    3, true);
        }

    }

    private void nurseInfo() {
        // With no assigned nurse, a placeholder text replaces the name, department and
        // introduction, and no click listener is set on the nurse block.
        if (ordersDetails.userDoc == null) {
            findViewById(AppResources.Id.no_nurse_tv).setVisibility(View.VISIBLE);
            findViewById(AppResources.Id.nurse_introduction_text_tv).setVisibility(View.GONE);
            nurseNameIv.setVisibility(View.GONE);
            nurseDeptTv.setVisibility(View.GONE);

        } else {
            // The block becomes clickable only when a nurse exists, because onClick opens that
            // nurse's card through docId.
            findViewById(AppResources.Id.nurse_rl).setOnClickListener(this);
            findViewById(AppResources.Id.no_nurse_tv).setVisibility(View.GONE);
            ImageLoader.loadWithPlaceholder(this, ordersDetails.userDoc.docAvatar,
                    GenderUtils.genderToDocCode(ordersDetails.userDoc.docGender), nurseHeadIv);
            nurseNameIv.setText(ordersDetails.docName);
            // Department and title are joined with two spaces, for example "Surgery  Nurse".
            nurseDeptTv.setText(ordersDetails.deptName + "  " + ordersDetails.docTitle);
            findViewById(AppResources.Id.nurse_introduction_text_tv).setVisibility(View.VISIBLE);
            nurseNameIv.setVisibility(View.VISIBLE);
            nurseDeptTv.setVisibility(View.VISIBLE);
        }
    }

    private void setPatInfo() {
        diseaseTv.setText(ordersDetails.illnessName);
        contextTv.setText(ordersDetails.remark);
        setServiceImageUrl();
        // The avatar placeholder depends on the patient's gender code, so an avatar that fails to
        // load still shows a gender-matched image.
        ImageLoader.loadWithPlaceholder(this, ordersDetails.patAvatar, GenderUtils.genderToPatientCode(ordersDetails.compatGender), headImageIv);
        patNameTv.setText("" + ordersDetails.patName);
        patDateTv.setText(DateUtil.formatDate(ordersDetails.createTime));
    }

    @SuppressLint("SetTextI18n")
    private void serviceInfo() {
        projectNameTv.setText(ordersDetails.serveTitle);
        // Writes the server time by default; the WAIT_ASSESS, CANCEL and REFUSE branches replace
        // it with the hope time.
        estimateDateTv.setText(DateUtil.formatDate(ordersDetails.serverTime,
                DateUtil.FORMAT_SERVE_TIME));
        addressTv.setText(ordersDetails.consigneeAddress);
        String compatMobile = TextUtils.isEmpty(ordersDetails.compatMobile) ? ""
                : ordersDetails.compatMobile;
        // Joins name, gender text, age with "岁" and phone, each separated by two spaces. A missing
        // phone becomes an empty string, so the line ends after the age.
        patInfoTv.setText(ordersDetails.compatName + "  " +
                GenderUtils.genderToText(ordersDetails.compatGender) + "  " +
                ordersDetails.compatAge + "岁" + "  " +
                compatMobile);
    }

    @SuppressLint("SetTextI18n")
    private void setCostsData() {
        // With no charges the method returns before touching the adapter or the total, so both
        // keep what they showed before.
        if (ordersDetails.charges == null || ordersDetails.charges.size() == 0) {
            return;
        }
        BigDecimal serviceFee = null;
        costsAdapter.setData(ordersDetails.charges);
        for (int i = 0; i < ordersDetails.charges.size(); i++) {
            // Summing with BigDecimal keeps the cents exact. Example: charges of 80.00 and 20.50
            // give serviceFee 100.50, shown as "￥100.50".
            BigDecimal servicePrice = new BigDecimal(ordersDetails.charges.get(i).getServePrice());
            // The first price starts the sum and later prices are added to it.
            if (serviceFee == null) serviceFee = servicePrice;
            else serviceFee = serviceFee.add(servicePrice);
        }
        serviceFeeCountTv.setText("￥" + serviceFee);
    }

    @SuppressLint("SetTextI18n")
    private void setConsumablesData() {
        // The consumables total comes from getConsumableFee on the response rather than being
        // summed here.
        if (ordersDetails.consumables == null || ordersDetails.consumables.size() == 0) return;
        consumablesAdapter.setData(ordersDetails.consumables);
        consumablesFeeCountTv.setText("￥" + ordersDetails.getConsumableFee());
    }

    private void setServiceImageUrl() {
        if (ordersDetails.attas == null || ordersDetails.attas.size() == 0) {
            imagesView.setVisibility(View.GONE);
        } else {
            ArrayList<String> imageUrl = new ArrayList<>();
            for (int i = 0; i < ordersDetails.attas.size(); i++) {
                imageUrl.add(ordersDetails.attas.get(i).attaFileUrl);
            }
            // Same URL collection as setNursingImage, but for the attachments the patient added to
            // the request.
            imagesView.setImages(activity, imageUrl, 3, true);
        }
    }


    @Override
    protected void onClick(int id) {
        super.onClick(id);
        if (id == AppResources.Id.nurse_rl) {
            // Opens the assigned nurse's card. The listener is set only when userDoc exists.
            IntentHelper.startActivity(MDocCardActivity.class, ordersDetails.docId);
        } else if (id == AppResources.Id.order_cb1) {
            // Cancel asks for confirmation first; the request is sent from onDialogBack.
            orderCancelDialog();
        } else if (id == AppResources.Id.order_cb2) {
            serviceDialog();
        } else if (id == AppResources.Id.order_cb3) {
            // The pay screen gets mode "0" in WAIT_PAY, where the state text asks for the service
            // fee. In every other state it gets "1"; there cb3 is shown only when consumables are
            // unpaid.
            if ("WAIT_PAY".equals(ordersDetails.appointmentStatus))
                IntentHelper.startActivityWithBean(NurseServicePayActivity.class, ordersDetails, "0");
            else IntentHelper.startActivityWithBean(NurseServicePayActivity.class, ordersDetails, "1");
        } else if (id == AppResources.Id.order_cb4) {
            IntentHelper.startActivity(MDocCardActivity.class, ordersDetails.docId);
        } else if (id == AppResources.Id.order_cb5) {//评价
            // The evaluation screen is looked up by class name through the application and
            // receives "0" and the order id.
            IntentHelper.startActivity(application.classFor("BriroLinEvaluateActivity"), "0", ordersDetails.id);
        }
    }

    private void orderCancel() {
        if (orderCancelManager == null)
            orderCancelManager = new OrdersCancelManager(this);
        // Uses the id from the loaded details rather than the launch id. The progress dialog is
        // closed by the result callbacks in onBack.
        orderCancelManager.setOrderId(ordersDetails.id);
        orderCancelManager.request();
        dialogShow();
    }

    private void orderCancelDialog() {
        // Marks the shared dialog as the cancel confirmation before it is shown, so the confirm
        // button cancels the order.
        DIALOG_TYPE = 0;
        dialogHint.setButtons("暂不", "确定");
        dialogHint.setContent("确定取消服务");
        dialogHint.setMsgGravity(Gravity.CENTER);
        // Colours for the two buttons, given in the order they were set: "暂不" first, then "确定".
        dialogHint.setButtonColors(-6710887, -47015);
        dialogHint.setCallback(this);
        dialogHint.show();
    }

    private void serviceDialog() {
        // No number cached yet: a progress dialog is shown and the number is fetched. The tag 6200
        // reply stores it and opens the call dialog. Later presses use the cached value.
        if (TextUtils.isEmpty(helperPhone)) {
            dialogShow();
            if (systemCommentListinfoManager == null)
                systemCommentListinfoManager = new SysCommentRequest(this);
            systemCommentListinfoManager.setHosTelNumKey();
            systemCommentListinfoManager.request();
        } else {
            callHelperDialog();
        }
    }

    private void callHelperDialog() {
        // Both an empty number and the "nothing" marker end in the same "not available" toast.
        if (TextUtils.isEmpty(helperPhone) || "nothing".equals(helperPhone)) ToastUtils.showToast("抱歉，暂未开通");
        else {
            if (null == dialogHint) dialogHint = new HintDialog(this);
            // Marks the shared dialog as the call confirmation, so the confirm button dials
            // helperPhone.
            DIALOG_TYPE = 1;
            dialogHint.setContent("拨打客服电话\n\n" + helperPhone);
            dialogHint.setButtons("取消", "拨打");
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setCallback(this);
            dialogHint.show();
        }
    }


    @Override
    public void onDialogBack(int type, int position, String... content) {
        // Only position 2, the second button ("确定" or "拨打"), acts. Which action runs depends on
        // the last dialog type set.
        if (position == 2) {
            if (DIALOG_TYPE == 0) {
                orderCancel();
            } else if (DIALOG_TYPE == 1) {
                IntentHelper.callPhone(helperPhone);
            }
        }
    }

    private void allViewGone() {
        // Hides every button and optional section that the status branches turn on, so a status
        // change on refresh leaves nothing from the earlier render.
        findViewById(AppResources.Id.order_cb1).setVisibility(View.GONE);
        findViewById(AppResources.Id.order_cb2).setVisibility(View.GONE);
        findViewById(AppResources.Id.order_cb3).setVisibility(View.GONE);
        findViewById(AppResources.Id.order_cb4).setVisibility(View.GONE);
        findViewById(AppResources.Id.order_cb5).setVisibility(View.GONE);
        serviceInfoLl.setVisibility(View.GONE);
        serviceDataLl.setVisibility(View.GONE);
        serviceMapLl.setVisibility(View.GONE);
        serviceConsumablesFl.setVisibility(View.GONE);
        serviceCostsFl.setVisibility(View.GONE);
        nursingRecordsLl.setVisibility(View.GONE);

        consumablesPayIv.setVisibility(View.GONE);
        serviceCostsPayIv.setVisibility(View.GONE);
    }

    class MapClickListener implements BaiduMap.OnMapClickListener {

        @Override
        public void onMapClick(LatLng latLng) {
            // Opens the full location screen with the last stored coordinates passed as strings;
            // they are 0.0 before any location reply.
            IntentHelper.startActivity(OrderLocationActivity.class, "" + latitude, "" + longitude);
        }

        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {
            // Returning false leaves POI clicks to the map's default handling.
            return false;
        }
    }

    /**
     * These three subscribers run on the main thread and reload the details only when the event is
     * addressed to this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(TextEntry tDocEvent) {
        if (!tDocEvent.isAllowed(this))
            return;
        doRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocEvent tDocEvent) {
        // DocEvent is matched against this class's name, while the other two event types are
        // checked against the instance.
        if (!tDocEvent.isAllowed(getClass().getName()))
            return;
        doRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(EventFilter event) {
        if (!event.isAllowed(this))
            return;
        doRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; the timer is also cancelled so no further
        // location queries run after the screen is destroyed.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

}
