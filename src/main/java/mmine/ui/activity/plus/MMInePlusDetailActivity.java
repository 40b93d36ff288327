/*
 * Shows one doctor plus-number application: status header, remark, patient details, illness
 * description, attachments and doctor card. The id comes from "consultId" when the intent has a
 * "push" extra, and from "arg1" otherwise. onNewIntent handles both the first launch and later
 * intents. A successful result (300) cancels the notification for that id, fills the views and, if
 * the item was unread, lowers the outpatient unread count by one. It then posts StatusEvent code 1
 * so MMinePlusActivity can mark the row read. Back navigation depends on the "arg0" type and on
 * whether this is the task root.
 */
package mmine.ui.activity.plus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mmine.R;
import mmine.net.illness.plus.DocPlusApplyDetailTask;
import mmine.net.res.plus.DocPlusRes;
import mmine.ui.event.StatusEvent;
import mmine.ui.view.EditLinearLayout;

import modulebase.db.msg.MsgNewManager;
import modulebase.db.notify.NotifyUtil;
import modulebase.image.ImageLoader;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.MBasePhotoMoreActivity;
import modulebase.ui.view.images.ImagePath;
import modulebase.ui.view.images.ImagesLayout;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;

import com.library.baseui.util.number.MoneyFormat;

import org.greenrobot.eventbus.EventBus;

