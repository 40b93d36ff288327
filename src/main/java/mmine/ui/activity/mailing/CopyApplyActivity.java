/*
 * Collects a medical-record copy request and submits it. On creation it loads the purpose
 * configuration, whose text fills the notes view, and blocks the form behind a dialog when the
 * logged-in user has no ID number. The user picks a patient, admission and discharge dates, and
 * front and back ID photos, each uploaded as it is chosen. The user also picks courier delivery
 * with an address or pickup at the hospital. The tvNext click validates the form, and getExamine
 * sends it together with the purpose, content and remark passed in as intent extras. Network
 * results arrive in onBack, and address and refresh events arrive through EventBus.
 */
package mmine.ui.activity.mailing;

import android.content.Intent;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.config.entity.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import mmine.R;
import mmine.net.illness.apply.ApplyAddTask;
import mmine.net.illness.apply.PurposeTask;
import mmine.net.req.mailing.ApplyAddReq;
import mmine.net.res.mailing.PurposeConfigRes;

import modulebase.image.ImageLoader;
import modulebase.common.photo.PhotoManager;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.net.upload.FileUploadTask;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.RefreshEvent;
import modulebase.ui.view.images.ImageLoadingView;
import modulebase.ui.win.dialog.DateTimeDialog;
import modulebase.ui.win.dialog.HintDialog;

import lorrizo.ui.activity.cards.CardBaseDataActivity;
import lorrizo.ui.event.ExpressAddrItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 病历复印申请
 *
 */
public class CopyApplyActivity extends CardBaseDataActivity implements View.OnClickListener{

    private TextView mTvNext;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvCardId;
    private EditText mEtHosNum;
    private TextView mTvStartDate;
    private TextView mTvEndDate;
    private TextView mTvCareful;
    private TextView mTvReceiptName;//收货人姓名
    private TextView mTvContactumber;//联系人电话
    private TextView mTvReceivinAddress;//收货地址
    private TextView mTvWindow;//院内
    private TextView mTvNewAddree;//新增地址
    private TextView mTvExpress;//快递
    private ImageLoadingView mIvPositive;//证件正面示意
    private ImageLoadingView mIvBack;//证件反面示意

    private TextView tvUploadBank;//上传反面
    private TextView tvUploadPositive;//上传正面

    private ImageView ivDelBack;//删除反面
    private ImageView ivDelPositive;//删除正面

    private LinearLayout llReceiving;//收货地址需要隐藏

    private DateTimeDialog startDateTimeDialog;
    private DateTimeDialog endDateTimeDialog;

    /**
     * True while the start-date picker is in use, false for the end date; one DateTimeSetListener
     * class serves both dialogs and reads this flag to know which field to fill.
     */
    private boolean isStaEnd;//开始日期还是结束日期
    /**
     * Picks which ID side an upload targets: true for the front (attaRes index 0, mIvPositive),
     * false for the back (index 1, mIvBack). It is read again when the upload finishes, so the
     * side chosen at request time must still be set in onImageUpComplete.
     */
    private boolean isPosBank=true;//正面反面
    /**
     * True while the user's ID number is empty; onResume uses it to recheck after the user comes
     * back from the edit screen.
     */
    private boolean isHas;

    private PhotoManager photoManager;
    private FileUploadTask uploadingManager;
    private PurposeTask purposeManager;//用途
    private ApplyAddTask applyAddManager;//提交申请
    private HintDialog dialogHint;

    /**
     * Chosen admission and discharge dates; both stay null until picked and are only copied into
     * the request when set.
     */
    Date startTime;
    Date endTime;

