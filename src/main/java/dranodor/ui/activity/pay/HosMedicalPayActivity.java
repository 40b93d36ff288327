/*
 * Pays a hospital medical fee by Alipay or WeChat. optionPay first asks MedicalPayManager for a
 * payment order string, tagged "1" for Alipay or "2" for WeChat. When the reply arrives in onBack,
 * the string is cached and the pay button click is dispatched again. Because of the cache, the
 * next optionPay hands the string straight to payAlipay or payWx without a new request. On success
 * the screen closes.
 */
package dranodor.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import com.library.baseui.util.number.MoneyFormat;
import com.pay.wx.WxPayManager;
import com.jalvalio.utils.JsonUtil;

import modulebase.ui.activity.MBasePayActivity;
import modulebase.util.Logger;

import dranodor.AppResources;
import dranodor.net.manager.pay.MedicalPayManager;
import dranodor.net.res.pay.MedicalDataRes;
import dranodor.net.res.pay.MedicalPayRes;
import dranodor.ui.bean.MedicalPayBean;

/**
 * describe :医院 付款
 */
public class HosMedicalPayActivity extends MBasePayActivity {

    private MedicalPayBean payData;
    private String zfid;
    private String wxZfid;
    private MedicalPayManager payManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTvText(1, "付款");
        payData = (MedicalPayBean) getObjectExtra("bean");
        patNumTv.setText(MoneyFormat.format(payData.fee)); //设置付款金额
        payManager = new MedicalPayManager(this);
    }


    @Override
    protected void optionPay(boolean isZfb) {
        if (isZfb) {//支付宝
            // An empty zfid means no Alipay order string has been fetched yet, so one is requested
            // first.
            if (TextUtils.isEmpty(zfid)) {
                dialogShow();
                payManager.setPayInfo(payData.orderId, payData.patId, payData.content, isZfb);
                payManager.request("1");
            } else {
                payAlipay(zfid);
            }
        } else { //微信
            onPayWx(isZfb);
        }
    }

    private void onPayWx(boolean isZfb) {
        if (!TextUtils.isEmpty(wxZfid)) {
            payWx(wxZfid);
        } else {//微信支付注册的appid
            // WeChat registration happens only when no order string is cached, right before
            // requesting one.
            WxPayManager.getInstance().register(activity, "YOUR_WX_APP_ID");
            WxPayManager.getInstance().setDebugMode(true);
            dialogShow();
            payManager.setPayInfo(payData.orderId, payData.patId, payData.content, isZfb);
            payManager.request("2");
        }
    }

    @Override
    public void onBack(int index, Object object, String error, String payType) {
        // Index 300 marks a completed request. Any other index only dismisses the dialog and
        // passes the error through unchanged.
        if (index != 300) {
            dialogDismiss();
        } else {
            dialogDismiss();
            MedicalPayRes baseRes = (MedicalPayRes) object;
            if (!baseRes.success) {
                error = baseRes.errMsg;
            } else {
                MedicalDataRes res = null;
                String pageData = baseRes.data;
                Logger.logError(pageData);
                if (!TextUtils.isEmpty(pageData))
                    res = (MedicalDataRes) JsonUtil.fromJson(pageData, MedicalDataRes.class);
                if (res == null) {
                    error = baseRes.errMsg;
                } else if (!"0".equals(res.code))//内部错误看这个
                    error = res.msg;
                else {
                    // The raw JSON string is cached, not the parsed object. For example, payType
                    // "2" with data {"code":"0",...} stores that whole string in wxZfid.
                    if ("1".equals(payType)) {
                        zfid = pageData;
                    }
                    if ("2".equals(payType)) {
                        wxZfid = pageData;
                    }
                    // Re-dispatching the pay click, now with the order string cached, starts the
                    // payment itself.
                    onClick(AppResources.Id.pay_tv);
                }
            }
        }
        // The base class always receives an empty pay type, whatever path ran above.
        super.onBack(index, object, error, "");
    }

    @Override
    protected void paySucceed() {
        finish();
    }


}
