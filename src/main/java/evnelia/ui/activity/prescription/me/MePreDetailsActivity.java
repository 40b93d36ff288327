/*
 * Shows one prescription order and lets the patient act on it according to its status. initData
 * sends a PreDetailsRequest for the "arg0" order id; on id 202 onBack stores the result in
 * orderData and setOrderData hides every state-dependent view, then shows the rows, buttons and
 * background matching status and take mode. Buttons open pickup or delivery screens or the shared
 * HintDialog, whose confirm sends an OrderConfirRequest and, on id 127, reloads the order and
 * posts a list refresh. The customer service number is fetched on first tap and cached. Handlers
 * read orderData directly, so they depend on a successful load.
 */
package evnelia.ui.activity.prescription.me;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.library.baseui.util.date.DateUtil;
import com.galnonix.ui.activity.BaseMapActivity;
import com.galnonix.ui.model.PointInfo;

import evnelia.R;
import evnelia.net.help.HelpDetailsLoader;
import evnelia.net.prescriptions.my.OrderConfirRequest;
import evnelia.net.prescriptions.my.PreDetailsRequest;
import evnelia.net.res.help.HelpDetailsRes;
import evnelia.net.res.prescriptions.RecipeOrderRes;
import evnelia.ui.activity.apply.ApplyContinuationActivity;
import evnelia.ui.activity.pharmacy.PharmacysMapActivity;
import evnelia.ui.activity.prescription.ConfOrdersPresActivity;
import evnelia.ui.adapter.prescriptions.me.PreDetailsChineseAdapter;
import evnelia.ui.adapter.prescriptions.me.PreDetailsWesternAdapter;
import evnelia.ui.event.PrescriptionRefreshEvent;
import evnelia.ui.prescription.PrescriptionListPage;
import evnelia.ui.view.dialog.TakeMedicineTypeDialog;

import modulebase.db.notify.NotifyUtil;
import modulebase.image.ImageLoader;
import modulebase.net.code.SysCommentRequest;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.MoneyFormatter;
import modulebase.util.PermissionManager;
import modulebase.util.TextViewUtils;
import modulebase.util.ToastUtils;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.bean.MBaseWeb;
import modulebase.ui.view.button.CommonButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 处方详情
 */

public class MePreDetailsActivity extends BaseMapActivity {
    /**
     * 处方详情
     */
    private PreDetailsRequest detailsManger;
    /**
     * Stays null until the first 202 callback in onBack, and each load replaces it. option,
     * onClick, onLocationSucceed, the dialog callback and ReplacementModeListener all read its
     * fields directly, so they rely on a load having succeeded.
     */
    RecipeOrderRes orderData = null;
    /**
     * Read from the "arg0" extra in initData and used by both the details request and the
     * confirmation request sent from onDialogBack.
     */
    private String orderId;

    private TextView emptyTv, orderStatusTv, orderInfoTv, patNameTv, deptNameTv, sexTypeTv, ageTv, deteTv, drugTypeTv, diagnosisTv, numberTv, chineseUsageTv;
    private TextView docNameTv, reviewDocNameTv, prescriptionNumberTv, crateTimeTv, auditTimeTv, payTimeTv, deliverTimeTv, completeTimeTv, obsoleteTimeTv, refuseTimeTv, reasonRefusalTv, docPreTitleTv;
    private TextView decoctingPrice, drugPriceTv, freightPriceTv, totalPriceTv, doctorNameTv, depatNameTv, hosNameTv, courierNumberTv, courierNameTv, receiptNameTv, addressTv, preTypeTv;
    private LinearLayout chineseNumberLl, docDetailsLl, linearLayout;
    private NestedScrollView scrollView;
    private FrameLayout decoctingPriceFl, drugPriceFl, freightPriceFl, totalPriceFl;
    private RelativeLayout viewLogisticsRl, addressRl;
    private CommonButton serviceCb, replacementModeCb, takeMedicineNoticeCb, againCb, hosTakingCb, selfTakingCb, homeCb, takeMedicineCb,receivingCb;
    private ImageView preDetailsIv, docHeadIv;
    private TextView navigationAddrNameTv, navigationAddrPhoneTv, navigationAddrTv, setNavigationTv;
    private LinearLayout navigationLl, presHeadBgLl, priceLl, preTypeLl;
    private View lineView1;
    private RecyclerView rlvDrug;

    /**
     * Empty until fetched. When the dictionary returns nothing it is set to "nothing", so later
     * taps skip the request and callHelperDialog shows the not-available toast instead.
     */
    private String helperPhone;//客服电话
    private HelpDetailsLoader helpDetailsManager;//帮助信息详情
    private SysCommentRequest listinfoManager;//系统公共字典数据
    /**
     * Both adapters are created anew on every setOrderData call, and only the one matching
     * orderType is attached to rlvDrug.
     */
    private PreDetailsChineseAdapter preDetailsChineseAdapter;
    private PreDetailsWesternAdapter preDetailsWesternAdapter;

    private TakeMedicineTypeDialog medicineTypeDialog;//领药方式选择