    /**
     * Holds two slots, front then back, filled with empty entries in initViews so that get(0) and
     * get(1) stay in range; an upload replaces a slot and a delete clears its URL.
     */
    private List<AttaRes> attaRes=new ArrayList<>();
    /**
     * Sent as appointmentType; the express and window tags toggle it, and they also decide whether
     * the address section is shown and required.
     */
    private String appointmentType="SEND";//SEND快递 TAKE自取
    /**
     * Values read from the purpose configuration; Careful1 is shown on this screen and Careful2 is
     * handed to the success screen.
     */
    private String Careful1;
    private String Careful2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmine_activity_copy_apply,true);
        initView();
        setBarBack();
        setBarTvText(1,"病历复印申请");
        initViews();
        // The guard keeps a repeated call from registering twice; onDestroy unregisters.
        if(!EventBus.getDefault().isRegistered(this)){EventBus.getDefault().register(this);}
        doRequest();
    }

    @Override
    protected void doRequest() {
        super.doRequest();
        // A new task is built on every call, and its response arrives in onBack as action 300.
        purposeManager=new PurposeTask(this);
        purposeManager.loadAttentions();
        purposeManager.request();
    }

    @SuppressLint("WrongConstant")
    private void initViews() {
        mTvName = (TextView) findViewById(R.id.tvName);
        mTvPhone = (TextView) findViewById(R.id.tvPhone);
        mTvCardId = (TextView) findViewById(R.id.tvCardId);
        mEtHosNum = (EditText) findViewById(R.id.etHosNum);
        mTvStartDate = (TextView) findViewById(R.id.tvStartDate);
        mTvEndDate = (TextView) findViewById(R.id.tvEndDate);
        mTvCareful = (TextView) findViewById(R.id.tvCareful);
        mIvPositive = (ImageLoadingView) findViewById(R.id.ivPositive);
        mIvBack = (ImageLoadingView) findViewById(R.id.ivBack);

        mTvNewAddree=(TextView)findViewById(R.id.tvNewAddree);
        mTvReceiptName=(TextView)findViewById(R.id.tvReceiptName);
        mTvContactumber=(TextView)findViewById(R.id.tvContactumber);
        mTvReceivinAddress=(TextView)findViewById(R.id.tvReceivingAddress);
        mTvExpress=(TextView)findViewById(R.id.tvExpress);

        mTvNext = (TextView) findViewById(R.id.tvNext);

        mTvWindow = (TextView) findViewById(R.id.tvWindow);
        tvUploadBank = findViewById(R.id.tvUploadBank);
        tvUploadPositive = findViewById(R.id.tvUploadPositive);

        llReceiving=(LinearLayout) findViewById(R.id.llReceiving);//收货地址

        ivDelBack = (ImageView) findViewById(R.id.ivDelBack);
        ivDelPositive = (ImageView) findViewById(R.id.ivDelPositive);

        ivDelBack.setVisibility(View.GONE);
        ivDelPositive.setVisibility(View.GONE);


        mTvExpress.setOnClickListener(this);
        mTvWindow.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
        mTvNewAddree.setOnClickListener(this);
        mTvEndDate.setOnClickListener(this);
        mTvStartDate.setOnClickListener(this);
        mTvName.setOnClickListener(this);
        tvUploadBank.setOnClickListener(this);
        tvUploadPositive.setOnClickListener(this);
        ivDelBack.setOnClickListener(this);
        ivDelPositive.setOnClickListener(this);
        mIvPositive .setOnClickListener(this);
        mIvBack.setOnClickListener(this);

        // The start date may not be later than now; the end-date dialog is built separately in
        // onClick because its minimum depends on the chosen start.
        startDateTimeDialog = new DateTimeDialog(this);
        startDateTimeDialog.setCallback(this);
        startDateTimeDialog.setMaxTime(System.currentTimeMillis());
        startDateTimeDialog.setOnDateSelectListener(new DateTimeSetListener());

        attaRes.add(new AttaRes());
        attaRes.add(new AttaRes());

        if (photoManager==null){
            photoManager =new PhotoManager(this);
        }
        initDatas();
    }

    private void initDatas() {
        // patCard starts as the account's own patient record. An empty ID number stops here with a
        // non-cancelable dialog, and the card fields are left blank.
        UserPat pat = application.getUserInfo();
        patCard = pat.patRecord;
        isHas = TextUtils.isEmpty(pat.getPatIdcard());
        if (isHas) {
            dialogHint = new HintDialog(this);
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setContent("请先完善您的证件号");
            dialogHint.setButtons("取消", "前往填写");
            dialogHint.setCancelable(false);
            dialogHint.setCallback(this);
            dialogHint.show();
            return;
        }
        setCard();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks only while the ID number was missing, so a normal resume does nothing; once a
        // number exists the blocking dialog is dismissed.
        if (!isHas) return;
        isHas = TextUtils.isEmpty(application.getUserInfo().getPatIdcard());
        if (!isHas&&dialogHint!=null)dialogHint.dismiss();
    }

    @Override
    public void onDialogBack(int dialogId, int which, String... results) {
        // Button 1 (cancel) closes the screen and button 2 opens the ID-number editor; onResume
        // handles the return.
        if (which == 1) finish();
        if (which == 2) {
            //前往添加证件号
            IntentHelper.launchIntent(new Intent(application, application.classFor("MAccountCardEditActivity")));
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(view.getId() == R.id.tvExpress){//快递
            appointmentType="SEND";
            // Showing llReceiving makes the address check in the tvNext branch apply; the window
            // branch hides it and so skips that check.
            llReceiving.setVisibility(View.VISIBLE);
            mTvExpress.setBackgroundResource(R.drawable.purpose_tag_bg_select);
            mTvWindow.setBackgroundResource(R.drawable.express_tak_bg);
            mTvExpress.setTextColor(getResources().getColor(R.color.colorff));
            mTvWindow.setTextColor(getResources().getColor(R.color.color66));
        }
        if(view.getId() == R.id.tvWindow){//院内自取
            appointmentType="TAKE";
            llReceiving.setVisibility(View.GONE);
            mTvWindow.setBackgroundResource(R.drawable.purpose_tag_bg_select);
            mTvExpress.setBackgroundResource(R.drawable.express_tak_bg);
            mTvExpress.setTextColor(getResources().getColor(R.color.color66));
            mTvWindow.setTextColor(getResources().getColor(R.color.colorff));
        }
        if (view.getId() == R.id.tvName) {
            optionPatCards("5329000001");
        }
        //添加地址
        if(view.getId()==R.id.tvNewAddree){
            IntentHelper.launchIntent(new Intent(application, application.classFor("ExpressAddrOptionActivity")));
        }
        //上传反面
        if(view.getId()==R.id.tvUploadBank){
            isPosBank=false;
            onPhotoOption();
        }
        //上传正面
        if(view.getId()==R.id.tvUploadPositive){
            isPosBank=true;
            onPhotoOption();
        }
        //删除反面
        if(view.getId()==R.id.ivDelBack){
            // Only the URL is cleared and the slot object stays, so a preview click sees an empty
            // URL and does nothing, and the request sends null for that side.
            ivDelBack.setVisibility(View.GONE);
            mIvBack.setImageResource(R.mipmap.iv_card_id_back);
            attaRes.get(1).attaFileUrl=null;
        }
        //删除正面
        if(view.getId()==R.id.ivDelPositive){
            ivDelPositive.setVisibility(View.GONE);
            attaRes.get(0).attaFileUrl=null;
            mIvPositive.setImageResource(R.mipmap.iv_card_id_positive);
        }
        //查看大图
        if (view.getId()==R.id.ivPositive){
            //已存在
            if (!TextUtils.isEmpty(attaRes.get(0).attaFileUrl)) {
                photoManager.previewImage(attaRes.get(0).attaFileUrl,0);
            }
        }
        //查看大图
        if (view.getId()==R.id.ivBack){
            //已存在
            if (!TextUtils.isEmpty(attaRes.get(1).attaFileUrl)) {
                photoManager.previewImage(attaRes.get(1).attaFileUrl,0);
            }
        }
        if(view.getId() == R.id.tvStartDate){
            isStaEnd = true;
            startDateTimeDialog.showDatePicker();
        }

        if(view.getId() == R.id.tvEndDate){
            isStaEnd = false;
            // The end picker needs a start date because its minimum time is startTime, which keeps
            // discharge from falling before admission.
            if(startTime==null){
                ToastUtils.showToast("请先选择入院日期");
                return;
            }
            // Rebuilt on each click so that the minimum follows the latest start date.
            endDateTimeDialog = new DateTimeDialog(this);
            endDateTimeDialog.setCallback(this);
            endDateTimeDialog.setMaxTime(System.currentTimeMillis());
            endDateTimeDialog.setOnDateSelectListener(new DateTimeSetListener());
            endDateTimeDialog.setMinTime(startTime.getTime());
            endDateTimeDialog.showDatePicker();
        }

        if(view.getId() == R.id.tvNext){
            // An empty phone field counts as no chosen patient, since setCard fills name, ID and
            // phone together.
            if(TextUtils.isEmpty(mTvPhone.getText().toString())){
                ToastUtils.showToast("请选择就诊人");
                return;
            }
            // The address is required only for courier delivery; with hospital pickup the
            // consignee fields are still read and may be empty.
            if(llReceiving.getVisibility()==View.VISIBLE){
                if(TextUtils.isEmpty(mTvReceiptName.getText().toString())){
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }
            }
            getExamine();
        }
    }

    /**
     * Builds the request from what the views show, except commpatId, which comes from patCard; the
     * dates and photo URLs may be null. It shows the progress dialog that onBack dismisses, and
     * the task is created once and reused on later submits.
     */
    public void getExamine(){
        ApplyAddReq applyAddReq=new ApplyAddReq();
        applyAddReq.appointmentType=appointmentType;
        applyAddReq.commpatName=mTvName.getText().toString();//就诊人姓名
        applyAddReq.commpatIdcard=mTvCardId.getText().toString();//身份证号
        applyAddReq.commpatMobile=mTvPhone.getText().toString();//电话
        applyAddReq.hospitalizedNo=mEtHosNum.getText().toString();//住院号
        if(startTime!=null)applyAddReq.inHospitalTime=startTime;//住院时间
        if(endTime!=null)applyAddReq.outHospitalTime=endTime;//出院时间
        applyAddReq.commpatIdcardAUrl=attaRes.get(0)==null?null:attaRes.get(0).attaFileUrl;//身份证图片url
        applyAddReq.commpatIdcardBUrl=attaRes.get(1)==null?null:attaRes.get(1).attaFileUrl;//身份证图片url
        applyAddReq.consigneeName=mTvReceiptName.getText().toString();//收货人姓名
        applyAddReq.consigneeMobile=mTvContactumber.getText().toString();//收货人手机号
        applyAddReq.consigneeAddress=mTvReceivinAddress.getText().toString();//收货人地址
        applyAddReq.commpatId=patCard.id;//就诊人id
        // Purpose, content and remark are not entered on this screen; they arrive as intent extras
        // arg0 to arg2.
        applyAddReq.copyPurpose=getStringExtra("arg0");
        applyAddReq.copyContent=getStringExtra("arg1");
        applyAddReq.remark=getStringExtra("arg2");
        dialogShow();
        if (applyAddManager==null){
            applyAddManager=new ApplyAddTask(this);
        }
        applyAddManager.submit(applyAddReq);
        applyAddManager.request();
    }
    @Override
    public void onPhotoTake() {
        // Both photo paths end in onImages with the captured or picked file.
        getImageManager().takePhoto();
    }

    @Override
    public void onPhotoChoose() {
        getImageManager().pickPhoto(1,null);
    }

    @Override
    protected void onImages(List<ImageEntity> images) {
        // pickPhoto asks for a single image, so only the first entry is used. An empty list
        // would throw here.
        uploadingImage(new File(images.get(0).imagePathSource));
    }

    private void uploadingImage(File file) {
        if (file == null || !file.exists()) return;
        // The local file is shown at once with rounded corners and the matching placeholder,
        // before the upload starts.
        ImageLoader.loadRoundedCorners(this, file.getAbsolutePath(), isPosBank?R.mipmap.iv_card_id_positive:R.mipmap.iv_card_id_back, 5,(isPosBank?mIvPositive.getImageView():mIvBack.getImageView()));
        // The upload task is created once and set to patient-image mode only then; later uploads
        // just swap the file.
        if (uploadingManager==null){
            uploadingManager = new FileUploadTask(this);
            uploadingManager.usePatImage();
        }
        uploadingManager.setFile(file);
        //区分正反面
        if (isPosBank) {
            // The spinner on the chosen side stays until onImageUpComplete hides it.
            mIvPositive.showLoading();//显示加载菊花
            mIvPositive.setBackgroundResource(0);
        } else {
            mIvBack.setBackgroundResource(0);
            mIvBack.showLoading();
        }
        uploadingManager.request();
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onImageUpComplete(AttaRes res,String path) {
        super.onImageUpComplete(res,path);
        // Replaces the whole slot with the server response, so its attaFileUrl becomes the URL
        // that preview and submit use.
        attaRes.set(isPosBank?0:1,res);
        if (isPosBank) {
            mIvPositive.hideLoading();
            ivDelPositive.setVisibility(View.VISIBLE);
        } else {
            ivDelBack.setVisibility(View.VISIBLE);
            mIvBack.hideLoading();
        }
    }

    @Override
    public void onBack(int whatAction, Object netData, String errorMsg, String url) {
        // Dismisses the progress dialog for every response. Action 300 is the purpose
        // configuration, and 105 is a successful submit, which opens the success screen with
        // Careful2 as its only argument. The base call gets an empty URL.
        dialogDismiss();
        switch (whatAction) {
            case 300:
                //获取用途
                loadingSucceed();
                initData((PurposeConfigRes) netData);
                break;
            case 105:
                //提交成功
                IntentHelper.startActivity(SubmitSuccessfullyActivity.class,new String[]{Careful2});
                break;
        }
        super.onBack(whatAction, netData, errorMsg, "");
    }

    @Override
    protected void optionCard(IllPatRes card) {
        super.optionCard(card);
        setCard();
    }

    private void setCard() {
        mTvName.setText(patCard.commpatName);
        mTvCardId.setText(patCard.commpatIdcard);
        mTvPhone.setText(patCard.commpatMobile);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrItem item) {
        // Only events addressed to this class are handled; view type 3 is an address choice.
        if (!item.isAllowed(getClass().getName())) return;
        if (item.viewType == 3) {
            //选择地址
            setAddrsData(item);
        }
    }

    public void setAddrsData(ExpressAddrItem item) {
        mTvReceiptName.setText(item.addr.name);
        mTvContactumber.setText(item.addr.mobile);
        // The area name and street address are joined with no separator.
        mTvReceivinAddress.setText(item.addr.areaName+item.addr.address);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RefreshEvent event) {
        // Reloads the account's own patient record, for example after the ID number was filled in,
        // and shows it.
        if (!event.isAllowed(getClass().getName())) return;
        patCard = application.getUserInfo().patRecord;
        setCard();
    }



    /**
     * 初始化数据
     **/
    private void initData(PurposeConfigRes configRes) {
        // Visits every key of the config JSON in the order keys() returns them. Each value goes
        // into Careful1 while Careful1 is still empty, otherwise into Careful2, which each later
        // value overwrites; with three non-empty values, Careful2 ends as the third. A "↵" in a
        // value becomes a real line break. On a parse error the fields keep what they had, and
        // Careful1 is still put on the view.
        if(configRes==null){
            return;
        }
        Iterator it;
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(configRes.getConfigValue());
             it=jsonObj.keys();
            while(it.hasNext()){//遍历JSONObject
                String key = (String)it.next();
                String value=jsonObj.get(key).toString();
                if(value.contains("↵")){
                    value=value.replace("↵","\n");
                }
                if(TextUtils.isEmpty(Careful1)){
                    Careful1=value;
                }else {
                    Careful2=value;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mTvCareful.setText(Careful1);
    }

    class DateTimeSetListener implements DateTimeDialog.DateSelectListener{
        @SuppressLint("WrongConstant")
        @Override
        public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
            // A month or day below 10 gets a leading 0, so month 3 and day 7 print as 03 and 07.
            String dateTime = "" + year + "-" + (monthOfYear < 10 ? 0 : "") +
                    monthOfYear + "-" + (dayOfMonth < 10 ? 0 :"") + dayOfMonth;
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            // Calendar months start at 0, so the picker's 1-based month is reduced by one. The
            // time of day stays at the current time, since the calendar starts from now.
            cal.set(Calendar.MONTH, monthOfYear-1);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // isStaEnd was set by whichever date field was clicked.
            if(isStaEnd){
                mTvStartDate.setText(dateTime);
                startTime=cal.getTime();
            }else{
                mTvEndDate.setText(dateTime);
                endTime=cal.getTime();
            }
        }

        @Override
        public void onTimeSelected(int year, int month) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
