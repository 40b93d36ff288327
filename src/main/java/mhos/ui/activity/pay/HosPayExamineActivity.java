/*
 * Pays for examination items in two stages. onCreate configures ProjectPayAccountRequest from the
 * "bean" extra and loads it at once. A code 900 reply supplies the amount to show and the ddid
 * order id, while code 901 marks loading as failed. Tapping a channel then builds
 * ProjectPayRequest with that ddid and fetches a payment string under code 903. That string is
 * cached in zfid or wxZfid before pay_tv is clicked again, so the next tap pays from the cache. A
 * successful payment posts a CounterPopupData event and closes the screen.
 */
package mhos.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;
import com.jalvalio.utils.JsonUtil;

import mhos.R;
import mhos.net.pay.ProjectPayAccountRequest;
import mhos.net.pay.ProjectPayRequest;
import mhos.net.res.pay.PayEaxmineRes;
import mhos.net.res.paydata.ClinicPayPreSettlement;
import mhos.ui.activity.examine.ExamineProjectActivity;
import mhos.ui.bean.PayExamineData;
import mhos.ui.data.CounterPopupData;

import modulebase.ui.activity.MBasePayActivity;
import modulebase.ui.bean.PayStrBean;
import modulebase.ui.bean.PayZfbBean;

import org.greenrobot.eventbus.EventBus;

public class HosPayExamineActivity extends MBasePayActivity {

    private PayExamineData payExamineData;
    private ProjectPayAccountRequest projectPayAccountManager;
    private ProjectPayRequest projectPayManager;
    private String ddid;
    private String zfid;
    private String wxZfid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class runs its
        // own onCreate.
        isLoading = true;
        super.onCreate(savedInstanceState);
        setBarTvText(1, "付款");

        payExamineData = (PayExamineData) getObjectExtra("bean");

        projectPayAccountManager = new ProjectPayAccountRequest(this);
        projectPayAccountManager.setAccountParams(payExamineData.hosId, payExamineData.payKey, payExamineData.hosPatid);

        doRequest();
    }

    @Override
    protected void doRequest() {
        // Reloads the pre-settlement with the parameters set in onCreate; unlike the pay requests
        // it sends no tag.
        projectPayAccountManager.request();
    }

    @Override
    protected void optionPay(boolean zfb) {
        // Created on the first tap and reused after that; its parameters are reset on every tap
        // because the channel can change.
        if (projectPayManager == null) {
            projectPayManager = new ProjectPayRequest(this);
        }
        // The channel code sent is "1" for zfb and "3" otherwise. ddid comes from the 900 reply,
        // so it is still null if the user pays before that load succeeds.
        projectPayManager.setPayParams(ddid, zfb ? "1" : "3", payExamineData.patName, payExamineData.patId, payExamineData.patCardId, zfb);
        if (zfb) {
            if (TextUtils.isEmpty(zfid)) {
                dialogShow();
                projectPayManager.request("1");
            } else {
                payAlipay(zfid);
            }
        } else {
            onPayWx();
        }
    }

    private void onPayWx() {
        if (TextUtils.isEmpty(wxZfid)) {
            dialogShow();
            projectPayManager.request("2");
        } else {
            PayStrBean resBean = (PayStrBean) JsonUtil.fromJson(wxZfid, PayStrBean.class);
            payWxTest(resBean, wxZfid);
        }
    }

    @Override
    public void onBack(int what, Object data, String errMsg, String actionId) {
        switch (what) {
            case 900:
                ClinicPayPreSettlement clinicPayPreSettlement = (ClinicPayPreSettlement) data;
                // The amount text is parsed with 0.0 passed as the fallback value, and the
                // displayed price follows the parsed number.
                payExamineData.price = NumberParser.parseDouble(clinicPayPreSettlement.amount, 0.0);
                patNumTv.setText(MoneyFormat.format(payExamineData.price));
                ddid = clinicPayPreSettlement.ddid;
                loadingSucceed();
                break;
            case 901:
                loadingFailed();
                break;
            case 903:
                dialogDismiss();
                PayEaxmineRes res = (PayEaxmineRes) data;
                // A null response is swapped for an empty one so the keyword check covers it; an
                // empty keyword caches nothing.
                res = res == null ? new PayEaxmineRes() : res;
                String str = res.keyword;
                if (TextUtils.isEmpty(str)) {
                    break;
                }
                // actionId echoes the request tag: "1" keeps only payStr from the JSON, while "2"
                // keeps the whole JSON for the wx path.
                if ("1".equals(actionId)) {
                    PayZfbBean zfbBean = (PayZfbBean) JsonUtil.fromJson(str, PayZfbBean.class);
                    zfid = zfbBean.payStr;
                }
                if ("2".equals(actionId)) {
                    wxZfid = str;
                }
                onClick(R.id.pay_tv);
                break;

            // A failed payment-string request only closes the progress dialog; nothing is cached,
            // so the next tap sends the request again.
            case 904:
                dialogDismiss();
                break;

            default:
                break;

        }
        // The action id is blanked before the base class receives the callback.
        super.onBack(what, data, errMsg, "");
    }

    @Override
    protected void paySucceed() {
        CounterPopupData counterPopupData = new CounterPopupData();
        // Notifies ExamineProjectActivity with a count of one; unlike the hospitalization screen,
        // no price is attached and no screen is started.
        counterPopupData.targetClass = ExamineProjectActivity.class;
        counterPopupData.count = 1;
        EventBus.getDefault().post(counterPopupData);
        finish();
    }
}
