/*
 * Shows a prefilled consultation about abnormal checkup findings addressed to one doctor, lets the
 * user pick the patient, add text and attach images, then submits it as a one-to-one consult.
 * onCreate binds the views, fills the doctor card and checkup description from the "bean" extra,
 * loads the stored patient record and registers for EventBus events. The pat field is set by
 * setPat from the user record, a picked card or a patient event, and getIssueData reads it at
 * submit time. When a reply with tag 126 arrives, the activity opens either the details screen or
 * the payment screen and finishes.
 */
package brirolin.ui.activity.add;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.baseui.activity.BaseCompatActivity;
import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;

import java.util.ArrayList;

import brirolin.R;
import brirolin.net.issue.ConsultIssueTask;
import brirolin.net.req.add.ConsultIssueReq;
import brirolin.net.res.details.DeptsConsultRes;

import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.data.consult.ConsultInfo;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.upload.FileUploadTask;
import modulebase.ui.event.DocEvent;
import modulebase.ui.event.IllPatEvent;
import modulebase.ui.event.RefreshEvent;
import modulebase.ui.helper.SoftKeyboardHelper;
import modulebase.ui.bean.MedicalConsultBean;

import lorrizo.ui.activity.cards.CardBaseDataActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:体检异常解读
 */
public class MDocConsultMedicalActivity extends CardBaseDataActivity {
    private TextView consultTagTv,consultPatTv,docNameTv,docDeptTv,docScTv,docPriceTv,medicalDescribeTv,medicalContentTv;
    private LinearLayout consultPatLl;
    private ImageView docIv;
    private EditText consultMsgEt;
    private MedicalConsultBean medicalBean;
    /**
     * Created in onCreate with this activity and used by onSubmit; its replies are handled in
     * onBack(int, Object, String, String).
     */
    private ConsultIssueTask addDeptsConsultManager;
    /**
     * Null until a patient is known, and getIssueData refuses to build a request while it is null.
     */
    private IllPatRes pat;//体检患者信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdoc_consult_medical);
        setBarColor();
        setBarBack();
        setBarTvText(1,"图文咨询");
        consultTagTv= (TextView) findViewById(R.id.consult_tag_tv);
        consultPatLl= (LinearLayout) findViewById(R.id.consult_pat_ll);
        consultPatTv= (TextView) findViewById(R.id.consult_pat_tv);
        medicalDescribeTv= (TextView) findViewById(R.id.medical_describe_tv);
        medicalContentTv= (TextView) findViewById(R.id.medical_content_tv);
        consultMsgEt= (EditText) findViewById(R.id.consult_msg_et);

        docIv= (ImageView) findViewById(R.id.doc_iv);
        docNameTv= (TextView) findViewById(R.id.doc_name_tv);
        docDeptTv= (TextView) findViewById(R.id.doc_dept_tv);
        docScTv= (TextView) findViewById(R.id.doc_sc_tv);
        docPriceTv= (TextView) findViewById(R.id.doc_price_tv);

        // Both the submit button and the patient row are handled by onClick below.
        findViewById(R.id.submit_ll).setOnClickListener(this);
        consultPatLl.setOnClickListener(this);
        setData();
        consultMsgEt.addTextChangedListener(new BaseCompatActivity.TextChangeWatcher());

        addDeptsConsultManager=new ConsultIssueTask(this);
        // The stored record may be null; setPat then leaves the row text unchanged and submitting
        // asks the user to choose a patient.
        setPat(application.getUserInfo().patRecord);

        setImags(false);
        // Needed for the @Subscribe onBack handlers and paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    private void setData() {
        // If the extra is missing, an empty bean is used so the field reads below work on an
        // object rather than a null reference.
        medicalBean= (MedicalConsultBean) getObjectExtra("bean");
        if(medicalBean==null){
            medicalBean=new MedicalConsultBean();
        }
        consultTagTv.setText(medicalBean.docName);

        String describe="以下是我的体检异常描述（报告日期为"+medicalBean.medicalTime+"，您可在第一栏的院内报告中查看我的体检报告）：";
        medicalDescribeTv.setText(describe);
        medicalContentTv.setText(medicalBean.medicalDetails);

        ImageLoader.loadWithPlaceholder(this,medicalBean.docAvatar, GenderUtils.genderToDocCode(medicalBean.docGender),docIv);
        docNameTv.setText(MoneyFormat.formatPair(new String[]{medicalBean.docName+"   "}, new String[]{medicalBean.docTitle}));
        docDeptTv.setText(medicalBean.docDeptName+"   "+medicalBean.docHosName);
        docScTv.setText(medicalBean.docSc);

