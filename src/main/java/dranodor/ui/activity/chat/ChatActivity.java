/*
 * Shows one follow-up conversation between a patient and a doctor or nurse: it loads pages of
 * messages, sends text, photo and audio messages, and reacts to server callbacks and EventBus
 * events. onCreate sets up the list, keyboard and photo picker, then hands the launch intent to
 * onNewIntent. onNewIntent creates the list, send and upload helpers once and points them at the
 * static followId. Every network result comes back through onBack(int, ...). Page loads fill the
 * adapter or add to its top, and a finished file upload writes the returned URL into the waiting
 * message and passes it back to sedMsg to be sent.
 */
package dranodor.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.config.entity.ImageEntity;
import com.list.library.listener.LoadingListener;
import com.list.library.view.refresh.head.RefreshCustomList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import modulebase.db.msg.MsgNewManager;
import modulebase.db.notify.NotifyUtil;
import modulebase.net.upload.FileUploadTask;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.view.key.ChatKeyboardLayout;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.util.ToastUtils;
import modulebase.common.photo.PhotoManager;

import dranodor.R;
import dranodor.chat.ChatLastManager;
import dranodor.net.manager.chat.ChatListManager;
import dranodor.net.manager.chat.ChatSendManager;
import dranodor.net.res.chat.ChatOtherRes;
import dranodor.net.res.chat.ChatRes;
import dranodor.net.res.chat.FollowMessage;
import dranodor.net.res.docs.FollowDocpat;
import dranodor.ui.action.MDocTagActionBar;
import dranodor.ui.activity.card.MDocCardActivity;
import dranodor.ui.adapter.chat.ChatMessageAdapter;
import dranodor.ui.item.entry.LabelEntry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：聊天
 */
public class ChatActivity extends MDocTagActionBar {

    private RefreshCustomList chatLv;
    private ChatKeyboardLayout chatKeyLayout;
    private TextView tagTv;

    private PhotoManager photoManager;
    private ChatMessageAdapter adapter;

    private ChatListManager chatListManager;
    private ChatSendManager chatSendManager;
    private FileUploadTask uploadingManager;
    /**
     * Static, so every instance and the EventBus handler share one conversation id. onNewIntent
     * sets it from the "bean" or "followId" extra, and onDestroy resets it to an empty string.
     */
    public static String followId;

