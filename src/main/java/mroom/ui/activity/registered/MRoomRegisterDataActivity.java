/*
 * Lets the user add case material to a registration order: a free-text description, four history
 * fields and attached images. onCreate binds the views and reads the order id and type from the
 * extras. It then either shows the passed bean or asks RegistrationDetailRequest for the saved
 * material. onBack handles replies by message id: 702 fills the form, 703 marks the load failed,
 * and 300 ends a submit. Each history row opens MRoomHistoryActivity, and the edited text returns
 * as a VisitNotice over EventBus, so the subscriber stays registered from onCreate to onDestroy.
 */
package mroom.ui.activity.registered;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.upload.FileUploadTask;
import modulebase.net.res.loading.AttaRes;
import modulebase.ui.activity.MBasePhotoMoreActivity;
import modulebase.ui.view.edit.MaxEditextLayout;
import modulebase.ui.view.images.ImagePath;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import mroom.R;
import mroom.net.registration2.RegistrationDataTask;
import mroom.net.registration.RegistrationDetailRequest;
import mroom.net.res.registered.RegistrationDataRes;
import mroom.ui.activity.order.MRoomOrderDetailActivity;
import mroom.ui.visit.RegistrationPage;
import mroom.ui.visit.VisitNotice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:挂号补充病历资料
 */
public class MRoomRegisterDataActivity extends MBasePhotoMoreActivity {

