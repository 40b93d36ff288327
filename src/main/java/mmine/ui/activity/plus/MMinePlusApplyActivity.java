/*
 * Collects a follow-up extra-slot application and submits it through DocPlusApplyTask. The screen
 * shows the doctor from the "bean" extra, the chosen patient, and an illness description with
 * optional photos. The patient starts as the logged-in user's record and can be switched through a
 * popup filled by IllPatLoader, or updated by IllPatEvent and RefreshEvent from the event bus.
 * Both network tasks report back in onBack by id: 702 is the patient list, and 900 is the
 * submitted application, which opens the detail screen and closes this one. A keyboard listener
 * scrolls the form so the description box stays above the keyboard.
 */
package mmine.ui.activity.plus;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.library.baseui.util.number.MoneyFormat;

import mmine.R;
import mmine.net.illness.IllPatLoader;
import mmine.net.illness.plus.DocPlusApplyTask;
import mmine.net.res.plus.DocPlusRes;
import mmine.ui.view.EditLinearLayout;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.net.upload.FileUploadTask;
import modulebase.ui.activity.MBasePhotoMoreActivity;
import modulebase.ui.event.IllPatEvent;
import modulebase.ui.event.RefreshEvent;
import modulebase.ui.helper.SoftKeyboardHelper;
import modulebase.ui.view.images.ImagePath;
import modulebase.ui.win.dialog.LoadingDialog;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.image.ImageLoader;

import lorrizo.ui.activity.cards.CardAddActivity;
import lorrizo.ui.popup.OptionCardPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 复诊加号申请
 */
public class MMinePlusApplyActivity extends MBasePhotoMoreActivity {

    /**
     * Shown before each network request and dismissed at the start of onBack, whatever id comes
     * back.
     */
    protected LoadingDialog dialog;
    /**
     * Patient the application is for; it stays null until setPat accepts a record, and option()
     * refuses to submit while it is null.
     */
    protected IllPatRes pat;

    /**
     * Loads the patient list for the chooser popup; its result returns to onBack with id 702.
     */
    private IllPatLoader illPatsManager;
    private UserPat user;
    /**
     * Logged-in user's id, sent with the application next to the chosen patient's own id.
     */
    private String patId;

    private TextView patCutTv, patNameTv, patNumberTv, patPhoneTv, patAgeTv, patSexTv, docNameTv, docWorkTv, docHospitalTv,
            docOfficeTv;
    private ImageView docIv, arrowRightIv;
    private RelativeLayout docInfoRl, viewDocRl;
    private EditText patIllEt;
    private EditLinearLayout editLinearLayout;
    private DocRes doc;
    /**
     * Created on the first submit attempt and reused for later attempts.
     */
    private DocPlusApplyTask docPlusApplyManager;