    private int DialogType;//弹窗类型 1拨打客服 2确认取药 3确认收货
    /**
     * One dialog instance serves the service-call, take-medicine and receipt prompts. Only its
     * text, buttons and the DialogType value change between uses.
     */
    private HintDialog dialogHint;//弹窗
    private int drugPrice, logisticsPrice;//费用 药品费用 运费

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews runs before initData so every view field is bound before a details result
        // reaches setOrderData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evnelia_activity_me_prescription_details, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "我的处方");
        initViews();
        initData();
        // Routes the launching intent through onNewIntent, so a first launch and a relaunch share
        // one path: initData again, the loading dialog, then the push or refresh step.
        onNewIntent(getIntent());
    }

    private void initViews() {
        emptyTv = (TextView) findViewById(R.id.empty_tv);
        docPreTitleTv = (TextView) findViewById(R.id.doc_pre_title_tv);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        presHeadBgLl = (LinearLayout) findViewById(R.id.pres_head_bg_ll);
        orderStatusTv = (TextView) findViewById(R.id.order_status_tv);
        orderInfoTv = (TextView) findViewById(R.id.order_info_tv);
        patNameTv = (TextView) findViewById(R.id.pat_name_tv);
        deptNameTv = (TextView) findViewById(R.id.dept_name_tv);
        sexTypeTv = (TextView) findViewById(R.id.sex_type_tv);
        ageTv = (TextView) findViewById(R.id.age_tv);
        deteTv = (TextView) findViewById(R.id.dete_tv);
        preTypeLl = (LinearLayout) findViewById(R.id.pre_type_ll);
        drugTypeTv = (TextView) findViewById(R.id.drug_type_tv);
        diagnosisTv = (TextView) findViewById(R.id.diagnosis_tv);
        lineView1 = findViewById(R.id.line_view1);
        rlvDrug = (RecyclerView) findViewById(R.id.rv);
        // Nested scrolling is turned off so the drug list does not scroll on its own inside the
        // enclosing NestedScrollView.
        rlvDrug.setLayoutManager(new LinearLayoutManager(this));
        rlvDrug.setNestedScrollingEnabled(false);
        chineseNumberLl = (LinearLayout) findViewById(R.id.chinese_number_ll);
        numberTv = (TextView) findViewById(R.id.number_tv);
        chineseUsageTv = (TextView) findViewById(R.id.chinese_usage_tv);
        docNameTv = (TextView) findViewById(R.id.doc_name_tv);
        reviewDocNameTv = (TextView) findViewById(R.id.review_doc_name_tv);
        prescriptionNumberTv = (TextView) findViewById(R.id.prescription_number_tv);
        crateTimeTv = (TextView) findViewById(R.id.crate_time_tv);
        auditTimeTv = (TextView) findViewById(R.id.audit_time_tv);
        payTimeTv = (TextView) findViewById(R.id.pay_time_tv);
        deliverTimeTv = (TextView) findViewById(R.id.deliver_time_tv);
        obsoleteTimeTv = (TextView) findViewById(R.id.obsolete_time_tv);
        completeTimeTv = (TextView) findViewById(R.id.complete_time_tv);
        refuseTimeTv = (TextView) findViewById(R.id.refuse_time_tv);
        reasonRefusalTv = (TextView) findViewById(R.id.reason_refusal_tv);
        linearLayout = (LinearLayout) findViewById(R.id.ll);
        docDetailsLl = (LinearLayout) findViewById(R.id.doc_details_ll);
        priceLl = (LinearLayout) findViewById(R.id.price_rl);
        decoctingPriceFl = (FrameLayout) findViewById(R.id.decocting_price_fl);
        drugPriceFl = (FrameLayout) findViewById(R.id.drug_price_fl);
        freightPriceFl = (FrameLayout) findViewById(R.id.freight_price_fl);
        totalPriceFl = (FrameLayout) findViewById(R.id.total_price_fl);
        serviceCb = (CommonButton) findViewById(R.id.service_cb);
        selfTakingCb = (CommonButton) findViewById(R.id.self_taking_cb);
        hosTakingCb = (CommonButton) findViewById(R.id.hos_taking_cb);
        homeCb = (CommonButton) findViewById(R.id.home_cb);
        receivingCb = (CommonButton) findViewById(R.id.receiving_cb);
        takeMedicineCb = (CommonButton) findViewById(R.id.take_medicine_cb);
        replacementModeCb = (CommonButton) findViewById(R.id.replacement_mode_cb);
        takeMedicineNoticeCb = (CommonButton) findViewById(R.id.take_medicine_notice_cb);
        againCb = (CommonButton) findViewById(R.id.again_cb);
        preDetailsIv = (ImageView) findViewById(R.id.pre_details_iv);
        drugPriceTv = (TextView) findViewById(R.id.drug_price);
        decoctingPrice = (TextView) findViewById(R.id.decocting_price);
        freightPriceTv = (TextView) findViewById(R.id.freight_price_tv);
        totalPriceTv = (TextView) findViewById(R.id.total_price_tv);
        docHeadIv = (ImageView) findViewById(R.id.doc_head_iv);
        doctorNameTv = (TextView) findViewById(R.id.doctor_name_tv);
        depatNameTv = (TextView) findViewById(R.id.depat_name_tv);
        hosNameTv = (TextView) findViewById(R.id.hos_name_tv);
        preTypeTv = (TextView) findViewById(R.id.pre_type_tv);
        viewLogisticsRl = (RelativeLayout) findViewById(R.id.view_logistics_rl);
        courierNumberTv = (TextView) findViewById(R.id.courier_number_tv);
        courierNameTv = (TextView) findViewById(R.id.courier_name_tv);

        addressRl = (RelativeLayout) findViewById(R.id.address_rl);
        receiptNameTv = (TextView) findViewById(R.id.receipt_name_tv);
        addressTv = (TextView) findViewById(R.id.address_tv);

        navigationLl = (LinearLayout) findViewById(R.id.navigation_ll);
        navigationAddrNameTv = (TextView) findViewById(R.id.navigation_addr_name_tv);
        navigationAddrPhoneTv = (TextView) findViewById(R.id.navigation_addr_phone_tv);
        navigationAddrTv = (TextView) findViewById(R.id.navigation_addr_tv);
        setNavigationTv = (TextView) findViewById(R.id.set_navigation_tv);

        // All click listeners point at this activity, and taps arrive in the onClick(int id)
        // override below.
        navigationAddrPhoneTv.setOnClickListener(this);
        navigationLl.setOnClickListener(this);
        viewLogisticsRl.setOnClickListener(this);

        serviceCb.setOnClickListener(this);
        homeCb.setOnClickListener(this);
        selfTakingCb.setOnClickListener(this);
        docDetailsLl.setOnClickListener(this);
        receivingCb.setOnClickListener(this);
        takeMedicineCb.setOnClickListener(this);
        replacementModeCb.setOnClickListener(this);
        takeMedicineNoticeCb.setOnClickListener(this);
        hosTakingCb.setOnClickListener(this);
        againCb.setOnClickListener(this);
        // The dialog and the dictionary loader are built once here and reused for every later tap.
        dialogHint = new HintDialog(this);
        // Used only for the customer service phone. Its results come back to onBack as 6200 (data)
        // or 6301 (failure).
        listinfoManager = new SysCommentRequest(this);
    }

    private void initData() {
        // Read again on each call, so after onNewIntent swaps the intent the newly requested order
        // id replaces the old one.
        orderId = getStringExtra("arg0");
        // The request object is created only once and reused, and just its order id is updated
        // before each load.
        if (detailsManger == null)
            detailsManger = new PreDetailsRequest(this);
        detailsManger.setOrderId(orderId);
        // The result is delivered to onBack as id 202 with a RecipeOrderRes, or as 203 with an
        // error message.
        doRequest();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is replaced before initData reads the "arg0" extra, so extras read
        // afterwards, including "push", belong to the new intent.
        setIntent(intent);
        initData();
        // This loading dialog is dismissed in the 202 branch of onBack once the details arrive.
        dialogShow();
        // When opened from a push ("push" extra present), the notification for this order id is
        // taken away. Otherwise the prescription list page is told to refresh with type 1.
        if (!TextUtils.isEmpty(getStringExtra("push"))) {
            NotifyUtil.cancelNotify(this, orderId);
        } else {
            PrescriptionRefreshEvent event = new PrescriptionRefreshEvent();
            event.targetClass = PrescriptionListPage.class;
            event.refreshType = 1;
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onCheckIdentityCard();
    }

    @Override
    protected void doRequest() {
        // Sends the shared PreDetailsRequest, whose order id was set in initData.
        detailsManger.request();
    }

    @Override
    protected void option() {
        // Maps the loaded order's bizType to a consultation detail screen looked up by class name
        // and passes bizId. Picture, platform-picture and continuation consults share one screen,
        // video consults use another, and any other bizType leaves toClass null.
        Class toClass = null;
        switch (orderData.bizType) {
            case "CONSULT_PIC":
            case "PLATFORMPIC":
            case "CONSULT_CONTINUATION":
                toClass = application.classFor("BriroLinDetailsActivity");
                break;
            case "CONSULT_VIDEO":
                toClass = application.classFor("BriroLinDetailsVideoActivity");
                break;
        }
        IntentHelper.startActivity(toClass, new String[]{orderData.bizId});
    }

    private void setOrderData() {
        // Every state-dependent view is hidden first, so the status switch below only turns on
        // what applies and a reload after a status change starts from the same base. addressRl,
        // viewLogisticsRl and reviewDocNameTv are not reset here, so once shown they stay visible
        // on a later reload.
        serviceCb.setVisibility(View.GONE);
        selfTakingCb.setVisibility(View.GONE);
        hosTakingCb.setVisibility(View.GONE);
        homeCb.setVisibility(View.GONE);
        receivingCb.setVisibility(View.GONE);
        takeMedicineCb.setVisibility(View.GONE);
        navigationLl.setVisibility(View.GONE);
        decoctingPriceFl.setVisibility(View.GONE);
        freightPriceFl.setVisibility(View.GONE);
        payTimeTv.setVisibility(View.GONE);
        auditTimeTv.setVisibility(View.GONE);
        completeTimeTv.setVisibility(View.GONE);
        deliverTimeTv.setVisibility(View.GONE);
        obsoleteTimeTv.setVisibility(View.GONE);
        refuseTimeTv.setVisibility(View.GONE);
        reasonRefusalTv.setVisibility(View.GONE);
        replacementModeCb.setVisibility(View.GONE);
        takeMedicineNoticeCb.setVisibility(View.GONE);
        againCb.setVisibility(View.GONE);
        priceLl.setVisibility(View.GONE);
        docDetailsLl.setVisibility(View.GONE);
        docPreTitleTv.setVisibility(View.GONE);
        // Only these three consult types show the doctor card and its title. They also give the
        // title bar the blue 咨询记录 action that option handles.
        if (TextUtils.equals("CONSULT_CONTINUATION", orderData.bizType) || TextUtils.equals("CONSULT_VIDEO", orderData.bizType) || TextUtils.equals("CONSULT_PIC", orderData.bizType)) {
            docDetailsLl.setVisibility(View.VISIBLE);//医生信息
            docPreTitleTv.setVisibility(View.VISIBLE);
            setBarTvText(2, 0xFF0893FF, "咨询记录");
        }
        //处方被拒、失效
        if (TextUtils.equals("REFUSE", orderData.status) || TextUtils.equals("RECALL", orderData.status)) {
            // For refused or recalled prescriptions the scroll content and linearLayout are hidden
            // and only the empty-state message is shown. None of the fields in the else branch are
            // filled for these two statuses.
            scrollView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);
            switch (orderData.status) {
                case "REFUSE":
                    TextViewUtils.setTextWithDrawable(this, emptyTv, R.drawable.loagding_empty, "很抱歉，您的处方审核被拒", 1);
                    break;
                case "RECALL":

                    TextViewUtils.setTextWithDrawable(this, emptyTv, R.drawable.loagding_empty, "很抱歉，您的处方已失效", 1);
                    break;
            }

        } else {
            scrollView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            emptyTv.setVisibility(View.GONE);
            // Status text and the explanatory line come from getters on the response model rather
            // than from the raw status code.
            orderStatusTv.setText(orderData.getOrderStatus());
            orderInfoTv.setText(orderData.getOrderStatusInfo());
            patNameTv.setText(orderData.compatName);
            deptNameTv.setText(orderData.deptName);
            sexTypeTv.setText(GenderUtils.genderToText(orderData.compatGender));
            // The age gets the 岁 suffix, so an age of 30 shows as "30岁".
            ageTv.setText(orderData.compatAge + "岁");
            deteTv.setText(DateUtil.formatDate(orderData.createTime, DateUtil.DATE_FORMAT));


            // Concatenating with "" makes the dose count a string, so setText is never handed a
            // bare int, which TextView would treat as a string resource id.
            numberTv.setText(orderData.tcmDosage + "");
            // Usage text is set only when present. Otherwise the view keeps whatever text it
            // already had.
            if (!TextUtils.isEmpty(orderData.tcmAdmission))
                chineseUsageTv.setText("用法：" + orderData.tcmAdmission);
            diagnosisTv.setText("诊断：" + orderData.diagnosis);
            docNameTv.setText("开方医生：" + orderData.docName);

            preTypeTv.setText(orderData.getDrugType());

            //加载医生头像，按性别显示占位图
            ImageLoader.loadWithPlaceholder(this, orderData.userDoc.docAvatar, GenderUtils.genderToDocCode(orderData.userDoc.docGender), docHeadIv);
            doctorNameTv.setText(orderData.docName);
            depatNameTv.setText(orderData.deptName);

            hosNameTv.setText(orderData.userDoc.hosName);

            // The reviewing pharmacist's line appears only when an auditor name came back.
            if (!TextUtils.isEmpty(orderData.auditorName)) {
                reviewDocNameTv.setText("审核药师：" + orderData.auditorName);
                reviewDocNameTv.setVisibility(View.VISIBLE);
            }
            // Both shipping blocks need onlineShipping to be non-null. The address block needs a
            // shipping address and the courier block needs a tracking number. lookLogistics relies
            // on this, since its view becomes visible only here.
            if (orderData.onlineShipping != null) {
                if (!TextUtils.isEmpty(orderData.onlineShipping.shippingAddress)) {
                    addressRl.setVisibility(View.VISIBLE);
                    receiptNameTv.setText(orderData.onlineShipping.shippingName + "  " + orderData.onlineShipping.shippingMobile);
                    addressTv.setText(orderData.onlineShipping.shippingAddress);
                }
                if (!TextUtils.isEmpty(orderData.onlineShipping.logisticsNo)) {
                    viewLogisticsRl.setVisibility(View.VISIBLE);
                    courierNameTv.setText(orderData.onlineShipping.getLogisticsCompanyStr());
                    courierNumberTv.setText(orderData.onlineShipping.getLogisticsNoStr());
                }
            }

            //药品费用+煎药费+运费=总费用
            int totalPrice = 0;
            // Drug line totals are summed first. For example, drugs of 1200 and 800 give 2000,
            // which is shown as the drug fee; a decocting fee of 500 and freight of 1000 then
            // raise the total to 3500. Each amount is shown through MoneyFormatter.formatMoney
            // with a ￥ prefix.
            for (int i = 0; i < orderData.drugList.size(); i++) {
                totalPrice += orderData.drugList.get(i).drugTotalPrice;//药品费用
            }
            drugPriceTv.setText("￥" + MoneyFormatter.formatMoney(totalPrice));

            // A zero decocting fee adds nothing and leaves its row hidden from the reset above.
            if (orderData.decoctingPrice != 0) {
                totalPrice += orderData.decoctingPrice;
                decoctingPrice.setText("￥" + MoneyFormatter.formatMoney(orderData.decoctingPrice));//煎药费
                decoctingPriceFl.setVisibility(View.VISIBLE);
            }

            // logisticsPrice can be null. Both null and zero keep freight out of the total and its
            // row hidden.
            if (orderData.logisticsPrice != null) {
                if (orderData.logisticsPrice != 0) {
                    totalPrice += orderData.logisticsPrice;
                    freightPriceTv.setText("￥" + MoneyFormatter.formatMoney(orderData.logisticsPrice));//运费
                    freightPriceFl.setVisibility(View.VISIBLE);
                }
            }

            totalPriceTv.setText("￥" + MoneyFormatter.formatMoney(totalPrice));
            // Western prescriptions make pre_type_ll INVISIBLE rather than GONE, so it keeps its
            // space, and they drop the dose-count and usage rows. Only the western adapter
            // receives the status.
            if ("WESTERN_RECIPE".equals(orderData.orderType)) {//西药
                findViewById(R.id.pre_type_ll).setVisibility(View.INVISIBLE);
                findViewById(R.id.chinese_number_ll).setVisibility(View.GONE);
                findViewById(R.id.chinese_usage_tv).setVisibility(View.GONE);
                preDetailsWesternAdapter = new PreDetailsWesternAdapter(orderData.status);
                preDetailsWesternAdapter.setData(orderData.drugList);
                rlvDrug.setAdapter(preDetailsWesternAdapter);
            } else {//中药
                preDetailsChineseAdapter = new PreDetailsChineseAdapter();
                preDetailsChineseAdapter.setData(orderData.drugList);
                rlvDrug.setAdapter(preDetailsChineseAdapter);
            }

            //单号 时间
            prescriptionNumberTv.setText("处方单号：" + orderData.orderNo);
            // Creation time uses createDate with the date-time format, while the header date uses
            // createTime with the date-only format.
            crateTimeTv.setText("创建时间：" + DateUtil.formatDate(orderData.createDate, DateUtil.DATE_TIME_FORMAT));
            // Only the pay time has a null fallback of 无. The other time rows format their values
            // without such a check.
            if (orderData.payTime == null)
                payTimeTv.setText("支付时间：" + "无");
            else
                payTimeTv.setText("支付时间：" + DateUtil.formatDate(orderData.payTime, DateUtil.DATE_TIME_FORMAT));
            auditTimeTv.setText("审核时间：" + DateUtil.formatDate(orderData.auditTime, DateUtil.DATE_TIME_FORMAT));
            completeTimeTv.setText("完成时间：" + DateUtil.formatDate(orderData.completeTime, DateUtil.DATE_TIME_FORMAT));
            deliverTimeTv.setText("发药时间：" + DateUtil.formatDate(orderData.takeTime, DateUtil.DATE_TIME_FORMAT));
            // Void time and refusal time both come from modifyTime. The status branch below
            // decides which of them, if any, is visible.
            obsoleteTimeTv.setText("作废时间：" + DateUtil.formatDate(orderData.modifyTime, DateUtil.DATE_TIME_FORMAT));
            refuseTimeTv.setText("拒绝时间：" + DateUtil.formatDate(orderData.modifyTime, DateUtil.DATE_TIME_FORMAT));
            reasonRefusalTv.setText("拒绝理由：" + orderData.refuseReason);


            //根据处方状态决定显示的按钮与背景图
            int stateIndex = -1;
            // Maps the status code to a branch index: ISSUE 0, REFUSE 1, RECALL 2, WAITTAKE 3,
            // CANCEL 4, SHIPPING 5, AUDIT 6, COMPLETE 7. An unknown status keeps -1, matches no
            // case, and leaves only the shared fields filled above.
            switch (orderData.status) {
                case "ISSUE":
                    stateIndex = 0;
                    break;
                case "WAITTAKE":
                    stateIndex = 3;
                    break;
                case "AUDIT":
                    stateIndex = 6;
                    break;
                case "SHIPPING":
                    stateIndex = 5;
                    break;
                case "COMPLETE":
                    stateIndex = 7;
                    break;
                case "REFUSE":
                    stateIndex = 1;
                    break;
                case "RECALL":
                    stateIndex = 2;
                    break;
                case "CANCEL":
                    stateIndex = 4;
                    break;
            }

            switch (stateIndex) {
                case 0:
                    // A newly issued prescription shows only the customer service button and the
                    // first background.
                    serviceCb.setVisibility(View.VISIBLE);
                    ImageLoader.loadObject(this, R.drawable.evnelia_prescription_details_bg1, preDetailsIv);
                    break;
                case 1://->被拒绝
                    refuseTimeTv.setVisibility(View.VISIBLE);//拒绝时间
                    reasonRefusalTv.setVisibility(View.VISIBLE);//拒绝理由
                    ImageLoader.loadObject(this, R.drawable.evnelia_prescription_details_bg2, preDetailsIv);
                    break;
                case 2://->已失效
                    ImageLoader.loadObject(this, R.drawable.evnelia_prescription_details_bg3, preDetailsIv);
                    break;
                case 3://->待取药
                    // For store pickup (SELF) or hospital pickup (HOS_SELF), the change-mode
                    // button and the pickup location card filled from takeHosInfo are shown. The
                    // background is bg4 for SELF and bg8 for HOS_SELF. Delivery (LOGISTICS) shows
                    // the pay time instead. Any other take mode gets only the shared rows below.
                    if (TextUtils.equals("SELF", orderData.takeMode) || TextUtils.equals("HOS_SELF", orderData.takeMode)) {
                        replacementModeCb.setVisibility(View.VISIBLE);//换个取药方式
                        navigationLl.setVisibility(View.VISIBLE);
                        freightPriceTv.setVisibility(View.GONE);
                        navigationAddrNameTv.setText(orderData.takeHosInfo.hosName);
                        navigationAddrPhoneTv.setText(orderData.takeHosInfo.hosPhone);
                        navigationAddrTv.setText(orderData.takeHosInfo.hosAddress);
                        ImageLoader.loadObject(this, TextUtils.equals("SELF",orderData.takeMode)?
                                R.drawable.evnelia_prescription_details_bg4:R.drawable.evnelia_prescription_details_bg8, preDetailsIv);
                    } else if ("LOGISTICS".equals(orderData.takeMode)) {
                        //物流配送
                        payTimeTv.setVisibility(View.VISIBLE);//支付时间
                        ImageLoader.loadObject(this, R.drawable.evnelia_prescription_details_bg4, preDetailsIv);
                    }
                    // These rows show for every take mode while the medicine waits to be
                    // collected.
                    priceLl.setVisibility(View.VISIBLE);
                    serviceCb.setVisibility(View.VISIBLE);
                    auditTimeTv.setVisibility(View.VISIBLE);//审核时间
                    break;
                case 4://->已取消
                    serviceCb.setVisibility(View.VISIBLE);
                    auditTimeTv.setVisibility(View.VISIBLE);
                    ImageLoader.loadObject(this, R.drawable.evnelia_prescription_details_bg5, preDetailsIv);
                    break;
                case 5://->配送中
                    // While dispatched, pickup modes show the take-medicine button, which opens
                    // dialog type 2. Delivery shows the pay and dispatch times and the received
                    // button, which opens dialog type 3.
                    if (TextUtils.equals("SELF", orderData.takeMode) || TextUtils.equals("HOS_SELF", orderData.takeMode)) {
                        takeMedicineCb.setVisibility(View.VISIBLE);//取药
                        navigationLl.setVisibility(View.VISIBLE);
                        freightPriceTv.setVisibility(View.GONE);
                        navigationAddrNameTv.setText(orderData.takeHosInfo.hosName);
                        navigationAddrPhoneTv.setText(orderData.takeHosInfo.hosPhone);
                        navigationAddrTv.setText(orderData.takeHosInfo.hosAddress);
                        ImageLoader.loadObject(this,TextUtils.equals("SELF",orderData.takeMode)?
                                R.drawable.evnelia_prescription_details_bg4:R.drawable.evnelia_prescription_details_bg8, preDetailsIv);
                    } else if ("LOGISTICS".equals(orderData.takeMode)) {
                        payTimeTv.setVisibility(View.VISIBLE);//支付时间
                        deliverTimeTv.setVisibility(View.VISIBLE);
                        receivingCb.setVisibility(View.VISIBLE);//已收货
                        ImageLoader.loadObject(this, R.drawable.evnelia_prescription_details_bg6, preDetailsIv);
                    }
                    priceLl.setVisibility(View.VISIBLE);
                    serviceCb.setVisibility(View.VISIBLE);
                    auditTimeTv.setVisibility(View.VISIBLE);
                    break;
                case 6://->已审核，选择取药方式
                    serviceCb.setVisibility(View.VISIBLE);
                    auditTimeTv.setVisibility(View.VISIBLE);
                    // The address block is hidden explicitly here because the reset at the top
                    // does not cover it. The patient still has to choose a take mode.
                    addressRl.setVisibility(View.GONE);
                    // takeModeParam decides which mode buttons appear. "ALL" shows all three.
                    // Otherwise DELIVER enables home delivery, SELF enables store pickup and HOS
                    // enables hospital pickup, each on its own.
                    if (orderData.takeModeParam.contains("ALL")) {
                        selfTakingCb.setVisibility(View.VISIBLE);
                        homeCb.setVisibility(View.VISIBLE);
                        hosTakingCb.setVisibility(View.VISIBLE);
                    } else {
                        if (orderData.takeModeParam.contains("DELIVER")) {
                            homeCb.setVisibility(View.VISIBLE);
                        }
                        if (orderData.takeModeParam.contains("SELF")) {
                            selfTakingCb.setVisibility(View.VISIBLE);
                        }
                        if (orderData.takeModeParam.contains("HOS")) {
                            hosTakingCb.setVisibility(View.VISIBLE);
                        }
                    }
                    ImageLoader.loadObject(this, R.drawable.evnelia_prescription_details_bg9, preDetailsIv);
                    break;
                case 7://->处方完成
                    // Completed pickup orders keep the pickup location card. Completed delivery
                    // orders show the reorder button, except for ONLINE_OUTPATIENT orders, plus
                    // the pay and dispatch times.
                    if ("SELF".equals(orderData.takeMode) || TextUtils.equals("HOS_SELF", orderData.takeMode)) {
                        navigationLl.setVisibility(View.VISIBLE);
                        navigationAddrNameTv.setText(orderData.takeHosInfo.hosName);
                        navigationAddrPhoneTv.setText(orderData.takeHosInfo.hosPhone);
                        navigationAddrTv.setText(orderData.takeHosInfo.hosAddress);
                    } else if ("LOGISTICS".equals(orderData.takeMode)) {
                        againCb.setVisibility(View.VISIBLE);//再来一单
                        if ("ONLINE_OUTPATIENT".equals(orderData.bizType))
                            againCb.setVisibility(View.GONE);//网诊隐藏
                        payTimeTv.setVisibility(View.VISIBLE);//支付时间
                        deliverTimeTv.setVisibility(View.VISIBLE);
                    }
                    auditTimeTv.setVisibility(View.VISIBLE);
                    priceLl.setVisibility(View.VISIBLE);
                    completeTimeTv.setVisibility(View.VISIBLE);
                    serviceCb.setVisibility(View.VISIBLE);
                    ImageLoader.loadObject(this, R.drawable.evnelia_prescription_details_bg7, preDetailsIv);
                    break;
            }
        }
    }


    private void getMapLocation() {
        // The MapView is created only to obtain baiduMap for the base class's location start and
        // is not added to the layout here. A successful fix comes back through onLocationSucceed.
        mapView = new MapView(this);
        baiduMap = mapView.getMap();
        onLocationStart();
    }

    // 定位成功后导航到取药地址
    @Override
    protected void onLocationSucceed() {
        // The point's name and coordinates come from meLoction, the located position, while its
        // address is the pickup hospital's address from the loaded order.
        if (meLoction != null) {
            PointInfo pointInfo = new PointInfo();
            pointInfo.address = orderData.takeHosInfo.hosAddress; // 地址
            pointInfo.name = meLoction.tag; // 名称
            pointInfo.longitude = meLoction.position.longitude; // 经度
            pointInfo.latitude = meLoction.position.latitude; // 纬度
            onNavigation(pointInfo);
        }
    }

    @Override
    protected void onClick(int id) {
        // The base handler runs first, then this activity's own ids are matched.
        super.onClick(id);
        // With no cached number, the loading dialog is shown and dictionary key "3" is requested.
        // The 6200 callback with type "3" then caches the number and opens the call dialog.
        if (id == R.id.service_cb) {//客服
            if (TextUtils.isEmpty(helperPhone)) {
                dialogShow();
                listinfoManager.setHosTelNumKey();//客服电话
                listinfoManager.request("3");
            } else {
                callHelperDialog();
            }
        } else if (id == R.id.doc_details_ll) {//医生名片
            // Opens the doctor card screen, found by class name, with the prescribing doctor's id.
            IntentHelper.startActivity(application.classFor("MDocCardActivity"), new String[]{orderData.userDoc.id});
        } else if (id == R.id.hos_taking_cb) {//到院取药
            // Hospital pickup, store pickup and ReplacementModeListener all pass the pharmacy map
            // the order id, order type and a mode string: "HOS_SELF" for hospital, "SELF" for
            // store.
            IntentHelper.startActivity(PharmacysMapActivity.class, new String[]{
                    orderData.id,
                    orderData.orderType,
                    "HOS_SELF"
            });
        }
        // A second if-chain starts here. Since each id matches at most one branch, splitting the
        // chain does not change which action runs.
        if (id == R.id.self_taking_cb) {//到店取药
            IntentHelper.startActivity(PharmacysMapActivity.class, new String[]{
                    orderData.id,
                    orderData.orderType,
                    "SELF"
            });
        } else if (id == R.id.home_cb) {//平台配送
            // Home delivery hands the whole loaded order to the order confirmation screen as a
            // bean.
            IntentHelper.startActivityWithBean(ConfOrdersPresActivity.class, orderData);
        } else if (id == R.id.view_logistics_rl) {//查看物流
            lookLogistics();
        } else if (id == R.id.take_medicine_cb) {//取药
            // DialogType is set before the dialog shows, so onDialogBack knows to send the
            // take-medicine confirmation.
            DialogType = 2;
            dialogHint.setContent("确认取药", "确认取药前请确认药品是否已全部领到");
            dialogHint.setButtons("取消", "确定");
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setCallback(this);
            dialogHint.show();
        } else if (id == R.id.receiving_cb) {//已收货
            // Receipt confirmation uses type 3, but onDialogBack sends the same OrderConfirRequest
            // for both 2 and 3.
            DialogType = 3;
            dialogHint.setContent("确认收货", "确认收货前请确认药品是否齐全");
            dialogHint.setButtons("取消", "确定");
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setCallback(this);
            dialogHint.show();
        } else if (id == R.id.navigation_ll) {//定位
            //开始导航 定位
            if (meLoction == null) {
                if (PermissionManager.getInstance().hasPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
                    ToastUtils.showToast("正在获取定位");
                    getMapLocation();
                } else {
                    PermissionManager.getInstance().showRationaleDialog(1, activity, "您需要手动去授权，无此权限，无法进行实时定位");
                }
            } else {
                // An earlier fix is reused and navigation starts immediately.
                onLocationSucceed();
            }
        } else if (id == R.id.navigation_addr_phone_tv) {//拨打电话
            IntentHelper.callPhone(orderData.takeHosInfo.hosPhone);
        } else if (id == R.id.again_cb) {//再来一单
            // Reorder opens the continuation application for CONTINUATION_PRESCRIPTION, or a quick
            // consult with "3", the doctor's id and name for CONSULT_CONTINUATION. Any other
            // bizType does nothing.
            if ("CONTINUATION_PRESCRIPTION".equals(orderData.bizType)) {//续方申请
                IntentHelper.startActivity(ApplyContinuationActivity.class);
            } else if ("CONSULT_CONTINUATION".equals(orderData.bizType)) {//续方咨询
                IntentHelper.startActivity(application.classFor("MDocConsultQuickActivity"),
                        new String[]{"3", orderData.userDoc.id, orderData.userDoc.docName});
            }
        } else if (id == R.id.take_medicine_notice_cb) {//取药须知
            // The help loader is created once and queried by the pickup hospital id. Its result
            // arrives in onBack as 800 or 801, which dismiss this loading dialog.
            if (helpDetailsManager == null)
                helpDetailsManager = new HelpDetailsLoader(this);
            helpDetailsManager.setNewsQuery(orderData.takeHosId);
            helpDetailsManager.request();
            dialogShow();
        } else if (id == R.id.replacement_mode_cb) {//换个方式
            // The dialog and its listener are created once. Each tap shows it, then narrows its
            // options to the order's takeModeParam.
            if (medicineTypeDialog == null) {
                medicineTypeDialog = new TakeMedicineTypeDialog(this);
                medicineTypeDialog.setListener(new ReplacementModeListener());
            }
            medicineTypeDialog.show();
            medicineTypeDialog.showOptions(orderData.takeModeParam);
        }
    }

    private void callHelperDialog() {
        // Both an empty value and the "nothing" marker fall through to the not-available toast.
        if (!TextUtils.isEmpty(helperPhone) && !helperPhone.equals("nothing")) {
            DialogType = 1;
            dialogHint.setContent("拨打客服电话" + "\n\n" + helperPhone);
            dialogHint.setButtons("取消", "拨打");
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setCallback(this);
            dialogHint.show();
        } else {
            ToastUtils.showToast("抱歉，暂未开通");
        }
    }

    private void lookLogistics() {
        // This reads orderData.onlineShipping directly. Its view is only made visible when
        // onlineShipping is non-null and has a tracking number.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (TextUtils.isEmpty(orderData.onlineShipping.logisticsNo)) {
            ToastUtils.showToast("没有配送记录");
        } else {
            cm.setText(orderData.onlineShipping.logisticsNo);
            ToastUtils.showToast("快递单号已复制");
            // The tracking number is copied to the clipboard first, then a web page opens with
            // type 1, the URL mode, as in the 800 branch of onBack where type 1 carries a url and
            // type 2 carries HTML.
            MBaseWeb mBaseWeb = new MBaseWeb();
            mBaseWeb.url = "http://www.kuaidi100.com/";
            mBaseWeb.title = "查物流";
            mBaseWeb.type = 1;
            IntentHelper.startActivityWithBean(MBaseWebFlyActivity.class, mBaseWeb);
        }
    }

    @Override
    public void onBack(int id, Object data, String error, String type) {
        // Ids 202/203 answer the details request, 127/128 the confirmation, 6200/6301 the
        // dictionary, and 800/801 the help details.
        switch (id) {
            case 202://获取处方详情成功
                dialogDismiss();
                // The cached order is replaced and the whole view is rebuilt from it before the
                // base class is told loading succeeded.
                orderData = (RecipeOrderRes) data;
                setOrderData();
                loadingSucceed();
                break;
            case 203://获取处方详情失败
                ToastUtils.showToast(error);
                loadingFailed();
                break;
            case 127://确认取药、确认收货成功
                // After a successful confirmation the order is reloaded, and its 202 callback
                // dismisses the loading dialog shown in onDialogBack. The list page is also told
                // to refresh with type 1.
                initData();
                PrescriptionRefreshEvent event = new PrescriptionRefreshEvent();
                event.targetClass = PrescriptionListPage.class;
                event.refreshType = 1;
                EventBus.getDefault().post(event);
                break;
            case 6200://拿到系统字典数据
                dialogDismiss();
                // Type "3" matches the request("3") sent from the service button.
                if (TextUtils.equals(type, "3")) {//客服电话
                    helperPhone = (String) data;
                    if (TextUtils.isEmpty(helperPhone)) {
                        // The marker stops later taps from requesting the number again.
                        helperPhone = "nothing";
                        ToastUtils.showToast("抱歉，暂未开通");
                        break;
                    }
                    callHelperDialog();
                }
                // Clearing the local type means super.onBack receives an empty string for this
                // callback.
                type = "";
                break;
            case 6301://获取系统公共数据失败
                dialogDismiss();
                type = "";
                loadingFailed();
                break;
            case 128://确认取药、确认收货失败
                dialogDismiss();
                ToastUtils.showToast(error);
                break;
            case 800://帮助详情 取药须知
                HelpDetailsRes helpDetailsBean = (HelpDetailsRes) data;
                dialogDismiss();
                MBaseWeb mBaseWeb = new MBaseWeb();
                // A null help result returns here, so super.onBack is not called for it.
                if (helpDetailsBean == null) {
                    return;
                }
                // A URL article opens as a web page (type 1). Any other type is rendered from its
                // HTML content (type 2).
                if ("URL".equals(helpDetailsBean.newsType)) {
                    mBaseWeb.url = helpDetailsBean.sourceUrl;
                    mBaseWeb.title = helpDetailsBean.title;
                    mBaseWeb.type = 1;
                } else {
                    mBaseWeb.htmlCode = helpDetailsBean.content;
                    mBaseWeb.type = 2;
                    mBaseWeb.title = helpDetailsBean.title;
                }
                IntentHelper.startActivityWithBean(MBaseWebFlyActivity.class, mBaseWeb);
                break;
            case 801://帮助详情说明请求失败
                dialogDismiss();
                ToastUtils.showToast(error);
                break;
        }
        // super.onBack runs for every id except the null help-details return above.
        super.onBack(id, data, error, type);
    }

    @Override
    public void onDialogBack(int type, int index, String... strings) {
        // Index 2 is the second button set by setButtons, 拨打 or 确定. Any other index sends nothing.
        if (index == 2) {
            if (DialogType == 1) {
                IntentHelper.callPhone(helperPhone);
            } else if (DialogType == 2 || DialogType == 3) {
                // The confirmation request is created on first use. Take-medicine and receipt send
                // the same request for orderId, and its result comes back as 127 or 128.
                if (confirmationManager == null)
                    confirmationManager = new OrderConfirRequest(this);
                confirmationManager.setOrderId(orderId);
                confirmationManager.request();
                dialogShow();
            }
        }
    }


    /**
     * 确认取药（完成订单）、确认收货
     */
    private OrderConfirRequest confirmationManager;

    /**
     * 取药方式选择：0-到院取药，1-到店取药，2-平台配送
     */
    class ReplacementModeListener implements TakeMedicineTypeDialog.OnTypeSelectListener {

        @Override
        public void onSelect(int type) {
            // Each index mirrors a button in onClick: 0 the hospital-pickup button, 1 the
            // store-pickup button, 2 the home-delivery button.
            if (type == 0) {
                IntentHelper.startActivity(PharmacysMapActivity.class, new String[]{
                        orderData.id,
                        orderData.orderType,
                        "HOS_SELF"
                });
                //到院取药
            } else if (1 == type) {
                //到店取药
                IntentHelper.startActivity(PharmacysMapActivity.class, new String[]{
                        orderData.id,
                        orderData.orderType,
                        "SELF"
                });
            } else if (2 == type) {
                //平台配送
                IntentHelper.startActivityWithBean(ConfOrdersPresActivity.class, orderData);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The reference to the MapView created in getMapLocation is dropped before the base class
        // teardown runs.
        mapView = null;
        super.onDestroy();
    }
}
