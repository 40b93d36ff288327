/*
 * Confirmation screen shown after a submission, with the note text from "arg0". Tapping the "see
 * data" view opens the activity that the application resolves for "HospitaliPatQueryActivity",
 * passing "5". Pressing back first runs the normal back handling and then starts the activity
 * resolved for "MDocFunsActivity".
 */
package mmine.ui.activity.mailing;

import android.os.Bundle;
import android.widget.TextView;

import mmine.R;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

public class SubmitSuccessfullyActivity extends MBaseNormalBar {

    private TextView mTvSeeData;
    private TextView mTvCareful;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mmine_activity_submit_successfully);
        setBarBack();
        setBarTvText(1, "提交成功");
        initViews();
    }

    private void initViews() {
        mTvSeeData =            findViewById(R.id.tvSeeData);
        mTvCareful =            findViewById(R.id.tvCareful);
        mTvCareful.setText(getStringExtra("arg0"));
        mTvSeeData.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        if (id==R.id.tvSeeData){
            IntentHelper.startActivity(application.classFor("HospitaliPatQueryActivity"),new String[]{"5"});
        }
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, and only then is the resolved function screen
        // started.
        super.onBackPressed();
        IntentHelper.startActivity(application.classFor("MDocFunsActivity"));
    }
}