    private ScrollView scrollView;
    /**
     * Built from the first patient-list result and kept, so later taps reopen it without a new
     * request.
     */
    private OptionCardPopup popupOptionIllPat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmine_plus_apply);
        findViewId();
        setBarColor();
        setBarBack();
        setBarTvText(1, "复诊加号");
        setBarTvText(2, "申请加号");
        setImags(false);
        // Scrolling is handed to the outer ScrollView so the keyboard listener below can move the
        // whole form.
        editLinearLayout.lockScroll();
        editLinearLayout.setParentScrollview(scrollView);
        SoftKeyboardHelper helper = new SoftKeyboardHelper();
        helper.attach(this);
        helper.setListener(new KeyboardHeightListener());
        dialog = new LoadingDialog(this);
        // setDoc must follow findViewId, since it writes into the views looked up there.
        setDoc();
        user = application.getUserInfo();
        patId = user.id;
        // Ignored while identityCard is still empty; onIdentityCardSucceed and the refresh events
        // apply the record again later.
        setPat(user.patRecord);
        // Registered last and unregistered in onDestroy, so event handlers only run once the views
        // and dialog exist.
        EventBus.getDefault().register(this);
    }

    public void findViewId() {
        scrollView = findViewById(R.id.scroll_view);
        docNameTv = findViewById(R.id.doc_name_tv);
        docIv = findViewById(R.id.doc_iv);
        docWorkTv = findViewById(R.id.doc_work_tv);
        docHospitalTv = findViewById(R.id.doc_hospital_tv);
        docOfficeTv = findViewById(R.id.doc_office_tv);
        arrowRightIv = findViewById(R.id.arrow_right_iv);
        docInfoRl = findViewById(R.id.doc_info_rl);
        editLinearLayout = findViewById(R.id.edit_ll);
        patCutTv = findViewById(R.id.pat_cut_tv);
        patNameTv = findViewById(R.id.pat_name_tv);
        patNumberTv = findViewById(R.id.pat_number_tv);
        patPhoneTv = findViewById(R.id.pat_phone_tv);
        patAgeTv = findViewById(R.id.pat_age_tv);
        patSexTv = findViewById(R.id.pat_sex_tv);
        patIllEt = findViewById(R.id.pat_ill_et);
        viewDocRl = findViewById(R.id.view_doc_rl);
        viewDocRl.setOnClickListener(this);
        patCutTv.setOnClickListener(this);
    }

    /**
     * 设置医生信息
     */
    private void setDoc() {
        // The doctor comes from the "bean" extra; when it is absent the doctor card keeps its
        // layout defaults.
        doc = (DocRes) getObjectExtra("bean");
        if (doc == null) return;

        // The placeholder image is picked from the doctor's gender code while the avatar loads.
        ImageLoader.loadWithPlaceholder(this, doc.docAvatar, GenderUtils.genderToDocCode(doc.docGender), docIv);
        docNameTv.setText(doc.docName);
        docHospitalTv.setText(doc.hosName);
        docOfficeTv.setText(doc.deptName);
        docWorkTv.setText(doc.docTitle);
    }

    @Override
    protected void onIdentityCardSucceed() {
        // Re-reads the user so the patient card is filled once the identity check passes, since
        // setPat skips its work while identityCard is empty.
        user = application.getUserInfo();
        setPat(user.patRecord);
    }

    protected void setPat(IllPatRes res) {
        if (res == null) return;
        // No patient is adopted until identityCard is set, so pat keeps its earlier value.
        if (TextUtils.isEmpty(identityCard)) return;

        pat = res;
        // Each row is a grey label followed by a darker value, coloured by
        // MoneyFormat.getColorSpanned.
        String[] morelineColor = new String[]{"#999999", "#333333"};

        Spanned span = MoneyFormat.getColorSpanned(morelineColor, new String[]{"姓名：", pat.commpatName});
        Spanned span2 = MoneyFormat.getColorSpanned(morelineColor, new String[]{"证件号：", pat.commpatIdcard});
        Spanned span3 = MoneyFormat.getColorSpanned(morelineColor, new String[]{"手机号码：", pat.commpatMobile});

        int age = 0;
        String gender = "";

        // Age and gender are derived only when an ID number exists; without one the card shows age
        // 0 and an empty gender.
        if (!TextUtils.isEmpty(pat.commpatIdcard)) {
            age = Integer.parseInt(pat.getPatAge());
            gender = pat.getPatGender();
        }
        Spanned span4 = MoneyFormat.getColorSpanned(morelineColor, new String[]{"年龄：", String.valueOf(age)});
        Spanned span5 = MoneyFormat.getColorSpanned(morelineColor, new String[]{"性别：", gender});
        patNameTv.setText(span);
        patNumberTv.setText(span2);
        patPhoneTv.setText(span3);
        patAgeTv.setText(span4);
        patSexTv.setText(span5);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the identity check on every return to the screen, not only on first start.
        onCheckIdentityCard();
    }

    @Override
    protected void onImageUpRest(FileUploadTask upload) {
        // Uploads from this screen use the appointment image category.
        upload.useAppointmentImage();
    }

    @Override
    protected void option() {
        if (docPlusApplyManager == null) {
            docPlusApplyManager = new DocPlusApplyTask(this);
        }
        // Submission waits until no photo upload is running, so getIds() below holds every
        // uploaded attachment.
        if (getLoadingCount() > 0) {
            ToastUtils.showToast("请稍等,图片正在上传...");
            return;
        }
        String illness = patIllEt.getText().toString();
        if (pat == null) {
            ToastUtils.showToast("请选择就诊人");
            return;
        } else {
            // Length counts Java chars, so a 9-character description is rejected and a
            // 10-character one passes.
            if (TextUtils.isEmpty(illness) || illness.length() < 10) {
                ToastUtils.showToast("请输入10字以上的病情描述");
                return;
            } else {
                docPlusApplyManager.setAttachments(getIds());
                // Sends the doctor, the logged-in user, the chosen patient and the description;
                // attachments were set on the line before.
                docPlusApplyManager.fillApply(doc.id, patId, pat.id, illness);
                dialog.show();
                docPlusApplyManager.request();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.view_doc_rl) {
            IntentHelper.startActivity(application.classFor("MDocCardActivity"), doc.id);
        } else if (id == R.id.pat_cut_tv) {
            // Hides the keyboard before the patient popup opens.
            setInputMethod(false, patIllEt);
            optionPatRequest();
        }
    }

    /**
     * 选择就诊人
     */
    protected void optionPatRequest() {
        // Once the popup exists it is shown again as is; after that its list changes only through
        // IllPatEvent inserts.
        if (popupOptionIllPat != null) {
            popupOptionIllPat.showInRoot(Gravity.BOTTOM);
            return;
        }
        if (illPatsManager == null) illPatsManager = new IllPatLoader(this);
        illPatsManager = new IllPatLoader(this);
        dialog.show();
        illPatsManager.request();
    }

    @Override
    public void onBack(int id, Object data, String flag, String error) {
        // Dismissed first so the dialog closes for every result, including ids handled only by
        // super.onBack.
        dialog.dismiss();
        switch (id) {
            case 900://apply submitted
                DocPlusRes apply = (DocPlusRes) data;
                // The returned application is given the doctor and the local image list, then the
                // detail screen opens with mode "1" and the application's id, and this screen
                // finishes.
                apply.setDoc(doc);
                apply.urls = (ArrayList<ImagePath>) getImageList();
                SoftKeyboardHelper.hideKeyboard(editLinearLayout);
                IntentHelper.startActivity(application.classFor("MMinePlusDetailActivity"), "1", apply.id);
                finish();
                break;
            case 702://list pats
                List<IllPatRes> items = (List<IllPatRes>) data;
                if (popupOptionIllPat == null) {
                    popupOptionIllPat = new OptionCardPopup(this);
                    // The listener is attached once, when the popup is first built; later results
                    // only replace its items.
                    popupOptionIllPat.setListener(new PatSelectCallback());
                }
                popupOptionIllPat.getAdapter().setItems(items);
                popupOptionIllPat.showInRoot(Gravity.BOTTOM);
                break;

        }
        super.onBack(id, data, flag, error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatEvent event) {
        // Events addressed to other screens are ignored.
        if (!event.isAllowed(getClass().getName())) return;
        if (event.code == 1) {
            // A newly added patient (code 1) becomes the current one and is put at the top of the
            // popup list.
            setPat(event.patient);
            popupOptionIllPat.getAdapter().insertItem(0, event.patient);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventOnBack(RefreshEvent event) {
        if (!event.isAllowed(getClass().getName())) return;
        // Reloads the user and shows its patient record again after a refresh event.
        user = application.getUserInfo();
        setPat(user.patRecord);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    class PatSelectCallback implements OptionCardPopup.OnPatSelected {
        @Override
        public void onSelected(boolean addOption, IllPatRes item, int position) {
            // The add entry opens CardAddActivity instead of selecting a patient.
            if (addOption)
                IntentHelper.startActivity(CardAddActivity.class);
            else {
                setPat(item);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RefreshEvent event) {
        if (!event.isAllowed(getClass().getName())) return;
        // Same reload as eventOnBack, for refresh events delivered to this handler.
        user = application.getUserInfo();
        setPat(user.patRecord);
    }

    class KeyboardHeightListener implements SoftKeyboardHelper.KeyboardStateListener {

        @Override
        public void onStateChanged(boolean isVisible, int heightKeyboard) {
            // Scrolls only when the keyboard appears; nothing is scrolled back when it hides.
            if (isVisible) {
                int[] location = new int[2];
                patIllEt.getLocationInWindow(location);
                int targetBottom = location[1] + patIllEt.getHeight();
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                // Space between the description box's bottom and the screen bottom, clamped to
                // zero when the box already lies below the screen edge.
                int bottomSpaceHeight = screenHeight - targetBottom;
                int scrollDistance = 0;
                if (bottomSpaceHeight < 0) {
                    bottomSpaceHeight = 0;
                }
                // Example: screen 1920 px, box bottom at 1500, so 420 px are free; an 800 px
                // keyboard gives a scroll of 380 px, just enough to lift the box above it.
                scrollDistance = heightKeyboard - bottomSpaceHeight;
                scrollView.smoothScrollBy(0, scrollDistance);
            }
        }
    }
}
