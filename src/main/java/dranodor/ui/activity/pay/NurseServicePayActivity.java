/*
 * Pays either the service fee or the consumables fee of a nursing order by Alipay or WeChat. The
 * "arg0" extra chooses the fee, and the chosen fee is also what paySucceed reports. As with the
 * hospital payment, optionPay requests an order string, tagged "1" for Alipay or "2" for WeChat.
 * onBack caches it and re-dispatches the pay click so the cached string is used. On success an
 * IndexValue event tells the nurse screens which order lists to reload.
 */
package dranodor.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import com.library.baseui.util.number.MoneyFormat;
import com.pay.wx.WxPayManager;

import modulebase.ui.activity.MBasePayActivity;
import modulebase.util.ToastUtils;

import dranodor.AppResources;
import dranodor.net.manager.pay.ServicePayManager;
import dranodor.net.res.nurse.NetOrdersDetailsRes;
import dranodor.ui.activity.nurse.NetNurseMainActivity;
import dranodor.ui.activity.nurse.order.MyServiceActivity;
import dranodor.ui.activity.nurse.order.NursingOrderDetailsActivity;
import dranodor.ui.item.IndexValue;

import org.greenrobot.eventbus.EventBus;

/**
 * describe : 护理服务费
 */
public class NurseServicePayActivity extends MBasePayActivity {

    private ServicePayManager payManager;
    private String zfid;
    private String wxZfid;
    //用于区分是支付服务费还是服务耗材费 0是服务费。1是耗材费。
    private int type;
    private NetOrdersDetailsRes payData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTvText(1,"在线支付");
        payData= (NetOrdersDetailsRes) getObjectExtra("bean");
        // parseInt throws NumberFormatException if "arg0" is missing or not an integer. Any value
        // other than 0 is treated as the consumables fee.
        type=Integer.parseInt(getStringExtra("arg0"));
        if(type==0){
            patNumTv.setText(MoneyFormat.format(payData.getServeFee()));
        }else{
            patNumTv.setText(MoneyFormat.format(payData.getConsumableFee()));
        }
        payManager=new ServicePayManager(this);
    }

    @Override
    protected void optionPay(boolean isZfb) {
        // Order id, fee type and channel are set on every call, before the cache check, so a
        // request always carries the current choice.
        payManager.setServiceInfo(payData.id,type,isZfb);
        if (isZfb) {//支付宝
            if (TextUtils.isEmpty(zfid)) {
                dialogShow();
                payManager.request("1");
            } else {
                payAlipay(zfid);
            }
        } else {
            onPayWx();
        }
    }

    private void onPayWx() {
        if (!TextUtils.isEmpty(wxZfid)) {
            payWx(wxZfid);
        } else {
            WxPayManager.getInstance().register(activity, "YOUR_WX_APP_ID");
            WxPayManager.getInstance().setDebugMode(true);
            dialogShow();
            payManager.request("2");
        }
    }

    @Override
    public void onBack(int index, Object object, String error, String flag) {
        // 2328 marks a successful order-string reply; any other index shows its error as a toast.
        if (index != 2328) {
           ToastUtils.showToast(error);
        } else {
            String pageData = (String) object;
            // An empty string caches nothing and does not re-dispatch the click, so the user must
            // press pay again.
            if (!TextUtils.isEmpty(pageData)) {
                if ("1".equals(flag)) zfid = pageData;
                if ("2".equals(flag)) wxZfid = pageData;
                onClick(AppResources.Id.pay_tv);
            }
        }
        // The dialog is dismissed on every path, whether or not a request was pending.
        dialogDismiss();
        super.onBack(index, object, error, "");

    }

    @Override
    protected void paySucceed() {
       IndexValue value=new IndexValue();
       // In MyServiceActivity index 2 reloads the "all" and "awaiting payment" tabs, and 5 reloads
       // "all" and "served".
       if(type==0){
           //阐明:支付服务费
           value.index=2;
       }else{
           //阐明:支付耗材费
           value.index=5;
       }
       // Only these three activities act on the event, since receivers check isAllowed against the
       // added classes.
       value.addClasses(NetNurseMainActivity.class, NursingOrderDetailsActivity.class,MyServiceActivity.class);
       EventBus.getDefault().post(value);
       finish();
    }
}
