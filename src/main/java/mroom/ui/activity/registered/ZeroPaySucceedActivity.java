/*
 * Shows success after a zero-fee payment and number pick-up. Back opens MRoomHomeActivity with
 * clear-top. The button opens MRoomWaitingActivity with arg0 to arg2 forwarded plus "1", then
 * finishes.
 */
package mroom.ui.activity.registered;

import android.os.Bundle;
import android.widget.TextView;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

import mroom.R;
import mroom.ui.activity.MRoomHomeActivity;
import mroom.ui.activity.waiting.MRoomWaitingActivity;

/**
 * describe:零挂支付成功
 */
public class ZeroPaySucceedActivity extends MBaseNormalBar {

    private String type;
    private String ddId;
    private String numberId;
    TextView succeedHintTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mroom_activity_zero_pay_succeed);
        setBarTvText(1, "支付取号成功");
        setBarBack();
        setBarColor();
        findViewById(R.id.succeed_tv).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Neither finishes nor calls super, so the screen closes only if the clear-top start
        // removes it.
        IntentHelper.startActivityClearTop(MRoomHomeActivity.class);
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.succeed_tv) {
            // The three incoming extras are passed through in order, and the fourth value is
            // always "1".
            IntentHelper.startActivity(MRoomWaitingActivity.class,
                    new String[]{getStringExtra("arg0"), getStringExtra("arg1"), getStringExtra("arg2"), "1"});
            finish();
        }

    }

}
