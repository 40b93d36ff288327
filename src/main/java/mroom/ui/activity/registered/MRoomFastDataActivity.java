/*
 * Collects extra details for a fast consultation (a symptom description, four history fields and
 * uploaded images) and submits a fast registration for the patient passed in the intent. On create
 * it requests any saved details, which come back through onBack as 702 (fill the fields) or 703
 * (show loading failure). It also registers with EventBus so that edits made in
 * MRoomHistoryActivity return as VisitNotice events. A successful submit (300) opens either the
 * payment screen or the waiting screen, depending on the pay flag in the response.
 */
package mroom.ui.activity.registered;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.library.baseui.util.number.NumberParser;

import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.net.upload.FileUploadTask;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.MBasePhotoMoreActivity;
import modulebase.ui.view.edit.MaxEditextLayout;

import mroom.R;
import mroom.net.registration.RegistrationDetailRequest;
import mroom.net.registration2.FastRegisterTask;
import mroom.net.res.registered.FastRegisteredRes;
import mroom.net.res.registered.RegistrationDataRes;
import mroom.ui.activity.pay.MRoomFastPayRegistrationActivity;
import mroom.ui.activity.waiting.MRoomWaitingActivity;
import mroom.ui.visit.VisitNotice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:快速问诊---资料
 */

public class MRoomFastDataActivity extends MBasePhotoMoreActivity {

    //输入病情描述
    private MaxEditextLayout maxEt;
    //病史
    private TextView historyIllTv, historyPastTv, historyFamilyTv, historyAllergicTv;

    //提交
    private TextView dataSubmitTv;

    //取保存的问诊信息
    private RegistrationDataRes dataRes;
    /**
     * Created lazily in doRequest, so a reload reuses the same request object; its results arrive
     * in onBack as 702 or 703.
     */
    private RegistrationDetailRequest datumHistoryManager;

