/*
 * Shows a two-choice menu whose labels open the user's own list of checks or of tests. The "arg0"
 * extra picks the mode: when it is empty the title reads as the user's own records, otherwise as
 * ordering, and only the title differs.
 */
package mhos.ui.activity.examine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import mhos.AppResources.IdRes;
import mhos.AppResources.LayoutRes;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

public class ExaminationTypeActivity extends MBaseNormalBar{
    private TextView testTv;
    private TextView inspectTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.hos_activity_exa_type);
        setBarColor();
        setBarBack();
        // An empty or missing "arg0" selects the own-records title; any other value selects the
        // ordering title.
        if (TextUtils.isEmpty(getStringExtra("arg0"))){
            setBarTvText(1,"我的检查检验");
        }else {
            setBarTvText(1,"开检查检验");
        }
        initViews();
    }

    private void initViews() {
        testTv = (TextView) findViewById(IdRes.test_tv);
        inspectTv = (TextView) findViewById(IdRes.inspect_tv);
        testTv.setOnClickListener(this);
        inspectTv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        // A tap only navigates when "arg0" is empty, passing "1" for checks or "2" for tests; in
        // the other mode the tap is consumed with no action.
        if (id == IdRes.test_tv){
            if (TextUtils.isEmpty(getStringExtra("arg0")))
            IntentHelper.startActivity(ExasMeActivity.class, new String[]{"1"});
        }else if (id == IdRes.inspect_tv){
            if (TextUtils.isEmpty(getStringExtra("arg0")))
            IntentHelper.startActivity(ExasMeActivity.class, new String[]{"2"});
        }else {
            // Ids other than the two labels fall through to the base class handler.
            super.onClick(id);
        }
    }
}