    private DocRes doc;
    /**
     * This and doc stay null until setDoc runs on the first loaded page. onBackPressed passes both
     * to ChatLastManager in whatever state they are in.
     */
    FollowDocpat followDocpat;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_chat, true);
        setBarColor();
        setBarBack();
        chatKeyLayout = findViewById(R.id.chat_key_board_layout);
        tagTv = findViewById(R.id.tag_tv);
        chatLv = findViewById(R.id.list_lv);
        // A transparent footer 100 px high leaves empty space under the last message.
        TextView tv = new TextView(this);
        tv.setHeight(100);
        tv.setBackgroundColor(0);
        chatLv.addFooterView(tv);
        photoManager = new PhotoManager(this);
        adapter = new ChatMessageAdapter(this, photoManager);
        chatLv.setAdapter(adapter);
        chatLv.setHeadType(2);
        // Each loading callback requests the next page. Any page after the first is inserted at
        // index 0 in onBack, so older messages appear above the ones already shown.
        chatLv.setOnLoadingListener(new LoadMoreListener());
        chatKeyLayout.init(this, findViewById(R.id.chat_popup_in));
        chatKeyLayout.setOnKeyboardListener(new ChatKeyboardListener());
        // The keyboard stays hidden until setDoc sees a VIP follow-up.
        chatKeyLayout.setVisibility(View.GONE);
        chatKeyLayout.reset();
        tagTv.setOnClickListener(this);
        // The first launch takes the same path as later intents, so setup of the helpers and the
        // first request live in one place.
        onNewIntent(getIntent());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshIntent(intent);
        // The helpers are created only once. Later intents reuse them and only change their
        // followId.
        if (chatListManager == null) {
            chatListManager = new ChatListManager(this);
            chatSendManager = new ChatSendManager(this);
            uploadingManager = new FileUploadTask(this);
        }
        // The "bean" extra overwrites followId before the comparison below. If its id equals the
        // "followId" extra, that intent counts as the same conversation and is reloaded without
        // clearing the list.
        FollowDocpat askFollowUpWrite = (FollowDocpat) getObjectExtra("bean");
        if (askFollowUpWrite != null) {
            followId = askFollowUpWrite.id;
        }
        String newFollowId = getStringExtra("followId");
        // Same conversation, for example with followId already "A" and an extra of "A": paging
        // restarts and the current items stay until the first page replaces them in onBack.
        if (!TextUtils.isEmpty(newFollowId) && newFollowId.equals(followId)) {
            //同一会话,重新加载
            chatListManager.setFollowId(followId);
            chatSendManager.setFollowId(followId);
            chatListManager.resetPage();
            doRequest();
            return;
        }

        // A different id clears the list and the bar texts before loading. With no "followId"
        // extra, the current followId is requested again without resetPage.
        if (!TextUtils.isEmpty(newFollowId)) {
            //切换到新的会话
            followId = newFollowId;
            onDataRest();
        }

        chatListManager.setFollowId(followId);
        chatSendManager.setFollowId(followId);
        doRequest();
    }

    /**
     * Bar texts 1 and 2 hold the name and the card label that setDoc writes, so they are cleared
     * along with the old messages.
     */
    private void onDataRest() {
        loadingRest();
        adapter.setItems(new ArrayList<FollowMessage>());
        setBarTvText(1, "");
        setBarTvText(2, "");
    }

    @Override
    protected void doRequest() {
        chatListManager.request();
    }

    @Override
    public void onBackPressed() {
        // The keyboard layout gets the first chance to handle back, for example to close its
        // panel.
        if (chatKeyLayout.consumeBack()) {
            return;
        }
        // Saves the last message, together with doc and followDocpat, through ChatLastManager
        // before leaving.
        ChatLastManager.insertMessage(adapter.getLastMessage(), doc, followDocpat);
        //任务栈根部,回到主页
        if (isTaskRoot()) {
            IntentHelper.launchIntent(new Intent(this, application.classFor("MainActivity")));
            finish();
            return;
        }
        finish();
    }

    private void setSelectLast() {
        // Selecting position getCount() scrolls to the end of the list, so the newest message is
        // in view.
        chatLv.setSelection(adapter.getCount());
    }

    /**
     * The is7NError checks come before the plain type checks. A PIC or AUDIO message with that
     * flag still holds only a local path and must be uploaded first. Result 800 then stores the
     * URL, clears the flag and calls this method again, which now reaches the plain send branch.
     * Other types are ignored.
     */
    public void sedMsg(FollowMessage sendMessage) {
        String type = sendMessage.getMsgType();
        if ("PIC".equals(type) && sendMessage.is7NError) {
            //上传图片
            File file = new File(sendMessage.localityPath);
            uploadingManager.setFile(file);
            uploadingManager.useConsultInfoImage();
            uploadingManager.request(sendMessage.sendId);
            return;
        }
        if ("TEXT".equals(type)) {
            chatSendManager.setMessageWithClientStr(type, sendMessage.msgContent, sendMessage.clientStr, sendMessage.sendId, null);
            return;
        }
        if ("PIC".equals(type)) {
            chatSendManager.setMessage(type, sendMessage.msgContent, sendMessage.sendId, null);
            return;
        }
        if ("AUDIO".equals(type) && sendMessage.is7NError) {
            //上传声音
            File file = new File(sendMessage.localityPath);
            uploadingManager.setFile(file);
            uploadingManager.useConsultInfoAudio();
            uploadingManager.request(sendMessage.sendId);
            return;
        }
        if ("AUDIO".equals(type)) {
            chatSendManager.setMessage(type, sendMessage.msgContent, sendMessage.sendId, String.valueOf(sendMessage.duration));
            return;
        }
    }

    @Override
    public void onBack(int requestCode, Object result, String msgStr, String sendId) {
        switch (requestCode) {
            case 100:
                //刷新
                ChatRes chatRes = (ChatRes) result;
                List<FollowMessage> messageList = chatRes.list;
                // Only the first page sets the header data, clears the notification and the unread
                // count. If clearUnread returns 3, the global unread count drops by 3.
                if (chatListManager.isFirstPage()) {
                    setDoc(chatRes.obj);
                    //清理通知
                    NotifyUtil.cancelNotify(this, followId);
                    MsgNewManager.addUnreadCount(-ChatLastManager.clearUnread(followId));
                    adapter.setItems(messageList);
                } else {
                    adapter.addMessages(0, messageList);
                }
                // Refresh stays enabled only while the manager reports more pages.
                chatLv.setRefreshEnabled(chatListManager.hasNextPage());
                // After 20 older messages are put at the top, position 20 is the message that was
                // first on screen before, so the view keeps its place. On the first page the same
                // call lands at the end.
                chatLv.postSetSelection(messageList.size());
                loadingSucceed();

                break;
            case 101:
                loadingFailed();
                break;
            case 103:
                FollowMessage message = (FollowMessage) result;
                // Request code 103 passes the server's message to the adapter with state 0. Code
                // 104 passes no message and state 2.
                adapter.updateSendState(message, sendId, 0);
                break;
            case 104:
                adapter.updateSendState((FollowMessage) null, sendId, 2);
                break;
            case 800:
                AttaRes attaRes = (AttaRes) result;
                // Upload replies are matched to list items by sendId. If none is found, the toast
                // is shown and the method returns early, so onRenovationComplete and super.onBack
                // are skipped.
                FollowMessage followMessage = adapter.findBySendId(sendId);
                if (followMessage == null) {
                    ToastUtils.showToast("上传失败");
                    return;
                }
                // The local path is replaced by the uploaded URL and the flag is cleared, so the
                // sedMsg call below takes the plain send branch.
                followMessage.msgContent = attaRes.getUrl();
                followMessage.is7NError = false;
                adapter.notifyDataSetChanged();
                sedMsg(followMessage);
                break;
            case 801:
                adapter.markSendFailed(sendId);
                break;
        }
        // Runs for every request code except the early return above, and always passes an empty
        // string to the base class in place of sendId.
        chatLv.onRenovationComplete();
        super.onBack(requestCode, result, msgStr, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoManager returns images only for its own request codes. For any other result it
        // returns null or an empty list, and this method stops there.
        List<ImageEntity> paths = photoManager.onActivityResult(requestCode, resultCode, data);
        if (paths == null || paths.size() == 0) {
            return;
        }
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i).imagePathSource;
            File file = new File(path);
            // A missing file is logged and skipped, and the remaining photos are still sent.
            if (!file.exists()) {
                Logger.logError("照片不存在", path + "");
                continue;
            }
            FollowMessage messageP = adapter.createMessage("PIC", path, 0);
            adapter.addItem(messageP);
            // The flag is set after the item is added, so sedMsg uploads the file before sending.
            messageP.is7NError = true;
            sedMsg(messageP);
        }
        setSelectLast();
    }

    @SuppressLint("WrongConstant")
    private void setDoc(ChatOtherRes otherRes) {

        // Called only for the first page. If doc is null the activity closes and none of the later
        // setup runs.
        followDocpat = otherRes.followDocpat;

        doc = otherRes.userDocVO;
        if (doc == null) {
            finish();
            ToastUtils.showToast("数据发生错误");
            return;
        }
        UserPat userPat = otherRes.userPat;
        setBarTvText(1, doc.docName);
        if ("NURSE".equals(doc.subDocType)) {
            setBarTvText(2, "护士名片");
        } else {
            setBarTvText(2, "医生名片");
        }

        // Only a VIP follow-up gets the input keyboard. Otherwise tagTv is shown, and tapping it
        // opens the doctor card.
        if (followDocpat.getVipStatus()) {
            tagTv.setVisibility(View.GONE);
            chatKeyLayout.setVisibility(View.VISIBLE);
        } else {
            tagTv.setVisibility(View.VISIBLE);
            chatKeyLayout.setVisibility(View.GONE);
        }

        // Patient and doctor avatars are passed with gender codes from GenderUtils, and the doctor
        // id is stored in the adapter.
        adapter.setAvatars(userPat.patAvatar, GenderUtils.genderToPatientCode(userPat.patGender), doc.docAvatar, GenderUtils.genderToDocCode(doc.docGender));
        adapter.setDoctorId(doc.id);
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.tag_tv) {
            option();
            return;
        }
    }

    /**
     * 查看医生资料
     */
    @Override
    protected void option() {
        IntentHelper.startActivity(MDocCardActivity.class, doc.id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(LabelEntry entry) {
        // An event is handled only if isAllowed passes, the doctor data has loaded and entry.text
        // equals the current followId. Position 1 reloads from the first page, 3 closes the
        // screen, and any other position is ignored.
        if (!entry.isAllowed(this)) {
            return;
        }

        if (doc == null) {
            return;
        }

        if (!entry.text.equals(followId)) {
            return;
        }

        int position = entry.position;
        if (position == 1) {
            chatListManager.resetPage();
            doRequest();
            return;
        }
        if (position == 3) {
            finish();
            return;
        }
    }

    class LoadMoreListener implements LoadingListener {

        @Override
        public void onLoading(boolean isTop) {
            doRequest();
        }
    }

    class ChatKeyboardListener implements ChatKeyboardLayout.KeyboardListener {

        @Override
        public void onSendText(String text) {
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showToast("发送信息不能为空");
                return;
            }
            FollowMessage message = adapter.createMessage("TEXT", text, 0);
            //添加发送集合
            message.clientStr = String.valueOf(adapter.getCount());
            adapter.addItem(message);
            setSelectLast();
            sedMsg(message);
        }

        @Override
        public void onKeyboardStateChanged(boolean isOpen, int height) {
            // Only opening the keyboard scrolls to the newest message. Closing it does nothing.
            if (!isOpen) {
                return;
            }
            setSelectLast();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onFunctionClick(int select) {
            // Selection 1 opens the photo picker and 2 the camera. Both results come back through
            // onActivityResult.
            switch (select) {
                case 1:
                    photoManager.pickPhoto(1, null);
                    break;

                case 2:
                    photoManager.takePhoto();
                    break;

            }
        }

        @Override
        public void onAudioRecorded(String path, int duration) {
            // An empty path or a missing file is ignored. Otherwise the message is shown at once
            // and its file uploaded, and result 800 then sends it with its duration through
            // sedMsg.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            //集合添加数据
            FollowMessage messageP = adapter.createMessage("AUDIO", path, duration);
            adapter.addItem(messageP);

            //上传声音
            uploadingManager.setFile(file);
            uploadingManager.useConsultInfoAudio();
            uploadingManager.request(messageP.sendId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared conversation id.
        followId = "";
        EventBus.getDefault().unregister(this);
    }
}
