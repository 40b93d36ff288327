/*
 * Base payment screen for subclasses that supply the price, hints and the actual pay request. The
 * user picks Alipay or WeChat Pay (the insurance row only shows a "not opened" dialog), and the
 * pay button passes the choice to optionPay. Alipay results come back through AlipayCallback and
 * WeChat results as a StatusEvent on the EventBus; both clear isPay and on success set payResult
 * and call paySucceed. isPay and payResult govern the back button: blocked while paying, allowed
 * after success, otherwise a confirm dialog whose first button calls payFailed and closes.
 */
package modulebase.ui.activity;

import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.pay.alipay.AlipayManager;
import com.pay.wx.WxPayManager;
import com.tencent.mm.opensdk.modelpay.PayReq;

import modulebase.R;
import modulebase.util.Logger;
import modulebase.util.ToastUtils;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.bean.PayStrBean;
import modulebase.ui.event.StatusEvent;
import modulebase.ui.win.dialog.HintDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MBasePayActivity extends MBaseNormalBar {
    protected TextView patNumTv;
    TextView payTimeTv;
    TextView payHintTv;
    TextView payWaitSecondsTv;
    RadioButton payYbRb;
    RadioButton payWxRb;
    RadioButton payZfbRb;
    /**支付宝*/
    private boolean isAlipay=true;
    protected boolean isLoading;
    private AlipayManager alipayManager;
    /**是否处于支付中*/
    private boolean isPay;
    private HintDialog dialogHint;
    /**是否支付成功*/
    protected boolean payResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first, so isLoading is read before a subclass's onCreate body can
        // change it; only a field initializer in the subclass takes effect here.
        setContentView(R.layout.mbase_activity_pay,isLoading);
        setBarBack();
        setBarColor();
        payTimeTv= (TextView) findViewById(R.id.pay_time_tv);
        patNumTv= (TextView) findViewById(R.id.pat_num_tv);
        payZfbRb= (RadioButton) findViewById(R.id.pay_zfb_rb);
        payWxRb= (RadioButton) findViewById(R.id.pay_wx_rb);
        payYbRb= (RadioButton) findViewById(R.id.pay_yb_rb);
        payHintTv= (TextView) findViewById(R.id.pay_hint_tv);
        payWaitSecondsTv= (TextView) findViewById(R.id.pay_wait_seconds_tv);
        findViewById(R.id.pay_tv).setOnClickListener(this);
        findViewById(R.id.pay_yb_rl).setOnClickListener(this);
        findViewById(R.id.pay_zfb_rl).setOnClickListener(this);
        findViewById(R.id.pay_wx_rl).setOnClickListener(this);
        payTimeTv.setVisibility(View.GONE);
        payHintTv.setVisibility(View.GONE);
        // The radio buttons are disabled so that only taps on their rows change the selection,
        // through onClick.
        payZfbRb.setEnabled(false);
        payWxRb.setEnabled(false);
        payYbRb.setEnabled(false);

        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**设置医保支付可用*/
    protected void optionPayYb() {
        findViewById(R.id.pay_yb_rl).setVisibility(View.VISIBLE);
    }
    /**设置支付价格*/
    protected void setPrice(String price) {
        patNumTv.setText(MoneyFormat.format(price));
    }
    /**设置提示*/
    protected void setHint(String hint) {
        payHintTv.setText(hint);
        payHintTv.setVisibility(View.VISIBLE);
    }
    /**设置时间*/
    protected void setTime(Spanned hint) {
        payTimeTv.setText(hint);
        payTimeTv.setVisibility(View.VISIBLE);
    }

    protected void optionWX() {}

    protected void optionAlipay() {}

    protected void optionPay(boolean isAlipay) {
    }

    @Override
    protected void onClick(int id) {
        if (id==R.id.pay_tv){
            optionPay(isAlipay);
        }else if (id==R.id.pay_yb_rl){
            // Insurance payment is not available: show the notice and keep that button unchecked.
            functionNotOpened();
            payYbRb.setChecked(false);
        }else if (id==R.id.pay_zfb_rl){
            // The rows act as one radio group by hand: the chosen one is checked, the others
            // cleared, then the subclass hook runs.
            isAlipay=true;
            payZfbRb.setChecked(true);
            payWxRb.setChecked(false);
            payYbRb.setChecked(false);
            optionAlipay();
        }else if (id==R.id.pay_wx_rl){
            isAlipay=false;
            payWxRb.setChecked(true);
            payZfbRb.setChecked(false);
            payYbRb.setChecked(false);
            optionWX();
        }
    }

    /**设置支付时间*/
    protected void showPayWaitTime(boolean isStart,Spanned sp){
        // false hides the countdown text; true shows it with the given text.
        if (!isStart){
            payWaitSecondsTv.setVisibility(View.GONE);
            return;
        }
        payWaitSecondsTv.setVisibility(View.VISIBLE);
        payWaitSecondsTv.setText(sp);
    }


    /**支付宝支付*/
    protected void payAlipay(String sign) {
        // Manager and callback are made once and reused for later payments.
        if (alipayManager==null){
            alipayManager=new AlipayManager(this);
            alipayManager.setListener(new AlipayCallback());
        }
        isPay=true;
        alipayManager.pay(sign);
    }
    /**微信支付*/
    protected void payWx(PayReq req) {
        WxPayManager.getInstance().pay(req);
    }
    /**微信支付*/
    protected void payWx(String data) {
        PayReq req = new PayReq();
        try {
            // The order data is JSON with timestamp, sign, prepayid and nonceStr; any missing key
            // throws JSONException, caught below with a toast, and no request is sent.
            // packageValue uses the fixed "Sign=WXPay" form of the SDK.
            JSONObject json = new JSONObject(data);
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            req.prepayId=json.getString("prepayid");
            req.nonceStr=json.getString("nonceStr");
            req.appId="YOUR_WX_APP_ID";
            req.partnerId="YOUR_WX_PARTNER_ID";
            req.packageValue="Sign=WXPay";
            payWx(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast("获取支付数据失败");
        }

    }
    /**微信支付*/
    protected void payWx(String data,String appid,String merchantId) {
        // Same as the one-argument form, but the app and merchant ids come from the caller.
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(data);
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            req.prepayId=json.getString("prepayid");
            req.nonceStr=json.getString("nonceStr");
            req.appId=appid;
            req.partnerId=merchantId;
            req.packageValue="Sign=WXPay";
            payWx(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast("获取支付数据失败");
        }

    }

    /**微信支付*/
    protected void payWxTest(PayStrBean bean,String data) {
        // Here the order JSON is nested as a string under payStr and parsed twice; the WeChat API
        // is registered with the bean's app id in debug mode before paying directly through the
        // manager.
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(data);
            String infoStr=json.getString("payStr");

            JSONObject jsonInfo = new JSONObject(infoStr);

            String appid=bean.appid;
            String merchantId=bean.merchantId;
            Logger.logError("appid--->"+appid);
            Logger.logError("merchantId--->"+merchantId);
            WxPayManager.getInstance().register(activity,appid);
            WxPayManager.getInstance().setDebugMode(true);
            req.timeStamp = jsonInfo.getString("timestamp");
            req.sign = jsonInfo.getString("sign");
            req.prepayId=jsonInfo.getString("prepayid");
            req.nonceStr=jsonInfo.getString("nonceStr");
            req.appId=appid;
            req.partnerId=merchantId;
            req.packageValue="Sign=WXPay";
            Logger.logError("去支付--->");
            WxPayManager.getInstance().pay(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast("获取支付数据失败");
        }

    }
    @Override
    public void onBackPressed() {
        // While paying, back is refused with a wait message; after success the screen closes;
        // otherwise the user is asked to confirm.
        if (isPay){
            ToastUtils.showToast("正在支付,请稍等...");
            return;
        }
        if (payResult){
            super.onBackPressed();
            return;
        }
        onDialogHint();
    }

    private void onDialogHint() {
        // Built once; title and message are set again on each show, so subclasses can change them
        // through getDialogTitle and getDialogMsg.
        if (dialogHint==null){
            dialogHint=new HintDialog(this);
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setCallback(this);
            dialogHint.setButtonColors(0xFF666666, 0xFF0893FF);
            dialogHint.setButtons("暂不支付","继续支付");
        }
        dialogHint.setContent(getDialogTitle(),getDialogMsg());
        dialogHint.show();
    }

    protected String getDialogMsg() {
        return "确定不支付？";
    }

    protected String getDialogTitle() {
        return "提示";
    }

    /**页面支付失败*/
    protected void payFailed() {}
    /**页面支付成功*/
    protected void paySucceed() {}

    @Override
    public void onDialogBack(int type, int button, String... strData) {
        // Button 1 ("暂不支付") reports failure and closes the screen; other buttons are not handled
        // here.
        if (button==1){
            payFailed();
            finish();
            return;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(StatusEvent event){
        // Only events for which isAllowed accepts this base class are handled.
        if (!event.isAllowed(MBasePayActivity.class)){
            return;
        }
        // Codes -2, -1 and 0 show cancel, failure and success; any other code changes nothing and
        // leaves isPay as it was.
        switch (event.status){
            case -2:
                isPay=false;
                ToastUtils.showToast("支付取消");
                break;
            case -1:
                isPay=false;
                ToastUtils.showToast("支付失败");
                break;
            case 0:
                isPay=false;
                payResult=true;
                paySucceed();
                ToastUtils.showToast("支付成功");
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives the Alipay outcome; the amount argument is not used. Success mirrors status 0 in
     * onBack, cancel clears isPay without a toast, and failure shows the message given by the
     * callback.
     */
    class AlipayCallback implements AlipayManager.AlipayListener{

        @Override
        public void onSuccess(double money) {
            isPay=false;
            payResult=true;
            paySucceed();
            ToastUtils.showToast("支付成功");
        }

        @Override
        public void onCancel(double money) {
            isPay=false;
        }

        @Override
        public void onFailure(double money, String codeStr, String message) {
            isPay=false;
            ToastUtils.showToast(message);
        }
    }
}
