/*
 * Form for a medical-record copy application. On create it requests the purpose configuration
 * through PurposeTask. Result 300 is parsed as a JSON object whose keys are purposes and whose
 * values are arrays of content options. Purposes fill a three-column grid. The content grid is
 * rebuilt from every purpose's options on each purpose click, with the options of selected
 * purposes marked selected. After a login check, Next passes the chosen purpose, content and
 * remark to CopyApplyActivity, and the bar's right action opens the application list.
 */
package mmine.ui.activity.mailing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mmine.Resources;
import mmine.net.illness.apply.PurposeTask;
import mmine.net.res.mailing.ConfigPurpose;
import mmine.net.res.mailing.PurposeConfigRes;
import mmine.ui.adapter.mailing.CopyContentAdapter;
import mmine.ui.adapter.mailing.CopyPurposeAdapter;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 病历复印申请
 */

public class CaseApplyActivity extends MBaseNormalBar implements CopyPurposeAdapter.OnPurposeClickListener {
    private RecyclerView mRclPurpose;
    private RecyclerView mRclCopyContent;
    private TextView mTvNext;
    private TextView mTvRemarksCount;
    private EditText mEtRemarksText;

    private CopyPurposeAdapter copyPurposeAdapter;
    private CopyContentAdapter copyContentAdapter;
    /**
     * One entry per JSON key, with that key's options nested in configPurposeList.
     */
    private List<ConfigPurpose> copyPurpose = new ArrayList<>();
    /**
     * Flat list behind the content grid; it is cleared and refilled on each purpose click.
     */
    private List<ConfigPurpose> copyContent = new ArrayList<>();


