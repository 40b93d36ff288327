/*
 * Confirms a prescription order before payment. It shows the drug amount, a default delivery
 * address, a logistics option and, for Chinese-medicine recipes, an optional decoction fee, then
 * submits the delivery and opens the payment screen. Loading is chained through onBack: the
 * address reply (tag 300) starts the logistics request, whose reply (100) starts the decoction-fee
 * config request (6200). Those replies fill the shared price fields and recompute the total.
 * Pressing pay sends a delivery request; its reply (127) opens payment directly, or for HIS-origin
 * orders first asks for a pre-settlement (108) whose amount is used instead.
 */
package evnelia.ui.activity.prescription;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;

import java.util.List;

import evnelia.R;
import evnelia.net.payment.PayPreClearLoader;
import evnelia.net.prescriptions.my.OrderDeliverRequest;
import evnelia.net.logistics.LogisticsLoader;
import evnelia.net.res.logistics.LogisticsInfoRes;
import evnelia.net.res.payment.PayPreClearRes;
import evnelia.net.res.prescriptions.RecipeOrderRes;
import evnelia.ui.activity.pay.PayPrescriptionActivity;
import evnelia.ui.view.popup.LogisticsPopup;

import modulebase.net.code.SysCommentRequest;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;
import modulebase.util.MoneyFormatter;
import modulebase.util.ToastUtils;

