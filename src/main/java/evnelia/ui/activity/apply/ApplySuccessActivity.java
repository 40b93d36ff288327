/*
 * Confirms a submitted prescription continuation. Its button opens PresDetailsActivity with the
 * ContinuationsRes from the "bean" extra and closes this screen. The bar back button and the
 * system back key both start ApplyContinuationActivity and finish.
 */
package evnelia.ui.activity.apply;

import android.os.Bundle;

import evnelia.R;
import evnelia.net.res.continuation.ContinuationsRes;
import evnelia.ui.activity.prescription.photo.PresDetailsActivity;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

/*
 * 处方续方申请成功
 * */
public class ApplySuccessActivity extends MBaseNormalBar{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evnelia_activity_apply_success);
        setBarBack();
        initViews();
        setBarTvText(1, "");
    }

    private void initViews() {
        findViewById(R.id.cbApplyContinuation).setOnClickListener(this);
    }

    @Override
    protected void onClick(int btId) {
        super.onClick(btId);
        if(btId==R.id.cbApplyContinuation){
            IntentHelper.startActivityWithBean(PresDetailsActivity.class,(ContinuationsRes)getObjectExtra("bean"));
            finish();
        }
    }

    @Override
    protected void onBackBar() {
        // Starts a new continuation screen with no extras, so that screen gets no "arg0".
        IntentHelper.startActivity(ApplyContinuationActivity.class);
        finish();

    }

    @Override
    public void onBackPressed() {
        IntentHelper.startActivity(ApplyContinuationActivity.class);
        finish();
    }
}
