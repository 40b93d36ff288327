/*
 * Dispatches on the type. A new login asks the application to post its app tag. An ended or
 * replaced login may show a toast and then reopens the main screen with the type. Any other type
 * does nothing.
 */
package com.app.ui.manager;

import android.content.Context;
import android.widget.Toast;

import com.app.ui.activity.MainActivity;
import com.app.ui.activity.MainApplication;

import modulebase.util.IntentHelper;

/**
 * What follows a change of the login state: 0, a new login, this device's push id is sent for the
 * user; 1, the login has ended (the token expired), the main screen shows the logged-out state; 2,
 * the account was logged in on another device, the main screen says so and opens the login.
 */
public class LoginManager {

    public static void onLoginStateChanged(Context context, int type, boolean showToast) {
        if (type == 0) {
            MainApplication application = (MainApplication) context.getApplicationContext();
            // Returns right after, so a new login is followed by no toast and no screen change.
            application.postMessage(application.getAppTag());
            return;
        }
        if (type != 1 && type != 2) {
            return;
        }
        if (showToast) {
            Toast.makeText(context, "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
        }
        // The type is passed as its string form, "1" or "2", so the main screen can tell the two
        // cases apart.
        IntentHelper.startActivityClearTop(MainActivity.class, String.valueOf(type));
    }
}
