/*
 * Handles payment for a mailing order through ApplyPayTask, using Alipay or WeChat. optionPay
 * submits the order id from "arg0". It then either pays at once with a payment id cached for that
 * channel, or shows a dialog and requests one with "1" (Alipay) or "2" (WeChat). When id 100 comes
 * back in onBack, the result is cached under the channel named by msg and the pay button's click
 * is run again. On success, list and detail screens are told to refresh through an EventBus
 * filter, and one of them is opened depending on "arg2".
 */
package mmine.ui.activity.mailing;

import android.os.Bundle;
import android.text.TextUtils;

import com.pay.wx.WxPayManager;

import mmine.R;
import mmine.net.illness.apply.ApplyPayTask;

import modulebase.ui.activity.MBasePayActivity;
import modulebase.ui.event.EventFilter;
import modulebase.util.IntentHelper;

import org.greenrobot.eventbus.EventBus;

public class PayMailActivity extends MBasePayActivity {

    private ApplyPayTask applyPayManager;
    private String zfid,wxZfid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarBack();
        setBarTvText(1, "付款");
        // arg1 is the total text built by OrderDetailsActivity, "￥" prefix included.
        patNumTv.setText(getStringExtra("arg1"));
        if (applyPayManager==null){
            applyPayManager=new ApplyPayTask(this);
        }
    }

    @Override
    protected void optionPay(boolean isAli) {
        // Runs before the cached-id check, so it is called on every optionPay, including repeat
        // attempts.
        applyPayManager.submitPay(getStringExtra("arg0"),isAli);
        if (isAli){
            // zfid is only filled by onBack, so the first Alipay attempt always requests an id
            // first.
            if (TextUtils.isEmpty (zfid)){
                dialogShow();
                applyPayManager.request("1");
            }else {
                payAlipay(zfid);
            }
        }else {
            onPayWx();
        }
    }

    private void onPayWx() {
        // The WeChat id is requested only while wxZfid is empty; once onBack caches it, later
        // attempts pay directly.
        if (!TextUtils.isEmpty (wxZfid)){
            payWx (wxZfid);
        }else {
            WxPayManager.getInstance().register(activity,"YOUR_WX_APP_ID");
            WxPayManager.getInstance().setDebugMode(true);
            dialogShow();
            applyPayManager.request("2");
        }
    }

    @Override
    public void onBack(int id, Object result, String errorCode, String msg) {
        dialogDismiss();
        switch (id){
            case 100 :
                String informpayid= (String) result;
                if (!TextUtils.isEmpty (informpayid)){
                    // msg carries the channel code that was passed to request, so the id is cached
                    // for the matching payment method.
                    if ("1".equals (msg)){
                        zfid=informpayid;
                    }if ("2".equals (msg)){
                        wxZfid=informpayid;
                    }
                    // Runs the pay button's click again now that an id is cached.
                    onClick (R.id.pay_tv);
                }
                break;
            default:
                dialogDismiss();
                break;
        }
        // Passes an empty message to the base class, so the channel code in msg goes no further.
        super.onBack(id, result, errorCode, "");
    }

    @Override
    protected void paySucceed() {
        EventFilter filter=new EventFilter();
        filter.addClassNames("ApplyDetailsActivity","MyApplyListActivity");
        EventBus.getDefault().post(filter);
        // "0" is the type that started this flow, read here as arg2. It returns to the application
        // list, and any other value opens the application details.
        if ("0".equals(getStringExtra("arg2"))){
            IntentHelper.startActivity(MyApplyListActivity.class);
        }else {
            IntentHelper.startActivity(ApplyDetailsActivity.class);
        }
        finish();
    }
}
