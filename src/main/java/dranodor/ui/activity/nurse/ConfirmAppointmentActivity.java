/*
 * Collects an illness description, extra notes and uploaded images for a nurse service
 * reservation, then submits it. The request object arrives prebuilt in the intent extra "bean",
 * and its total fee is shown when the page opens. The cost-detail button opens a bottom popup
 * listing that object's charges. The confirm button writes the form fields and image ids into the
 * same object and sends it through ReservationServiceManager. The reply decides the next step: tag
 * 1008 opens the success page and 1009 shows the server's message.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import modulebase.ui.activity.MBasePhotoMoreActivity;
import modulebase.ui.view.button.CommonButton;

import modulebase.net.upload.FileUploadTask;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import dranodor.R;
import dranodor.net.manager.nurse.ReservationServiceManager;
import dranodor.net.req.nurse.ReservationServiceReq;
import dranodor.ui.popup.EstimatedCostPopup;

/**
 * 功能：预约服务页面
 */
public class ConfirmAppointmentActivity extends MBasePhotoMoreActivity {

    private EditText consultIllEt;//疾病、不适
    private EditText consultMsgEt;//更多信息补充
    private TextView moneyTv;//金额
    private CommonButton serviceDetailsCb;//服务预估费用明细
    private TextView confirmAppointmentTv;//确认预约

    /**
     * Read once in initData and changed on every confirm, so a repeated confirm resends the same
     * object with the current field values.
     */
    private ReservationServiceReq serviceReq;
    private ReservationServiceManager manager;
    private EstimatedCostPopup estimatedCost;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_confirm_appointment);
        setBarBack();
        setBarColor();
        setBarTvText(1,"预约服务");

        initViews();
        // initViews must run first because initData writes the fee into moneyTv.
        initData();

    }

    private void initData(){
        serviceReq = (ReservationServiceReq) getObjectExtra("bean");
        // Concatenating with an empty string turns totalFee into its text form for the TextView.
        moneyTv.setText(""+serviceReq.totalFee);
    }

    private void initViews(){
        consultIllEt = (EditText) findViewById(R.id.consult_ill_et);
        consultMsgEt = (EditText) findViewById(R.id.consult_msg_et);
        moneyTv = (TextView) findViewById(R.id.money_tv);
        serviceDetailsCb = (CommonButton) findViewById(R.id.service_details_cb);
        confirmAppointmentTv = (TextView) findViewById(R.id.confirm_appointment_tv);

        confirmAppointmentTv.setOnClickListener(this);
        serviceDetailsCb.setOnClickListener(this);

        setImags(false);
    }

    @Override
    protected void onImageUpRest(FileUploadTask task) {
        task.useMedicalImage();
    }

    @Override
    protected void onClick(int vid) {
        super.onClick(vid);
        if (vid == R.id.confirm_appointment_tv){
            confirmAppointment();
        } else if (vid == R.id.service_details_cb){
            estimatedCostPopup();
        }
    }

    /**
     * 确认预约
     */
    private void confirmAppointment(){
        // Created on the first confirm and reused for later ones.
        if (manager == null){
            manager = new ReservationServiceManager(this);
        }

        // Text is read at click time; empty fields are sent as empty strings.
        serviceReq.illnessName = consultIllEt.getText().toString();
        serviceReq.remark = consultMsgEt.getText().toString();
        // getIds comes from the photo base class and supplies the ids of the images picked on this
        // page.
        serviceReq.attaIds = getIds();

        manager.setReservation(serviceReq);
        manager.request();

    }

    /**
     * 服务预估费用明细
     */
    private void estimatedCostPopup(){
        // Created once and reused; showCosts reloads the charge list and total before each
        // showing.
        if(estimatedCost == null){
            estimatedCost = new EstimatedCostPopup(this);
        }

        estimatedCost.showCosts(serviceReq.chargesBeans,serviceReq.totalFee);
        estimatedCost.showInRoot(Gravity.BOTTOM);

    }

    @Override
    public void onBack(int tag, Object obj, String error_code, String error_msg) {
        //确定预约成功
        switch (tag){
            // 1008 opens the success page without finishing this one; 1009 shows the error
            // message; every tag then goes on to super.onBack.
            case 1008:
                IntentHelper.startActivity(SuccessAppointmentActivity.class);

                break;
            case 1009:
                ToastUtils.showToast(error_msg);

                break;
        }
        super.onBack(tag, obj, error_code, error_msg);
    }

}
