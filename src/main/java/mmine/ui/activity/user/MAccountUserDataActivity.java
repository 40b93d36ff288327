/*
 * Shows the user's own profile on top of CardDetailsBaseActivity, adding avatar change, real-name
 * verification and a query of hospital patient records. One FileUploadTask serves two flows, and
 * the uploading flag (0 avatar, 1 verification image) decides what its 800 reply does. An avatar
 * URL goes to PatUpdateTask with tag "1", and a verification image URL goes to RealNameManager.
 * Each 3010 reply stores the updated user in application and in patRes. If the user has no ID
 * number, a dialog that cannot be cancelled asks for one, and onResume dismisses it once a number
 * is present.
 */
package mmine.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.resources.AppResources;
import com.app.config.entity.ImageEntity;
import com.library.baseui.util.date.DateUtil;
import com.brabetix.model.FileSelectEvent;
import com.brabetix.net.certification.RealNameManager;
import com.brabetix.net.res.RealNameAuthRes;

import java.io.File;
import java.util.Date;
import java.util.List;

import mmine.R;
import mmine.net.req.user.UserPatDTO;
import mmine.net.user.PatUpdateTask;

import modulebase.image.ImageLoader;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserPat;
import modulebase.net.upload.FileUploadTask;
import modulebase.ui.event.RefreshEvent;
import modulebase.ui.view.button.CommonButton;
import modulebase.ui.view.images.ImageLoadingView;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.util.ToastUtils;

