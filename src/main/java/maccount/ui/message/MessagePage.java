/*
 * Message box page: loads a paged list of messages into a RecyclerView, marks one or all messages
 * read, and opens the screen a message points to. Every server call answers through onBack with a
 * numeric code, which updates the adapter, the empty view and the refresh state. Clicking an item
 * parses its JSON payload and maps its push type to an activity name and a pushMode, which decides
 * the extras in the launch intent. A header row fetches and caches a phone number for the
 * assistant dialog, and login events reload or clear the list.
 */
package maccount.ui.message;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import maccount.net.message.MessagePageRequest;
import maccount.net.message.MessageReadAllRequest;
import maccount.net.message.MessageReadOneRequest;
import maccount.net.res.message.MessageBean;
import maccount.net.res.message.MessagePush;
import maccount.ui.adapter.message.MessageBoxAdapter;

import com.library.baseui.util.date.DateUtil;
import com.list.library.listener.OnItemClickListener;
import com.jalvalio.utils.JsonUtil;
import modulebase.net.code.SysCommentRequest;
import modulebase.ui.activity.BaseApplication;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.ui.win.dialog.AssistantDialog;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

public class MessagePage extends MBaseViewPage implements View.OnClickListener, OnItemClickListener {
    /**
     * Set at the end of setupViews; until then doRequest does nothing, so calls that arrive before
     * the view exists send no request.
     */
    protected boolean viewReady;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MessageBoxAdapter adapter;
    private MessagePageRequest messageListRequest;//获取消息接口
    private MessageReadOneRequest messageReadRequest;//消息已阅读
    private TextView emptyTv;//空数据显示
    private TextView timeTv;
    /**
     * Id of the message last sent to be marked read; the 806 answer updates this row in the
     * adapter.
     */
    private String currentMessageId;
    /**
     * Written by getTargetActivity and its helpers, then read straight after in
     * onItemClickListener: 0 for consults, 1 for nursing, 2 for recipe orders and 3 for the
     * booking detail screens.
     */
    private int pushMode;
    private MessageReadAllRequest readAllRequest;
    private SysCommentRequest assistantRequest;
    /**
     * Cached answer of the assistant request; once it is set, the assistant row shows the dialog
     * without asking the server again.
     */
    private String assistantUrl;
    private AssistantDialog assistantDialog;

    public MessagePage(Context context) {
        super(context);
    }


    @Override
    protected void onViewCreated() {
        setContentView(maccount.AppRes2.LayoutRes.maccount_main_page_message);
        setupViews();

    }

