/*
 * Offers five examination categories for the chosen report type. A tap opens ChecksActivity with
 * the patient bean and the received type, hospital id and hospital name, followed by a category
 * code and a display title.
 */
package mhos.ui.activity.check;

import android.os.Bundle;
import android.view.View;

import mhos.AppResources;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;

public class ChectCategoryActivity extends MBaseNormalBar {
    private IllPatRes patCard;
    private String type, yyid, yymc;
    /**
     * checkKind and title hold the most recently tapped category and are only read when the next
     * screen is started.
     */
    private String checkKind;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_chect_category);
        setBarBack();
        setBarColor();
        setBarTvText(1, "检查报告");
        patCard = (IllPatRes) getObjectExtra("bean");
        type = getStringExtra("arg0");
        yyid = getStringExtra("arg1");
        yymc = getStringExtra("arg2");

        findViewById(AppResources.IdRes.check_1_ll).setOnClickListener(this);
        findViewById(AppResources.IdRes.check_2_ll).setOnClickListener(this);
        findViewById(AppResources.IdRes.check_3_ll).setOnClickListener(this);
        findViewById(AppResources.IdRes.check_4_ll).setOnClickListener(this);
        findViewById(AppResources.IdRes.check_5_ll).setOnClickListener(this);
        // Logs the received extras at error level under a fixed tag, including the bean's string
        // form.
        Logger.logError("opopopp",patCard+"      "+type+"      "+yyid+"      "+yymc);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == AppResources.IdRes.check_1_ll) {
            // Category codes map as follows: B超 (ultrasound) to inspcettyp_bchao, 放射 (radiology)
            // to inspcettyp_pacs, 病理 (pathology) to inspcettyp_bingli, 心电 (ECG) to
            // inspcettyp_xindian and 内镜 (endoscopy) to inspcettyp_neijing.
            checkKind = "inspcettyp_bchao";
            title = "B超";
            // Every branch passes the strings in the same order: type, hospital id, hospital name,
            // category code, title.
            IntentHelper.startActivityWithBean(ChecksActivity.class, patCard, type, yyid, yymc,checkKind,title);
        } else if (v.getId() == AppResources.IdRes.check_2_ll) {
            checkKind = "inspcettyp_pacs";
            title = "放射";
            IntentHelper.startActivityWithBean(ChecksActivity.class, patCard, type, yyid, yymc,checkKind,title);
        }else if (v.getId() == AppResources.IdRes.check_3_ll) {
            checkKind = "inspcettyp_bingli";
            title = "病理";
            IntentHelper.startActivityWithBean(ChecksActivity.class, patCard, type, yyid, yymc,checkKind,title);
        }else if (v.getId() == AppResources.IdRes.check_4_ll) {
            checkKind = "inspcettyp_xindian";
            title = "心电";
            IntentHelper.startActivityWithBean(ChecksActivity.class, patCard, type, yyid, yymc,checkKind,title);
        }else if (v.getId() == AppResources.IdRes.check_5_ll) {
            checkKind = "inspcettyp_neijing";
            title = "内镜";
            IntentHelper.startActivityWithBean(ChecksActivity.class, patCard, type, yyid, yymc,checkKind,title);
        }
    }
}
