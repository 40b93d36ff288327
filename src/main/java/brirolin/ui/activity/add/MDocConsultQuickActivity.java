/*
 * Builds and submits one of three consultation kinds chosen by the "arg0" extra: "1" is a
 * one-to-one consult with a doctor, "2" is a department consult, and "3" is a follow-up
 * prescription renewal. onCreate binds the views, parses an optional price setting from "arg1",
 * and then initShowView adapts the title, the tips and the price row to the kind. The patient in
 * pat, the typed illness and message, the attachments and the chosen price pass through
 * getIssueData and option into ConsultIssueTask. Its reply arrives in onBack(int, ...), which
 * leads to the details screen or the payment screen. Patient changes come from picked cards or
 * from EventBus events.
 */
package brirolin.ui.activity.add;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.baseui.activity.BaseCompatActivity;
import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;

import java.util.ArrayList;

import brirolin.R;
import brirolin.net.issue.ConsultIssueTask;
import brirolin.net.req.add.ConsultIssueReq;
import brirolin.net.res.details.DeptsConsultRes;
import brirolin.ui.popup.dept.PricePopup;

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

import lorrizo.ui.activity.cards.CardBaseDataActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:图文/咨询部分
 */
public class MDocConsultQuickActivity extends CardBaseDataActivity {
    private TextView consultTitleTv,consultTipsTv,consultTagTv,consultPatTv,consultPriceTv,consultTextTv;
    private EditText videoDateEt,consultMsgEt,consultIllEt;
    private LinearLayout consultPatLl,consultIllLl;
    private View consultLineView;
    private RelativeLayout consultPriceRl;
    private ConsultIssueTask addDeptsConsultManager;
    private IllPatRes pat;
    private PricePopup popupDeptPrice;
    /**
     * consultType stays "0" except for department consults. price holds yuan as text once it is
     * parsed from the extras or picked in the popup.
     */
    private String type,consultType="0",docId,deptName,deptId,priceType,price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdoc_consult_quick);
        setBarColor();
        setBarBack();
        setBarTvText(2,"立即提问");

        initsView();
        type = getStringExtra("arg0");//类型（1图文 2科室 3续方）
        // "arg1" has two meanings. For a department consult it is the price setting parsed below.
        // For kinds 1 and 3, initShowView reads it again as the doctor id. A value without "&"
        // leaves priceType and price null.
        String deptDoc = getStringExtra("arg1");
        // consultType "1" marks a department consult, for which submitting needs a chosen price
        // text unless price type "1" hides the price row.
        if("2".equals(getStringExtra("arg0"))){
            consultType="1";
        }
        //价格配置：类型&价格（分）
        if (!TextUtils.isEmpty(deptDoc)&&deptDoc.contains("&")){
            // For example, "3&1500" gives priceType "3" and a cents value of "1500".
            String[] str=deptDoc.split("&");
            priceType=str[0];
            // Dividing by 100.0 turns cents into yuan as a decimal string, so 1500 becomes "15.0".
            price=NumberParser.parseDouble(str[1])/100.0+"";
        }

        initShowView();
        consultMsgEt.addTextChangedListener(new BaseCompatActivity.TextChangeWatcher());

        addDeptsConsultManager=new ConsultIssueTask(this);
        // The stored record may be null, and then submitting asks the user to choose a patient.
        setPat(application.getUserInfo().patRecord);

        setImags(false);
        // Needed for the @Subscribe onBack handlers and paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    public void initsView(){
        consultTitleTv= (TextView) findViewById(R.id.consult_title_tv);
        consultTipsTv= (TextView) findViewById(R.id.consult_tips_tv);
        consultTagTv= (TextView) findViewById(R.id.consult_tag_tv);
        consultPatLl= (LinearLayout) findViewById(R.id.consult_pat_ll);
        consultPatTv= (TextView) findViewById(R.id.consult_pat_tv);
        consultLineView=findViewById(R.id.consult_line_view);
        consultIllLl= (LinearLayout) findViewById(R.id.consult_ill_ll);
        consultIllEt= (EditText) findViewById(R.id.consult_ill_et);
        consultPriceRl= (RelativeLayout) findViewById(R.id.consult_price_rl);
        consultPriceTv= (TextView) findViewById(R.id.consult_price_tv);
        consultMsgEt= (EditText) findViewById(R.id.consult_msg_et);
        consultTextTv= (TextView) findViewById(R.id.consult_text_tv);

        consultPatLl.setOnClickListener(this);
        consultIllLl.setOnClickListener(this);
        // This listener makes the price row clickable for every kind, and initShowView later hides
        // the row for some kinds.
        consultPriceRl.setOnClickListener(this);
        //隐藏视频配置选择
        findViewById(R.id.consul_video_ll).setVisibility(View.GONE);
        findViewById(R.id.review_ll).setVisibility(View.GONE);


        // Colors and text pieces are passed as two parallel arrays, one color for each piece.
        Spanned span= MoneyFormat.getColorSpanned(new String[]{"#333333","#E94746","#333333"},new String[]{"如有","处方照片、症状照片、病历、检查单","可在下方上传，以便医生进一步准确的了解您的病情"});
        consultTextTv.setText(span);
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
        // Both inputs are cleared of the keyboard because either one may hold focus.
        SoftKeyboardHelper.hideKeyboard(consultIllEt);
        SoftKeyboardHelper.hideKeyboard(consultMsgEt);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
     * 根据type，设置展示类型
     */
    private void initShowView() {
        // Parsing with a default of 0 means a missing or non-numeric type matches no case, so the
        // views keep their initsView state.
        switch (NumberParser.parseInt(type, 0)) {
            case 1://1 一对一图文咨询
                setBarTvText(1, "图文咨询");
                consultTipsTv.setText("请务必保证填写资料的真实、详细.\n医生会在48小时内回复您，否则将为您退款。");
                docId = getStringExtra("arg1");
                String docName = getStringExtra("arg2");
                consultTagTv.setText(docName);
                //价格
                findViewById(R.id.consult_price_rl).setVisibility(View.GONE);
                break;
            case 2: //2 科室咨询
                setBarTvText(1, "科室咨询");
                consultTipsTv.setText("请务必保证填写资料的真实、详细；该科室的医生会根据您的情况安排适合的医生回答。");
                deptName=getStringExtra("arg2");
                deptId=getStringExtra("arg3");
                consultTagTv.setText(deptName);
                // Price type "1" hides the row without a price. Type "2" hides the row but still
                // writes the fixed price into consultPriceTv, so the empty-text check in option
                // passes. Type "3" keeps the row clickable so the user can pick an amount.
                if ("1".equals(priceType)){
                    findViewById(R.id.consult_price_rl).setVisibility(View.GONE);
                }
                if ("2".equals(priceType)){
                    findViewById(R.id.consult_price_rl).setVisibility(View.GONE);
                    consultPriceTv.setText(price+"元");
                }
                if ("3".equals(priceType)){
                    findViewById(R.id.consult_price_rl).setOnClickListener(this);
                }
                break;
            case 3: //3 复诊续方
                setBarTvText(1, "复诊续方");
                consultTipsTv.setText("请详细填写描述自身疾病情况，并保证资料真实有效");
                docId = getStringExtra("arg1");
                String docTagName = getStringExtra("arg2");
                consultTitleTv.setText("续方信息");
                consultTagTv.setText(docTagName);
                //隐藏价格
                findViewById(R.id.consult_price_rl).setVisibility(View.GONE);
                // A follow-up shows the review section and hides the upload hint.
                findViewById(R.id.review_ll).setVisibility(View.VISIBLE);
                consultTextTv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void option() {
        // getIssueData has already shown a toast when it returns null, so nothing further happens
        // here.
        ConsultIssueReq checkReq=getIssueData();
        if(checkReq==null){
            return;
        }

        // The same type parse as initShowView chooses which kind of submission the task is given.
        switch (NumberParser.parseInt(type, 0)) {
            case 1: //1提交一对一图文咨询
                checkReq.docId = docId;//传递请求参数
                addDeptsConsultManager.submitOneToOne(checkReq);
                break;
            case 2://2提交科室咨询
                checkReq.deptId = deptId;
                // The hospital id comes only from the "arg4" extra.
                checkReq.hosId = getStringExtra("arg4");
                addDeptsConsultManager.submitPicIssue(checkReq);
                double pirce=NumberParser.parseDouble(price);
                if("3".equals(priceType)&&pirce<0){
                    ToastUtils.showToast("请选择悬赏金额");
                    return;
                }
                // For example, a department consult with price type "3" and no pick from the popup
                // has empty price text, so a toast is shown and nothing is sent. Only price type
                // "1" skips this check.
                if ("1".equals(consultType)&& !"1".equals(priceType)&& TextUtils.isEmpty(consultPriceTv.getText())){
                    ToastUtils.showToast("请选择悬赏金额");
                    return;
                }
                // The fee is passed for a fixed or chosen price, and again below whenever the
                // amount is above zero.
                if ("2".equals(priceType)||"3".equals(priceType)){
                    addDeptsConsultManager.setFee(price);
                }
                //价格大于0时传递价格
                if (price!=null&&Double.parseDouble(price)>0){
                    addDeptsConsultManager.setFee(price);
                }
                break;
            case 3: //3提交复诊续方
                checkReq.docId = docId;//传递请求参数
                addDeptsConsultManager.submitContinuation(checkReq);
                break;
        }
        // Sends the configured task and then shows the progress dialog, which onBack dismisses.
        addDeptsConsultManager.request();
        dialogShow();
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

        // The illness name is optional and is only set when the user typed one.
        String ill=consultIllEt.getText().toString();
        if(!TextUtils.isEmpty(ill)){
            req.illnessName=ill;
        }
        String content=consultMsgEt.getText().toString();
        // Empty message text stops submission with a toast.
        if(TextUtils.isEmpty(content)){
            ToastUtils.showToast("请填写病情信息");
            return null;
        }
        req.consultContent=content;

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
            setInputMethod(false,consultMsgEt);
            onPatReq();

        } else if (i == R.id.consult_ill_ll) {//选择疾病

        } else if (i == R.id.consult_price_rl) {
            // The popup is created on the first click and reused after that, keeping the same
            // listener.
            if(popupDeptPrice==null){
                popupDeptPrice=new PricePopup(this);
                popupDeptPrice.setPriceSelectListener(new PriceSelectCallback());
            }
            // The price row is also clickable for kinds where initShowView hides it.
            popupDeptPrice.showInRoot(Gravity.BOTTOM);
        }
    }

    //--------------------数据提交部分--------------------
    @Override
    public void onBack(int tag, Object data, String error, String url) {
        dialogDismiss();
        if(tag== 126) {
            DeptsConsultRes res= (DeptsConsultRes) data;
            ConsultInfo consultInfo=res.consultInfo;
            int payFee=NumberParser.parseInt(consultInfo.payFee);
            int waitTime=res.payWaitSeconds;

            DocEvent docEvent=new DocEvent();
            docEvent.code=8;
            EventBus.getDefault().post(docEvent);

            if(payFee==0) {//免费则到详情界面
                // Type "1" gives details state "3" and type "2" gives "5". Any other type keeps
                // the empty string.
                String state="";//详情状态
                if(type.equals("1")){
                    state="3";
                }
                if(type.equals("2")){
                    state="5";
                }
                IntentHelper.startActivityClearTop(application.classFor("BriroLinDetailsActivity"),new String[]{consultInfo.id,state});
                finish();
            }else {//收费则到支付界面
                // The consult type is passed as the first argument, followed by the id, the fee
                // text and the wait seconds.
                IntentHelper.startActivity(application.classFor("PayConsultActivity"),new String[]{type,consultInfo.id,consultInfo.payFee+"",waitTime+""});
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

    /*******************************************************************************************
     *                                        选择价格
     *******************************************************************************************/
    /**
     * 价格选择监听
     */
    class PriceSelectCallback implements PricePopup.PriceSelectListener {
        @Override
        public void onSelect(String priceStr) {
            // Strips the unit before storing, so "20元" is stored as "20" and the label shows "20元"
            // again. option later reads this value as the fee.
            price=priceStr.replace("元","");
            consultPriceTv.setText(price+"元");
        }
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
        // Stops event delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
