/*
 * Serializes a push to JSON and starts PushReceiveActivity with it under "data", as a tap on the
 * notification would.
 */
package com.app.ui.push;

import android.content.Context;
import android.content.Intent;

import com.app.ui.activity.push.PushReceiveActivity;
import com.app.ui.getui.PushVo;
import com.jalvalio.utils.JsonUtil;

/**
 * Sends a push to this device itself, as the tap on a push notification does: the push's page
 * opens.
 */
public class PushManager {

    private static PushManager instance;
    private Context context;

    public static PushManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushManager();
        }
        // Overwritten on every getInstance call, so send uses the context of the latest caller.
        instance.context = context;
        return instance;
    }

    public void send(PushVo push) {
        Intent intent = new Intent(context, PushReceiveActivity.class);
        // Sent as a JSON string rather than the object itself, so the receiving screen must parse
        // it back.
        intent.putExtra("data", JsonUtil.toJson(push));
        context.startActivity(intent);
    }
}
