package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK's entry (the SDK and its push server are served by no registry).
 * initialize registers this install: it makes a client id once and keeps it in the app's
 * preferences; as soon as the app has both initialized and registered its intent service, the
 * service is started with that client id. No messages are pushed here.
 */
public class PushManager {
    private static PushManager instance;
    private Class<? extends GTIntentService> intentService;
    private String clientId;

    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /**
     * pushService is ignored and the client id is made here; the Getui SDK starts that service and
     * gets the id from its server.
     */
    public void initialize(Context context, Class<?> pushService) {
        SharedPreferences preferences = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        clientId = preferences.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("clientid", clientId).apply();
        }
        handClientId(context);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
        this.intentService = intentService;
        handClientId(context);
    }

    public String getClientid(Context context) {
        return clientId;
    }

    private void handClientId(Context context) {
        if (clientId == null || intentService == null) {
            return;
        }
        context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }
}
