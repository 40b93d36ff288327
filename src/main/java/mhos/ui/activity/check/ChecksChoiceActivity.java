/*
 * Lets the user pick between two examination report entries. It opens the category screen with
 * type "1-1" or "1-2" and forwards the patient bean, hospital id and hospital name received in the
 * intent.
 */
package mhos.ui.activity.check;

import android.os.Bundle;
import android.view.View;

import mhos.AppResources;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

public class ChecksChoiceActivity extends MBaseNormalBar {

    private IllPatRes patCard;
    /**
     * type arrives as arg0 but is overwritten by whichever option is tapped before it is
     * forwarded.
     */
    private String type, yyid, yymc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_checks_choice);
        setBarBack();
        setBarColor();
        setBarTvText(1, "检查报告");
        findViewById(AppResources.IdRes.check_1_ll).setOnClickListener(this);
        findViewById(AppResources.IdRes.check_2_ll).setOnClickListener(this);
        patCard = (IllPatRes) getObjectExtra("bean");
        type = getStringExtra("arg0");
        yyid = getStringExtra("arg1");
        yymc = getStringExtra("arg2");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the two option views get this listener, so any other id ends here without starting
        // a screen.
        if (v.getId() == AppResources.IdRes.check_1_ll) {
            type = "1-1";
            IntentHelper.startActivityWithBean(ChectCategoryActivity.class, patCard, type, yyid, yymc);
        } else if (v.getId() == AppResources.IdRes.check_2_ll) {
            type = "1-2";
            IntentHelper.startActivityWithBean(ChectCategoryActivity.class, patCard, type, yyid, yymc);
        }
    }
}