    private void setupViews() {
        messageListRequest = new MessagePageRequest(this);

        timeTv = (TextView) findViewById(maccount.AppRes2.IdRes.msg_time_tv);
        emptyTv = (TextView) findViewById(maccount.AppRes2.IdRes.empty_tv);
        timeTv.setText(DateUtil.formatDate(null, DateUtil.msgTimeFormat));
        findViewById(maccount.AppRes2.IdRes.assistant_rl).setOnClickListener(this);

        refreshLayout = (SwipeRefreshLayout) findViewById(maccount.AppRes2.IdRes.refresh);
        // Registers the refresh layout with the base page; the adapter below also drives
        // pull-to-refresh and load-more.
        setLayoutRefresh(refreshLayout);
        recyclerView = (RecyclerView) findViewById(maccount.AppRes2.IdRes.reclycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageBoxAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setRecyclerView(recyclerView);
        adapter.setOpenRefresh(refreshLayout);
        // Refresh and load-more calls from the adapter go to PageLoadingListener, which shares
        // messageListRequest with doRequest.
        adapter.setOnLoadingListener(new PageLoadingListener());
        recyclerView.setAdapter(adapter);

        viewReady = true;
    }

    @Override
    public void onInitData() {
        doRequest();
    }

    @Override
    public void onOption(int type) {
        doRequest();
    }

    @Override
    public void doRequest() {
        if (!viewReady) {
            return;
        }


        messageListRequest.request();
    }

    class PageLoadingListener implements com.list.library.listener.LoadingListener {

        @Override
        public void onLoading(boolean isRefresh) {
            // A refresh resets paging, so the answer counts as the first page and replaces the
            // list; a load-more keeps the page and appends to it.
            if (isRefresh) {
                messageListRequest.resetPage();
            }
            messageListRequest.request();

        }
    }

    /**
     * 全部消息已读
     */
    public void readAllMessages() {
        // An empty list stops here with a toast; when the adapter is null, the check is skipped.
        if (adapter != null && adapter.getItemCount() == 0) {
            ToastUtils.showToast("没有未读消息");
            return;
        }

        // The read-all request is built once and then reused.
        if (readAllRequest == null) {
            readAllRequest = new MessageReadAllRequest(this);
        }

        readAllRequest.request();
        dialogShow();

    }


    @Override
    public void onBack(int what, Object object, String error, String obj) {
        // The dialog is dismissed first for every code, because the read-all and assistant calls
        // open it before they request.
        dialogDismiss();
        switch (what) {
            case 800://消息盒子的列表
                List<MessageBean> messageBeans = (List<MessageBean>) object;
                // Example: a refresh returns 3 items as page one and replaces the list; a later
                // page with 2 items appends, for 5 in total, and hasNextPage decides whether
                // load-more stays on.
                if (messageListRequest.isFirstPage()) {
                    adapter.setData(messageBeans);
                } else {
                    adapter.addData(messageBeans);
                }

                adapter.setLoadMore(messageListRequest.hasNextPage());
                // With no items, the empty text shows, the list hides, and the base page is told
                // the load produced empty data.
                emptyTv.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
                loadingSucceed(adapter.getData().size() == 0,true);
                break;
            case 801://消息列表失败
                ToastUtils.showToast(error);
                loadingFailed();
                break;
            case 806://阅读消息接口
                adapter.updateReadData(currentMessageId);
                application.onExit();
                break;
            case 807://阅读消息失败
                ToastUtils.showToast(error);
                break;
            case 818://阅读全部接口
                adapter.updateReadAllData();
                application.onExit();
                break;
            case 819://阅读全部接口失败
                ToastUtils.showToast(error);
                break;
            case 6200:
                assistantUrl = (String) object;
                showAssistantDialog();
                break;

        }
        // Runs for every code, so the refresh spinner and the load-more state end even after
        // failures.
        adapter.onRenovationComplete();
        super.onBack(what, object, error, obj);
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // Only unread messages send a read request; the payload is parsed and routed whether or
        // not the message was read.
        MessageBean messageBean = (MessageBean) adapter.getItem(position);
        if (!messageBean.isread) {
            if (messageReadRequest == null) {
                messageReadRequest = new MessageReadOneRequest(this);
            }
            currentMessageId = ((MessageBean) adapter.getItem(position)).id;
            messageReadRequest.setMessageId(currentMessageId);
            messageReadRequest.request();
        }

        // messageJson is parsed into MessagePush, whose type and consultType pick the target
        // screen.
        MessagePush messagePush = JsonUtil.fromJson(messageBean.messageJson, MessagePush.class);

        // This call also sets pushMode, so it must come before the pushMode checks below.
        String activityString = getTargetActivity(messagePush.type, messagePush.consultType);

        // Types with no mapping give an empty name, and then nothing is launched.
        if (!TextUtils.isEmpty(activityString)) {
            Intent intent = new Intent();
            intent.putExtra("push", "true");
            // Example: a CONSULT_REPLY push leaves pushMode at 0; when it has no consultId, its id
            // is used instead, and consultId, followId and consultType go into the intent.
            if (pushMode == 0) {//问诊的信息
                if (TextUtils.isEmpty(messagePush.consultId))
                    messagePush.consultId = messagePush.id;
                intent.putExtra("consultId", messagePush.consultId);
                intent.putExtra("followId", messagePush.followId);
                intent.putExtra("consultType", messagePush.consultType);
            }
            if (pushMode == 1) {//护理
                intent.putExtra("serveTitle", messagePush.serveTitle);
                intent.putExtra("netOrderId", messagePush.appointmentId);
                intent.putExtra("content", messagePush.alertBody);
            }

            if (pushMode == 2) {//药通道
                intent.putExtra("arg0", messagePush.recipeOrderId);
            }
            // Mode 3 passes the hospital id, hospital patient id, push id, id card and card type
            // as arg0 to arg4.
            if (pushMode == 3) {
                intent.putExtra("arg0", messagePush.hosId);
                intent.putExtra("arg1", messagePush.hosPatid);
                intent.putExtra("arg2", messagePush.id);
                intent.putExtra("arg3", messagePush.idcard);
                intent.putExtra("arg4", messagePush.idcardtype);
            }

            // The application resolves the activity name to a class, and the intent always carries
            // push set to "true".
            intent.setClass(BaseApplication.appContext, application.classFor(activityString));

            IntentHelper.launchIntent(intent);
        }
    }

    private String getTargetActivity(String pushType, String consultType) {
        // Reset here so that types whose helper sets no mode, such as the consult, follow and
        // queue types, open in mode 0.
        pushMode = 0;
        String activityString = "";
        // a missing type matches no case
        switch (pushType == null ? "" : pushType) {

            case "CONSULT_REPLY"://医生回复
            case "CONSULT_AUTO_COMPLETE"://到时间自动完成
                // VIDEO consults open the video detail screen; any other consultType, or null,
                // opens the plain detail screen.
                if ("VIDEO".equals(consultType)){
                    activityString = getVideoConsultActivity();
                }else {
                    activityString = getDefaultConsultActivity();
                }
                break;
            case "CONSULT_COMPLETE"://医生手动完成
                if ("VIDEO".equals(consultType)) {
                    activityString = getCompleteVideoActivity();
                } else {
                    activityString = getCompleteConsultActivity();
                }
                break;
            case "CONSULT_CANCEL"://手动取消
                if ("VIDEO".equals(consultType)) {
                    activityString = getCancelVideoActivity();
                } else {
                    activityString = getCancelConsultActivity();
                }
                break;
            case "CONSULT_AUTO_CANCEL"://到时间自动取消
                if ("VIDEO".equals(consultType)) {
                    activityString = getAutoCancelVideoActivity();
                } else {
                    activityString = getAutoCancelConsultActivity();
                }
                break;
            case "FOLLOW_MESSAGE": //随访
                activityString = getFollowChatActivity();
                break;
            case "QUEUE_NUM_REMIND": //排队提醒
                activityString = getQueueQueryActivity();
                break;

            case "A2":
            case "A3":
                activityString = getPlusDetailActivity();
                break;
            case "CONSULT_VIDEO"://视频详情
                activityString = getConsultVideoActivity();

                break;
            // All six nursing types share one screen and mode 1, which passes serveTitle,
            // netOrderId and content.
            case "NURSE_ARRANGE_DISTRIBUTIVER"://已指派
            case "NURSE_REGISTE_DOC":
            case "NURSE_ARRANGE":
            case "NURSE_CANCEL"://已退号
            case "NURSE_CHANGE_TIME"://改期
            case "NURSE_DOC_CANCEL":
                activityString = getNursingOrderActivity();
                break;

            // The recipe types use mode 2, which passes recipeOrderId as arg0.
            case "RECIPE_SHIPPING":
            case "RECIPE_AUDIT"://已审核
            case "RECIPE_DISPENSING":
                activityString = getMePreDetailsActivity();
                break;
            // The three booking types each use mode 3 with a separate screen.
            case "BOOK_INSPECTION"://待检验
                activityString = getCheckVerifyActivity();
                break;
            case "BOOK_CHECK"://待检查
                activityString = getCheckExamineActivity();
                break;
            case "BOOK_MEDICAL":
                activityString = getMedicalDetailsActivity();
                break;
        }
        return activityString;
    }


    /**
     * The consult helpers only return names and leave pushMode at the 0 set in getTargetActivity.
     */
    private String getDefaultConsultActivity() {
        return "BriroLinDetailsActivity";
    }

    private String getCheckVerifyActivity() {
        pushMode = 3;
        return "CheckVerifyDetailActivity";
    }

    private String getCheckExamineActivity() {
        pushMode = 3;
        return "CheckExamineDetailActivity";
    }

    private String getMedicalDetailsActivity(){
        pushMode =3;
        return "MedicalDetailsActivity";
    }

    private String getNursingOrderActivity() {
        pushMode = 1;
        return "NursingOrderDetailsActivity";
    }

    private String getMePreDetailsActivity() {
        pushMode = 2;
        return "MePreDetailsActivity";
    }

    private String getVideoConsultActivity() {
        return "BriroLinDetailsVideoActivity";
    }

    private String getCompleteConsultActivity() {
        return "BriroLinDetailsActivity";
    }

    private String getCompleteVideoActivity() {
        return "BriroLinDetailsVideoActivity";
    }

    private String getCancelConsultActivity() {
        return "BriroLinDetailsActivity";
    }

    private String getCancelVideoActivity() {
        return "BriroLinDetailsVideoActivity";
    }

    private String getAutoCancelConsultActivity() {
        return "BriroLinDetailsActivity";
    }

    private String getAutoCancelVideoActivity() {
        return "BriroLinDetailsVideoActivity";
    }

    private String getFollowChatActivity() {
        return "ChatActivity";
    }

    private String getQueueQueryActivity() {
        return "HospitaliPatQueryActivity";
    }

    private String getPlusDetailActivity() {
        return "MMInePlusDetailActivity";
    }

    /**
     * 视频问诊
     */
    private String getConsultVideoActivity() {
        return "BriroLinDetailsVideoActivity";
    }

    @Override
    public void onClick(View v) {
        // The first tap requests the number, and the 6200 answer shows the dialog; later taps
        // reuse the cached assistantUrl.
        if (v.getId() == maccount.AppRes2.IdRes.assistant_rl) {
            if (TextUtils.isEmpty(assistantUrl)) {
                requestAssistant();
            } else {
                showAssistantDialog();
            }

        }
    }

    private void requestAssistant() {
        if (assistantRequest == null) {
            assistantRequest = new SysCommentRequest(this);
            // The key is set only once, when the request is first built.
            assistantRequest.setHosTelNumKey();
        }
        assistantRequest.request();
        dialogShow();
    }

    /**
     * The dialog is built once, and each show passes the current assistantUrl as its phone number.
     */
    private void showAssistantDialog() {
        if (assistantDialog == null) {
            assistantDialog = new AssistantDialog(context);
        }
        assistantDialog.setPhoneNumber(assistantUrl);
        assistantDialog.show();
    }


    //登录
    @Override
    public void onLoginNew() {
        // After a new login, the list is requested again.
        super.onLoginNew();
        doRequest();
    }

    @Override
    public void onLoginExit() {
        // On logout the list is emptied locally and redrawn; no request is sent, and the empty
        // text is not toggled here.
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }
}
