/*
 * Builds and submits an "EXTERNAL" outpatient continuation application with attached images and an
 * optional remark. The images come from the "bean" extra and the remark from "arg0". The patient,
 * patient ids and attachment ids arrive through a sticky PatientIllnessEvent. Tapping cbNext
 * copies the patient's contact fields into the same request and sends it. Answer 300 opens
 * ApplySuccessActivity and closes this screen.
 */
package evnelia.ui.activity.apply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import evnelia.R;
import evnelia.net.manager.continuation.AddContinuationManager;
import evnelia.net.req.continuation.AddContinuationReq;
import evnelia.net.res.continuation.ContinuationsRes;

import evnelia.ui.event.PatientIllnessEvent;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.view.button.CommonButton;
import modulebase.ui.view.images.ImagesLayout;
import modulebase.util.IntentHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 门诊续方第三方申请
 * */
public class ApplyOuterCourtActivity extends MBaseNormalBar{
    private ImagesLayout imagesLayout;
    private TextView titleTv;
    private IllPatRes patRes;
    private ArrayList<String> images;
    private EditText mEtRemarks;
    private TextView mTvRemarksNumber;
    private CommonButton mCbNext;
    private AddContinuationManager addContinuationManager;
    /**
     * One request object for the screen's lifetime. The sticky event fills its ids and
     * attachments, and addContinuation fills the rest.
     */
    AddContinuationReq continuationReq;
    private LinearLayout llRemarks;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evnelia_activity_apply_outer_court);
        setBarBack();
        setBarTvText(1, "");
        initViews();
        initData();
    }

    private void initData() {
        images = getIntent().getStringArrayListExtra("bean");
        // The images list is read from the "bean" extra before it is shown.
        imagesLayout.setImages(this, images, 4, true);
        continuationReq=new AddContinuationReq();
        // Registering after continuationReq exists matters. A sticky event already posted is
        // delivered during registration, and its handler writes into continuationReq.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        imagesLayout=findViewById(R.id.images_view);
        titleTv=findViewById(R.id.title_tv);
        mEtRemarks=findViewById(R.id.etRemarks);
        mTvRemarksNumber=findViewById(R.id.tvRemarksNumber);
        mCbNext=findViewById(R.id.cbNext);
        llRemarks=findViewById(R.id.llRemarks);
        mCbNext.setOnClickListener(this);
        if(!TextUtils.isEmpty(getStringExtra("arg0"))){
            mEtRemarks.setText(getStringExtra("arg0"));
            // The counter shows the remark length over 100; a 12-character remark shows "12/100".
            mTvRemarksNumber.setText(mEtRemarks.getText().toString().length()+"/100");
        }else {
            // Without a remark, the remark block is hidden entirely.
            llRemarks.setVisibility(View.GONE);
        }
        //type =1 患者申请处方详情
        if("1".equals(getStringExtra("arg1"))){
            // In detail mode the submit button is hidden, so the screen is view-only.
            mCbNext.setVisibility(View.GONE);
            titleTv.setText("申请处方详情");
        }
    }

    @Override
    protected void onClick(int btId) {
        super.onClick(btId);
        if(btId==R.id.cbNext){
            dialogShow();
            addContinuation();
        }
    }

    private void addContinuation() {
        if (addContinuationManager==null){
            addContinuationManager=new AddContinuationManager(this);
        }
        // Patient fields come from patRes, which only the sticky event sets.
        continuationReq.commpatName=patRes.commpatName;
        continuationReq.commpatMobile=patRes.commpatMobile;
        continuationReq.commpatIdcard=patRes.commpatIdcard;
        continuationReq.commpatMedicalRecord=patRes.getCompatRecordNumber();
        // The hospital id is sent empty, and the request is tagged "EXTERNAL".
        // HisPreDetailsActivity uses "INSIDE" instead.
        continuationReq.hosId="";
        // The remark sent is the "arg0" extra, not the current etRemarks text.
        continuationReq.remark=getStringExtra("arg0");
        addContinuationManager.setData(continuationReq,"EXTERNAL");
        addContinuationManager.request();
    }

    @Override
    public void onBack(int requestCode, Object result, String msg, String other) {
        dialogDismiss();
        switch (requestCode){
            // Only 300 is handled here. Other codes just dismiss the dialog and reach
            // super.onBack.
            case 300:
                IntentHelper.startActivityWithBean(ApplySuccessActivity.class, (ContinuationsRes) result);
                finish();
                break;
        }
        super.onBack(requestCode, result, msg, other);
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBack(PatientIllnessEvent event) {
        // Events not meant for this screen are dropped, so the request keeps its earlier values.
        if (!event.isAllowed(this)) {
            return;
        }
        patRes = event.patient;
        continuationReq.compatId=patRes.id;
        continuationReq.patId=patRes.patId;
        continuationReq.attaIdList=event.illnessNames;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
