/*
 * Shows a historical prescription passed in the "bean" extra and fetches its details to fill the
 * drug list. From it, the user can submit an "INSIDE" continuation application. A header view
 * carries the patient, doctor, date, diagnosis and drug-type fields. Answer 127 fills the drug
 * list and 128 marks loading failed. Answer 300 opens ApplySuccessActivity and closes this screen,
 * and 301 shows the error.
 */
package evnelia.ui.activity.apply;

import modulebase.util.TextViewUtils;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import evnelia.R;
import evnelia.net.manager.continuation.AddContinuationManager;
import evnelia.net.prescriptions.HisPreDetailsRequest;
import evnelia.net.req.continuation.AddContinuationReq;
import evnelia.net.res.continuation.ContinuationsRes;
import evnelia.net.res.prescriptions.PrescriptionsHosRes;

import evnelia.ui.adapter.continuation.RecipeDrugsAdapter;

import com.library.baseui.util.date.DateUtil;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.view.NoScrollViewListView;
import modulebase.util.GenderUtils;
import modulebase.util.ToastUtils;
import modulebase.util.IntentHelper;

/**
 * 历史处方详情
 */
public class HisPreDetailsActivity extends MBaseNormalBar {
    private NoScrollViewListView lv;

    private TextView tvTitle;
    private TextView patNameTv, patSexTv, patAgeTv, docDeptTv, docNameTv, dateTv, diseaseTv, drugsTypeTv, chainTv, chineseUsageTv, numberTv;
    private LinearLayout chineseNumberLl;
    private PrescriptionsHosRes prescriptions;
    private RecipeDrugsAdapter drugsAdapter;
    private AddContinuationManager continuationManager;
    private HisPreDetailsRequest detailsManager;
    /**
     * Patient taken from the initial bean. It is not replaced when the 127 details answer replaces
     * prescriptions.
     */
    public  IllPatRes pat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evnelia_activity_historical_prescriptions_details,true);
        setBarBack();
        // The screen needs a PrescriptionsHosRes in "bean"; both the header and the later request
        // read it.
        prescriptions = (PrescriptionsHosRes) getObjectExtra("bean");
        pat=prescriptions.pat;
        initViews();

        doRequest();
    }

    private void initViews() {
        setBarTvText(1, "");
        findViewById(R.id.application_renewal_tv).setOnClickListener(this);

        docNameTv = (TextView) findViewById(R.id.doc_name_tv);
        lv = (NoScrollViewListView) findViewById(R.id.lv);


        // The adapter gets the order type so it can lay out drugs for that prescription type.
        drugsAdapter=new RecipeDrugsAdapter(activity,prescriptions.orderType);
        lv.setAdapter(drugsAdapter);
        // The header is attached after the adapter is set, and it is filled while being built.
        lv.addHeaderView(initHeadView());
    }

    @SuppressLint("")
    private View initHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_historical_prescription_details_head, null);

        // tvTitle, chineseNumberLl, numberTv and chineseUsageTv are looked up in the activity
        // layout, not in the inflated header.
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        // When "arg0" is "3", the title changes and the apply button is hidden, so the screen is
        // view-only.
        if("3".equals(getStringExtra("arg0"))){
            setBarTvText(1, "");
            tvTitle.setText("申请处方详情");
            findViewById(R.id.application_renewal_tv).setVisibility(View.GONE);
        }

        patNameTv = (TextView) view.findViewById(R.id.pat_name_tv);
        patSexTv = (TextView) view.findViewById(R.id.pat_sex_tv);
        patAgeTv = (TextView) view.findViewById(R.id.pat_age_tv);
        docDeptTv = (TextView) view.findViewById(R.id.doc_dept_tv);
        dateTv = (TextView) view.findViewById(R.id.date_tv);
        diseaseTv = (TextView) view.findViewById(R.id.disease_tv);
        drugsTypeTv = (TextView) view.findViewById(R.id.drug_type_tv);
        chainTv = (TextView) view.findViewById(R.id.chain_tv);
        chineseNumberLl = (LinearLayout) findViewById(R.id.chinese_number_ll);
        numberTv = (TextView) findViewById(R.id.number_tv);
        chineseUsageTv = (TextView) findViewById(R.id.chinese_usage_tv);

        docNameTv.setText(prescriptions.docName + "");
        docDeptTv.setText(prescriptions.deptName + "");
        dateTv.setText(DateUtil.formatDate(prescriptions.auditTime, DateUtil.DATE_FORMAT) + "");

        patNameTv.setText(prescriptions.compatName + "");
        patAgeTv.setText(prescriptions.compatAge + "");
        patSexTv.setText(GenderUtils.genderToText(prescriptions.compatGender) + "");

        // The diagnosis line shows only when the diagnosis text is not empty.
        if (!TextUtils.isEmpty(prescriptions.diagnosis)) {
            diseaseTv.setText(prescriptions.diagnosis + "");
            diseaseTv.setVisibility(View.VISIBLE);
        } else {
            diseaseTv.setVisibility(View.GONE);
        }

        // Chinese recipes get the first tag icon, no list dividers, and their dosage and usage
        // text. Other types get the second tag and hide the chain, dosage and usage views.
        if ("CHINESE_RECIPE".equals(prescriptions.orderType)) {
            TextViewUtils.setTextWithDrawable(this, drugsTypeTv, R.drawable.drugs_tag1, "", 0);
            lv.setDividerHeight(0);

            numberTv.setText(prescriptions.tcmDosage + "");
            chineseUsageTv.setText(prescriptions.tcmAdmission + "");
        } else {
            TextViewUtils.setTextWithDrawable(this, drugsTypeTv, R.drawable.drugs_tag2, "", 0);
            chainTv.setVisibility(View.GONE);
            chineseNumberLl.setVisibility(View.GONE);
            chineseUsageTv.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    protected void doRequest() {
        if (detailsManager == null) {
            detailsManager = new HisPreDetailsRequest(this);
        }
        // The order id comes from the initial bean. Answer 127 then replaces prescriptions, so
        // later applications use the refreshed order number, date, doctor, department and
        // diagnosis.
        detailsManager.setOrderId(prescriptions.id);
        detailsManager.request();
    }

    @Override
    public void onBack(int requestCode, Object result, String msg, String other) {
        // All four codes end with dialogDismiss, which closes the dialog shown by
        // applicationRenewal.
        switch (requestCode){
            case 127:
                prescriptions=(PrescriptionsHosRes)result;
                drugsAdapter.replaceAll(prescriptions.drugList);
                loadingSucceed();
                break;
            case 128:
                loadingFailed();
                ToastUtils.showToast(msg);
                break;

            case 300:
                IntentHelper.startActivityWithBean(ApplySuccessActivity.class, (ContinuationsRes) result);
                finish();
                break;

            case 301:
                ToastUtils.showToast(msg);
                break;
        }
        dialogDismiss();
        super.onBack(requestCode, result, msg, other);
    }

    @Override
    protected void onClick(int btId) {
        super.onClick(btId);
        if(btId==R.id.application_renewal_tv){
            applicationRenewal();
        }
    }

    /*
    * 门诊续方申请
    * */
    private void applicationRenewal() {
        // The loading dialog is shown first; onBack closes it for any answer.
        dialogShow();
        if (continuationManager==null){
            continuationManager=new AddContinuationManager(this);
        }
        // A new request is built on every tap. Nothing from an earlier attempt is kept.
        AddContinuationReq req=new AddContinuationReq();
        req.compatId=pat.id;
        req.patId=pat.patId;
        req.commpatName=pat.commpatName;
        req.commpatMobile=pat.commpatMobile;
        req.previousPrescriptionNo=prescriptions.orderNo;
        // The previous prescription date comes from historicalData(), not from auditTime directly.
        req.previousPrescriptionDate=prescriptions.historicalData();
        req.previousPrescriptionDoc=prescriptions.docName;
        req.previousPrescriptionDept=prescriptions.deptName;
        req.previousPrescriptionDiagnosis=prescriptions.diagnosis;
        req.commpatIdcard=pat.commpatIdcard;
        req.commpatMedicalRecord=pat.getCompatRecordNumber();
        // The patient's id card, name, age and gender are sent a second time as the previous
        // prescription's patient, all taken from pat.
        req.previousPrescriptionPatidcard=pat.commpatIdcard;
        req.previousPrescriptionPatname=pat.commpatName;
        req.previousPrescriptionPatage=pat.commpatAge;
        req.previousPrescriptionPatgender=pat.commpatGender;
        // "INSIDE" marks an application based on a historical prescription, unlike the "EXTERNAL"
        // one in ApplyOuterCourtActivity.
        continuationManager.setData(req,"INSIDE");
        continuationManager.request();
    }
}
