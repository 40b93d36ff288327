/*
 * Listens for a "permission check error" broadcast for the map screens: on receipt it records the
 * failure and calls onInitError on the top activity when that activity is a BaseMapActivity. One
 * shared instance from getInstance is registered against one activity at a time. When a later
 * registration happens after a failure, a delayed handler message replays the error notice.
 */
package com.galnonix.ui.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.galnonix.ui.activity.BaseMapActivity;

import modulebase.util.AppInfo;
import modulebase.util.Logger;

/**
 * 地图sdk初始化后的广播接收
 */
public class ActivityRegistry extends BroadcastReceiver {
    private static ActivityRegistry instance;
    private Activity activity;
    private DelayHandler handler = new DelayHandler();
    private boolean registered;
    /**
     * Set on the first error broadcast and never cleared in this class, so each later register
     * schedules another notice.
     */
    private boolean hasError;

    @Override
    public void onReceive(Context context, Intent intent) {
        handleBroadcast(context, intent);
    }

    private void handleBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            action = "";
        }
        switch (action) {
            case "permission check error":
                Logger.logError("BDSDKInitReceiver", "key验证失败");
                hasError = true;
                notifyInitError();
                break;
        }
    }

    private void notifyInitError() {
        Activity topActivity = AppInfo.getInstance().getTopActivity();
        if (topActivity == null)
            return;
        if (!(topActivity instanceof BaseMapActivity))
            return;
        BaseMapActivity mapActivity = (BaseMapActivity) topActivity;
        mapActivity.onInitError();
    }

    public static ActivityRegistry getInstance() {
        if (instance == null) {
            instance = new ActivityRegistry();
        }
        return instance;
    }

    /**
     * A second call before unregister is ignored, even from a different activity, so the receiver
     * is never registered twice at once.
     */
    public void register(Activity activity) {
        if (registered)
            return;

        this.activity = activity;
        this.registered = true;

        if (hasError) {
            handler.sendEmptyMessageDelayed(1, 2000);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("permission check error");
        activity.registerReceiver(this, filter);
    }

    public void unregister(Activity activity) {
        if (!registered)
            return;

        // Only the activity that registered may unregister; calls from any other activity leave
        // the receiver in place.
        if (this.activity != activity)
            return;

        this.registered = false;
        activity.unregisterReceiver(this);
    }

    class DelayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (hasError) {
                notifyInitError();
            }
        }
    }
}