    private TextView historyIllTv;
    private TextView historyPastTv;
    private TextView historyFamilyTv;
    private TextView historyAllergicTv;
    private MaxEditextLayout maxEt;
    private RegistrationDetailRequest datumHistoryManager;
    /**
     * Data shown in the form: first the "bean" extra, replaced by the reply data in case 702.
     */
    private RegistrationDataRes dataRes;
    /**
     * From the "arg1" extra: "0" shows the bean without fetching, and "1" or "2" make back open
     * PaySucceedActivity.
     */
    private String type;
    private RegistrationDataTask manager;
    /**
     * Order id from the "arg0" extra, sent with every submit.
     */
    private String ddId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_data, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "补充资料");
        setImags(false);
        maxEt = (MaxEditextLayout) findViewById(R.id.max_et);

        // Must run before setData, which writes into the history TextViews bound here.
        onHistory();
        findViewById(R.id.data_submit_tv).setOnClickListener(this);
        // Fixes the description box at exactly eight lines and caps it at 200 characters.
        maxEt.setLineRange(8, 8);
        maxEt.setMaxLength(200);
        maxEt.setHintText("请详细描述患者的主要症状、持续时间、已经确诊的疾病和接诊医生的意见。");

        datumHistoryManager = new RegistrationDetailRequest(this);
        manager = new RegistrationDataTask(this);
        dataRes = (RegistrationDataRes) getObjectExtra("bean");
        ddId = getStringExtra("arg0");
        type = getStringExtra("arg1");
        String data = getStringExtra("arg2");
        String idcard = application.getUserInfo().getPatIdcard();

        setBarTvText(2, -12870145, "暂不填写");
        // Type "0", or an ID card from the extra that differs from the logged in user's, shows the
        // passed bean straight away; otherwise the saved data is fetched and shown on reply 702.
        // getPatIdcard gives "" for a user with no ID card.
        if ("0".equals(type) || !idcard.equals(data)) {
            setData();
        } else datumHistoryManager.request();
        // onDestroy unregisters, so notices are received only while this screen exists.
        EventBus.getDefault().register(this);
    }


    /**
     * A null dataRes leaves the form empty but still calls loadingSucceed, so the loading state
     * ends either way. Images are shown only when attaList is non-null and has at least one entry.
     */
    private void setData() {
        if (dataRes != null) {
            maxEt.setText(dataRes.diseaseDescription);
            historyIllTv.setText(dataRes.presentingComplaint);
            historyPastTv.setText(dataRes.pastHistory);
            historyFamilyTv.setText(dataRes.familyHistory);
            historyAllergicTv.setText(dataRes.allergyHistory);
            if (dataRes.attaList != null && dataRes.attaList.size() != 0) {
                setImageShow(dataRes.attaList);
            }
        }
        loadingSucceed();
    }


    /**
     * Configures the upload task the base class passes in so that it uploads as a medical image.
     */
    @Override
    protected void onImageUpRest(FileUploadTask manager) {
        manager.useMedicalImage();
    }

    /**
     * Each history row sends its click to onClick and keeps its value TextView, which setData and
     * the VisitNotice handler later fill.
     */
    private void onHistory() {
        findViewById(R.id.history_ill_ll).setOnClickListener(this);
        historyIllTv = (TextView) findViewById(R.id.history_ill_tv);

        findViewById(R.id.history_past_ll).setOnClickListener(this);
        historyPastTv = (TextView) findViewById(R.id.history_past_tv);

        findViewById(R.id.history_family_ll).setOnClickListener(this);
        historyFamilyTv = (TextView) findViewById(R.id.history_family_tv);


        findViewById(R.id.history_allergic_ll).setOnClickListener(this);
        historyAllergicTv = (TextView) findViewById(R.id.history_allergic_tv);
    }


    @Override
    public void onClick(int id) {
        if (id == R.id.data_submit_tv) {
            // Submitting is refused while the base class still counts any image upload as loading.
            if (getLoadingCount() > 0) {
                ToastUtils.showToast("图片正在上传");
                return;
            }
            String data = maxEt.getText();
            String illHistory = historyIllTv.getText().toString();
            String pastHistory = historyPastTv.getText().toString();
            String familyHistory = historyFamilyTv.getText().toString();
            String allergicHistory = historyAllergicTv.getText().toString();
            // Rejects the submit only when all five text fields are empty and no image id exists;
            // one filled field or one image is enough.
            if (TextUtils.isEmpty(data) && TextUtils.isEmpty(illHistory)
                    && TextUtils.isEmpty(pastHistory) && TextUtils.isEmpty(familyHistory)
                    && TextUtils.isEmpty(allergicHistory) && getIds().size() == 0) {
                ToastUtils.showToast("请填写资料");
                return;
            }
            // The dialog is closed in onBack when the reply arrives.
            dialogShow();
            manager.setRegistrationDataParams(ddId, data, illHistory, pastHistory, familyHistory, allergicHistory, getIds());
            manager.request();
        }

        // The first string is a position that comes back as VisitNotice.position: 0 ill, 1 past, 2
        // family, 3 allergic. The current text is passed so editing starts from it.
        if (id == R.id.history_ill_ll) {
            IntentHelper.startActivity(MRoomHistoryActivity.class, new String[]{"0", historyIllTv.getText().toString()});
        }
        if (id == R.id.history_past_ll) {
            IntentHelper.startActivity(MRoomHistoryActivity.class, new String[]{"1", historyPastTv.getText().toString()});
        }
        if (id == R.id.history_family_ll) {
            IntentHelper.startActivity(MRoomHistoryActivity.class, new String[]{"2", historyFamilyTv.getText().toString()});
        }
        if (id == R.id.history_allergic_ll) {
            IntentHelper.startActivity(MRoomHistoryActivity.class, new String[]{"3", historyAllergicTv.getText().toString()});
        }
    }


    /**
     * Routes the bar action through onBackPressed, so the type decides where the user lands.
     */
    @Override
    protected void option() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // For types "1" and "2", back opens PaySucceedActivity and does not finish this screen;
        // any other type uses the default back.
        if ("1".equals(type) || "2".equals(type)) {
            IntentHelper.startActivity(PaySucceedActivity.class);
        } else super.onBackPressed();
    }

    @Override
    public void onBack(int messageId, Object data, String message, String description) {
        // Runs for every reply, including fetch replies for which no dialog was shown.
        dialogDismiss();
        switch (messageId) {
            case 702:
                dataRes = (RegistrationDataRes) data;
                setData();
                break;
            case 300:
                // On submit success, the current images are copied into the returned data as
                // AttaRes entries (show URL and urlId). The order detail page then receives them
                // along with the text.
                RegistrationDataRes history = (RegistrationDataRes) data;
                List<AttaRes> attaRes = new ArrayList<>();
                for (ImagePath path : getImageList()) {
                    AttaRes res = new AttaRes();
                    res.attaFileUrl = path.getShowUrl();
                    res.id = path.urlId;
                    attaRes.add(res);
                }
                history.attaList = attaRes;
                RegistrationPage page = new RegistrationPage();
                page.targetClass = MRoomOrderDetailActivity.class;
                page.position = 1;
                page.registration = history;
                EventBus.getDefault().post(page);
                option();
                // Replaces the message handed on to super.onBack with the completion text.
                message = "提交完成";
                break;
            case 703:
                loadingFailed();
                break;
        }
        super.onBack(messageId, data, message, description);
    }

    /**
     * Runs on the main thread and ignores notices not addressed to this class name. Positions 0 to
     * 3 pick the field to overwrite, and any other position changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(VisitNotice notice) {
        if (!notice.isAllowed(getClass().getName())) return;
        switch (notice.position) {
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
