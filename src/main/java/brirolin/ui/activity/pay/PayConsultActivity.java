/*
 * Runs the payment screen for one consult order. onCreate reads the type, order id, price in cents
 * and remaining seconds from the intent, and may start a countdown that sends the user to the
 * details page when it runs out. A pay choice goes to optionPay, which uses a cached Alipay or
 * WeChat pay string if one exists and otherwise asks PayTask for one. The answer arrives in
 * onBack, which caches the string and re-issues the pay button's click. paySucceed broadcasts a
 * DocEvent and opens the details screen that matches the type, and onDestroy stops the timer.
 */
package brirolin.ui.activity.pay;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spanned;
import android.text.TextUtils;

import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import com.jalvalio.utils.JsonUtil;
import brirolin.R;
import brirolin.net.consult.payment.PayTask;
import modulebase.ui.event.DocEvent;
import modulebase.ui.activity.MBasePayActivity;
import modulebase.ui.bean.PayStrBean;
import modulebase.ui.bean.PayZfbBean;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class PayConsultActivity extends MBasePayActivity {

    /**
     * Raw WeChat pay JSON returned by request "2"; once it is set, onPayWx parses it instead of
     * asking again.
     */
    private String wxZfid;//微信支付参数
    /**
     * Alipay pay string taken from the PayZfbBean returned by request "1"; once it is set,
     * optionPay pays with it directly.
     */
    private String zfid;//支付宝支付参数
    private PayTask payManager;
    private String consultId, type;//订单id,类型
    private double price;
    private CountDownTimer countDownTimer;
    /**
     * Seconds left to pay, from extra "arg3"; 0, which is also the fallback for a missing or
     * non-numeric value, means no countdown is shown.
     */
    private int payWaitSeconds = 0;//倒计时
    private String waitSeconds = "";//时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTvText(1, "付款");
        type = getStringExtra("arg0");
        consultId = getStringExtra("arg1");
        String s = getStringExtra("arg2");
        payWaitSeconds = NumberParser.parseInt(getStringExtra("arg3"), 0);
        // The price extra is in cents: "1999" becomes 19.99, and an unparseable value gives 0.
        price = NumberParser.parseDouble(s, 0d) / 100;
        setPrice(String.valueOf(price));
        payManager = new PayTask(this);
        if (payWaitSeconds != 0) showPrompt(payWaitSeconds);
    }

    public void showPrompt(int time) {
        // Ticks once per second for time seconds; for example, 900 gives a 900000 ms timer.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                waitSeconds = getDataFormatms1(millisUntilFinished);
                // Three colored segments are rebuilt on every tick: grey text, the remaining time
                // in the highlight color, then grey text.
                Spanned spanned = MoneyFormat.getColorSpanned(new String[]{"#666666", "#f4888c", "#666666"},
                        new String[]{"请在", getDataFormatms1(millisUntilFinished), "内完成支付,超时订单自动取消"});
                showPayWaitTime(true, spanned);
            }

            @Override
            public void onFinish() {
                ToastUtils.showToast("咨询已取消");
                Class<?> briroLinDetails = application.classFor("4".equals(type) ? "BriroLinDetailsVideoActivity" : "BriroLinDetailsActivity");
                IntentHelper.startActivityClearTop(briroLinDetails, consultId);
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void optionPay(boolean isAliPay) {
        //alipay还是wchatpay
        if (isAliPay) {
            // A cached Alipay string skips the network round trip; otherwise the request is tagged
            // "1" so that onBack knows which field to fill.
            if (!TextUtils.isEmpty(zfid)) payAlipay(zfid);
            else {
                payManager.setPayInfo(consultId, isAliPay);
                payManager.request("1");//支付宝
                dialogShow();
            }
        } else {
            // The pay info is set before onPayWx because that method may send a request that uses
            // it.
            payManager.setPayInfo(consultId, isAliPay);
            onPayWx();
        }
    }

    private void onPayWx() {
        // With no cached WeChat string, the request is tagged "2"; the loading dialog shown here
        // is dismissed in onBack.
        if (TextUtils.isEmpty(wxZfid)) {
            dialogShow();
            payManager.request("2");//微信
        } else {
            // The cached JSON is parsed into a PayStrBean, and both the bean and the raw string go
            // to payWxTest.
            PayStrBean payStrBean = JsonUtil.fromJson(wxZfid,
                    PayStrBean.class);
            payWxTest(payStrBean, wxZfid);
        }
    }

    @Override
    public void onBack(int what, Object bean, String desc, String tag) {
        // The loading dialog is dismissed for every result, not only for pay strings.
        dialogDismiss();
        // Only this result code carries a pay string; every other result passes straight through
        // to the base class.
        if (what == 6321) {
            String payStr = (String) bean;
            if (TextUtils.isEmpty(payStr)) {
                // An empty pay string replaces the message with a failure text for the base class,
                // and nothing is cached.
                desc = "获取支付信息失败";
            } else {
                if ("1".equals(tag)) {
                    PayZfbBean oPayZfbBean = JsonUtil.fromJson(payStr, PayZfbBean.class);
                    zfid = oPayZfbBean.payStr;
                }
                if ("2".equals(tag)) {
                    wxZfid = payStr;
                }
                // After caching, re-issues the pay button's click so that payment continues
                // through the cached branch without another request.
                onClick(R.id.pay_tv);
            }
        }
        // The original tag is not forwarded; the base class always receives an empty one.
        super.onBack(what, bean, desc, "");
    }

    @Override
    protected String getDialogMsg() {
        return "你的订单已生成，15分钟不支付会自动取消";
    }

    @Override
    protected String getDialogTitle() {
        return "确定不支付吗？";
    }

    @Override
    public void onDialogBack(int from, int position, String... strings) {
        // Only position 1 acts; any other position leaves the screen open.
        switch (position) {
            case 1:
                // A switch on a null String throws NullPointerException, so a missing type becomes
                // "" and falls to the default branch.
                if (type == null) type = "";
                switch (type) {
                    case "4"://视频
                        Class<?> briroLinDetailsVideo = application.classFor("BriroLinDetailsVideoActivity");
                        IntentHelper.startActivityClearTop(briroLinDetailsVideo, consultId);
                        break;
                    default:
                        Class<?> briroLinDetails = application.classFor("BriroLinDetailsActivity");
                        IntentHelper.startActivityClearTop(briroLinDetails, consultId);
                        break;
                }
                finish();
                break;
        }
    }

    @Override
    protected void paySucceed() {
        DocEvent event = new DocEvent();
        // DocEvent code 7 carries the consult id as its name and is addressed to the listed pages.
        event.addClassNames("MDocQueryConsultMePager", "BriroLinDetailsActivity", "BriroLinDetailsVideoActivity");
        event.name = consultId;
        event.code = 7;
        EventBus.getDefault().post(event);

        switch (type) {
            case "4"://视频
                Class<?> consultDetails = application.classFor("BriroLinDetailsVideoActivity");
                IntentHelper.startActivityClearTop(consultDetails, consultId);
                break;
            default:
                Class<?> briroLinDetails = application.classFor("BriroLinDetailsActivity");
                // Type "1" opens details with extra "3" and type "2" with extra "5"; any other
                // non-video type opens nothing, and the page just finishes.
                if ("1".equals(type)) IntentHelper.startActivityClearTop(briroLinDetails, consultId, "3");
                if ("2".equals(type)) IntentHelper.startActivityClearTop(briroLinDetails, consultId, "5");
                break;
        }
        finish();
    }

    public static String getDataFormatms1(long ms) {
        // The GMT zone stops the local offset from being added to the span, so 125000 ms formats
        // as "02分05秒".
        SimpleDateFormat formatter = new SimpleDateFormat("mm分ss秒");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(ms);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onFinish from starting the details screen after this activity
        // is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
