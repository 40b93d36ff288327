/*
 * Screen where the patient photographs or picks prescription images and types a remark. The photo
 * base uploads each image. The next button then checks that all uploads are finished and that at
 * least one exists, posts the patient as a sticky event, and opens ApplyOuterCourtActivity with
 * the image URLs and the remark.
 */
package evnelia.ui.activity.apply;

import android.os.Bundle;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import evnelia.R;
import evnelia.ui.event.PatientIllnessEvent;

import modulebase.net.res.pat.IllPatRes;
import modulebase.net.upload.FileUploadTask;
import modulebase.ui.activity.MBasePhotoMoreActivity;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

/**
 * Renewal of a prescription of another hospital (bean: the patient): the patient uploads photos of
 * the prescription and adds a remark, then confirms the application in ApplyOuterCourtActivity.
 */
public class OuterCourtActivity extends MBasePhotoMoreActivity {
    private IllPatRes patRes;
    private EditText remarksEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evnelia_activity_outer_court);
        setBarBack();
        setBarColor();
        setBarTvText(1, "院外处方");
        patRes = (IllPatRes) getObjectExtra("bean");
        remarksEt = (EditText) findViewById(R.id.etRemarks);
        findViewById(R.id.cbNext).setOnClickListener(this);
        setImags(false);
    }

    @Override
    public void onPhotoTake() {
        getImageManager().takePhoto();
    }

    @Override
    public void onPhotoChoose() {
        getImageManager().pickPhoto(9, null);
    }

    @Override
    protected void onImageUpRest(FileUploadTask upload) {
        upload.useConsultInfoImage();
    }

    @Override
    protected void onClick(int id) {
        // The base class sees every click first, so its own photo controls keep working.
        super.onClick(id);
        if (id != R.id.cbNext) {
            return;
        }
        // Any upload still running blocks this step, so no image is left out of the URL list.
        if (getLoadingCount() > 0) {
            ToastUtils.showToast("图片上传中，请稍候");
            return;
        }
        ArrayList<String> urls = getUrls();
        if (urls.isEmpty()) {
            ToastUtils.showToast("请上传处方照片");
            return;
        }
        PatientIllnessEvent event = new PatientIllnessEvent();
        event.patient = patRes;
        event.illnessNames = getIds();
        event.targetClass = ApplyOuterCourtActivity.class;
        // Posted as sticky, so ApplyOuterCourtActivity can still pick it up after it starts;
        // targetClass is set to that screen.
        EventBus.getDefault().postSticky(event);
        IntentHelper.startActivityWithBean(ApplyOuterCourtActivity.class, urls, remarksEt.getText().toString());
    }
}
