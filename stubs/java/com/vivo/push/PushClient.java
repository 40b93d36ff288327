package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the vivo push SDK's client (the SDK and vivo's push server are served by no
 * registry). It says push is supported; turning push on makes a registration id and answers
 * state 0 through the listener, on the main thread after the call; turning it off drops the id
 * and answers 0 too. No messages are pushed here.
 */
public class PushClient {
    private static PushClient instance;
    private String regId;

    public static PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    /**
     * Always true, where the vivo SDK answers whether this phone supports vivo push.
     */
    public boolean isSupport() {
        return true;
    }

    public void initialize() {
    }

    /** The stand-in needs no manifest entries, so the check always passes. */
    public void checkManifest() {
    }

    public String getVersion() {
        return "stand-in";
    }

    public String getRegId() {
        return regId;
    }

    /**
     * Always answers 0; the vivo SDK answers other states on failure.
     */
    public void turnOnPush(final IPushActionListener listener) {
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(0);
            }
        });
    }

    public void turnOffPush(final IPushActionListener listener) {
        regId = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(0);
            }
        });
    }
}
