/*
 * Lazily created singleton whose logout clears the current user and the API token, then lets the
 * application drop its stored data.
 */
package com.app.ui.manager;

import modulebase.net.config.ApiConfig;
import modulebase.ui.activity.BaseApplication;

/**
 * Ends the session on this device when the server has logged the user out: the user, the token and
 * the data kept for the user are dropped.
 */
public class LogoutManager {

    private static LogoutManager instance;

    public static LogoutManager getInstance() {
        if (instance == null) {
            instance = new LogoutManager();
        }
        return instance;
    }

    public void logout() {
        // Uses the static application instance, so it needs no context but does need the
        // application to have been created.
        BaseApplication application = BaseApplication.instance;
        application.setUser(null);
        ApiConfig.setToken(null);
        // Runs only after the user and the token are gone.
        application.onClear();
    }
}
