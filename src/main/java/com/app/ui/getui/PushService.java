/*
 * A service with no behavior of its own: it only exists to be started and offers nothing to bind
 * to.
 */
package com.app.ui.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the push SDK runs its connection in (handed to PushManager.initialize); it serves no
 * binding of its own.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Null tells the system that binding to this service yields no interface.
        return null;
    }
}
