/*
 * Lazily created singleton that turns every push into a CountEvent on the default EventBus, aimed
 * at MainActivity with code 0.
 */
package com.app.ui.manager;

import android.content.Context;

import com.app.ui.activity.MainActivity;
import com.app.ui.getui.PushVo;

import org.greenrobot.eventbus.EventBus;

import modulebase.ui.event.CountEvent;

/**
 * Hands a push's data to the screens: the main screen recounts its unread messages.
 */
public class PushDataManager {

    private static PushDataManager instance;

    public static PushDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushDataManager();
        }
        return instance;
    }

    public void handlePush(PushVo push) {
        // A new event is built for each push and posted on the default bus; every CountEvent
        // subscriber receives it, and the target class names MainActivity.
        CountEvent event = new CountEvent();
        event.code = 0;
        event.targetClass = MainActivity.class;
        EventBus.getDefault().post(event);
    }
}
