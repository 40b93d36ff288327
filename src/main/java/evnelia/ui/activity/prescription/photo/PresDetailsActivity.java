/*
 * Shows one prescription-renewal record, which arrives as the "bean" intent extra, then reloads it
 * from the server and fills the screen from the reply. onCreate checks the extra and then runs
 * initViews and doRequest. The reply reaches onBack, which on type 300 swaps in the fresh record
 * and calls orderData. orderData picks the in-hospital or photo section by replyType, then the
 * state block by replyStatus. Separately, option and the 6200 reply fetch and cache a help phone
 * number for a call dialog, and a DocEvent with code 6 repeats the request so the page refreshes.
 */
package evnelia.ui.activity.prescription.photo;

import modulebase.util.TextViewUtils;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;

import evnelia.R;
import evnelia.net.manager.continuation.ContinuationInfoManager;
import evnelia.net.res.continuation.ContinuationsRes;
import evnelia.net.res.continuation.SysComment;
import evnelia.ui.adapter.continuation.ConPreDetailsDrugsAdapter;
import evnelia.ui.adapter.continuation.RecipeDrugsAdapter;

import modulebase.image.ImageLoader;
import modulebase.net.code.SysCommentRequest;
import modulebase.ui.event.DocEvent;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.view.NoScrollViewListView;
import modulebase.ui.view.button.CommonButton;
import modulebase.ui.view.images.ImagesLayout;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;
import com.library.baseui.util.date.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 患者续方记录详情界面
 */
public class PresDetailsActivity extends MBaseNormalBar {
    private FrameLayout handlingDoctorFl;
    private TextView handlingDoctorNameTv;
    private FrameLayout handlingTimeFl;
    private TextView handlingDoctorTimeTv;
    private TextView tvPresExplain;
    private ImagesLayout imagesLayout;
    private ImageView orderStateIv;
    private TextView orderStateTv;
    private TextView remarksTv;
    private TextView applyDateTv;
    private TextView docNameTv;
    private LinearLayout llRemarks;
    private LinearLayout photoLl;
    private LinearLayout historyLl;
    private CommonButton evaluationCb;
    private TextView docDeptTv;
    private TextView patNameTv;
    private TextView patSexTv;
    private TextView patAgeTv;
    private TextView dateTv;
    private TextView diseaseTv;
    private TextView drugsTypeTv;
    private TextView chainTv;
    private LinearLayout chineseNumberLl;
    private TextView numberTv;
    private TextView chineseUsageTv;
    private NoScrollViewListView drugLv;
    private RatingBar docGradeRb;
    private TextView evaluatesContextTv;
    private LinearLayout docEvaluatesLl;
    private FrameLayout evaluationRl;
    private TextView tvDetails;
    private RecyclerView preRv;

