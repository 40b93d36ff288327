/*
 * Collects a video consultation question for one doctor and submits it. onCreate reads the doctor
 * from the extras, binds the views and shows the session patient if there is one; the patient can
 * later change through the picker, an IllPatEvent or a RefreshEvent, and each of these goes
 * through setPat. The submit action builds the request in getIssueData, which needs a patient and
 * a non-empty message and attaches the ids of uploaded images, then sends it through
 * ConsultAddVideoTask. A result of type 600 in onBack posts a DocEvent and opens either the
 * details screen or the payment screen, then finishes. The activity is registered on EventBus from
 * onCreate until onDestroy.
 */
package brirolin.ui.activity.add;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;

import java.util.ArrayList;

import brirolin.R;
import brirolin.net.issue.ConsultAddVideoTask;
import brirolin.net.req.add.ConsultAddVideoReq;
import brirolin.net.res.details.DeptsConsultRes;
import brirolin.ui.consult.ConsultMePage;

import modulebase.data.consult.ConsultInfo;
import modulebase.net.upload.FileUploadTask;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.event.DocEvent;
import modulebase.ui.event.IllPatEvent;
import modulebase.ui.event.RefreshEvent;
import modulebase.ui.helper.SoftKeyboardHelper;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import lorrizo.ui.activity.cards.CardBaseDataActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频咨询提问
 */
public class MDocConsultVideoQuickActivity extends CardBaseDataActivity{

    /**
     * Doctor id and name come from the extras "arg0" and "arg1"; the id is copied into each
     * submitted request and the name is shown as the tag text.
     */
    private String docId;
    private String docName;
    /**
     * Sends the consultation; its result comes back through onBack.
     */
    private ConsultAddVideoTask consultAddVideoManager;

    private LinearLayout consultPatLl;
    private TextView consultPatTv;
    private LinearLayout consultIllLl;
    private EditText consultIllEt;
    private RelativeLayout consultPriceRl;

    private EditText consultMsgEt;
    private EditText videoDateEt;

