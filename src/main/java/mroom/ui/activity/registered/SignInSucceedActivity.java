/*
 * Shows the check-in success screen. Back opens MRoomHomeActivity with clear-top. The button opens
 * MRoomWaitingActivity with arg0 to arg2 forwarded in order plus "1", then finishes this screen.
 */
package mroom.ui.activity.registered;

import android.os.Bundle;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

import mroom.R;
import mroom.ui.activity.MRoomHomeActivity;
import mroom.ui.activity.waiting.MRoomWaitingActivity;

/**
 * describe:签到成功
 */
public class SignInSucceedActivity extends MBaseNormalBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mroom_activity_sign_in_succeed);
        setBarTvText(1, "签到成功");
        setBarBack();
        setBarColor();
        findViewById(R.id.succeed_tv).setOnClickListener(this);
    }

    /**
     * Neither finishes nor calls super, so this screen closes only if the clear-top start removes
     * it.
     */
    @Override
    public void onBackPressed() {
        IntentHelper.startActivityClearTop(MRoomHomeActivity.class);
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.succeed_tv) {
            // The three incoming extras are passed through unchanged, and the fourth value is
            // always "1".
            IntentHelper.startActivity(MRoomWaitingActivity.class,
                    new String[]{getStringExtra("arg0"), getStringExtra("arg1"), getStringExtra("arg2"), "1"});
            finish();
        }

    }
}
