/*
 * Each pay call starts its own thread and creates a main-thread handler, so the blocking SDK call
 * never runs on the UI thread and the listener is always called on it. onResult takes the amount
 * from the order string and sorts the outcome by resultStatus.
 */
package com.pay.alipay;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay payment: the signed order string goes to the Alipay SDK's pay call on a worker thread
 * (it blocks until the payment ends), and its answer reaches the listener on the main thread:
 * status 9000 paid, 6001 cancelled, anything else failed with the SDK's message. The amount handed
 * to the listener is the order's total_amount.
 */
public class AlipayManager {
    private final Activity activity;
    private AlipayListener listener;

    public AlipayManager(Activity activity) {
        this.activity = activity;
    }

    public void setListener(AlipayListener listener) {
        this.listener = listener;
    }

    public void pay(final String sign) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks until the Alipay flow ends, then returns the result as a map of strings.
                final Map<String, String> result = new PayTask(activity).payV2(sign, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(sign, result);
                    }
                });
            }
        }).start();
    }

    private void onResult(String sign, Map<String, String> result) {
        // With no listener the result is dropped. The listener is read when the result arrives,
        // not when pay was called.
        if (listener == null) {
            return;
        }
        double money = 0;
        // The order string is URL-decoded first, then the lazy \D*? skips ahead to the first
        // number: total_amount=12.50 and "total_amount":"12.50" both give 12.5. Without a match
        // the amount stays 0.
        Matcher amount = Pattern.compile("total_amount\\D*?([0-9]+(\\.[0-9]+)?)").matcher(Uri.decode(sign));
        if (amount.find()) {
            money = Double.parseDouble(amount.group(1));
        }
        String status = result.get("resultStatus");
        if ("9000".equals(status)) {
            listener.onSuccess(money);
        } else if ("6001".equals(status)) {
            listener.onCancel(money);
        } else {
            listener.onFailure(money, status, result.get("memo"));
        }
    }

    public interface AlipayListener {
        void onSuccess(double money);

        void onCancel(double money);

        void onFailure(double money, String codeStr, String message);
    }
}
