/*
 * Drives a consultation detail screen: loading the consultation, then its chat replies, sending
 * and resending text, image and audio messages, changing the consultation's status, calling
 * customer service and entering a video room. Subclasses call initRequestManager first, then
 * doRequestDetails(id, choice). Each network result comes back through onBack, keyed by a numeric
 * id, and is handed to an empty protected hook that subclasses override. Keyboard, list and
 * adapter events enter through the inner listener classes. They funnel into onChatPrepare with a
 * message type, or into the photo and request objects shared as fields.
 */
package brirolin.ui.activity.details;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.AbsListView;

import com.app.config.entity.ImageEntity;
import com.list.library.listener.LoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import brirolin.ResourceIds;
import brirolin.net.consult.ConsultDetailsQuery;
import brirolin.net.consult.ConsultReplyListQuery;
import brirolin.net.consult.ConsultReplySender;
import brirolin.net.consult.ConsultStatusUpdate;
import brirolin.net.res.details.ConsultInfoDTO;
import brirolin.net.res.details.ConsultMessage;
import brirolin.net.res.details.ConsultReplyRes;
import brirolin.ui.action.MConsultdetailBar;
import brirolin.ui.adapter.ConsultReplyAdapter;
import brirolin.ui.view.VideoChatKeyboardLayout;

import modulebase.common.photo.PhotoManager;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.util.ToastUtils;
import modulebase.data.consult.ConsultInfo;
import modulebase.net.code.SysCommentRequest;
import modulebase.net.upload.FileUploadTask;
import modulebase.net.video.VideoEnterTask;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.video.VideoInfo;
import modulebase.ui.view.key.ChatKeyboardLayout;
import modulebase.ui.win.dialog.HintDialog;

public class MBaseConsultDataActivity extends MConsultdetailBar {
    private static final int REQ_PERMISSION_CODE = 0x1000;
    /**
     * Holds the type of the last dialog shown by onDialogHint. The dialog's callback is this
     * activity, so handling code can read it to learn which prompt was answered.
     */
    protected int showType;
    private ConsultDetailsQuery detailsManager;
    private ConsultReplyListQuery chatManager;
    private VideoEnterTask enterVideoManager;
    private ConsultReplySender replyManager;
    private FileUploadTask uploadingManager;
    private PhotoManager photoManager;
    private ConsultStatusUpdate obtainManager;
    private SysCommentRequest systemManager;
    private ChatKeyboardLayout chatKeyBoardLayout;
    private ConsultInfoDTO consultInfoDTO;
    private HintDialog dialogHint;
    /**
     * Whether the last full load was a details-only refresh; onBack case 300 uses it to choose
     * between the complete hook and the full reload that also fetches chat.
     */
    private boolean isChoice;
    private boolean isOnlyDetails;
    /**
     * Starts null, holds the number once fetched (response 6200), or the marker "nothing" when the
     * server returned an empty value.
     */
    private String phone;

    /**
     * Must run before any request or onBack handling, since these fields are dereferenced without
     * null checks; the video and system request objects are instead created lazily where used.
     */
    protected void initRequestManager() {
        detailsManager = new ConsultDetailsQuery(this);
        replyManager = new ConsultReplySender(this);
        uploadingManager = new FileUploadTask(this);
        photoManager = new PhotoManager(this);
        obtainManager = new ConsultStatusUpdate(this);
        chatManager = new ConsultReplyListQuery(this);
    }

    /**
     * Keeps the layout so it stays reachable, and routes its send, function and recording events
     * through KeyboardListener into onChatPrepare.
     */
    protected void initkeyBoardLayout(ChatKeyboardLayout layout) {
        this.chatKeyBoardLayout = layout;
        layout.init(this, findViewById(ResourceIds.Id.chat_popup_in));
        layout.setOnKeyboardListener(new KeyboardListener());
    }

    /**
     * Hook fed by ScrollListener with the first visible list position on every scroll.
     */
    protected void onChatTopIndex(int topPos) {
    }

    /**
     * Hook fed by KeyboardListener whenever the soft keyboard opens or closes.
     */
    protected void showKeyboard(boolean isShow) {
    }

    /**
     * 准备发送消息
     */
    protected void onChatPrepare(int messageType, String messageValue) {
    }

    /**
     * 获取咨询详情
     */
    protected void doRequestDetails(String consultId, boolean isChoice) {
        // isChoice is stored because the chat list request in onBack reuses it after the details
        // arrive.
        detailsManager.setConsultDetailsParams(consultId, isChoice);
        this.isChoice = isChoice;
        isOnlyDetails = false;
        doRequest();
    }