import lorrizo.net.express.ExpressAddressTask;
import lorrizo.net.res.express.ExpressAddrRes;
import lorrizo.ui.event.ExpressAddrItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfOrdersPresActivity extends MBaseNormalBar {

    /**
     * Integer money amounts handed to MoneyFormatter.formatMoney; totalPrice is only ever derived
     * from the other three by totalAmount.
     */
    private int drugPrice, logisticsPrice, fryPrice, totalPrice;

    private RadioGroup radioGroup;
    private RadioButton radioButton1, radioButton2;
    /**
     * recipeOrderRes is the order passed in through the "bean" extra; orderRes is the server reply
     * to the delivery request (tag 127), later used for payment and pre-settlement.
     */
    private RecipeOrderRes recipeOrderRes,orderRes;

    private RelativeLayout addressRl;
    private TextView emptyAddressTv, receiptNameTv, addressTv;
    /**
     * Set from the default address or from an EventBus selection; while null, the pay button only
     * shows a prompt.
     */
    public ExpressAddrRes addrRes;
    protected ExpressAddressTask addrManager;
    private TextView fryTextTv, fryFeeTv, logisticsTv, freightTv, totalAmountTv, amountDrugsTv;
    public String latitude,longitude;
    private SysCommentRequest manager;
    private OrderDeliverRequest deliverManager;
    private LogisticsLoader logisticsManager;
    private LogisticsPopup logisticsPopup;
    private List<LogisticsInfoRes> logisticsInfoRes;
    private PayPreClearLoader preClearManager;

    /**
     * True means decoction is chosen; it is also sent with the delivery and pre-settlement
     * requests. Western recipes force it false.
     */
    private boolean isFry = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evnelia_activity_conf_orders_pres);
        setBarBack();
        setBarColor();
        setBarTvText(1, "确认订单");
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(ConfOrdersPresActivity.this);
        super.onDestroy();
    }

    private void initData() {
        // Assumes the caller always supplies a RecipeOrderRes under "bean"; every later price step
        // reads this object.
        recipeOrderRes = (RecipeOrderRes) getObjectExtra("bean");

        drugPrice = recipeOrderRes.totalPrice;
        amountDrugsTv.setText("￥" + MoneyFormatter.formatMoney(Long.valueOf(drugPrice)));

        //有一个西药处方不能选择代煎，则不能选择是否代煎费
        if ("WESTERN_RECIPE".equals(recipeOrderRes.orderType)) {
            // Hides both decoction rows, and isFry=false keeps fryPrice out of the total and out
            // of the delivery request.
            findViewById(R.id.chinese_fl1).setVisibility(View.GONE);
            findViewById(R.id.chinese_fl2).setVisibility(View.GONE);
            isFry = false;
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any choice other than the first button counts as no decoction. The total is
                // recomputed at once, e.g. drugs 5000 + logistics 1000 + fee 600 gives 6600, and
                // unticking gives 6000.
                if (R.id.radio_button1 == group.getCheckedRadioButtonId()) {
                    isFry = true;
                    findViewById(R.id.chinese_fl2).setVisibility(View.VISIBLE);
                } else {
                    isFry = false;
                    findViewById(R.id.chinese_fl2).setVisibility(View.GONE);
                }
                totalAmount();
            }
        });

        //注册EventBus
        if (!EventBus.getDefault().isRegistered(ConfOrdersPresActivity.this)) {
            EventBus.getDefault().register(ConfOrdersPresActivity.this);
        }
    }

    private void initViews() {
        totalAmountTv = (TextView) findViewById(R.id.total_amount_tv);
        addressRl = (RelativeLayout) findViewById(R.id.address_rl);
        receiptNameTv = (TextView) findViewById(R.id.receipt_name_tv);
        addressTv = (TextView) findViewById(R.id.address_tv);
        emptyAddressTv = (TextView) findViewById(R.id.empty_address_tv);
        logisticsTv = (TextView) findViewById(R.id.logistics_tv);

        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        radioButton1 = (RadioButton) findViewById(R.id.radio_button1);
        radioButton2 = (RadioButton) findViewById(R.id.radio_button2);

        amountDrugsTv = (TextView) findViewById(R.id.amount_drugs_tv); //药品金额
        freightTv = (TextView) findViewById(R.id.freight_tv); //运费
        fryTextTv = (TextView) findViewById(R.id.fry_text_tv); //代煎费（每帖xx元）
        fryFeeTv = (TextView) findViewById(R.id.fry_fee_tv); //代煎总金额

        // Clicks on these views are handled by id in onClick(int) below.
        findViewById(R.id.payment_tv).setOnClickListener(this);
        findViewById(R.id.logistics_fl).setOnClickListener(this);
        addressTv.setOnClickListener(ConfOrdersPresActivity.this);
        addressRl.setOnClickListener(ConfOrdersPresActivity.this);
        emptyAddressTv.setOnClickListener(ConfOrdersPresActivity.this);

        // Starts the load chain with the address query.
        doRequest();
    }

    @Override
    protected void doRequest() {
        //获取收货地址（默认地址）
        if (addrManager == null) {
            // Created lazily, so repeated doRequest calls reuse one task.
            addrManager = new ExpressAddressTask(this);
        }

        addrManager.queryAddresses();
    }

    @Override
    public void onBack(int tag, Object object, String errorCode, String message) {
        // Every reply, success or failure, closes the progress dialog first.
        dialogDismiss();

        switch (tag) {
            case 300://收货地址
                List<ExpressAddrRes> items = (List<ExpressAddrRes>) object;

                // Takes the first address flagged default. If none is flagged, the filled address
                // layout is hidden and the empty-address prompt stays.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isDefault) {
                        addrRes = items.get(i);
                        break;
                    }
                }

                //显示默认地址
                if (addrRes != null) {
                    setAddrsData(addrRes);
                    emptyAddressTv.setVisibility(View.GONE);
                } else {
                    addressRl.setVisibility(View.GONE);
                }

                //请求物流信息
                logisticsRequest();
                message = null;
                break;
            case 301:
                loadingFailed();
                ToastUtils.showToast(errorCode);
                break;
            case 100://物流信息
                // Only the first option is preselected. A null or empty list leaves logisticsPrice
                // at 0, but the fee request still goes out.
                logisticsInfoRes = (List<LogisticsInfoRes>) object;

                //确定默认物流信息
                if (logisticsInfoRes != null) {
                    if (logisticsInfoRes.size() > 0) {
                        logisticsData(logisticsInfoRes.get(0));
                    }
                }

                //请求代煎费
                systemRequest();
                break;
            case 101:
                loadingFailed();
                ToastUtils.showToast(errorCode);
                break;
            case 6200://代煎费（每帖xx元）
                String feeStr = (String) object;
                if (!TextUtils.isEmpty(feeStr)) {
                    fryTextTv.setText("代煎费（每贴" + MoneyFormatter.formatMoney(Long.valueOf(feeStr)) + "元）");
                    // The fee string is a per-dose price, multiplied by the number of doses, e.g.
                    // "300" with tcmDosage 7 gives fryPrice 2100. An empty string leaves fryPrice
                    // unchanged and skips the recompute here, yet loading is still marked
                    // successful.
                    fryPrice = Integer.valueOf(feeStr) * recipeOrderRes.tcmDosage;
                    fryFeeTv.setText("￥" + MoneyFormatter.formatMoney(Long.valueOf(fryPrice)));
                    totalAmount();
                }

                loadingSucceed();
                break;
            case 6301:
                loadingFailed();
                ToastUtils.showToast(errorCode);
                break;

            case 127://自建处方配送
                orderRes = (RecipeOrderRes) object;

                //进入支付页面(标准处方预结算)
                if (TextUtils.equals("HIS",recipeOrderRes.orderOrigin)) {
                    preClearRequest();
                }else {
                    //进入支付页面
                    IntentHelper.startActivity(PayPrescriptionActivity.class,orderRes.id,""+MoneyFormatter.formatMoney(Long.valueOf(totalPrice)),orderRes.orderOrigin);
                }
                break;
            case 128:
                ToastUtils.showToast(errorCode);
                break;

            case 108://预结算
                PayPreClearRes preClearRes = (PayPreClearRes) object;

                //进入支付页面
                IntentHelper.startActivity(PayPrescriptionActivity.class,
                        preClearRes.ddid,
                        preClearRes.amount,
                        orderRes.orderOrigin);
                break;
            case 110:
                ToastUtils.showToast(errorCode);
                break;
        }

        // The base class sees every tag, including the handled ones.
        super.onBack(tag, object, errorCode, message);
    }

    /**
     * 预结算
     */
    private void preClearRequest() {
        if (preClearManager == null) {
            preClearManager = new PayPreClearLoader(this);
        }

        // Reads orderRes, so this is only valid after the delivery reply (tag 127) has set it.
        preClearManager.setSettlementParams(orderRes.orderNo,
                orderRes.compatId,
                orderRes.patId,
                isFry,
                recipeOrderRes.tcmDosage);
        preClearManager.request();
        dialogShow();
    }

    /**
     * 系统配置参数（代煎费）
     */
    private void systemRequest() {
        //只有中药处方才有代煎
        if ("CHINESE_RECIPE".equals(recipeOrderRes.orderType)) {
            manager = new SysCommentRequest(ConfOrdersPresActivity.this);
            manager.setDecoctingPriceKey();
            manager.request();
        } else {
            totalAmount();
        }
    }

    /**
     * 计算订单总金额
     */
    @SuppressLint("SetTextI18n")
    private void totalAmount() {
        // The fee counts only when the order is Chinese and decoction is chosen, e.g. 5000 + 0 +
        // 2100 = 7100 for an HIS order, where logistics are zeroed.
        if ("CHINESE_RECIPE".equals(recipeOrderRes.orderType) && isFry) {
            totalPrice = drugPrice + logisticsPrice + fryPrice;
        } else {
            totalPrice = drugPrice + logisticsPrice;
        }
        totalAmountTv.setText(MoneyFormat.getColorSpanned(
                new String[]{"#666666","#E94746"},
                new String[]{"合计金额：","￥" + MoneyFormatter.formatMoney(Long.valueOf(totalPrice))}));
    }

    /**
     * 物流信息
     */
    private void logisticsRequest() {
        // A new loader is built on every call, unlike the lazily kept managers.
        logisticsManager = new LogisticsLoader(this);
        logisticsManager.request();
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        if (id == R.id.payment_tv) {
            // Delivery cannot be submitted without an address.
            if (addrRes == null) {
                ToastUtils.showToast("请选择收货地址");
                return;
            }

            if (deliverManager == null) {
                deliverManager = new OrderDeliverRequest(this);
            }
            // The logistics name is taken from the label text and the price as a string, so HIS
            // orders always send "0".
            deliverManager.setDeliveryParams(recipeOrderRes.id,
                    addrRes.areaCode,
                    addrRes.address,
                    recipeOrderRes.compatName,
                    recipeOrderRes.compatMobile,
                    isFry,
                    logisticsTv.getText().toString(),
                    String.valueOf(logisticsPrice));
            deliverManager.request();
            dialogShow();
        }

        /************************************配送信息*********************************************/

        if (id == R.id.address_tv || id == R.id.address_rl || id == R.id.empty_address_tv) {
            // The chosen address comes back through the EventBus onBack(ExpressAddrItem) handler,
            // not through a result.
            IntentHelper.startActivity(application.classFor("ExpressAddrOptionActivity"));
        }

        if (id == R.id.logistics_fl) {
            //选择物流类型
            if (logisticsPopup == null) {
                // The popup is built once with the list available at the first click. Later clicks
                // reopen the same instance with that list.
                logisticsPopup = new LogisticsPopup(this);
                logisticsPopup.showLogistics(logisticsInfoRes);
                logisticsPopup.setPopupCallback(new LogisticsPopupListener());
            }
            logisticsPopup.showInRoot(Gravity.BOTTOM);
        }
    }


    /**
     * 在主线程接收收货地址选择事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrItem event) {
        // Drops events not meant for this class; only viewType 3 updates the address.
        if (!event.isAllowed(this.getClass().getName())) return;
        if (event.viewType == 3) {
            setAddrsData(event.addr);
        }
    }

    /**
     * 设置收货地址
     */
    @SuppressLint("SetTextI18n")
    public void setAddrsData(ExpressAddrRes addrRes) {
        // Also stores the address, so the pay-button check passes after an EventBus selection.
        this.addrRes = addrRes;
        receiptNameTv.setText(addrRes.name + "  " + addrRes.mobile);
        addressTv.setText(addrRes.areaName + addrRes.address);

        emptyAddressTv.setVisibility(View.GONE);
        addressRl.setVisibility(View.VISIBLE);
    }

    /**
     * 选择物流类型
     */
    @SuppressLint("SetTextI18n")
    private void logisticsData(LogisticsInfoRes infoRes) {
        logisticsTv.setText(infoRes.logisticsName);

        // HIS orders override the option's price to 0. Any price of 0 or less shows the
        // pay-on-delivery label instead of an amount.
        logisticsPrice = infoRes.logisticsPrice; //物流费
        //HIS来源的订单不收物流费
        if (TextUtils.equals("HIS",recipeOrderRes.orderOrigin)){
            logisticsPrice = 0;
        }

        if (logisticsPrice > 0) {
            freightTv.setText("￥" + MoneyFormatter.formatMoney(Long.valueOf(logisticsPrice)));
        } else {
            freightTv.setText("到付");
        }

        //计算总金额
        totalAmount();
    }

    /**
     * 物流类型选择
     */
    class LogisticsPopupListener implements LogisticsPopup.OnLogisticsSelectListener {

        @Override
        public void onSelect(LogisticsInfoRes infoRes) {
            // Reapplying the chosen option updates the label, freight and total together.
            logisticsData(infoRes);
        }
    }
}