    private PurposeTask purposeManager;
    private String purposeStr;
    private String contentStr;
    private String remarkStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Resources.Layout.mmine_activity_case_apply,true);
        setBarBack();
        setBarTvText(1, "病历复印申请");
        setBarTvText(2, 0xff0893ff, "我的申请");
        initViews();
        doRequest();
    }

    @Override
    protected void doRequest() {
        // The task is created and given the "arg0" extra only once; later calls resend the same
        // request.
        if (purposeManager == null) {
            purposeManager = new PurposeTask(this);
            purposeManager.loadCopyInfo(getStringExtra("arg0"));
        }
        purposeManager.request();
    }

    protected void initViews() {
        mRclPurpose = (RecyclerView) findViewById(Resources.Id.rclPurpose);
        mRclCopyContent = (RecyclerView) findViewById(Resources.Id.rclCopyContent);
        mTvNext = (TextView) findViewById(Resources.Id.tvNext);
        mTvRemarksCount = (TextView) findViewById(Resources.Id.tvRemarksCount);
        mEtRemarksText = (EditText) findViewById(Resources.Id.etRemarksText);

        mTvNext.setOnClickListener(this);


        // This local grid manager shadows the purposeManager field and is not the PurposeTask.
        GridLayoutManager purposeManager = new GridLayoutManager(this, 3);
        GridLayoutManager copyConetnManager = new GridLayoutManager(this, 3);


        mRclPurpose.setLayoutManager(purposeManager);
        mRclCopyContent.setLayoutManager(copyConetnManager);


        // The content adapter is attached to its RecyclerView only in setCopyContentData, once
        // data has arrived.
        copyContentAdapter = new CopyContentAdapter(this);
        copyPurposeAdapter = new CopyPurposeAdapter(this);

        copyPurposeAdapter.setOnPurposeClickListener(this);

        mRclPurpose.setAdapter(copyPurposeAdapter);

        mEtRemarksText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current remark length in characters after every edit.
                mTvRemarksCount.setText(String.valueOf(s.length()));
            }
        });
    }

    @Override
    public void onBack(int what, Object object, String url, String message) {
        // Code 300 carries the purpose configuration; other codes only reach the superclass.
        if (what == 300) {
            //打印用途类型 复印内容类型
            loadingSucceed();
            initData((PurposeConfigRes) object);
        }
        super.onBack(what, object, url, message);
    }

    /**
     * For each key, builds a purpose with that key as its text and one child per array element.
     * For example, {"A":["x","y"]} gives purpose A with children x and y. A JSONException stops
     * parsing and is only printed, so the adapters get nothing from that response.
     */
    private void initData(PurposeConfigRes object) {
        if (object == null) {
            return;
        }
        ConfigPurpose purpose;
        ConfigPurpose configPurpose;
        try {
            JSONObject jsonObject = new JSONObject(object.getConfigValue());
            Iterator iterator = jsonObject.keys();
            String key;
            String value;

            while (iterator.hasNext()) {
                key = (String) iterator.next();
                // The value is turned into a string and parsed again as an array, so a value that
                // is not an array raises JSONException.
                value = jsonObject.get(key).toString();
                purpose = new ConfigPurpose();
                purpose.purposeText = key;
                JSONArray jsonArray = new JSONArray(value);

                for (int i = 0; i < jsonArray.length(); i++) {
                    configPurpose = new ConfigPurpose();
                    configPurpose.purposeText = jsonArray.get(i).toString();
                    purpose.configPurposeList.add(configPurpose);
                }
                copyPurpose.add(purpose);
            }
            copyPurposeAdapter.addData(copyPurpose);
            setCopyContentData();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Fills copyContent from the purposes before the content adapter is first attached.
     */
    private void setCopyContentData() {
        initClickPurpose();
        copyContentAdapter.setData(copyContent);
        mRclCopyContent.setAdapter(copyContentAdapter);
    }


    @Override
    protected void onClick(int id) {
        super.onClick(id);
        if (id == Resources.Id.tvNext) {
            // Without login, shows a toast and opens the login activity by class name instead of
            // going on.
            if (!isLogin) {
                ToastUtils.showToast("请登录");
                IntentHelper.launchIntent(new Intent(application, application.classFor("MAccountLoginActivity")));
                return;
            }

            purposeStr = copyPurposeAdapter.getPurposeText();
            contentStr = copyContentAdapter.getContentText();
            remarkStr = mEtRemarksText.getText().toString();

            // The purpose text, content text and raw remark go as a three-string array to
            // CopyApplyActivity.
            IntentHelper.startActivity(CopyApplyActivity.class, new String[]{purposeStr, contentStr, remarkStr});

        }
    }


    @Override
    protected void option() {
        super.option();
        // Same login check as Next, before opening the activity registered as
        // "MyApplyListActivity".
        if (!isLogin) {
            ToastUtils.showToast("请登录");
            IntentHelper.launchIntent(new Intent(application, application.classFor("MAccountLoginActivity")));
            return;
        }
        //跳转申请列表
        IntentHelper.launchIntent(new Intent(application, application.classFor("MyApplyListActivity")));
    }

    @Override
    public void onPurposeClick(View view, int position) {
        // The clicked view and position are not used; initClickPurpose rereads every purpose's
        // selection state, so the list is cleared first to avoid duplicates.
        copyContent.clear();
        initClickPurpose();
        copyContentAdapter.setData(copyContent);
    }

    /**
     * Appends every purpose's options to copyContent without clearing it, and sets isSelectState
     * true on the options of selected purposes. Options of unselected purposes keep whatever state
     * they had.
     */
    private void initClickPurpose() {
        for (int i = 0; i < copyPurposeAdapter.getItemCount(); i++) {
            if (copyPurposeAdapter.getItem(i).isSelectState) {
                for (int ii = 0; ii < copyPurposeAdapter.getItem(i).configPurposeList.size(); ii++) {
                    copyPurposeAdapter.getItem(i).configPurposeList.get(ii).isSelectState = true;
                }
            }
            copyContent.addAll(copyPurposeAdapter.getItem(i).configPurposeList);
        }
    }

}