        String replyStr="";
        // Only a positive reply count adds a suffix. For example, price 20 and replyNumber 3 give
        // "(咨询费20元/3条)", while replyNumber 0 gives "(咨询费20元)".
        if(medicalBean.replyNumber>0){
            replyStr="/"+medicalBean.replyNumber+"条";
        }
        docPriceTv.setText("(咨询费"+ medicalBean.docPrice+"元"+replyStr+")");
    }

    @Override
    protected void onImageUpComplete(AttaRes attaRes, String path) {
        String id="",url="";
        if(attaRes!=null){
            id= attaRes.id;
            url= attaRes.getUrl();
        }
        onComplete(path,id,url);
    }

    @Override
    protected void onInputHide() {
        SoftKeyboardHelper.hideKeyboard(consultMsgEt);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the foreground, not only after onCreate.
        onCheckIdentityCard();
    }

    //--------------------患者部分--------------------
    /***
     * 设置患者信息
     */
    private void setPat(IllPatRes patRes){
        //存储变量
        this.pat=patRes;
        if(patRes==null) return;
        consultPatTv.setText(patRes.commpatName+"  "+patRes.getPatGender()+"   "+patRes.getPatAge()+"岁");
    }

    /***
     * 获取咨询入参
     */
    private ConsultIssueReq getIssueData(){
        ConsultIssueReq req=new ConsultIssueReq();
        if(pat==null){
            ToastUtils.showToast("请选择就诊人");
            return null;
        }
        req.consulterName=pat.commpatName;
        req.consulterMobile=pat.commpatMobile;
        req.consulterIdcard=pat.commpatIdcard;
        req.consulterAge=pat.commpatAge;
        req.consulterGender=pat.commpatGender;
        // The checkup details are joined directly to the typed text with no separator, and empty
        // typed text is accepted here.
        req.consultContent=medicalBean.medicalDetails+ consultMsgEt.getText().toString();

        // The request's attachment list is replaced only when getIds returns a non-null list.
        ArrayList<String> idList=getIds();
        if(idList!=null){
            req.attaIdList=idList;
        }
        return req;
    }

    @Override
    protected void onImageUpRest(FileUploadTask uploadTask) {
        uploadTask.resetConsultImage();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.consult_pat_ll) {//选择就诊人信息
            // Hides the keyboard before the patient picker opens.
            setInputMethod(false,consultMsgEt);
            onPatReq();

        } else if (i == R.id.submit_ll) {//提交问诊
            onSubmit();
        }
    }

    //--------------------数据提交部分--------------------
    /***
     * 提交问诊
     */
    private void onSubmit() {
        ConsultIssueReq checkReq=getIssueData();
        if(checkReq==null){
            return;
        }

        //数据提交
        checkReq.docId=medicalBean.docId;
        // The request is configured as a one-to-one consult and the progress dialog is shown
        // before the request is sent. onBack dismisses the dialog.
        addDeptsConsultManager.submitOneToOne(checkReq);
        dialogShow();
        addDeptsConsultManager.request();
    }

    @Override
    public void onBack(int tag, Object data, String error, String url) {
        // The dialog is dismissed for every tag, and the base class still receives the callback at
        // the end.
        dialogDismiss();
        if(tag== 126) {
            DeptsConsultRes res= (DeptsConsultRes) data;
            ConsultInfo consultInfo=res.consultInfo;
            // The fee string decides the branch. For example, "0" leads to the details screen and
            // "30" leads to the payment screen.
            int payFee=NumberParser.parseInt(consultInfo.payFee);
            int waitTime=res.payWaitSeconds;

            DocEvent docEvent=new DocEvent();
            // Posted before navigation, whichever branch follows.
            docEvent.code=8;
            EventBus.getDefault().post(docEvent);

            if(payFee==0) {//免费则到详情界面
                IntentHelper.startActivityClearTop(application.classFor("BriroLinDetailsActivity"),new String[]{consultInfo.id,"5"});
                finish();
            }else {//收费则到支付界面
                // Passes the consult kind "1", the consult id, the fee text and the wait seconds,
                // all as strings.
                IntentHelper.startActivity(application.classFor("PayConsultActivity"),new String[]{"1",consultInfo.id,consultInfo.payFee+"",waitTime+""});
                finish();
            }

        }
        super.onBack(tag, data, error, url);
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters changed by a single edit, not the total length of the
        // text.
        if(count==500){
            ToastUtils.showToast("输入内容500以内");
        }
    }

    @Override
    protected void optionCard(IllPatRes patRes) {
        // The base class handles the picked card first, and then this screen stores and shows the
        // patient.
        super.optionCard(patRes);
        setPat(patRes);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatEvent event) {
        // Events meant for other screens are dropped, because isAllowed is checked against this
        // class name.
        if(!event.isAllowed(getClass().getName())){
            return;
        }
        // Adds the new patient to the cards before making it the current patient.
        addCard(event.patient);
        setPat(event.patient);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RefreshEvent event) {
        if(!event.isAllowed(getClass().getName())){
            return;
        }
        // Re-reads the stored patient record, which may replace or clear the current patient.
        setPat(application.getUserInfo().patRecord);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
