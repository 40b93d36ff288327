/*
 * Process-wide holder of one int state, created on the first getInstance call; the context
 * argument is not kept.
 */
package com.app.ui.manager;

import android.content.Context;

/**
 * Keeps the state the app's screens attach with (in front or not).
 */
public class ImLockManager {

    private static ImLockManager instance;
    /**
     * Stays 0 until setState is called.
     */
    private int state;

    public static ImLockManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImLockManager();
        }
        return instance;
    }

    public void setState(int state) {
        this.state = state;
    }
}
