/*
 * Shows the payment success screen. Both the back key and the hint text open MRoomHomeActivity
 * with clear-top and finish this screen.
 */
package mroom.ui.activity.registered;

import android.os.Bundle;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

import mroom.R;
import mroom.ui.activity.MRoomHomeActivity;

/**
 * describe:支付成功
 */
public class PaySucceedActivity extends MBaseNormalBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succeed);
        setBarBack();
        setBarColor();
        findViewById(R.id.succeed_hint_tv).setOnClickListener(this);
    }

    /**
     * Back never returns to the previous screen; it always goes home and finishes this one.
     */
    @Override
    public void onBackPressed() {
        IntentHelper.startActivityClearTop(MRoomHomeActivity.class);
        finish();
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.succeed_hint_tv) onBackPressed();
    }

}
