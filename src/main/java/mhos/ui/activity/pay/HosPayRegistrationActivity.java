/*
 * Pays for a hospital registration, with a countdown when the order is for the same day. onCreate
 * reads the "bean" extra and shows its price and hint. It picks ddid, falling back to orderId, and
 * for same-day orders starts CountdownHandler ticking once a second. optionPay refuses to proceed
 * once the countdown has run out. Otherwise it fetches a payment string tagged "1" or "2", caches
 * it from the code 300 reply and clicks pay_tv again so the next tap pays from the cache. A
 * successful payment opens MBasePayAwaitActivity, and its result leads to paySucced, which posts a
 * BespeakPopupData event and opens HosRegisterTakeActivity.
 */
package mhos.ui.activity.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.library.baseui.util.number.MoneyFormat;
import com.jalvalio.utils.JsonUtil;

import mhos.R;
import mhos.net.hospitals.HospitalRegistrationRequest;
import mhos.net.res.pay.PayEaxmineRes;
import mhos.ui.activity.order.RegisteredOrderActivity;
import mhos.ui.activity.order.RegisteredOrderDetailsActivity;
import mhos.ui.activity.order.RegisteredOrderTakeActivity;
import mhos.ui.activity.registered.HosRegisterConfirmActivity;
import mhos.ui.activity.registered.HosRegisterTakeActivity;
import mhos.ui.bean.PayRegistrationData;
import mhos.ui.bean.PayRegistrationSucceedData;
import mhos.ui.data.BespeakPopupData;

import modulebase.ui.activity.MBasePayActivity;
import modulebase.ui.activity.MBasePayAwaitActivity;
import modulebase.ui.bean.PayStrBean;
import modulebase.ui.bean.PayZfbBean;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 挂号的缴费
 */
public class HosPayRegistrationActivity extends MBasePayActivity {

    private PayRegistrationData data;
    private HospitalRegistrationRequest manager;
    private String ddid;
    private String zfid;
    private String wxZfid;
    private CountdownHandler timeHandler;
    /**
     * Seconds left to pay, seeded from data.time and decremented once per tick by
     * CountdownHandler.
     */
    private long time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTvText(1, "在线支付");

        data = (PayRegistrationData) getObjectExtra("bean");

        time = data.time;

        setPrice(data.price);

        setHint("在线支付后可直接凭挂号记录详情单就诊,无需取号");

        manager = new HospitalRegistrationRequest(this);

        // The order id sent with payment is ddid when present and orderId otherwise; for example,
        // an empty ddid with orderId "A1" sends "A1".
        ddid = data.ddid;
        if (TextUtils.isEmpty(ddid)) {
            ddid = data.orderId;
        }