    /**
     * Re-sends the details query with whatever parameters the two-argument overload last set, so
     * that overload must have run first; the chat list is not reloaded.
     */
    protected void doRequestDetails() {
        isOnlyDetails = true;
        doRequest();
    }

    /**
     * 刷新聊天数据
     */
    protected void doRequestChat() {
        // Resetting the page before requesting reloads from the first page, unlike
        // RefreshListener, which requests without resetting.
        chatManager.resetPage();
        chatManager.request();
    }

    @Override
    protected void doRequest() {
        detailsManager.request();
    }

    /**
     * Called on a full load, before the chat list is requested.
     */
    protected void onConsultDetails(ConsultInfoDTO data) {
    }

    /**
     * Called only after a details-only refresh.
     */
    protected void onConsultDetailsComplete(ConsultInfoDTO data) {
    }

    protected void onDialogHint(int type) {
        this.showType = type;
        // The dialog is built once and reused; each call only replaces its text and button labels,
        // so a type other than 0 to 3 shows the content set by the previous call.
        if (dialogHint == null) {
            dialogHint = new HintDialog(this);
            dialogHint.setCallback(this);
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setMsgColor(0xff666666);
            dialogHint.setButtonColors(0xff999999, 0xffff4859);
        }
        switch (type) {
            case 0:
                dialogHint.setContent("提示", "是否取消咨询并退款？");
                dialogHint.setButtons("取消", "确定");
                break;
            case 1:
                dialogHint.setContent("提示", "是否取消咨询？");
                dialogHint.setButtons("取消", "确定");
                break;
            case 2:
                dialogHint.setContent("提示", "若您的问题已解决，可以结束咨询");
                dialogHint.setButtons("取消", "确定");
                break;
            case 3:
                dialogHint.setContent("拨打客服电话\n\n" + phone);
                dialogHint.setButtons("取消", "拨打");
                break;

        }
        dialogHint.show();
    }

    /**
     * 咨询状态与业务的对接
     */
    protected void doRequestBusiness(int type, String consultId) {
        // The progress dialog shown here is closed in onBack, which dismisses it for every
        // response id.
        dialogShow();
        switch (type) {
            case 1:
                // Types 1 and 2 send the same request and differ only in the tag echoed back
                // through request(tag).
                obtainManager.updateConsultStatus(type, consultId);
                obtainManager.request(String.valueOf(type));
                break;
            case 2:
                obtainManager.updateConsultStatus(type, consultId);
                obtainManager.request(String.valueOf(type));
                break;
            case 3:
                // Type 3 cancels with status 4 and an empty reason; type 5 cancels with status 5.
                obtainManager.cancelConsult(4, consultId, "");
                obtainManager.request(String.valueOf(type));
                break;
            // The local type and the status sent differ here: type 4 sends status 3, while type 3
            // cancels with 4. The request's tag carries the local type so onBack can tell the
            // cases apart.
            case 4:
                obtainManager.updateConsultStatus(3, consultId);
                obtainManager.request(String.valueOf(type));
                break;
            case 5:
                obtainManager.cancelConsult(5, consultId, "");
                obtainManager.request(String.valueOf(type));
                break;
            case 6:
                obtainManager.updateConsultStatus(6, consultId);
                obtainManager.request(String.valueOf(type));
                break;
        }
    }

    /**
     * The data argument is null for every call made from onBack in this class.
     */
    protected void onBusinessSucceed(int type, ConsultInfo data) {
    }

    protected void onCallService() {
        if (systemManager == null) {
            systemManager = new SysCommentRequest(this);
        }
        // "nothing" is the marker set in case 6200 when the server returned no number, so a second
        // tap shows a toast instead of requesting again.
        if ("nothing".equals(phone)) {
            ToastUtils.showToast("抱歉，暂未开通");
            return;
        }
        if (!TextUtils.isEmpty(phone)) {
            onDialogHint(3);
            return;
        }
        // With no number cached, the number is fetched; the 6200 response stores it and calls this
        // method again, which then opens dialog 3 or shows the toast.
        dialogShow();
        systemManager.setHosTelNumKey();
        systemManager.request();
    }

    protected void onCallPhone() {
        IntentHelper.callPhone(phone);
    }

