/*
 * Uploads one file as a multipart form and tracks running uploads by task id through
 * ThreadPoolManager. initRequest creates a fresh UploadingBeanReq, then one of the use methods
 * sets module and fileType, and setFile supplies the file before doRequest reads them. doRequest
 * turns each form field into a text part and adds a sign built from the key, spid and random. It
 * runs the call through a CaptchaCallback keyed by the tag or the file path. isUploading and
 * cancelTasks look futures up by that same key.
 */
package modulebase.net.upload;

import android.text.TextUtils;

import com.jalvalio.net.listener.ResultCallback;
import com.jalvalio.executor.ThreadPoolManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.util.AppInfo;
import modulebase.util.PasswordEncoder;
import modulebase.net.req.loading.UploadingBeanReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.loading.AttaRes;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 文件上传
 */
public class FileUploadTask extends ApiRequest {

    /**
     * Set by setFile; doRequest reads its name and path, so it must be set before the upload runs.
     */
    private File file;

    /**
     * Replaced on every initRequest, so module and fileType chosen before that call are lost.
     */
    private UploadingBeanReq uploadBean;

    public FileUploadTask(ResultCallback resultCallback) {
        super(resultCallback);
    }

    /**
     * Cancels each named task that ThreadPoolManager still has a future for. Null or empty lists
     * are ignored, and unknown names are skipped.
     */
    public void cancelTasks(List<String> taskNames) {
        if (taskNames == null || taskNames.size() == 0)
            return;
        Future future;
        String taskName;
        for (int i = 0; i < taskNames.size(); i++) {
            taskName = taskNames.get(i);
            future = ThreadPoolManager.getInstance().getTask(taskName);
            // cancel(true) also interrupts the worker thread if the upload has already started.
            if (future != null)
                future.cancel(true);
        }
    }

    /**
     * True only while a future exists for the id and is not done; a null or empty id, an unknown
     * id, or a finished or cancelled task gives false.
     */
    public boolean isUploading(String taskId) {
        boolean is = false;
        if (TextUtils.isEmpty(taskId))
            return false;
        Future future = ThreadPoolManager.getInstance().getTask(taskId);
        if (future != null && !future.isDone())
            is = true;

        return is;
    }

    @Override
    protected void initRequest() {
        uploadBean = new UploadingBeanReq();
        setRequest(uploadBean);
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void usePatImage() {
        uploadBean.module = "PAT";
        uploadBean.fileType = "IMAGE";
    }

    public void useAppointmentImage() {
        uploadBean.module = "APPOINTMENT";
        uploadBean.fileType = "IMAGE";
    }

    public void useMedicalImage() {
        uploadBean.module = "MEDICAL";
        uploadBean.fileType = "IMAGE";
    }

    public void useConsultInfoImage() {
        uploadBean.module = "CONSULT_INFO";
        uploadBean.fileType = "IMAGE";
    }

    public void useConsultInfoAudio() {
        uploadBean.module = "CONSULT_INFO";
        uploadBean.fileType = "AUDIO";
    }

    /**
     * Sets the same pair as useConsultInfoImage, so it undoes useConsultInfoAudio.
     */
    public void resetConsultImage() {
        uploadBean.module = "CONSULT_INFO";
        uploadBean.fileType = "IMAGE";
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        String fileName = file.getName();
        // Image uploads whose name does not end in .png or .jpg get .png appended; for example,
        // scan.jpeg becomes scan.jpeg.png. The check is case-sensitive, so IMG.JPG also gets the
        // suffix.
        if (("IMAGE".equals(uploadBean.fileType)) && (!(fileName.endsWith(".png") || fileName.endsWith(".jpg")))) {
            fileName = fileName + ".png";
        }
        // The file part is named "file" and carries the adjusted name, which can differ from the
        // name on disk.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // A new random for each upload; the sign below depends on it, so it must be set before the
        // sign is computed.
        uploadBean.random = getRandom();
        String versionCode = AppInfo.getInstance().getVersionCode();
        baseReq.setVersion(versionCode);

        // Each field becomes a text part with no content type; a null value, such as a module that
        // was never chosen, makes create throw here.
        RequestBody service = RequestBody.create(null, uploadBean.service);
        RequestBody version = RequestBody.create(null, uploadBean.version);
        RequestBody module = RequestBody.create(null, uploadBean.module);
        RequestBody fileType = RequestBody.create(null, uploadBean.fileType);
        RequestBody fileNameBody = RequestBody.create(null, fileName);
        RequestBody spidbody = RequestBody.create(null, uploadBean.spid);
        RequestBody operbody = RequestBody.create(null, uploadBean.oper);
        RequestBody channelbody = RequestBody.create(null, uploadBean.channel);
        RequestBody randombody = RequestBody.create(null, uploadBean.random);

        // sign: encode(encode(key) + spid + random), sent both as header and as part
        Map<String, String> map = new HashMap<>();
        String sign = PasswordEncoder.encode(PasswordEncoder.encode("YOUR_SIGN_KEY") + uploadBean.spid + uploadBean.random);
        map.put("sign", sign);
        RequestBody signbody = RequestBody.create(null, sign);

        // The arguments follow the parameter order of UploadApi.upload, and the file part comes
        // last.
        Call<MBaseResultObject<AttaRes>> call = retrofit.create(UploadApi.class).upload(map, service, version, module, fileType, fileNameBody, spidbody, operbody, channelbody, randombody, signbody, body);
        CaptchaCallback callback = new CaptchaCallback<MBaseResultObject<AttaRes>>(FileUploadTask.this, call) {
            @Override
            public Object getResult(Response<MBaseResultObject<AttaRes>> response) {
                // Only the envelope's obj, an AttaRes, is handed on as the result.
                return response.body().obj;
            }

            @Override
            public int getSuccessCode(int totalLength) {
                // Ignores the value passed in and always reports 800 as the success code.
                return super.getSuccessCode(800);
            }

            @Override
            public int onFailure(int progress, String filePath) {
                // Reports 801 for every failure and passes the given filePath on as the message.
                return super.onFailure(801, filePath);
            }
        };
        // Used as the task key only when url is empty.
        String filePath = file.getAbsolutePath();
        // The task id, and the tag the answer goes back with, is the request's tag when one is given
        // (the chat's send id) and the file path otherwise. isUploading and cancelTasks look tasks
        // up by this id.
        callback.setTaskId(TextUtils.isEmpty(url) ? filePath : url);
        callback.execute(TextUtils.isEmpty(url) ? filePath : url);
    }
}
