/*
 * Payment screen for a prescription. onCreate sets up ApplyPayLoader from the extras, and
 * optionPay asks it for Alipay or WeChat pay data. onBack then starts the matching payment, and
 * paySucceed posts a refresh event and closes the screen.
 */
package evnelia.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import evnelia.net.payment.ApplyPayLoader;
import evnelia.ui.event.PrescriptionRefreshEvent;

import modulebase.ui.activity.MBasePayActivity;

/**
 * Pays a prescription. Extras: arg0 the order id, or the pre-settlement's ddid for a renewal ("1")
 * or a HIS order; arg1 the amount; arg2 the order's origin.
 */
public class PayPrescriptionActivity extends MBasePayActivity {
    private ApplyPayLoader payLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTvText(1, "支付费用");
        setPrice(getStringExtra("arg1"));
        payLoader = new ApplyPayLoader(this);
        String origin = getStringExtra("arg2");
        // For example, arg2 "HIS" with arg0 "abc" sets abc as the ddid; any other origin,
        // including null, sends arg0 as the order id.
        if ("1".equals(origin) || "HIS".equals(origin)) {
            payLoader.setAddRecipeDdid(getStringExtra("arg0"));
        } else {
            payLoader.setRecipeOrderId(getStringExtra("arg0"));
        }
    }

    @Override
    protected void optionPay(boolean isAlipay) {
        payLoader.applyPayType(!isAlipay);
        dialogShow();
        // The tag "1" or "2" comes back in onBack and decides between payAlipay and payWx.
        payLoader.request(isAlipay ? "1" : "2");
    }

    @Override
    public void onBack(int what, Object object, String msg, String tag) {
        dialogDismiss();
        if (what == 100 && !TextUtils.isEmpty((String) object)) {
            if ("1".equals(tag)) {
                payAlipay((String) object);
            } else {
                payWx((String) object);
            }
        }
        // Only code 100 with a non-empty string starts a payment, and the base class receives an
        // empty tag.
        super.onBack(what, object, msg, "");
    }

    @Override
    protected void paySucceed() {
        PrescriptionRefreshEvent event = new PrescriptionRefreshEvent();
        event.refreshType = 1;
        EventBus.getDefault().post(event);
        finish();
    }
}