public class MMInePlusDetailActivity extends MBasePhotoMoreActivity {
    private TextView plusStateTv;
    private TextView plusAtateTextTv;
    private ImageView plusStateIv;
    private TextView patNameTv;
    private TextView patNumberTv;
    private TextView patPhoneTv;
    private TextView patAgeTv;
    private TextView patSexTv;
    private TextView patIllTv;
    private EditText patIllEt;
    private ImagesLayout lmagesView;
    private TextView patCutTv;
    private RelativeLayout viewDocRl;
    private ImageView docIv;
    private ImageView arrowRightIv;
    private RelativeLayout docInfoRl;
    private TextView docNameTv;
    private TextView docWorkTv;
    private TextView docHospitalTv;
    private TextView docOfficeTv;
    private LinearLayout plusRemarkLt;
    private TextView plusRemarkTv;
    /**
     * Request task whose id is set in onNewIntent before each request.
     */
    private DocPlusApplyDetailTask manager;
    private ScrollView scrollView;
    private String plusDetailsId;
    private EditLinearLayout editLl;
    /**
     * Last loaded result; setPat reads age and gender from it, so it must be assigned before
     * setData runs.
     */
    private DocPlusRes plusDetails;
    private String type;
    /**
     * Set to false after the first successful load, so the unread count is lowered at most once
     * per unread flag.
     */
    private boolean isNoRead = true;
    /**
     * Doctor object kept from the loaded result for the doctor-card click.
     */
    private DocRes userDoc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mmine_plus_update_detail);
        findViewViewId();
        setImags(true);
        setBarColor();
        setBarTvText(1, "我的加号");
        setBarBack();
        // "1" makes onBackPressed clear back to the main screen.
        type = getStringExtra("arg0");
        // Only the exact string "true" marks the item as unread; a missing extra counts as read.
        isNoRead = "true".equals(getStringExtra("arg2"));
        manager = new DocPlusApplyDetailTask(this);
        // Runs the same loading path as a later intent. It must come after the task is created on
        // the previous line.
        onNewIntent(getIntent());
    }

    @SuppressLint("WrongConstant")
    public void findViewViewId() {
        scrollView = ((ScrollView) findViewById(R.id.scroll_view));

        plusRemarkLt = (LinearLayout) findViewById(R.id.remark_lt);
        plusRemarkTv = (TextView) findViewById(R.id.plus_remark_tv);

        viewDocRl = ((RelativeLayout) findViewById(R.id.view_doc_rl));
        docIv = ((ImageView) findViewById(R.id.doc_iv));
        arrowRightIv = ((ImageView) findViewById(R.id.arrow_right_iv));
        docInfoRl = ((RelativeLayout) findViewById(R.id.doc_info_rl));
        docNameTv = ((TextView) findViewById(R.id.doc_name_tv));
        docWorkTv = ((TextView) findViewById(R.id.doc_work_tv));
        docHospitalTv = ((TextView) findViewById(R.id.doc_hospital_tv));
        docOfficeTv = ((TextView) findViewById(R.id.doc_office_tv));

        //患者信息模块
        editLl = ((EditLinearLayout) findViewById(R.id.edit_ll));
        patCutTv = ((TextView) findViewById(R.id.pat_cut_tv));
        patNameTv = ((TextView) findViewById(R.id.pat_name_tv));
        patNumberTv = ((TextView) findViewById(R.id.pat_number_tv));
        patPhoneTv = ((TextView) findViewById(R.id.pat_phone_tv));
        patAgeTv = ((TextView) findViewById(R.id.pat_age_tv));
        patSexTv = ((TextView) findViewById(R.id.pat_sex_tv));
        patIllTv = ((TextView) findViewById(R.id.pat_ill_tv));
        patIllEt = ((EditText) findViewById(R.id.pat_ill_et));
        lmagesView = ((ImagesLayout) findViewById(R.id.images_view));
        // The doctor info block opens that doctor's card, using the id kept by setDoc.
        docInfoRl.setOnClickListener(this);

        //状态
        plusStateIv = (ImageView) findViewById(R.id.plus_state_iv);
        plusStateTv = (TextView) findViewById(R.id.plus_state_tv);
        plusAtateTextTv = (TextView) findViewById(R.id.plus_atate_text_tv);
        patCutTv.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs before the extras below are read.
        refreshIntent(intent);
        if (!TextUtils.isEmpty(getStringExtra("push"))) {
            // An item opened from a push is always treated as unread, whatever "arg2" said.
            isNoRead = true;
            plusDetailsId = getStringExtra("consultId");
        } else {
            plusDetailsId = getStringExtra("arg1");
        }
        // Resets the loading state before asking for the new id.
        loadingRest();
        manager.setId(plusDetailsId);
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    /**
     * Maps the status code to header text and icon, and shows str only for the three known codes.
     * For example, "AGREED" gives "加号已成功", the agree icon and str. An unknown code leaves the text
     * empty and no icon.
     */
    public void initHeadView(String status, String str) {
        String head = "";
        String statu = "";
        int statuColor = R.color.plus_top_text;
        // If status is none of the three handled values, statuIcon stays -1 and no icon is shown.
        int statuIcon = -1;
        if ("APPLYING".equals(status)) {
            head = "申请中...";
            statuIcon = R.mipmap.plus_undeal;
            statu = str;
        }

        if ("AGREED".equals(status)) {
            head = "加号已成功";
            statuIcon = R.mipmap.plus_agree;
            statu = str;
        }

        if ("REFUSED".equals(status)) {
            head = "加号已拒绝";
            statuIcon = R.mipmap.plus_refuse;
            statu = str;
        }

        plusStateIv.setImageDrawable(statuIcon == -1 ? null : getResources().getDrawable(statuIcon));
        plusStateTv.setText(head);
        plusAtateTextTv.setText(statu);
    }

    @SuppressLint("WrongConstant")
    private void setData(DocPlusRes res) {
        //意见
        String s = res.remark;
        // An empty or null remark hides the whole remark block.
        int remarkVisibility = TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE;
        plusRemarkTv.setText(s);
        plusRemarkLt.setVisibility(remarkVisibility);

        //状态
        initHeadView(res.numStatus, res.resultDescription);

        //疾病描
        patIllEt.setFocusable(false);
        patIllEt.setFocusableInTouchMode(false);
        patIllEt.setText(res.description);
        // No line limit, so the full description is shown.
        patIllEt.setMaxLines(Integer.MAX_VALUE);

        // setPat reads plusDetails, which onBack assigns before calling this method.
        setPat(res.getPat());
        //获取附件
        ArrayList<ImagePath> files = res.urls;
        List<AttaRes> list = res.attaList;
        // Attachment objects take priority over plain URL paths. If neither list has items, the
        // images view is hidden.
        if (list != null && list.size() > 0) {
            setImageShow(list);//加载附件
        } else if (files != null && files.size() > 0) {
            imagesView.setImages(files);
        } else {
            imagesView.setVisibility(View.GONE);
        }
    }

    private void setDoc(DocPlusRes res) {
        // Kept for onClick. The gender read just below needs userDoc to be non-null.
        userDoc = res.userDoc;
        ImageLoader.loadWithPlaceholder(this ,res.docAvatar
                , GenderUtils.genderToDocCode(this.userDoc.docGender)
                , docIv);
        docNameTv.setText(res.docName);
        docHospitalTv.setText(res.hosName);
        docOfficeTv.setText(res.deptName);
        docWorkTv.setText(res.docTitle);
    }

    //设置病人信息
    protected void setPat(IllPatRes patient) {
        // With no patient, the patient fields keep their previous text.
        if (null == patient) {
            return;
        }

        // Two colors, one for each string in the pairs passed to getColorSpanned below.
        String[] colors = {"#999999", "#333333"};
        Spanned name = MoneyFormat.getColorSpanned(colors, new String[]{"姓名：", patient.commpatName});
        Spanned number = MoneyFormat.getColorSpanned(colors, new String[]{"证件号：", patient.commpatIdcard});
        Spanned phoneText = MoneyFormat.getColorSpanned(colors, new String[]{"手机号码：", patient.commpatMobile});
        // Age and gender come from the loaded plusDetails, not from the patient object.
        Spanned ageText = MoneyFormat.getColorSpanned(colors, new String[]{"年龄：", plusDetails.compatAge});
        Spanned sexText = MoneyFormat.getColorSpanned(colors, new String[]{"性别：", GenderUtils.genderToText(plusDetails.compatGender)});
        this.patNameTv.setText(name);
        this.patNumberTv.setText(number);
        this.patPhoneTv.setText(phoneText);
        this.patAgeTv.setText(ageText);
        this.patSexTv.setText(sexText);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.doc_info_rl == v.getId()) {
            // Opens the doctor card resolved by name, passing the id of the doctor kept by setDoc.
            IntentHelper.startActivity(application.classFor("MDocCardActivity"), new String[]{userDoc.id});
        }
    }

    @Override
    public void onBack(int id, Object result, String errorCode, String msg) {
        switch (id) {
            case 300:
                // Cancels the notification whose key is this application id.
                NotifyUtil.cancelNotify(this, plusDetailsId);
                plusDetails = (DocPlusRes) result;
                setData(plusDetails);
                setDoc(plusDetails);
                // Lowers the outpatient unread count and asks the list screen to mark this id as
                // read.
                if (isNoRead) {
                    MsgNewManager.addOutpatientUnread(-1);
                    StatusEvent event = new StatusEvent();
                    event.targetClass = MMinePlusActivity.class;
                    event.code = 1;
                    event.message = plusDetailsId;
                    EventBus.getDefault().post(event);
                }
                isNoRead = false;
                loadingSucceed();
                break;
            // Any id other than 300 and 301 only reaches the base class.
            case 301:
                loadingFailed();
                break;
        }
        super.onBack(id, result, errorCode, msg);
    }

    @Override
    public void onBackPressed() {
        // Type "1" goes back to a cleared main screen instead of the previous one.
        if ("1".equals(type)) {
            IntentHelper.startActivityClearTop(application.classFor("MainActivity"));
            finish();
        } else {
            // When nothing is below this screen in the task, the main screen is started so back
            // does not leave the app.
            if (isTaskRoot()) {
                IntentHelper.startActivity(application.classFor("MainActivity"));
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }
}
