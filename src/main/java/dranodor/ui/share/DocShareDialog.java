/*
 * A dialog showing a doctor's card: avatar, tag for famous doctors, name, title with department,
 * hospital and QR code. It offers two WeChat shares of the card page and saving the card as an
 * image. setDoc must come before the dialog is first created, because onCreate fills the views
 * once from doc and a later setDoc does not refresh them. Saving first requests storage
 * permission, with the outcome handled in SaveCallback.
 */
package dranodor.ui.share;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import modulebase.image.BitmapUtils;
import modulebase.image.ImageLoader;
import modulebase.util.FileStorage;
import modulebase.util.GenderUtils;
import modulebase.util.PermissionManager;
import modulebase.util.StoragePermissions;
import modulebase.util.ToastUtils;
import modulebase.util.WeChatShareManager;
import modulebase.net.config.ApiConfig;
import modulebase.net.res.doc.DocRes;
import modulebase.ui.win.dialog.BaseDialog;

import dranodor.R;

public class DocShareDialog extends BaseDialog {
    private DocRes doc;
    private Activity activity;

    LinearLayout cardLayout;
    ImageView avatarView;
    private TextView tagView;
    TextView nameView;
    TextView hospitalView;
    TextView deptView;
    ImageView qrcodeView;

    public DocShareDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_doc_share);
        // initViews ends with fillViews; with no doc set, the views keep their layout defaults.
        initViews();
    }

    private void initViews() {
        this.cardLayout = (LinearLayout) findViewById(R.id.doc_card_ll);
        this.avatarView = (ImageView) findViewById(R.id.doc_iv);
        this.tagView = (TextView) findViewById(R.id.doc_tag_tv);
        this.nameView = (TextView) findViewById(R.id.doc_name_tv);
        this.hospitalView = (TextView) findViewById(R.id.doc_hos_tv);
        this.deptView = (TextView) findViewById(R.id.doc_dept_tv);
        this.qrcodeView = (ImageView) findViewById(R.id.doc_qrcode_iv);
        findViewById(R.id.share_wx_friend_tv).setOnClickListener(this);
        findViewById(R.id.share_wx_friend_circle_tv).setOnClickListener(this);
        findViewById(R.id.share_save_iv_tv).setOnClickListener(this);
        this.fillViews();
    }

    public void setDoc(DocRes doc) {
        this.doc = doc;
    }

    private void fillViews() {
        if (this.doc == null) {
            return;
        }

        this.tagView.setVisibility(this.doc.famous ? View.VISIBLE : View.GONE);
        // The gender code chooses the placeholder image handed to the loader.
        ImageLoader.loadWithPlaceholder(this.getContext(), this.doc.docAvatar, GenderUtils.genderToDocCode(this.doc.docGender), this.avatarView);
        this.nameView.setText(this.doc.docName);
        this.deptView.setText(this.doc.docTitle + "    " + this.doc.deptName);
        this.hospitalView.setText(this.doc.hosName);
        ImageLoader.loadWithPlaceholder(this.getContext(), this.doc.docQrcode, R.mipmap.default_image, this.qrcodeView);
    }

    @Override
    public void onClick(View v) {
        String url;
        String content;
        // Both share buttons dismiss first and send the same title, greeting text, share URL and
        // avatar; they differ only in calling shareToTimeline or shareToSession. The greeting
        // names the hospital followed by "医院", then the department and title, so doc must be set.
        if (v.getId() == R.id.share_wx_friend_tv) {
            this.dismiss();
            url = ApiConfig.getDocShareUrl();
            content = "您好！我是" + this.doc.hosName + "医院" + this.doc.deptName + this.doc.docTitle + "。这是我的名片，欢迎查看！";
            WeChatShareManager.getInstance().shareToTimeline(this.activity, this.doc.docName, content, url, this.doc.docAvatar, GenderUtils.genderToDocCode(this.doc.docGender));
            return;
        }

        if (v.getId() == R.id.share_wx_friend_circle_tv) {
            this.dismiss();
            url = ApiConfig.getDocShareUrl();
            content = "您好！我是" + this.doc.hosName + "医院" + this.doc.deptName + this.doc.docTitle + "。这是我的名片，欢迎查看！";
            WeChatShareManager.getInstance().shareToSession(this.activity, this.doc.docName, content, url, this.doc.docAvatar, GenderUtils.genderToDocCode(this.doc.docGender));
            return;
        }

        if (v.getId() == R.id.share_save_iv_tv) {
            // Request code 900 tags this storage request, and SaveCallback receives its outcome.
            PermissionManager.getInstance().requestPermissions(this.activity, new SaveCallback(), 900, StoragePermissions.permissions);
            return;
        }

    }

    class SaveCallback implements PermissionManager.PermissionCallback {
        @Override
        public void onDialogClosed(boolean needPermission) {
        }

        @Override
        public void onResult(int resultCode, int requestCode) {
            //保存 分享
            //0：已授权；3：需手动授权
            switch (resultCode) {
                case 0:
                    // Renders cardLayout to a file named after the doctor. An empty path means
                    // failure, and only the failure toast appears; otherwise the file is also
                    // added to the gallery and its path is shown. The dialog closes either way.
                    String filePath = FileStorage.saveViewImage(cardLayout, doc.docName);
                    String info = "名片保存失败";
                    if (!TextUtils.isEmpty(filePath)) {
                        info = "名片保存在：" + filePath;
                        BitmapUtils.saveImageToGallery(getContext(), filePath, doc.docName);
                    }
                    ToastUtils.showToast(info);
                    dismiss();
                    break;
                // Shows rationale dialog 1 saying the permission must be granted by hand; the
                // dialog stays open, and other result codes do nothing.
                case 3:
                    PermissionManager.getInstance().showRationaleDialog(1, activity,
                            "您需要手动去授权，无此权限，无法保存名片");
                    break;
                default:
                    break;
            }
        }
    }

}
