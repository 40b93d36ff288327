/*
 * Shows one medical examination report as three tabbed pages and lets the user open the doctor
 * list for report interpretation. The report summary comes from the "bean" extra. When the intent
 * carries a "push" extra, a list request keyed by arg0–arg4 fetches the summary instead, and its
 * first result then triggers the details request. The details callback builds the pager, copying
 * doctor and date fields from the summary, so the summary must be set before doRequest runs.
 */
package mhos.ui.activity.medical;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mhos.AppResources;
import mhos.net.medical.MedicalDetailsRequest;
import mhos.net.medical.MedicalListRequest;
import mhos.net.res.medical.MedicalDetailsRes;
import mhos.net.res.medical.MedicalRes;
import mhos.ui.medical.AbnormalResultPage;
import mhos.ui.medical.AllResultsPage;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageStringAdapter;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;

public class MedicalDetailsActivity extends MBaseNormalBar {

    /**
     * Created lazily and reused, so repeated loads share one request instance.
     */
    private MedicalDetailsRequest manager;
    private MedicalRes medicalRes;
    /**
     * Check-results text of the loaded report, captured in getAdapter and handed to
     * MedicalDocsActivity when the entry is clicked.
     */
    private String medicalExamineRes;
    private MedicalListRequest medicalsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.hos_activity_medical_details, true);

        setBarColor();
        setBarBack();
        setBarTvText(1, "体检报告详情");

        // May be null when the activity is opened from a push; the list request then supplies it.
        medicalRes = (MedicalRes) getObjectExtra("bean");

        // The push check also runs for the launch intent, because onNewIntent is otherwise called
        // only for later intents.
        onNewIntent(getIntent());

        // Skipped when no bean came in; on the push path the list callback calls doRequest itself.
        if (medicalRes != null) doRequest();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // the extras below are read from the intent this push brought
        setIntent(intent);

        // If the intent has both a bean and a push extra, onCreate runs both the list request and
        // the details request.
        if (!TextUtils.isEmpty(getStringExtra("push"))) {
            medicalsRequest();
        }
    }

    private void medicalsRequest() {
        // Hides the interpretation entry on the push path; init still attaches its click listener.
        findViewById(AppResources.IdRes.medical_unscramble_tv).setVisibility(View.GONE);

        if (medicalsManager == null) {
            medicalsManager = new MedicalListRequest(this);
        }
        // The five arg extras are forwarded positionally as the list request's filter.
        medicalsManager.setListParamsByCheckCode(getStringExtra("arg0"), getStringExtra("arg1"), getStringExtra("arg2"), getStringExtra("arg3"), getStringExtra("arg4"));
        medicalsManager.request();
    }

    @Override
    public void doRequest() {
        if (manager == null) {
            manager = new MedicalDetailsRequest(this);
        }
        // Dereferences medicalRes, so every caller must have set it first; arg0 is sent along with
        // the check code.
        manager.setDetailsParams(getStringExtra("arg0"), medicalRes.checkcode);
        manager.request();
    }

    private void init(MedicalDetailsRes res) {
        // The listener is attached only once details exist, so onClick can rely on medicalRes and
        // medicalExamineRes being set.
        findViewById(AppResources.IdRes.medical_unscramble_tv).setOnClickListener(this);

        TabLayout mTabLayout = (TabLayout) findViewById(AppResources.IdRes.view_pager_indicator);
        ViewPager mViewPager = (ViewPager) findViewById(AppResources.IdRes.view_pager);
        mViewPager.setAdapter(getAdapter(res));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private MBasePageStringAdapter getAdapter(MedicalDetailsRes res) {
        // Copies the doctor names and dates from the summary onto the details object before any
        // page reads it.
        res.auditdocname = medicalRes.auditdocname;
        res.checkdocname = medicalRes.checkdocname;
        res.checkdate = medicalRes.checkdate;
        res.auditdate = medicalRes.auditdate;
        medicalExamineRes = res.checkresults;

        ArrayList<MBaseViewPage> list = new ArrayList<>();

        // The same page class is used twice, differing only by the 0/1 argument; the three titles
        // below are added in the same order as these pages.
        list.add(new AbnormalResultPage(this, 0, res));
        list.add(new AbnormalResultPage(this, 1, res));
        list.add(new AllResultsPage(this, res));

        ArrayList<String> tList = new ArrayList<>();
        tList.add("体检结果");
        tList.add("总检建议");
        tList.add("检查项目");

        MBasePageStringAdapter mAdapter = new MBasePageStringAdapter();
        mAdapter.setPages(list, tList);
        return mAdapter;
    }

    @Override
    protected void onClick(int id) {
        if (id == AppResources.IdRes.medical_unscramble_tv) {
            // The third argument is "0"; MedicalDocsActivity picks the PHYSICAL_EXAMINATION module
            // when its arg2 extra equals "0".
            IntentHelper.startActivity(MedicalDocsActivity.class, medicalRes.reportdate, medicalExamineRes, "0");
        }
    }

    @Override
    public void onBack(int id, Object obj, String error, String error_code) {
        switch (id) {
            case 906:
                final MedicalDetailsRes res = (MedicalDetailsRes) obj;

                // An empty details response is still reported as loaded, through the two-flag
                // overload, and the method returns before super.onBack.
                if (res == null) {
                    loadingSucceed(true, true);
                    return;
                }
                init(res);
                loadingSucceed();
                break;
            case 908:
                loadingFailed();
                break;
            case 301:
                loadingFailed();
                break;
            case 300://通过检查ID查询体检报告的回调
                List<MedicalRes> medicalLs = (List<MedicalRes>) obj;

                // Only the first match is used; a null or empty list is treated as a failure.
                if (medicalLs != null && medicalLs.size() > 0) {
                    medicalRes = medicalLs.get(0);
                    doRequest();
                    // Returns without super.onBack, leaving the base handling to the details
                    // callback that follows.
                    return;
                }
                loadingFailed();
                break;

        }
        super.onBack(id, obj, error, error_code);
    }
}
