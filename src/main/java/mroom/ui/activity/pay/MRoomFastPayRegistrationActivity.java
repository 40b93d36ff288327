/*
 * Takes an emergency registration fee by Alipay or WeChat for a schedule passed in through intent
 * extras. Each channel makes two passes. The first tap sends a PayImmediatelyRequest. A successful
 * response stores that channel's order string and re-runs the pay button. The second pass pays
 * with the stored string. On success the waiting screen opens for the same department, doctor and
 * schedule.
 */
package mroom.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import modulebase.util.ToastUtils;
import modulebase.ui.activity.MBasePayActivity;

import mroom.R;
import mroom.net.pay.PayImmediatelyRequest;
import mroom.ui.activity.MRoomHomeActivity;
import mroom.ui.activity.waiting.MRoomWaitingActivity;
import modulebase.util.IntentHelper;
import com.pay.wx.WxPayManager;

/**
 * des:急诊缴费
 */
public class MRoomFastPayRegistrationActivity extends MBasePayActivity {
    /**
     * Created on the first call to payment and reused after that, so a retry or a channel switch
     * keeps the same request object.
     */
    private PayImmediatelyRequest payImmediatelyManager;
    /**
     * zfid and wxZfid stay empty until onBack stores a response string. While a channel's string
     * is empty, choosing that channel sends a new request instead of paying.
     */
    private String zfid;//支付宝
    private String wxZfid;//微信
    private String bookDeptId;//科室代码
    private String bookDocId;//医生代码
    private String bookId;//排班代码
    private String hosId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTvText(1, "在线支付");
        // The extras are read positionally: arg0 to arg2 go both to the waiting screen and,
        // through bookId, into the request; arg3 is the hospital id; arg4 is the displayed price.
        bookDeptId = getStringExtra("arg0");
        bookDocId = getStringExtra("arg1");
        bookId = getStringExtra("arg2");
        hosId = getStringExtra("arg3");
        String money = getStringExtra("arg4");
        setPrice(money);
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
        if (!TextUtils.isEmpty(wxZfid)) {//已经有订单
            payWx(wxZfid);
        } else {
            // The WeChat client is registered only when wxZfid is still empty, that is, just
            // before the request that fetches it.
            WxPayManager.getInstance().register(activity, "YOUR_WX_APP_ID");
            WxPayManager.getInstance().setDebugMode(true);
            dialogShow();
            payment(isAliPay);
        }
    }

    @Override
    public void onBack(int what, Object object, String message, String flag) {
        switch (what) {
            // The flag values "1" and "2" match the values payment passes to request for Alipay
            // and WeChat. An empty info string stores nothing and leaves the dialog dismissed
            // without paying.
            case 2329:
                String info = (String) object;
                if (!TextUtils.isEmpty(info)) {
                    if ("1".equals(flag))
                        zfid = info;
                    if ("2".equals(flag))
                        wxZfid = info;
                    // Re-runs the pay button handler. With the order string now cached, optionPay
                    // takes its direct-payment branch.
                    onClick(R.id.pay_tv);
                }
                break;
            default:
                ToastUtils.showToast(message);
                break;
        }
        dialogDismiss();
        // The base class always gets an empty flag here, whatever channel flag came in.
        super.onBack(what, object, message, "");
    }

    @Override
    protected void paySucceed() {
        ToastUtils.showToast("支付成功");
        IntentHelper.startActivity(MRoomWaitingActivity.class, bookDeptId, bookDocId,bookId,"1");
        finish();
    }

    @Override
    protected void payFailed() {
        // The home screen is reopened with its stack cleared only when the arg5 extra is missing
        // or empty.
        String arg5 = getStringExtra("arg5");//是否刷新首页
        //刷新首页
        if (TextUtils.isEmpty(arg5)) {
            //需要刷新首页
            IntentHelper.startActivityClearTop(MRoomHomeActivity.class);
        }
    }

    /**
     * 支付请求
     */
    private void payment(boolean isAliPay) {
        if (payImmediatelyManager == null)
            payImmediatelyManager = new PayImmediatelyRequest(this);
        /**
         * 急诊
         */
        payImmediatelyManager.setPayParams("3", bookId, hosId, isAliPay);
        // Pay type "3" is sent with the schedule id and hospital. The "1" or "2" argument selects
        // the channel and comes back as the flag in onBack.
        payImmediatelyManager.request(isAliPay ? "1" : "2");
    }
}
