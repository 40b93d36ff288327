/*
 * Picks a splash screen at app start: if a file exists at the launch image path, it opens the
 * recommend screen that shows that image, otherwise the default splash. It then finishes itself at
 * once.
 */
package com.app.ui.activity.launch;

import android.os.Bundle;

import com.app.ui.activity.action.ActionBarMain;

import java.io.File;

import modulebase.util.IntentHelper;
import modulebase.util.LaunchPath;

public class LaunchActivity extends ActionBarMain {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path= LaunchPath.getLaunchPath();
        File file = new File(path);
        if (file.exists()) {
            IntentHelper.startActivity(LaunchRecommendActivity.class);
        } else {
            IntentHelper.startActivity(LaunchDefaultActivity.class);
        }
        finish();
    }
}