    /**
     * When isEnt is false, the video screen opens directly with no request; otherwise a room-entry
     * request is sent and its response (54564) opens the call.
     */
    protected void onVideo(boolean isEnt, String consultId) {
        if (!isEnt) {
            IntentHelper.startActivity(application.classFor("MVideoActivity"));
            return;
        }
        if (enterVideoManager == null) {
            enterVideoManager = new VideoEnterTask(this);
        }
        enterVideoManager.setConsultId(consultId);
        enterVideoManager.request(consultId);
        dialogShow();
    }

    /**
     * 重发
     */
    public void onSendMsgReq(ConsultMessage replyRes) {
        String type = replyRes.replyContentType;
        // A picture or audio whose earlier upload failed is uploaded again from its local path.
        // The sendId is passed as the tag, so the 800/801 result reaches onUploadingImage with
        // that id.
        if ("PIC".equals(type) && replyRes.is7NError) {
            File file = new File(replyRes.localityPath);
            uploadingManager.setFile(file);
            uploadingManager.useConsultInfoImage();
            uploadingManager.request(replyRes.sendId);
            return;
        }
        if ("AUDIO".equals(type) && replyRes.is7NError) {
            File file = new File(replyRes.localityPath);
            uploadingManager.setFile(file);
            uploadingManager.useConsultInfoAudio();
            uploadingManager.request(replyRes.sendId);
            return;
        }
        // All other messages are re-sent as content; the sendId tag comes back as the message
        // argument of onChatReplyState (703/704).
        replyManager.setReplyContent(replyRes.replyContent, replyRes.clientStr, type);
        replyManager.request(replyRes.sendId);
    }

    protected void onChatMsg(List<ConsultReplyRes> data, boolean isFirst, boolean isLastPage, boolean isEnable) {
    }

    protected void onChatReplyState(ConsultMessage data, String message, boolean isSuccess) {
    }

    protected void onUploadingImage(AttaRes data, String message, boolean isSuccess) {
    }


    @Override
    public void onBack(int id, Object data, String msg, String tag) {
        dialogDismiss();
        switch (id) {
            // 普通咨询详情
            case 300:
                consultInfoDTO = (ConsultInfoDTO) data;
                if (isOnlyDetails) {
                    onConsultDetailsComplete(consultInfoDTO);
                    loadingSucceed();
                } else {
                    onConsultDetails(consultInfoDTO);
                    ConsultInfo consultInfo = consultInfoDTO.consultInfo;
                    // The reply sender is given the consultation id and type only on a full load,
                    // so sending replies depends on a full load having succeeded.
                    replyManager.setReplyService(consultInfo.id, consultInfo.consultType);
                    // 咨询聊天信息
                    chatManager.setReplyListParams(consultInfoDTO.getConsultId(), isChoice);
                    chatManager.resetPage();
                    chatManager.request();
                    loadingSucceed();
                }
                break;
            case 301:
                loadingFailed();
                break;
            case 600:
                // The type doRequestBusiness passed as the request's tag comes back here; codes 1
                // and 2 both report business type 1 to subclasses.
                if (tag.equals("1") || tag.equals("2")) {
                    onBusinessSucceed(1, null);
                } else if (tag.equals("3")) {
                    onBusinessSucceed(3, null);
                } else if (tag.equals("4")) {
                    ToastUtils.showToast("点赞成功");
                    onBusinessSucceed(4, null);
                } else if (tag.equals("5")) {
                    onBusinessSucceed(5, null);
                } else if (tag.equals("6")) {
                    onBusinessSucceed(6, null);
                }
                break;
            case 703:
                // The tag passed here is the sendId used when the reply was sent, which lets
                // subclasses match the result to a pending message.
                onChatReplyState((ConsultMessage) data, tag, true);
                break;
            case 704:
                onChatReplyState(null, tag, false);
                break;
            // 咨询聊天消息获取成功
            case 705:
                // Paging state is read from chatManager after the page loads, so isFirst and
                // isLastPage describe the page just delivered.
                onChatMsg((List<ConsultReplyRes>) data, chatManager.isFirstPage(), !chatManager.hasNextPage(), true);
                loadingSucceed();
                break;
            // 失败
            case 706:
                loadingFailed();
                // A null list with isEnable false tells subclasses the page load failed.
                onChatMsg(null, false, false, false);
                break;
            case 800:
                onUploadingImage((AttaRes) data, tag, true);
                break;
            case 801:
                onUploadingImage(null, tag, false);
                break;
            case 6200:
                // An empty result is replaced with "nothing" before onCallService runs again, so
                // that call does not loop back into another request.
                phone = (String) data;
                if (TextUtils.isEmpty(phone)) {
                    phone = "nothing";
                }
                onCallService();
                break;
            case 54564:
                // The RTC screen opens with the current user's id and the room number, but only
                // when checkPermission reports every permission granted. When it asks for
                // permissions, it returns false and the screen is not opened on this response.
                VideoInfo videoInfo = (VideoInfo) data;
                if (videoInfo != null) {
                    if (checkPermission()) {
                        IntentHelper.startActivity(application.classFor("RTCActivity"),
                                new String[]{application.getUserInfo().id, videoInfo.room.roomNo});
                    }
                }
                break;

        }
        // The tag is replaced with an empty string before being passed to the superclass, so it
        // shows msg.
        super.onBack(id, data, msg, "");
    }