import lorrizo.net.hospital.CardFindTask;
import lorrizo.net.res.hos.YyghHzxx;
import lorrizo.ui.event.HospitalCardItem;
import lorrizo.ui.activity.cards.CardDetailsBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MAccountUserDataActivity extends CardDetailsBaseActivity {
    private RelativeLayout chageHeadRl;
    private ImageLoadingView userHeadIv;
    private FileUploadTask uploadingManager;
    /**
     * True when the stored user has a non-empty ID number; once true, onResume stops checking.
     */
    private boolean isHas;
    private PatUpdateTask manger;
    private int uploading=0;//0头像上传，1实名认证
    private String imageUrl;
    private RealNameManager realNameManager;
    private String filePath;
    private HintDialog dialogHint;
    private CardFindTask cardFindManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data,true);
        setBarColor();
        setBarBack();
        setBarTvText(1,"我的");
        findViewById(R.id.no_real_name_cb).setOnClickListener(this);
        findViewById(R.id.real_name_cb).setOnClickListener(this);
        realNameLl = (LinearLayout) findViewById(AppResources.ViewIds.real_name_ll);
        realNameCb = (CommonButton) findViewById(AppResources.ViewIds.real_name_cb);
        noRealNameCb = (CommonButton) findViewById(AppResources.ViewIds.no_real_name_cb);
        chageHeadRl=(RelativeLayout) findViewById(R.id.chage_head_rl);
        userHeadIv=(ImageLoadingView) findViewById(R.id.user_head_iv);
        chageHeadRl.setOnClickListener(this);
        manger=new PatUpdateTask(this);
        initPhotoOption();
        initData();
        doRequest();
    }

    @Override
    protected void doRequest() {
        // The task is created once and reused; each call sets the query with the fixed code and
        // the current patRes before sending. Its reply is handled as 706.
        if(cardFindManager==null){
            cardFindManager=new CardFindTask(this);
        }
        cardFindManager.queryPatidList("087202",patRes);
        cardFindManager.request();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if("0".equals(getStringExtra("arg0"))){
            patRes.authStatus=true;
            application.getUserInfo().setPatRes(patRes);
        }
        isRealName();
    }
    private void initData(){
        UserPat pat=application.getUserInfo();
        patRes=pat.patRecord;
        isHas=!TextUtils.isEmpty(pat.getPatIdcard());
        isRealName();
        // The dialog reports to onDialogBack, where choice 1 closes this screen and choice 2 opens
        // the card edit screen. Because it cannot be cancelled, the user has to pick one.
        if(!isHas){
            dialogHint=new HintDialog(this);
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setContent("请先完善您的证件号");
            dialogHint.setButtons("取消","前往填写");
            dialogHint.setCancelable(false);
            dialogHint.setCallback(this);
            dialogHint.show();
        }
        ImageLoader.loadWithPlaceholder(this, pat.patAvatar,
                GenderUtils.genderToPatientCode(pat.patGender),userHeadIv.getImageView());
        init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Once an ID number is known there is nothing more to check.
        if(isHas)
            return;
        UserPat pat=application.getUserInfo();
        patRes=pat.patRecord;
        isHas=!TextUtils.isEmpty(pat.getPatIdcard());
        // The blocking dialog goes away only when the reloaded user now has an ID number, for
        // example after returning from the edit screen.
        if(isHas){
            if(dialogHint!=null){
                dialogHint.dismiss();
            }
        }
    }

    @Override
    protected void onUpdateRelationship(String patRelationship) {
        super.onUpdateRelationship(patRelationship);
    }

    @Override
    protected void onUpdateAddr(String addr) {
        super.onUpdateAddr(addr);
        // A changed address is sent at once as the area code, and its 3010 reply saves the updated
        // user.
        manger.setAreaCode(addr);
        manger.request();
        dialogShow();
    }

    @Override
    protected void onClick(int id) {
        if(id==R.id.chage_head_rl){//修改头像
            onPhotoOption();
        }else if (id == R.id.real_name_cb) {
            // no action for this button
        } else if (id == R.id.no_real_name_cb) {
            // Opens the ID card screen with the patient's name, ID number, record id and "0".
            IntentHelper.startActivity(application.classFor("IdCardActivity"),
                    patRes.commpatName,patRes.commpatIdcard,patRes.id,"0");
        } else {
            super.onClick(id);
        }
    }

    @Override
    public void onPhotoTake() {
        getImageManager().takePhoto();
    }

    @Override
    public void onPhotoChoose() {
        getImageManager().pickPhoto(1, null);
    }

    @Override
    protected void onImages(List<ImageEntity> images) {
        // Only the first image is used, matching pickPhoto's request for a single picture.
        File file = new File(images.get(0).imagePathSource);
        uploadingImage(file);
    }

    @Override
    public void onDialogBack(int dialogId, int which, String... strings) {
        if(which==1){
            finish();
        }
        if(which==2){
            IntentHelper.startActivity(application.classFor("MAccountCardEditActivity"));
        }
    }

    private void uploadingImage(File file) {
        // A missing file uploads nothing. Setting uploading to 0 before the request makes the 800
        // and 801 replies take the avatar branch.
        if (file == null || !file.exists()) return;
        uploading=0;
        //显示本地图片
        ImageLoader.loadObject(this, file.getAbsolutePath(), userHeadIv.getImageView());
        //上传网络图片
        if (uploadingManager == null) {
            uploadingManager = new FileUploadTask(this);
            uploadingManager.usePatImage();
        }
        uploadingManager.setFile(file);
        userHeadIv.showLoading();
        uploadingManager.request();
    }

    @Override
    public void onBack(int requestCode, Object data, String rspCode, String msg) {
        // The progress dialog is closed for every reply before the code is handled.
        dialogDismiss();
        switch (requestCode) {
            case 10:
                loadingFailed();
                break;
            // Saves the returned user, with its patient record and the current time as loginTime.
            // The message passed to the base handler is replaced with the success text.
            case 3010:
                UserPatDTO dto = (UserPatDTO) data;
                dto.setPatIdCard();
                UserPat userPat = dto.pat;
                userPat.patRecord = dto.userCommonPatVo;
                userPat.loginTime = DateUtil.formatDate(new Date(), DateUtil.FORMAT_DATE_TIME);
                application.setUser(userPat);
                patRes = userPat.patRecord;
                // msg carries the request's tag: "1" is the avatar change.
                if ("1".equals(msg)) {
                    userHeadIv.hideLoading();
                    RefreshEvent w = new RefreshEvent();
                    w.addClassNames("MAccountMinePage");
                    w.count = 10;
                    EventBus.getDefault().post(w);
                }
                msg="修改成功";
                break;
            case 3011:
                dialogDismiss();
                break;
            case 800://上传图片
                AttaRes attaRes = (AttaRes) data;
                Logger.logError("上传图片成功", "" + data);
                // In the avatar flow the new URL is saved through PatUpdateTask with tag "1", so
                // its 3010 reply posts the refresh. The message is cleared here; in the
                // verification flow the URL is kept and submitted for verification.
                if(uploading==0) {
                    manger.setAvatar(attaRes.getUrl());
                    manger.request("1");//修改头像1
                    userHeadIv.hideLoading();
                    msg="";
                }else{
                    imageUrl=attaRes.getUrl();
                    realNameData();
                }
                break;
            // Upload failure: the avatar flow clears the spinner and reports a failed load, while
            // the verification flow shows a toast.
            case 801:
                if(uploading==0) {
                    userHeadIv.hideLoading();
                    loadingFailed();
                }else{
                    ToastUtils.showToast("上传图片失败");
                    dialogDismiss();
                }
                break;
            case 142:
                RealNameAuthRes authRes = (RealNameAuthRes) data;
                // authRes.obj becomes the new authentication status, which drives both the view
                // refresh and the toast.
                patRes.authStatus = authRes.obj;
                isRealName();
                dialogDismiss();
                if (patRes.authStatus) {
                    ToastUtils.showToast("身份认证成功");
                } else {
                    ToastUtils.showToast("身份认证失败");
                }
                break;
            case 143:
                // The response code text is shown to the user as the error.
                ToastUtils.showToast(rspCode);
                dialogDismiss();
                break;
            case 706:
                List<YyghHzxx> list= (List<YyghHzxx>) data;
                // Only the first entry's count is used; a null or empty list leaves hosPatCount
                // unchanged but still counts as a successful load.
                if(list!=null&&list.size()!=0){
                    YyghHzxx yyghHzxx=list.get(0);
                    patRes.hosPatCount=yyghHzxx.hosPatCount;
                }
                loadingSucceed();
                break;
            default:
                break;
        }
        super.onBack(requestCode, data, rspCode, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RefreshEvent f) {
        if (!f.isAllowed(getClass().getName())) {
            return;
        }
        // Reloads patRes from the stored user before redrawing, so changes saved by other screens
        // appear here.
        patRes = application.getUserInfo().patRecord;
        setData();
        onEven();
    }

    public void uploadFile() {
        // Marks the verification flow so the 800 reply submits the image for real-name checking
        // instead of saving it as the avatar.
        uploading = 1;
        if (uploadingManager == null) {
            uploadingManager = new FileUploadTask(this);
            uploadingManager.usePatImage();
        }
        uploadingManager.setFile(new File(filePath));
        uploadingManager.request();
        dialogShow();
    }

    private void realNameData() {
        if (realNameManager == null) {
            realNameManager = new RealNameManager(this);
        }
        // Uses the patient id and the URL returned by the last verification upload.
        realNameManager.submitRealName(patRes.id, imageUrl);
        dialogShow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(FileSelectEvent f) {
        // Ignores selections not addressed here; filePath must be set before uploadFile builds the
        // File from it.
        if (!f.isAllowed(getClass().getName())) return;
        filePath = f.path;
        uploadFile();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(HospitalCardItem f) {
        if (!f.isAllowed(getClass().getName())) {
            return;
        }
        // Only viewType 3 events update the count, storing f.position as text; patRes is loaded
        // first if it is still null.
        if(f.viewType==3) {
            if (patRes == null) {
                patRes = application.getUserInfo().patRecord;
            }
            patRes.hosPatCount=String.valueOf(f.position);
        }
    }


}
