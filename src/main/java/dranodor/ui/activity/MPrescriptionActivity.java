/*
 * Menu of three prescription entries with its own back icon in place of the hidden bar. Entry rl2
 * opens the query screen for anyone. Entries rl1 and rl3 need a login, and any other id falls
 * through to the base handler.
 */
package dranodor.ui.activity;

import android.os.Bundle;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import dranodor.R;
import dranodor.ui.activity.doc.MDocQueryActivity;

/**
 * 描述:我的处方
 */
public class MPrescriptionActivity extends MBaseNormalBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_prescription);
        // The standard bar is hidden, so back_iv is wired by hand below.
        barViewGone();
        initViews();
    }

    private void initViews() {
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.prescription_rl1).setOnClickListener(this);
        findViewById(R.id.prescription_rl2).setOnClickListener(this);
        findViewById(R.id.prescription_rl3).setOnClickListener(this);
    }


    @Override
    protected void onClick(int vId) {
        if (vId == R.id.back_iv) {
            finish();
        } else if (vId == R.id.prescription_rl2) {
            IntentHelper.startActivity(MDocQueryActivity.class, new String[]{"", "2"});
        } else if (!application.isLogin()) {
            ToastUtils.showToast("请登录");
            IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
        } else if (vId == R.id.prescription_rl1) {
            // Opens HospitaOptionlActivity with type "5".
            IntentHelper.startActivity(application.classFor("HospitaOptionlActivity"), new String[]{"5"});
        } else if (vId == R.id.prescription_rl3) {
            IntentHelper.startActivity(application.classFor("ContinuationMainActivity"));
        } else super.onClick(vId);
    }
}
