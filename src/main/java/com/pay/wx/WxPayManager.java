/*
 * register must run before pay: it creates the API object for the app id and registers the app
 * with WeChat. pay hands over the request, and whether WeChat takes it is the only result known
 * here.
 */
package com.pay.wx;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import modulebase.ui.event.StatusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat pay through the WeChat open SDK: the app id is registered with WeChat, then a signed
 * PayReq is sent to the WeChat app, which takes the payment. When WeChat does not take the request
 * (not installed, too old, app id not registered) the payment fails at once: the pay screens get a
 * StatusEvent with WeChat's error code for a failure, as they would from WeChat's answer (0 paid,
 * -1 failed, -2 cancelled).
 */
public class WxPayManager {
    private static WxPayManager instance;
    private IWXAPI api;
    private boolean debugMode;

    public static WxPayManager getInstance() {
        if (instance == null) {
            instance = new WxPayManager();
        }
        return instance;
    }

    public void register(Context context, String appId) {
        // Uses the application context, so the shared instance does not hold an activity. False
        // skips the signature check.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, false);
        api.registerApp(appId);
    }

    /** Logs each payment request and whether WeChat took it. */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void pay(PayReq req) {
        // A pay before register counts as not sent, the same as WeChat refusing the request.
        boolean sent = api != null && api.sendReq(req);
        if (debugMode) {
            Log.d("WxPayManager", "prepayId " + req.prepayId + (sent ? " sent to WeChat" : " not taken by WeChat"));
        }
        if (!sent) {
            StatusEvent event = new StatusEvent();
            event.status = BaseResp.ErrCode.ERR_COMM;
            // Limits the event to the pay activity named here.
            event.addClassNames("modulebase.ui.activity.MBasePayActivity");
            EventBus.getDefault().post(event);
        }
    }
}