    /**
     * Starts as the intent extra and is replaced by each loaded reply; its id and hosId key every
     * detail request and its id goes to the evaluation screen.
     */
    private ContinuationsRes continuation;
    private ArrayList<String> images;
    private RecipeDrugsAdapter drugsAdapter;
    private ContinuationInfoManager infoManager;
    private SysCommentRequest systemCommentListinfoManager;
    private HintDialog dialogHint;
    /**
     * Null or empty until the number is fetched; "nothing" marks a fetch that came back empty, so
     * later taps show a toast instead of requesting again.
     */
    private String helperPhone;
    /**
     * Set to 1 just before the call dialog is shown; onDialogBack acts only when it holds 1.
     */
    private int DialogType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evnelia_activity_cont_pre_details, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "续方记录详情");
        setBarTvText(2, -16215041, "");

        continuation = (ContinuationsRes) getObjectExtra("bean");
        // Without the extra there is no id to request, so the activity closes before any view
        // lookup, EventBus registration or network call happens.
        if (continuation == null) {
            finish();
            return;
        }
        initViews();
        doRequest();
    }

    private void initViews() {
        imagesLayout = findViewById(R.id.images_view);
        orderStateTv = findViewById(R.id.order_state_tv);
        orderStateIv = findViewById(R.id.order_state_iv);
        tvPresExplain = findViewById(R.id.tv_prescription_explain);
        tvDetails = findViewById(R.id.tv_details);

        applyDateTv = findViewById(R.id.apply_date_tv);
        docNameTv = findViewById(R.id.doc_name_tv);
        llRemarks = findViewById(R.id.ll_remarks);
        remarksTv = findViewById(R.id.remarks_tv);

        patNameTv = findViewById(R.id.pat_name_tv);
        patSexTv = findViewById(R.id.pat_sex_tv);
        patAgeTv = findViewById(R.id.pat_age_tv);
        docDeptTv = findViewById(R.id.doc_dept_tv);
        dateTv = findViewById(R.id.date_tv);
        diseaseTv = findViewById(R.id.disease_tv);
        drugsTypeTv = findViewById(R.id.drug_type_tv);
        chainTv = findViewById(R.id.chain_tv);
        chineseNumberLl = findViewById(R.id.chinese_number_ll);
        numberTv = findViewById(R.id.number_tv);
        chineseUsageTv = findViewById(R.id.chinese_usage_tv);
        evaluationCb = findViewById(R.id.evaluation_cb);
        evaluationCb.setOnClickListener(this);
        handlingDoctorFl = findViewById(R.id.handling_doctor_fl);
        handlingDoctorNameTv = findViewById(R.id.handling_doctor_name_tv);
        handlingTimeFl = findViewById(R.id.handling_time_fl);
        handlingDoctorTimeTv = findViewById(R.id.handling_doctor_time_tv);
        drugLv = findViewById(R.id.drug_lv);
        docGradeRb = findViewById(R.id.doc_grade_rb);
        evaluatesContextTv = findViewById(R.id.evaluates_context_tv);
        docEvaluatesLl = findViewById(R.id.doc_evaluates_ll);
        evaluationRl = findViewById(R.id.evaluation_rl);

        photoLl = findViewById(R.id.photo_ll);
        historyLl = findViewById(R.id.history_ll);

        preRv = findViewById(R.id.pre_rv);
        preRv.setLayoutManager(new LinearLayoutManager(this));

        // EventBus refuses a second registration of the same subscriber, so the check keeps
        // registration to one; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void option() {
        //求助
        if (systemCommentListinfoManager == null) {
            systemCommentListinfoManager = new SysCommentRequest(this);
        }
        if (TextUtils.isEmpty(helperPhone)) {
            dialogShow();
            systemCommentListinfoManager.setHosTelNumKey();
            systemCommentListinfoManager.request();
        } else {
            callHelperDialog();
        }
    }

    /**
     * Treats both an empty value and the "nothing" marker as "not available" and only toasts;
     * otherwise it reuses one HintDialog showing the number, with this activity as its callback.
     */
    private void callHelperDialog() {
        if (TextUtils.isEmpty(helperPhone) || "nothing".equals(helperPhone)) {
            ToastUtils.showToast("抱歉，暂未开通");
        } else {
            //拨打电话
            if (dialogHint == null) {
                dialogHint = new HintDialog(this);
            }
            DialogType = 1;
            dialogHint.setContent("" + helperPhone);
            dialogHint.setButtons("", "");
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setCallback(this);
            dialogHint.show();
        }
    }

    @Override
    public void onDialogBack(int type, int value, String... str) {
        if (DialogType == 1) {
            //求助
            if (value == 2) {
                IntentHelper.callPhone(helperPhone);
            }
        }
    }

    @Override
    protected void onClick(int vId) {
        if (vId == R.id.evaluation_cb) {
            //订单评价
            IntentHelper.startActivity(application.classFor("BriroLinEvaluateActivity"), new String[]{"1", continuation.id});
        }
        super.onClick(vId);
    }

    @Override
    protected void doRequest() {
        // 续方订单详情
        if (infoManager == null) {
            infoManager = new ContinuationInfoManager(this);
        }
        infoManager.setData(continuation.id, continuation.hosId);
        infoManager.request();
    }

    @Override
    public void onBack(int type, Object data, String error_msg, String url) {
        switch (type) {
            case 300:
                continuation = (ContinuationsRes) data;
                orderData();
                loadingSucceed();
                break;
            case 301:
                loadingFailed();
                ToastUtils.showToast(error_msg);
                break;
            case 6200:
                dialogDismiss();
                helperPhone = (String) data;
                if (TextUtils.isEmpty(helperPhone)) {
                    helperPhone = "nothing";
                    ToastUtils.showToast("抱歉，暂未开通");
                } else {
                    callHelperDialog();
                }
                break;
            case 6301:
                ToastUtils.showToast(error_msg);
                break;
        }
        // super.onBack and dialogDismiss run for every type, so the progress dialog opened in
        // option is closed on failure as well.
        super.onBack(type, data, error_msg, url);
        dialogDismiss();
    }

    /**
     * Every optional block is hidden first, so redrawing after a status change (for example
     * APPLYING to CANCEL after a refresh) leaves no stale section visible. replyType "INSIDE"
     * fills the in-hospital history section and any other value fills the photo section. A status
     * other than APPLYING, CONTINUATION or CANCEL still shows the handler rows, but no state icon
     * or explanation is set.
     */
    private void orderData() {
        if (TextUtils.equals("INSIDE", continuation.replyType)) {
            //院内续方
            initHistoryData();
        } else {
            initPhotoData();
        }
        orderStateTv.setText(continuation.continuationState());
        applyDateTv.setText(DateUtil.formatDate(continuation.replyTime, DateUtil.DATE_FORMAT_FULL));
        handlingDoctorFl.setVisibility(View.GONE);
        handlingTimeFl.setVisibility(View.GONE);
        docEvaluatesLl.setVisibility(View.GONE);
        evaluationRl.setVisibility(View.GONE);
        preRv.setVisibility(View.GONE);
        // A pending application has no handler yet, so the handler rows stay hidden and the
        // divider line above them is removed too.
        if ("APPLYING".equals(continuation.replyStatus)) {
            //申请续方
            findViewById(R.id.lineView).setVisibility(View.GONE);
            ImageLoader.loadObject(this, R.mipmap.evnelia_order_tag1, orderStateIv);
            tvPresExplain.setText("请耐心等待医生处理，医生可能会联系您。");
        } else {
            handlingDoctorTimeTv.setText(DateUtil.formatDate(continuation.handleTime, DateUtil.DATE_FORMAT_FULL));
            handlingDoctorNameTv.setText(continuation.handlerDocName);
            handlingDoctorFl.setVisibility(View.VISIBLE);
            handlingTimeFl.setVisibility(View.VISIBLE);

            if ("CONTINUATION".equals(continuation.replyStatus)) {
                //已续方
                tvPresExplain.setText(MoneyFormat.getColorSpanned(new String[]{"", "", ""}, new String[]{"医生已为您开具", "" + continuation.recipeOrders.size(), ""}));
                ImageLoader.loadObject(this, R.mipmap.evnelia_order_tag2, orderStateIv);
                initPreData();
                initEvaluation();
            } else if ("CANCEL".equals(continuation.replyStatus)) {
                //已拒绝
                tvPresExplain.setText(MoneyFormat.getColorSpanned(new String[]{"", ""}, new String[]{"", continuation.cancelReason}));
                ImageLoader.loadObject(this, R.mipmap.evnelia_order_tag3, orderStateIv);
            }
        }
    }

    /**
     * 评价
     */
    private void initEvaluation() {
        // sysCommentDTO decides which block is shown. If it is present, the stored rating and text
        // are displayed; if it is absent, only the area holding the evaluation button is shown.
        if (continuation.sysCommentDTO != null) {
            //已评价
            SysComment sysComment = continuation.sysCommentDTO.sysComment;
            // The score is halved before it reaches the rating bar, so "8" becomes 4.0 stars; an
            // unparsable score uses the 0f passed as fallback.
            docGradeRb.setRating(NumberParser.parseFloat(sysComment.score, 0f) / 2f);
            evaluatesContextTv.setText(sysComment.content);
            docEvaluatesLl.setVisibility(View.VISIBLE);
        } else {
            //未评价
            evaluationRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used for photo-based renewals, so the history block is hidden. Each attachment's URL is
     * collected in order into a new list, and the grid is drawn with 3 as its size argument. A
     * null attachment list hides the grid.
     */
    private void initPhotoData() {
        historyLl.setVisibility(View.GONE);
        if (continuation.attaList != null) {
            images = new ArrayList<>();
            for (int i = 0; i < continuation.attaList.size(); i++) {
                images.add(continuation.attaList.get(i).getUrl());
            }
            imagesLayout.setImages(activity, images, 3, true);
            imagesLayout.setVisibility(View.VISIBLE);
        } else {
            imagesLayout.setVisibility(View.GONE);
        }
        // The empty case sets "" explicitly so a reload clears any remark left from an earlier
        // load.
        if (TextUtils.isEmpty(continuation.remark)) {
            remarksTv.setText("");
        } else {
            remarksTv.setText(continuation.remark);
        }
    }

    /**
     * A new adapter is built on every load so the list always reflects the latest recipeOrders.
     * Nested scrolling is turned off so the list moves with the outer page.
     */
    private void initPreData() {
        ConPreDetailsDrugsAdapter adapter = new ConPreDetailsDrugsAdapter(this);
        adapter.setData(continuation.recipeOrders);
        adapter.setOnItemClickListener(true);
        preRv.setAdapter(adapter);
        preRv.setHasFixedSize(true);
        preRv.setNestedScrollingEnabled(false);
        preRv.setVisibility(View.VISIBLE);
    }

    /**
     * Used for in-hospital renewals, so the photo block is hidden. It fills the previous
     * prescription's doctor, department and date, plus the patient's name, age and gender. The
     * diagnosis row appears only when there is text.
     */
    private void initHistoryData() {
        photoLl.setVisibility(View.GONE);
        docNameTv.setText("" + continuation.previousPrescriptionDoc);
        docDeptTv.setText("" + continuation.previousPrescriptionDept);
        dateTv.setText("" + DateUtil.formatDate(continuation.replyTime, DateUtil.DATE_FORMAT_DAY));
        patNameTv.setText("" + continuation.getContinPatName());
        patAgeTv.setText("" + continuation.getContinPatAge() + "");
        patSexTv.setText("" + GenderUtils.genderToText(continuation.getContinPatGender()));
        if (!TextUtils.isEmpty(continuation.previousPrescriptionDiagnosis)) {
            diseaseTv.setText("" + continuation.previousPrescriptionDiagnosis);
            diseaseTv.setVisibility(View.VISIBLE);
        } else {
            diseaseTv.setVisibility(View.GONE);
        }
        String orderType = continuation.historyRecipeOrder.orderType;
        // A "CHINESE_RECIPE" order gets the first type tag, no list dividers, and its dosage and
        // usage text. Any other type gets the second tag and has the chain, dosage-count and usage
        // rows hidden.
        if ("CHINESE_RECIPE".equals(orderType)) {
            TextViewUtils.setTextWithDrawable(this, drugsTypeTv, R.mipmap.drugs_tag1, "", 0);
            drugLv.setDividerHeight(0);
            numberTv.setText("" + continuation.historyRecipeOrder.tcmDosage);
            chineseUsageTv.setText("" + continuation.historyRecipeOrder.tcmAdmission);
        } else {
            TextViewUtils.setTextWithDrawable(this, drugsTypeTv, R.mipmap.drugs_tag2, "", 0);
            chainTv.setVisibility(View.GONE);
            chineseNumberLl.setVisibility(View.GONE);
            chineseUsageTv.setVisibility(View.GONE);
        }
        // The adapter is given orderType, so it renders drugList according to the same order type
        // used above.
        drugsAdapter = new RecipeDrugsAdapter(this, orderType);
        drugsAdapter.setData(continuation.historyRecipeOrder.drugList);
        drugLv.setAdapter(drugsAdapter);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocEvent event) {
        if (!event.isAllowed(this.getClass())) {
            return;
        }
        if (event.code == 6) {
            doRequest();
        }
    }
}
