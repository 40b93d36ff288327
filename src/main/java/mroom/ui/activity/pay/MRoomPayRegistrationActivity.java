/*
 * Pays either a treatment fee or a registration fee for a self-service booking described by an
 * MRoomPayData extra; arg0 picks which one. For Alipay, the response is JSON whose payStr is
 * cached and paid on the next pass. For WeChat, the raw response JSON is cached and parsed into a
 * PayStrBean only at payment time. After payment, the chosen type decides which confirmation
 * screen opens, and a CountPage event is posted before this screen closes.
 */
package mroom.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import modulebase.util.ToastUtils;
import modulebase.ui.activity.MBasePayActivity;
import modulebase.ui.bean.PayStrBean;
import modulebase.ui.bean.PayZfbBean;

import mroom.R;
import mroom.net.pay.PayImmediatelyRequest;
import mroom.ui.activity.registered.MRoomRegisterDataActivity;
import mroom.ui.activity.registered.ZeroPaySucceedActivity;
import mroom.ui.bean.MRoomPayData;
import mroom.ui.visit.CountPage;
import modulebase.util.IntentHelper;
import com.jalvalio.utils.JsonUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * 自助挂号确认缴费
 * 支持支付宝支付，微信支付
 */
public class MRoomPayRegistrationActivity extends MBasePayActivity {
    private String type;//支付类型
    private String zfid;
    private MRoomPayData payData;
    private PayImmediatelyRequest payImmediatelyManager;
    private String wxZfid;//微信支付信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTvText(1, "在线支付");
        // The "bean" extra must hold an MRoomPayData. It is read here and again in payment and
        // paySucceed without a null check.
        payData = (MRoomPayData) getObjectExtra("bean");
        type = getStringExtra("arg0");
        // Type "1" shows treatfee; any other value, including a missing arg0, shows regfee.
        if ("1".equals(type))
            setPrice(payData.treatfee);
        else
            setPrice(payData.regfee);
    }

    @Override
    protected void optionPay(boolean isAliPay) {
        if (isAliPay) {//选中支付宝
            if (TextUtils.isEmpty(zfid)) {
                dialogShow();
                payment(isAliPay);
            } else
                payAlipay(zfid);
        } else {//选中微信
            onPayWx(isAliPay);
        }
    }

    private void onPayWx(boolean isAliPay) {
        // With no cached WeChat string the request goes out directly, without the loading dialog
        // that the Alipay branch shows.
        if (TextUtils.isEmpty(wxZfid)) {
            payment(isAliPay);
        } else {
            // wxZfid holds the whole response JSON. It is parsed here and handed over together
            // with the raw text.
            PayStrBean payStrBean = JsonUtil.fromJson(wxZfid, PayStrBean.class);
            payWxTest(payStrBean,wxZfid);
        }
    }

    @Override
    public void onBack(int what, Object object, String message, String flag) {
        switch (what) {
            case 2329:
                String info = (String) object;
                if (!TextUtils.isEmpty(info)) {
                    if ("1".equals(flag)) {
                        // For Alipay only the payStr field of the JSON response is kept. If payStr
                        // is empty, the next Alipay tap requests again.
                        PayZfbBean payZfbBean = JsonUtil.fromJson(info, PayZfbBean.class);
                        zfid = payZfbBean.payStr;
                    }
                    if ("2".equals(flag))
                        wxZfid = info;
                    // Re-runs the pay button handler, so the now-cached string is used without a
                    // second tap.
                    onClick(R.id.pay_tv);
                }
                break;
            default:
                ToastUtils.showToast(message);
                break;
        }
        dialogDismiss();
        // The base class is called with an empty flag after the dialog is dismissed on every path.
        super.onBack(what, object, message, "");
    }

    @Override
    protected void paySucceed() {
        ToastUtils.showToast("支付成功");
        // Type "1" opens ZeroPaySucceedActivity with arg1, arg2 and the order id. Every other type
        // opens the registration data screen with the order id, the literal "2" and the id card
        // number.
        if ("1".equals(type))
            IntentHelper.startActivity(
                    ZeroPaySucceedActivity.class,
                    getStringExtra("arg1"),
                    getStringExtra("arg2"),
                    payData.orderid);
        else
            IntentHelper.startActivity(MRoomRegisterDataActivity.class, payData.orderid, "2", payData.idcard);

        // The event carries count 2 and the names of the order and home activities for its
        // subscribers.
        CountPage countPage = new CountPage();
        countPage.count = 2;
        countPage.addClassNames("MRoomOrderActivity", "MRoomHomeActivity");
        EventBus.getDefault().post(countPage);
        finish();
    }

    /**
     * 支付请求
     */
    private void payment(boolean isAliPay) {
        if (payImmediatelyManager == null)
            payImmediatelyManager = new PayImmediatelyRequest(this);
        // The type is sent unchanged. Type "1" identifies the bill by ddid, any other type by
        // orderid, always with payData.hosId.
        if ("1".equals(type))
            payImmediatelyManager.setPayParams(type, payData.ddid, payData.hosId, isAliPay);
        else
            payImmediatelyManager.setPayParams(type, payData.orderid, payData.hosId, isAliPay);
        payImmediatelyManager.request(isAliPay ? "1" : "2");
    }
}