    /**
     * 申请相关权限
     */
    private boolean checkPermission() {
        // Below API 23 permissions are granted at install time, so true is returned at once.
        // Otherwise each missing permission is collected, and true is returned only when none are
        // missing; for example, with only CAMERA denied, the list holds one entry, the request is
        // made and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> list = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(MBaseConsultDataActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(MBaseConsultDataActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(MBaseConsultDataActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(MBaseConsultDataActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (list.size() == 0) {
                return true;
            }
            ActivityCompat.requestPermissions(this, list.toArray(new String[0]), REQ_PERMISSION_CODE);
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoManager returns the chosen images for its own gallery or camera requests; a null or
        // empty list means this result was not a photo pick, and nothing more happens.
        List<ImageEntity> imagePath = photoManager.onActivityResult(requestCode, resultCode, data);
        if (imagePath == null || imagePath.size() == 0) return;
        for (int i = 0; i < imagePath.size(); i++) {
            String path = imagePath.get(i).imagePathSource;
            File file = new File(path);
            // Missing files are logged and skipped, so the remaining images are still sent, each
            // as message type 2.
            if (!file.exists()) {
                Logger.logError("照片不存在", "" + path);
            } else {
                onChatPrepare(2, path);
            }
        }
    }

    /**
     * Maps keyboard events to message types: 1 for typed text and 3 for recorded audio; photos
     * picked here arrive later through onActivityResult as type 2.
     */
    class KeyboardListener implements ChatKeyboardLayout.KeyboardListener {

        @Override
        public void onFunctionClick(int index) {
            switch (index) {
                // 图片
                case 1:
                    photoManager.pickPhoto(1, null);
                    break;
                // 拍照
                case 2:
                    photoManager.takePhoto();
                    break;
            }
        }

        @Override
        public void onSendText(String path) {
            onChatPrepare(1, path);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onKeyboardStateChanged(boolean isShow, int height) {
            showKeyboard(isShow);
        }

        @Override
        public void onAudioRecorded(String path, int length) {
            onChatPrepare(3, path);
        }
    }

    /**
     * Only the first visible position is passed on; scroll state changes are ignored.
     */
    class ScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            onChatTopIndex(firstVisibleItem);
        }
    }

    /**
     * Requests without resetting the page, so it continues from the page the chat query currently
     * points at, unlike doRequestChat.
     */
    class RefreshListener implements LoadingListener {
        @Override
        public void onLoading(boolean isRefresh) {
            chatManager.request();
        }
    }

    /**
     * Image previews always start from the first image; resend goes through onSendMsgReq, so
     * failed uploads are uploaded again rather than re-sent as content.
     */
    class SendListener implements ConsultReplyAdapter.OnItemActionListener {

        @Override
        public void onImagesClick(ArrayList<String> images) {
            photoManager.previewImages(images, 0);
        }

        @Override
        public void onResend(ConsultMessage replyRes) {
            onSendMsgReq(replyRes);
        }
    }

    class VideoKeyboardListener implements VideoChatKeyboardLayout.OnActionListener {

        @Override
        public void onActionSelected(int id, String identity) {
            // Id 0 sends the identity string as a text message; ids 3 and 4 send message types 4
            // and 5 with an empty value, and ids 1 and 2 open the gallery and camera as the main
            // keyboard does.
            switch (id) {
                case 0:
                    onChatPrepare(1, identity);
                    break;
                case 1:
                    photoManager.pickPhoto(1, null);
                    break;
                case 2:
                    photoManager.takePhoto();
                    break;
                case 3:
                    onChatPrepare(4, "");
                    break;
                case 4:
                    onChatPrepare(5, "");
                    break;
            }
        }
    }
}
