/*
 * Sends a fully filled WeChat pay request through the WxPayManager singleton where no WeChat app
 * is installed. The test listens on the default EventBus for the StatusEvent that results. The
 * test object is the subscriber and is registered only around the pay call, so the event must be
 * posted before pay returns, or it is not counted.
 */
package com.pay.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.event.StatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** WeChat pay without the WeChat app: the payment ends unpaid and the pay screens hear it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WxPayManagerTest {
    /**
     * Events collected by onPayStatus while this test is registered.
     */
    private final List<StatusEvent> events = new ArrayList<>();

    @Subscribe
    public void onPayStatus(StatusEvent event) {
        events.add(event);
    }

    @Test
    public void paymentEndsUnpaidWhenWeChatDoesNotTakeIt() {
        PayReq req = new PayReq();
        req.appId = "wx0000000000000000";
        req.partnerId = "1900000109";
        req.prepayId = "wx201410272009395522657a690389285100";
        req.nonceStr = "5K8264ILTKCH16CQ2502SI8ZNMTM67VS";
        req.timeStamp = "1412000000";
        req.packageValue = "Sign=WXPay";
        req.sign = "C380BEC2BFD727A4B6845133519F3AD6";
        EventBus.getDefault().register(this);
        try {
            // The app id is registered before debug mode is set and the payment is sent, in that
            // order.
            WxPayManager.getInstance().register(RuntimeEnvironment.getApplication(), req.appId);
            WxPayManager.getInstance().setDebugMode(true);
            WxPayManager.getInstance().pay(req);
        } finally {
            // Unregistering in finally keeps this object off the shared default bus even if pay
            // throws, so later tests do not feed it events.
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events.size());
        // The SDK's common error code: the payment is reported as failed.
        assertEquals(BaseResp.ErrCode.ERR_COMM, events.get(0).status);
        // isAllowed takes a receiving class name; the base pay screen must be among those allowed
        // to act on this event.
        assertTrue(events.get(0).isAllowed("modulebase.ui.activity.MBasePayActivity"));
    }
}