        if (data.isOrderDay) {
            timeHandler = new CountdownHandler();
            // The first tick is queued one second ahead, and setTime runs right away so the
            // remaining time shows immediately.
            timeHandler.sendEmptyMessageDelayed(0x01, 1000);
            setTime();
        }
    }

    @Override
    protected void optionPay(boolean zfb) {
        // isNotPay is set by setTime once the countdown reaches 0:00, so late taps stop here
        // before any request is sent.
        if (isNotPay) {
            ToastUtils.showToast("支付超时，请重新预约");
            return;
        }
        manager.setRegisterPayment(data.hosId, ddid, zfb);
        if (zfb) {
            if (TextUtils.isEmpty(zfid)) {
                dialogShow();
                manager.request("1");
            } else {
                payAlipay(zfid);
            }
            return;
        }
        onPayWx();
    }

    private void onPayWx() {
        if (TextUtils.isEmpty(wxZfid)) {
            dialogShow();
            manager.request("2");
            return;
        }
        PayStrBean resBean = (PayStrBean) JsonUtil.fromJson(wxZfid, PayStrBean.class);
        payWxTest(resBean, wxZfid);
    }

    @Override
    protected String getDialogMsg() {
        if (!data.isOrderDay) {
            return super.getDialogMsg();
        }
        // Same-day orders get a fixed warning about cancellation after five minutes instead of the
        // base message.
        return "您的订单已生经成，5分钟内不支付会自动取消";
    }

    @SuppressLint("HandlerLeak")
    class CountdownHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick removes one second and redraws the text; at zero it sets payResult and
            // stops rescheduling, so ticking ends there.
            time--;
            setTime();
            if (time == 0) {
                payResult = true;
                return;
            }
            sendEmptyMessageDelayed(0x01, 1000);
        }
    }

    /**
     * Becomes true once setTime has shown the expired text, and nothing resets it.
     */
    private boolean isNotPay;

    private void setTime() {
        // Splits the seconds into minutes and seconds, each clamped at zero; for example, 125
        // gives 2 and 5, shown as "2:05" because seconds below 10 get a leading zero.
        int n = (int) (time / 60);
        int m = (int) (time % 60);
        n = n < 0 ? 0 : n;
        m = m < 0 ? 0 : m;

        // At 0:00 the failure text replaces the countdown and further payment is blocked.
        if ((m == 0) && (n == 0)) {
            setTime(MoneyFormat.getColorSpanned(new String[]{"#333333"}, new String[]{"预约失败"}));
            isNotPay = true;
            return;
        }

        String time = n + ":" + m;
        if (m < 10) {
            time = n + ":0" + m;
        }
        setTime(MoneyFormat.getColorSpanned(new String[]{"#333333", "#FCCC35", "#333333"}, new String[]{"请在", time, "内完成支付"}));
    }

    @Override
    public void onBack(int what, Object data, String errMsg, String actionId) {
        switch (what) {
            case 300:
                dialogDismiss();
                // Here data is the callback argument, which shadows the field; a null response is
                // replaced by an empty one before the keyword check.
                PayEaxmineRes res = (PayEaxmineRes) data;
                res = res == null ? new PayEaxmineRes() : res;
                String str = res.keyword;
                if (TextUtils.isEmpty(str)) {
                    // An empty keyword replaces errMsg, and that message goes to the base class
                    // with the callback below.
                    errMsg = "获取支付信息失败";
                    break;
                }
                if ("1".equals(actionId)) {
                    PayZfbBean zfbBean = (PayZfbBean) JsonUtil.fromJson(str, PayZfbBean.class);
                    zfid = zfbBean.payStr;
                }
                if ("2".equals(actionId)) {
                    wxZfid = str;
                }
                onClick(R.id.pay_tv);
                break;
            default:
                dialogDismiss();
                break;

        }
        // The action id is blanked before the base class receives the callback.
        super.onBack(what, data, errMsg, "");
    }

    @Override
    protected void paySucceed() {
        // Success here only opens the await screen with request code 100; the success handling
        // runs when that screen returns.
        payAwaitAffirm();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the await screen, whatever its request or result code, leads to
        // paySucced.
        paySucced();
    }

    public void paySucced() {
        ToastUtils.showToast("支付成功");
        BespeakPopupData bespeakPopupData = new BespeakPopupData();
        bespeakPopupData.addClasses(RegisteredOrderActivity.class, RegisteredOrderTakeActivity.class, RegisteredOrderDetailsActivity.class, HosRegisterConfirmActivity.class);
        // The event carries orderId as title, data.ddid as message (not the fallback ddid field)
        // and isOrderDay as checked.
        bespeakPopupData.title = data.orderId;
        bespeakPopupData.message = data.ddid;

        bespeakPopupData.checked = data.isOrderDay;
        bespeakPopupData.index = 1;
        EventBus.getDefault().post(bespeakPopupData);

        PayRegistrationSucceedData succeedData = new PayRegistrationSucceedData();
        succeedData.hosId = data.hosId;

        // Same-day orders are passed on by ddid, and all others by orderId.
        if (data.isOrderDay) {
            succeedData.id = data.ddid;
        } else {
            succeedData.orderId = data.orderId;
        }

        IntentHelper.startActivityWithBean(HosRegisterTakeActivity.class, succeedData);
        finish();
    }

    protected void payAwaitAffirm() {
        Intent i = new Intent();
        i.setClass(this, MBasePayAwaitActivity.class);
        startActivityForResult(i, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued ticks so the countdown does not keep running after the screen is gone.
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
        }
    }
}
