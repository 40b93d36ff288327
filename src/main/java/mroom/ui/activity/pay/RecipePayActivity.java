/*
 * Pays a prescription bill by Alipay or WeChat through a RecipePayRequest. The request gets its
 * record, prescription, patient, hospital and deposit ids once, in onCreate. Each tap then sets
 * only the pay type and mode. A successful response with result code 2328 caches the PayRes
 * keyword for that channel and re-runs the pay button, so the second pass pays directly. On
 * success a CountPage event naming the prescription screens is posted and the screen closes.
 */
package mroom.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import modulebase.util.ToastUtils;
import modulebase.ui.activity.MBasePayActivity;

import mroom.R;
import mroom.net.pay.RecipePayRequest;
import mroom.net.res.pay.PayRes;
import mroom.ui.activity.prescription.PrescriptionDetailsAwaitActivity;
import mroom.ui.activity.prescription.PrescriptionsActivity;
import mroom.ui.visit.CountPage;
import org.greenrobot.eventbus.EventBus;
import com.pay.wx.WxPayManager;

/**
 * 缴费界面
 */
public class RecipePayActivity extends MBasePayActivity {
    private RecipePayRequest recipePayManager;
    private String zfid;
    private String wxZfid;
    /**
     * All six extras arg0 to arg5 are read once in onCreate. arg5 is only displayed as the price
     * and is not passed to the request.
     */
    private String compatRecordNumber;//病案号
    private String compatId;//处方号
    private String patId;//病患ID
    private String hosId;//医院ID
    private String perId;//支付预交金ID
    private String price;//价格

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarBack();
        setBarColor();
        setBarTvText(1, "支付费用");
        compatRecordNumber = getStringExtra("arg0");//病案号
        compatId = getStringExtra("arg1");//处方号
        patId = getStringExtra("arg2");//病患ID
        hosId = getStringExtra("arg3");//医院ID
        perId = getStringExtra("arg4");//支付预交金ID
        price = getStringExtra("arg5");//价格
        setPrice(price);

        // The request is built eagerly, unlike in the registration pay screens, because optionPay
        // uses it on the first tap with no null check.
        recipePayManager = new RecipePayRequest(this);
        recipePayManager.setRecipeParams(compatRecordNumber, compatId, patId, hosId, perId);
    }

    @Override
    protected void optionPay(boolean isAliPay) {
        // Set on every tap, so switching channels between taps updates the request before it is
        // sent.
        recipePayManager.setPayType(isAliPay);//支付方式
        if (isAliPay) {//选中支付宝
            if (TextUtils.isEmpty(zfid)) {
                dialogShow();
                // The mode and the request flag are both "1" for Alipay and "2" for WeChat. onBack
                // reads the same values as the flag.
                recipePayManager.setPayMode("1");
                recipePayManager.request("1");
            } else
                payAlipay(zfid);
        } else {//选中微信
            onPayWx();
        }
    }


    private void onPayWx() {
        if (!TextUtils.isEmpty(wxZfid)) {//已经有订单
            payWx(wxZfid);
        } else {
            // WeChat registration happens only when no WeChat order string is cached yet.
            WxPayManager.getInstance().register(activity, "YOUR_WX_APP_ID");
            WxPayManager.getInstance().setDebugMode(true);
            dialogShow();
            recipePayManager.setPayMode("2");
            recipePayManager.request("2");
        }
    }

    @Override
    public void onBack(int what, Object object, String message, String flag) {
        switch (what) {
            // A null result is replaced by an empty PayRes, so reading keyword cannot fail. An
            // empty keyword simply ends the round without paying.
            case 2328:
                dialogDismiss();
                PayRes payRes = (PayRes) object;
                if (payRes == null)
                    payRes = new PayRes();
                String info = payRes.keyword;
                if (!TextUtils.isEmpty(info)) {
                    if ("1".equals(flag))
                        zfid = info;
                    if ("2".equals(flag))
                        wxZfid = info;
                    // Re-runs the pay button handler, so the newly cached keyword is paid on this
                    // second pass.
                    onClick(R.id.pay_tv);
                }
                break;
            default:
                // Unlike the registration screens, other result codes only close the dialog and
                // show no toast here.
                dialogDismiss();
                break;
        }
        super.onBack(what, object, message, "");
    }

    @Override
    protected void paySucceed() {
        ToastUtils.showToast("支付成功");
        // Count 1, the two prescription activities and PrescriptionsActivity as target are
        // published for EventBus subscribers.
        CountPage countPage = new CountPage();
        countPage.count = 1;
        countPage.addClasses(PrescriptionsActivity.class, PrescriptionDetailsAwaitActivity.class);
        countPage.targetClass = PrescriptionsActivity.class;
        EventBus.getDefault().post(countPage);
        finish();
    }
}
