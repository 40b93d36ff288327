/*
 * Shows a single centred text saying riding navigation cannot start. The view is built in code,
 * and nothing is read from the intent that opened the screen.
 */
package com.galnonix.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Guide screen of riding navigation, opened once a route plan succeeds. The guidance itself comes
 * from the navigation engine, which can't start here, so the screen says so.
 */
public class MNaviGuideBikeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hintTv = new TextView(this);
        hintTv.setGravity(Gravity.CENTER);
        hintTv.setText("骑行导航无法启动");
        setContentView(hintTv);
    }
}
