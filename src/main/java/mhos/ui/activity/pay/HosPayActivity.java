/*
 * Pays a hospitalization amount carried in the "bean" extra. onCreate shows the price and fills
 * one PayRequest with the patient and admission fields. optionPay then fetches a payment string
 * for the chosen channel. The first tap on a channel sends request "1" (zfb) or "2" (wx). onBack
 * code 300 caches the returned string in zfid or wxZfid and clicks pay_tv again, so a later
 * optionPay call pays straight from the cache. On success an event carrying the price is posted,
 * the details screen is brought to the top and this screen closes.
 */
package mhos.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import com.library.baseui.util.number.MoneyFormat;
import com.jalvalio.utils.JsonUtil;

import mhos.R;
import mhos.net.hospitalized.query.PayRequest;
import mhos.net.res.pay.PayEaxmineRes;
import mhos.ui.activity.hospitalized.HospitalizedDetailsActivity;
import mhos.ui.bean.PayHospitalData;
import mhos.ui.data.ScalePopupData;

import modulebase.ui.activity.MBasePayActivity;
import modulebase.ui.bean.PayStrBean;
import modulebase.ui.bean.PayZfbBean;
import modulebase.util.IntentHelper;

import org.greenrobot.eventbus.EventBus;

public class HosPayActivity extends MBasePayActivity {

    private PayHospitalData payData;
    private PayRequest payManager;
    private String zfid;
    private String wxZfid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTvText(1, "付款");

        // payData must be present in the intent, because every later method reads it without a
        // null check.
        payData = (PayHospitalData) getObjectExtra("bean");
        patNumTv.setText(MoneyFormat.format(payData.price));

        payManager = new PayRequest(this);
        payManager.setPayInfo(payData.hosId, payData.patId, payData.patCardId, payData.patNumberId, payData.patNumberType, payData.hospitalizedNumber, payData.medcardno);
    }

    @Override
    protected void optionPay(boolean zfb) {
        // Amount and channel are set again on every tap because the user may switch channel
        // between taps; the price is sent as its String.valueOf text, so 12.5 is sent as "12.5".
        payManager.setPayAmountAndType(String.valueOf(payData.price), zfb);
        if (zfb) {
            if (TextUtils.isEmpty(zfid)) {
                dialogShow();
                payManager.request("1");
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
            payManager.request("2");
            return;
        }
        // wxZfid holds the raw keyword JSON; it is parsed into PayStrBean and passed on together
        // with the raw text.
        PayStrBean resBean = (PayStrBean) JsonUtil.fromJson(wxZfid, PayStrBean.class);
        payWxTest(resBean, wxZfid);
    }

    @Override
    public void onBack(int what, Object data, String errMsg, String actionId) {
        switch (what) {
            case 300:
                dialogDismiss();
                PayEaxmineRes res = (PayEaxmineRes) data;
                // A null response is swapped for an empty one so the keyword check below covers
                // that case too.
                res = res == null ? new PayEaxmineRes() : res;
                String str = res.keyword;
                if (TextUtils.isEmpty(str)) {
                    break;
                }
                // actionId echoes the tag given to request: for "1" only the payStr inside the
                // JSON is cached, for "2" the whole JSON is cached.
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
        ScalePopupData scalePopupData = new ScalePopupData();
        scalePopupData.targetClass = HospitalizedDetailsActivity.class;
        scalePopupData.count = 1;
        // The paid amount travels with the event as ratio.
        scalePopupData.ratio = payData.price;
        EventBus.getDefault().post(scalePopupData);
        IntentHelper.startActivityClearTop(HospitalizedDetailsActivity.class);
        finish();
    }
}