    private TextView consultTagTv;
    private TextView consultTipsTv;
    private TextView consultTextTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdoc_consult_quick);
        setBarColor();
        setBarBack();
        setBarTvText(1,"视频咨询");
        setBarTvText(2,"立即提问");

        // Views must be bound before setPat and the tag and tips text below use them.
        initsView();
        docId =getStringExtra("arg0");
        docName =getStringExtra("arg1");

        // The watcher forwards edits to onTextChanged, which shows the length warning.
        consultMsgEt.addTextChangedListener(new TextChangeWatcher());

        consultAddVideoManager =new ConsultAddVideoTask(this);
        // The session patient is shown at once when present; getIssueData asks for one later
        // if it is still missing.
        patCard=  application.getUserInfo().patRecord;
        if(patCard!=null)
            setPat(patCard);

        consultTagTv.setText(docName);
        consultTipsTv.setText("请务必保证填写资料的真实、详细；医生会在48小时内为您安排时间，否则将为您退款。");

        setImags(false);

        // Needed for the two @Subscribe handlers below; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    public void initsView(){
        consultTipsTv=(TextView) findViewById(R.id.consult_tips_tv);
        consultTagTv=(TextView) findViewById(R.id.consult_tag_tv);

        consultPatLl=(LinearLayout) findViewById(R.id.consult_pat_ll);
        consultPatTv=(TextView) findViewById(R.id.consult_pat_tv);

        consultIllLl=(LinearLayout) findViewById(R.id.consult_ill_ll);
        consultIllEt=(EditText) findViewById(R.id.consult_ill_et);

        consultPriceRl=(RelativeLayout) findViewById(R.id.consult_price_rl);

        consultMsgEt=(EditText) findViewById(R.id.consult_msg_et);
        videoDateEt=(EditText) findViewById(R.id.video_date_et);

        consultTextTv=(TextView) findViewById(R.id.consult_text_tv);

        consultPatLl.setOnClickListener(this);
        consultIllLl.setOnClickListener(this);
        consultPriceRl.setOnClickListener(this);

        // The price row and review block are not shown on this screen; a GONE view receives no
        // taps, so its click listener set above does not fire.
        findViewById(R.id.consult_price_rl).setVisibility(View.GONE);
        findViewById(R.id.review_ll).setVisibility(View.GONE);


        // The two arrays are passed in parallel, three colors for three text segments, so the
        // middle phrase gets a different color from the text around it.
        String[] textArrays = new String[]{"#333333","#E94746","#333333"};
        String[] textStrings = new String[]{"如有","处方照片、症状照片、病历、检查单","可在下方上传，以便医生进一步准确的了解您的病情"};

        Spanned text = MoneyFormat.getColorSpanned(textArrays,textStrings);
        consultTextTv.setText(text);
    }


    /**
     * 图片上传完成
     * @param attaRes
     * @param urlPath
     */
    @Override
    protected void onImageUpComplete(AttaRes attaRes, String urlPath){
        // When the upload gave no attachment, empty id and url are passed on so onComplete still
        // runs for this path.
        String attaId="";//图片id
        String url="";//图片地址
        if(attaRes!=null){
            attaId=attaRes.id;
            url=attaRes.getUrl();
        }
        onComplete(urlPath,attaId,url);//图片上传完成  继续执行
    }

    @Override
    protected void onInputHide() {
        SoftKeyboardHelper.hideKeyboard(consultIllEt);
        SoftKeyboardHelper.hideKeyboard(consultMsgEt);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        onCheckIdentityCard();
    }

    /**
     * 设置就诊人信息
     * @param patCard
     */
    private void setPat(IllPatRes patCard){
        // Shows name, gender and age with spaces between, for example "name  gender   30岁"; the
        // argument is dereferenced, so it must be non-null.
        consultPatTv.setText(patCard.commpatName+"  "+patCard.getPatGender()+"   "+patCard.getPatAge()+"岁");
    }

    /**
     * 提交
     */
    @Override
    protected void option(){
        // getIssueData shows a toast and returns null when validation fails, so nothing is sent
        // and no dialog opens.
        ConsultAddVideoReq req =getIssueData();
        if(req==null)
            return;
        req.docId=docId;

        // The dialog is dismissed at the start of onBack, whatever the result type.
        dialogShow();
        // The request and the current patient are handed to the task first; request() then sends
        // them.
        consultAddVideoManager.submitVideo(req,patCard);//提交视频咨询
        consultAddVideoManager.request();
    }


    /**
     * 处理问题
     * @return
     */
    private ConsultAddVideoReq getIssueData(){
        ConsultAddVideoReq req=new ConsultAddVideoReq();

        // The patient is checked first, so a missing patient is reported even when the message is
        // also empty.
        if(patCard==null){
            ToastUtils.showToast("请选择就诊人");
            return null;
        }
        req.consulterName=patCard.commpatName;
        req.consulterMobile=patCard.commpatMobile;
        req.consulterIdcard=patCard.commpatIdcard;
        // The hoped-for time is taken as typed and may be empty.
        req.hopeTime=videoDateEt.getText().toString();

        String patName=consultIllEt.getText().toString();
        // A blank illness name leaves the field unset.
        if(!TextUtils.isEmpty(patName))
            req.illnessName=patName;

        String title=consultMsgEt.getText().toString();
        // The message is the only text field that must be filled in.
        if(TextUtils.isEmpty(title)){
            ToastUtils.showToast("请填写病情信息");
            return null;
        }
        req.consultContent=title;

        // Ids of images already uploaded; the field stays unset when null.
        ArrayList<String> ids= getIds();//已经上传的图片
        if(ids!=null){
            req.attaIdList=ids;
        }
        return req;
    }

    /**
     * 上传图片后的处理
     * @param manager
     */
    @Override
    protected void onImageUpRest(FileUploadTask manager){
        manager.resetConsultImage();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.consult_pat_ll) {//选择就诊人
            // The keyboard is closed before the patient picker opens.
            setInputMethod(false,consultMsgEt);
            onPatReq();
            return;
        }
        // Tapping the illness row does nothing here.
        if (id == R.id.consult_ill_ll) {
            return;
        }
    }

    /**
     * 视频提问回调
     * @param type
     * @param obj
     * @param url
     * @param msg
     */
    @Override
    public void onBack(int type, Object obj, String url, String msg) {
        dialogDismiss();
        // Only type 600 is handled here; every type still reaches super.onBack.
        if(type==600){
            DeptsConsultRes res  =(DeptsConsultRes) obj;
            ConsultInfo info =res.consultInfo;
            // A fee parsed as 0 opens the details screen; any other value, for example "30", opens
            // payment with "30" as the fee string.
            int price= NumberParser.parseInt(info.payFee);
            int waitSeconds =res.payWaitSeconds;

            // Targets ConsultMePage with code 8 and is posted before this screen finishes.
            DocEvent docEvent=new DocEvent();
            docEvent.addClasses(new Class[]{ConsultMePage.class});
            docEvent.code=8;
            EventBus.getDefault().post(docEvent);

            if(price==0){//查看详情
                IntentHelper.startActivityClearTop(application.classFor("BriroLinDetailsVideoActivity"), new String[]{info.id});
                finish();
            }else{//支付
                // The payment screen gets "4", the consult id, the fee and the wait seconds as
                // strings in that order.
                IntentHelper.startActivity(application.classFor("PayConsultActivity"),new String[]{"4",info.id,info.payFee+"",waitSeconds+""});
                finish();
            }
        }
        super.onBack(type, obj, url, msg);
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters inserted by this one change, so the toast shows only
        // when a single edit, such as a paste, inserts exactly 500 characters.
        if (count == 500) {
            ToastUtils.showToast("输入内容500以内");
        }
    }

    @Override
    protected void optionCard(IllPatRes patRes) {
        // After the base class handles the chosen card, the patient label is refreshed.
        super.optionCard(patRes);
        setPat(patRes);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatEvent event) {
        // Events not addressed to this class are ignored.
        if(!event.isAllowed(getClass().getName()))
            return;

        // The new patient is added through the base class and then shown.
        addCard(event.patient);//就诊人界面
        setPat(event.patient);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RefreshEvent event) {
        if(!event.isAllowed(getClass().getName()))
            return;

        // Reloads the label from the session's patient record.
        setPat(application.getUserInfo().patRecord);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