    //快速挂号
    private FastRegisterTask manager;
    //患者信息
    private IllPatRes patRes;
    /**
     * fee comes from extra "arg0" and is both shown on the submit button and forwarded to the
     * payment screen. visitCard comes from "arg1" and is sent with the registration.
     */
    private String visitCard,fee ;
    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_data,true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "补充资料");

        //输入病情描述
        maxEt = findViewById(R.id.max_et);
        setImags(false);
        //病史
        onHistory();
        dataSubmitTv = findViewById(R.id.data_submit_tv);
        dataSubmitTv.setOnClickListener(this);

        // The description editor is fixed at eight lines and capped at 200 characters, which
        // matches what the hint asks for.
        maxEt.setLineRange(8, 8);
        maxEt.setMaxLength(200);
        maxEt.setHintText("请详细描述患者的主要症状、持续时间、已经确诊的疾病和接诊医生的意见。");
        manager = new FastRegisterTask(this);
        //费用
        fee = getStringExtra("arg0");
        // The button label depends on the parsed fee. For example, fee "15" parses to 15.0, which
        // is above zero, so the label reads 快速问诊（￥15）. Fee "0" parses to 0.0 and the label reads
        // 快速问诊（免费）.
        dataSubmitTv.setText("快速问诊（"+(NumberParser.parseDouble(fee, 0.0)>0.0? "￥"+fee : "免费")+"）");
        visitCard = getStringExtra("arg1");
        // The submit path reads patRes.id, so the caller must pass the patient as "bean".
        patRes = (IllPatRes) getObjectExtra("bean");

        doRequest();
        // Registration here is paired with the unregister in onDestroy; without it no VisitNotice
        // from the history editor would reach this screen.
        EventBus.getDefault().register(this);
    }

    //查询以前补充的资料
    @Override
    protected void doRequest() {
        if (datumHistoryManager == null) {
            datumHistoryManager = new RegistrationDetailRequest(this);
        }
        datumHistoryManager.request();
    }

    @Override
    protected void onImageUpRest(FileUploadTask restRes) {
        // This is the base-class hook for each image upload task; here every upload is switched to
        // medical-image use before it runs.
        restRes.useMedicalImage();
    }

    /**
     * Each history row opens the editor for its field. The matching TextView is written back by
     * onBack(VisitNotice) and read on submit.
     */
    private void onHistory() {
        findViewById(R.id.history_ill_ll).setOnClickListener(this);
        //病史
        historyIllTv = findViewById(R.id.history_ill_tv);
        //既往史
        findViewById(R.id.history_past_ll).setOnClickListener(this);
        historyPastTv = findViewById(R.id.history_past_tv);
        //家族史
        findViewById(R.id.history_family_ll).setOnClickListener(this);
        historyFamilyTv = findViewById(R.id.history_family_tv);
        //过敏史
        findViewById(R.id.history_allergic_ll).setOnClickListener(this);
        historyAllergicTv = findViewById(R.id.history_allergic_tv);
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.data_submit_tv) {
            String descText = maxEt.getText();
            String s1 = historyIllTv.getText().toString();
            String s2 = historyPastTv.getText().toString();
            String s3 = historyFamilyTv.getText().toString();
            String s4 = historyAllergicTv.getText().toString();
            // Submitting is blocked only when every text field is empty and no image ids exist;
            // any single filled field or one image is enough to proceed.
            if (TextUtils.isEmpty(descText)&&TextUtils.isEmpty(s1)&&TextUtils.isEmpty(s2)&&TextUtils.isEmpty(s3)
            &&TextUtils.isEmpty(s4)&&getIds().size()==0) {
                ToastUtils.showToast("请填写资料");
                return;
            }
            // The same getIds() list that passed the check is sent, along with the patient id,
            // visit card and all five texts.
            manager.setFastRegisterParams(patRes.id,visitCard,descText,s1,s2,s3,s4,getIds());
            // The progress dialog stays up until onBack, which dismisses it first for every
            // callback code.
            dialogShow();
            manager.request();
        }

        // The index string "0" to "3" becomes the editor's type and later notice.position, which
        // onBack(VisitNotice) maps back to this same row. The current text is passed so the editor
        // opens prefilled.
        if (id == R.id.history_ill_ll){
            IntentHelper.startActivity(MRoomHistoryActivity.class,"0",historyIllTv.getText().toString());
        }
        if (id == R.id.history_past_ll){
            IntentHelper.startActivity(MRoomHistoryActivity.class,"1",historyPastTv.getText().toString());
        }
        if (id == R.id.history_family_ll){
            IntentHelper.startActivity(MRoomHistoryActivity.class,"2",historyFamilyTv.getText().toString());
        }
        if (id == R.id.history_allergic_ll){
            IntentHelper.startActivity(MRoomHistoryActivity.class,"3",historyAllergicTv.getText().toString());
        }
    }

    @Override
    protected void option() {
        onBackPressed();
    }

    @Override
    public void onBack(int what, Object obj, String error, String code) {
        dialogDismiss();
        switch (what) {
            case 300:
                FastRegisteredRes res = (FastRegisteredRes) obj;
                // When pay is false the user goes to the payment screen with the fee. The return
                // here also skips super.onBack, the only branch that does so. When pay is true the
                // waiting screen opens instead.
                if (!res.pay){
                    IntentHelper.startActivity(MRoomFastPayRegistrationActivity.class,res.bookDeptId,res.bookDocId,res.id,res.bookHosId,fee);
                    return;
                }else {
                    IntentHelper.startActivity(MRoomWaitingActivity.class,res.bookDeptId,res.bookDocId,res.id,"1");
                }
                break;
            case 301:
                ToastUtils.showToast(error);
                break;
            case 702:
                //有历史数据保存
                dataRes = (RegistrationDataRes) obj;
                // A null result is replaced by an empty record so that setData and loadingSucceed
                // still run and the page leaves its loading state.
                if (dataRes == null){
                    dataRes = new RegistrationDataRes();
                }
                // The saved record's id is blanked before its fields are shown.
                dataRes.id = "";
                setData();
                loadingSucceed();
                break;
            case 703:
                //查询失败
                loadingFailed();
                break;
        }
        super.onBack(what, obj, error, code);
    }

    private void setData() {

        if (dataRes != null) {
            //病情描述
            maxEt.setText(dataRes.diseaseDescription);
            //病史
            historyIllTv.setText(dataRes.presentingComplaint);
            //既往史
            historyPastTv.setText(dataRes.pastHistory);
            //家族史
            historyFamilyTv.setText(dataRes.familyHistory);
            //过敏史
            historyAllergicTv.setText(dataRes.allergyHistory);
            //附件
            setImageShow(dataRes.attaList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(VisitNotice notice){
        // The history editor posts to both data screens, so this filter drops notices not meant
        // for this class.
        if (!notice.isAllowed(getClass().getName())){
            return;
        }
        // Positions outside 0 to 3 match no case and change nothing.
        switch (notice.position){
            case 0:
                historyIllTv.setText(notice.message);
                break;
            case 1:
                historyPastTv.setText(notice.message);
                break;
            case 2:
                historyFamilyTv.setText(notice.message);
                break;
            case 3:
                historyAllergicTv.setText(notice.message);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
