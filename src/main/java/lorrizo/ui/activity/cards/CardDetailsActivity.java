/*
 * Patient detail screen: it deletes a non-self patient after confirmation, changes area and
 * relationship, and runs identity verification by uploading a chosen image and then submitting its
 * URL. Replies arrive in onBack by code: 300 for delete, 1012/1013 for modify, 800/801 for upload,
 * and 142/143 for verification. A successful delete or modify posts an IllPatEvent to
 * CardsActivity. The image path and card count arrive through EventBus subscribers that ignore
 * events not allowed for this class name.
 */
package lorrizo.ui.activity.cards;

import android.os.Bundle;
import android.view.Gravity;

import com.mcard.R;
import com.brabetix.net.certification.RealNameManager;
import com.brabetix.net.res.RealNameAuthRes;
import com.brabetix.model.FileSelectEvent;

import java.io.File;

import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.util.ToastUtils;
import modulebase.net.upload.FileUploadTask;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.event.IllPatEvent;
import modulebase.ui.win.dialog.HintDialog;

import lorrizo.net.card.api.CardModifyLoader;
import lorrizo.net.card.api.PatCardDeleteLoader;
import lorrizo.ui.event.HospitalCardItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardDetailsActivity extends CardDetailsBaseActivity {


    private PatCardDeleteLoader delCardManager;
    private CardModifyLoader updateManager;
    private HintDialog dialogHint;//删除dialog
    /**
     * Set from the upload reply (code 800), then submitted for verification.
     */
    private String imageUrl;
    private String filePath;
    private FileUploadTask uploadingManager;
    private RealNameManager realNameManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcard_activity_card_details);
        setBarBack();
        setBarColor();
        setBarTvText(1,"就诊人");
        setBarTvText(2,0xffe94746,"删除");
        delCardManager=new PatCardDeleteLoader(this);
        updateManager=new CardModifyLoader(this);
        realNameLl=findViewById(R.id.real_name_ll);
        realNameCb=findViewById(R.id.real_name_cb);
        noRealNameCb=findViewById(R.id.no_real_name_cb);
        noRealNameCb.setOnClickListener(this);
        patRes = (IllPatRes) getObjectExtra("bean");
        init();
    }



    @Override
    protected void option() {
        // The user's own record cannot be deleted, so the dialog never opens for it.
        if(patRes.self){
            ToastUtils.showToast("本人无法删除");
            return;
        }
        // Built once with fixed content and reused on later taps.
        if(dialogHint==null){
            dialogHint=new HintDialog(this);
            dialogHint.setCallback(this);
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setContent("提示","您确定删除就诊人吗？","取消","确定");
        }
        dialogHint.show();


    }

    @Override
    protected void onUpdateAddr(String path) {
        super.onUpdateAddr(path);
        dialogShow();
        // The self record is sent with a null id; every other patient is sent with its own id.
        if(patRes.self){
            updateManager.modifyArea(null,path);
        }else {
            updateManager.modifyArea(patRes.id,path);
        }

        updateManager.request();
    }
    @Override
    protected void onUpdateRelationship(String patRes) {
        super.onUpdateRelationship(patRes);
        dialogShow();
        updateManager.modifyRelationship(this.patRes.id,patRes);
        updateManager.request();


    }

    @Override
    public void onDialogBack(int what, int index, String... s) {
        dialogHint.dismiss();
        // The dialog is always closed. Only index 2 starts deletion; any other index just closes
        // it.
        switch (index) {
            case 2:
                dialogShow();

                delCardManager.setCommpatId(patRes.id);
                delCardManager.request();
                break;
            default:
                break;
        }

    }

    @Override
    public void onBack(int what, Object result, String error, String hintMsg) {
        switch (what){
            case 300:

                // A code 3 event carries the deleted patient to CardsActivity. error is
                // overwritten with the success text before super.onBack receives it.
                IllPatEvent event=new IllPatEvent();
                event.addClasses(new Class[]{CardsActivity.class});
                event.code=3;
                event.patient=patRes;
                EventBus.getDefault().post(event);
                error="删除成功";
                finish();
                break;
            case 1012:
                IllPatRes pat= (IllPatRes) result;
                // hintMsg says which field changed: "4" copies area name and code from the reply,
                // and "5" copies the relationship.
                if(hintMsg.equals("4")){
                    ToastUtils.showToast("地区修改成功");
                    patRes.areaName=pat.areaName;
                    patRes.areaCode=pat.areaCode;
                }
                if(hintMsg.equals("5")){
                    patRes.relationship=pat.relationship;
                    ToastUtils.showToast("关系修改成功");

                }
                //通知CardsActivity 更新
                IllPatEvent event1=new IllPatEvent();
               event1.addClasses(new Class[]{CardsActivity.class});
                // Code 9 tells CardsActivity to refresh this patient.
                event1.code=9;
                event1.patient=patRes;
                EventBus.getDefault().post(event1);
                dialogDismiss();
                break;
            case 1013:
                ToastUtils.showToast("修改失败");
                dialogDismiss();

                break;
            case 800:
                AttaRes attaRes= (AttaRes) result;
                imageUrl=attaRes.getUrl();
                Logger.logError("上传图片成功",""+result);
                // A successful upload chains straight into verification, so the dialog stays
                // shown.
                realNameData();

                break;

            case 801:
                ToastUtils.showToast("上传图片失败");
                dialogDismiss();
                break;

            case 142:
                RealNameAuthRes nameAuth= (RealNameAuthRes) result;
                // The verification reply's obj becomes authStatus, and isRealName redraws the
                // verified and unverified views.
                patRes.authStatus=nameAuth.obj;
                isRealName();
                dialogDismiss();
                if(patRes.authStatus) ToastUtils.showToast("身份认证成功");
                else ToastUtils.showToast("身份认证失败");

                break;
            case 143:
               ToastUtils.showToast(error);
                dialogDismiss();
                break;

        }

        super.onBack(what, result, error, hintMsg);
    }

    @Override
    protected void onClick(int id) {
        if(id==R.id.real_name_cb){
            //已实名，不处理
        }else if(id==R.id.no_real_name_cb){

            // Opens the identity screen by name, passing name, ID card, patient id and "1".
            IntentHelper.startActivity(application.classFor("IdCardActivity"),
                    new String[]{patRes.commpatName,patRes.commpatIdcard,patRes.id,"1"});
        }
        else  super.onClick(id);
    }

    /**
     * The task is created once and set to patient-image mode. filePath must already be set, which
     * the FileSelectEvent subscriber does before calling this.
     */
    public void uploadFile() {
        if (uploadingManager == null) {
            uploadingManager = new FileUploadTask(this);
            uploadingManager.usePatImage();
        }
        uploadingManager.setFile(new File(filePath));
        uploadingManager.request();
        dialogShow();

    }

    private void realNameData() {
        if (realNameManager == null)
            realNameManager = new RealNameManager(this);
        realNameManager.submitRealName(patRes.id, imageUrl);
        dialogShow();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(FileSelectEvent event) {
        // Events not allowed for this class name are dropped.
        if(!event.isAllowed(getClass().getName())) return;
        filePath=event.path;
        uploadFile();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(HospitalCardItem item) {
        if(!item.isAllowed(getClass().getName())) return;
        // Only viewType 3 is handled: its position is stored as hosPatCount, and patRes is
        // reloaded from the extra if it is still null.
        if (item.viewType==3){
            if(patRes==null) patRes = (IllPatRes) getObjectExtra("bean");
            patRes.hosPatCount=String.valueOf(item.position);
        }

    }
}
