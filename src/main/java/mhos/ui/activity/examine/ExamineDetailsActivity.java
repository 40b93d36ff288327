/*
 * Loads and displays one check or test record. onCreate binds the views and sets the title and
 * label prefix from the "arg1" type, then requests the record whose id is "arg0". The result
 * arrives in onBack, which fills the fields on success or shows the error and the failed state.
 * initData reuses the exaType word that getExaType stored, so getExaType has to run before any
 * data arrives.
 */
package mhos.ui.activity.examine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.baseui.util.date.DateUtil;

import mhos.AppResources.IdRes;
import mhos.AppResources.LayoutRes;
import mhos.net.manager.exam.ExamDetailsManager;
import mhos.net.res.exa.ExamDataRes;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.ToastUtils;

public class ExamineDetailsActivity extends MBaseNormalBar {
    private TextView exaTypeTestTv;
    private TextView exaPrjTextTv;
    private TextView specimenTextTv;
    private TextView exaTypeTv;
    private TextView exaPrjTv;
    private TextView patNameTv;
    private TextView patPhoneTv;
    private TextView patNumberTv;
    private TextView patCardIdTv;
    private TextView specimenTv;
    private TextView diagnosisTv;
    private TextView medicalSymptomTv;
    private TextView remarkTv;
    private TextView billingTv;
    private TextView billingDateTv;
    /**
     * Display word for the record kind, set by getExaType and used as the prefix of the title and
     * row labels.
     */
    private String exaType;
    private ExamDataRes examDataRes;
    private ExamDetailsManager detailsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.hos_activity_exa_details,true);
        setBarColor();
        setBarBack();

        initViews();

        doRequest();
    }

    private void initViews() {
        exaTypeTestTv = (TextView) findViewById(IdRes.exa_type_test_tv);
        exaPrjTextTv = (TextView) findViewById(IdRes.exa_prj_text_tv);
        specimenTextTv = (TextView) findViewById(IdRes.specimen_text_tv);
        exaTypeTv = (TextView) findViewById(IdRes.exa_type_tv);
        exaPrjTv = (TextView) findViewById(IdRes.exa_prj_tv);
        patNameTv = (TextView) findViewById(IdRes.pat_name_tv);
        patPhoneTv = (TextView) findViewById(IdRes.pat_phone_tv);
        patNumberTv = (TextView) findViewById(IdRes.pat_number_tv);
        patCardIdTv = (TextView) findViewById(IdRes.pat_card_id_tv);
        specimenTv = (TextView) findViewById(IdRes.specimen_tv);
        diagnosisTv = (TextView) findViewById(IdRes.diagnosis_tv);
        medicalSymptomTv = (TextView) findViewById(IdRes.medical_symptom_tv);
        remarkTv = (TextView) findViewById(IdRes.remark_tv);
        billingTv = (TextView) findViewById(IdRes.billing_tv);
        billingDateTv = (TextView) findViewById(IdRes.billing_date_tv);

        // Runs before doRequest so the title and prefix are ready when onBack calls initData.
        getExaType(getStringExtra("arg1"));
    }

    @Override
    protected void doRequest() {
        // The manager is created once and reused if doRequest runs again; the id is set before
        // every request.
        if (detailsManager==null)
        detailsManager = new ExamDetailsManager(this);
        detailsManager.setExamId(getStringExtra("arg0"));
        detailsManager.request();
    }

    @Override
    public void onBack(int what, Object object, String error, String url) {
        switch (what){
            // Failure branch: the error is shown as a toast and the screen switches to its failed
            // state.
            case 4455:
                ToastUtils.showToast(error);
                loadingFailed();
                break;
            // Success branch: the object is cast to ExamDataRes, the fields are filled, and only
            // then is loading marked done.
            case 4563:
                examDataRes = (ExamDataRes) object;
                initData();
                loadingSucceed();
                break;
        }
        // Base handling runs after the switch for every code, including codes that match neither
        // case.
        super.onBack(what, object, error, url);
    }

    private void getExaType(String type) {
        // Only checks hide the specimen label and value; tests keep that row.
        if ("CHECK".equals(type)){
            exaType = "检查";
            specimenTextTv.setVisibility(View.GONE);
            specimenTv.setVisibility(View.GONE);
        }
        // A type other than these two leaves exaType unchanged.
        if ("INSPECT".equals(type))
            exaType = "检验";
        setBarTvText(1,exaType+"详情");
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Labels are built from the kind word, for example "检查" gives "检查类型" and "检查项目".
        exaTypeTestTv.setText(exaType+"类型");
        exaPrjTextTv.setText(exaType+"项目");

        // Patient name, phone and id card are shown as received, with no placeholder; patNumberTv
        // is not set in this method.
        patNameTv.setText(examDataRes.commpatName);
        patPhoneTv.setText(examDataRes.commpatPhone);
        patCardIdTv.setText(examDataRes.commpatIdcard);
        exaTypeTv.setText(emptyText(examDataRes.inspectionTypeName));
        exaPrjTv.setText(emptyText(examDataRes.inspectionItemName));
        specimenTv.setText(emptyText(examDataRes.sampleType));
        diagnosisTv.setText(emptyText(examDataRes.diagnosis));
        medicalSymptomTv.setText(emptyText(examDataRes.symptom));
        remarkTv.setText(emptyText(examDataRes.remark));
        billingTv.setText("开单医生："+examDataRes.docName);
        // createTime is formatted with DateUtil's date-time pattern.
        billingDateTv.setText("开单时间："+ DateUtil.formatDate(examDataRes.createTime, DateUtil.FORMAT_DATE_TIME));
    }

    /**
     * Null or empty input returns the "未填写" placeholder; any other string is returned unchanged.
     */
    private String emptyText(String string){
        if (TextUtils.isEmpty(string))
            return "未填写";
        return string;
    }
}
