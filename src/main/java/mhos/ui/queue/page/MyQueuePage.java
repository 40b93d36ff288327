/*
 * Lists the user's own queue calls and lets the user switch a reminder on or off for each. The
 * page registers on EventBus when its view is created. The sticky patient event supplies the
 * patient and hospital, builds a fresh adapter and request objects, and starts the list load. An
 * index event or a pull-to-refresh resets paging and loads again. Turning a reminder on opens a
 * number picker and sends an open request; turning it off asks for confirmation and then sends a
 * close request. Results come back through onBack, where the row index saved in selectedPos tells
 * which row to update.
 */
package mhos.ui.queue.page;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.library.baseui.util.number.NumberParser;
import com.list.library.listener.LoadingListener;
import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import mhos.R;
import mhos.net.queues.QueuesListRequest;
import mhos.net.queues.QueuesRemindRequest;
import mhos.net.res.queues.CallInfo;
import mhos.ui.adapter.CallQueueAdapter;
import mhos.ui.data.IndexPopupData;
import mhos.ui.data.PatientPopupData;
import mhos.ui.popup.DayNumberPopup;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.ui.win.dialog.HintDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：我的叫号页
 */

public class MyQueuePage extends MBaseViewPage {
    private String hosId, hosName, remindNum;
    /**
     * Starts empty and keeps its last value when the patient has no hospital card.
     */
    private String hosPatId = "";
    private IllPatRes patient;

    private Activity activity;
    RefreshList refreshList;
    private CallQueueAdapter callAdapter;
    private QueuesListRequest queueRequest;
    private QueuesRemindRequest callRequest;
    /**
     * Row index and call captured by the last reminder toggle; the confirm dialog and the number
     * picker both act on these.
     */
    private int selectedPos;
    private CallInfo selectedCall;
    private HintDialog remindDialog;
    private DayNumberPopup numberDialog;

    public MyQueuePage(Context context) {
        super(context, true);
        this.activity = (Activity) context;
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.hos_pager_me_queus);

        refreshList = (RefreshList) findViewById(R.id.lv);
        refreshList.setOpenRefresh();
        refreshList.setOnLoadingListener(new QueueRefreshListener());
        setLayoutRefresh(refreshList.getSwipeLayout());

        // Paired with unregister in onDestory; registering here also delivers any sticky patient
        // event already posted.
        EventBus.getDefault().register(this);
        doRequest();
    }

    public void doRequest() {
        if (queueRequest == null) queueRequest = new QueuesListRequest(this);
        // Uses the first hospital card's id when the patient has at least one card.
        if (patient.hospitalCardList != null && patient.hospitalCardList.size() > 0) {
            hosPatId = patient.hospitalCardList.get(0).hosPatid;
        }
        queueRequest.setMyCall(hosId, patient.commpatIdcard, hosPatId);
        queueRequest.request();
    }

    @Override
    public void onBack(int what, Object object, String error, String url) {
        // Dismissed up front, so every result closes the progress dialog.
        dialogDismiss();
        switch (what) {
            case 2012:
                List<CallInfo> myList = (List<CallInfo>) object;
                callAdapter.setItems(myList);
                // A null list is treated like an empty one and shows the no-queue empty state.
                if (myList!=null){
                    loadingSucceed(myList.size() == 0, "暂无叫号", true);
                }else{
                    loadingSucceed(true, "暂无叫号", true);
                }
                break;
            case 2013:
                loadingFailed();
                break;
            // Reminder result, where the url value says which action finished. "open" writes the
            // stored remindNum into row selectedPos and "close" clears it. Any other value leaves
            // the row unchanged.
            case 5612:
                if (url.equals("open")) {
                    callAdapter.updateRemindNum(true, remindNum, selectedPos);
                }
                if (url.equals("close")) {
                    callAdapter.updateRemindNum(false, null, selectedPos);
                }
                dialogDismiss();
                break;
            // Restores the adapter state through markCheckIgnored(false).
            case 5613:
                callAdapter.markCheckIgnored(false);
                dialogDismiss();
                break;
        }
        // Ends the pull-to-refresh animation for any result. The base handler receives an empty
        // string in place of the url.
        refreshList.onRenovationComplete();
        super.onBack(what, object, error, "");
    }

    class QueueRefreshListener implements LoadingListener {
        @Override
        public void onLoading(boolean refresh) {
            // Paging is reset, so a pull always reloads from the start.
            queueRequest.resetPage();
            doRequest();
        }
    }

    private void showRemindDialog() {
        // Built once with this page as its callback, so its button results arrive in onDialogBack.
        if (remindDialog == null) {
            remindDialog = new HintDialog(activity);
            remindDialog.setCallback(this);
            remindDialog.setContent("提示", "是否取消提醒？", "取消", "确认");
            remindDialog.setMsgGravity(Gravity.CENTER);
            remindDialog.setMsgColor(0xFF666666);
            remindDialog.setButtonColors(0xFF999999, 0xFFFF4859);
        }
        remindDialog.show();
    }

    @Override
    public void onDialogBack(int which, int code, String... args) {
        super.onDialogBack(which, code, args);
        // Code 2 sends the close request for the saved call and shows the progress dialog. Code 1
        // only calls markCheckIgnored(false).
        switch (code) {
            case 2:
                callRequest.closeRemind(hosId, selectedCall.deptid, selectedCall.docid, patient.commpatIdcard,
                        selectedCall.visitdate);//close
                callRequest.request();
                dialogShow();
                break;
            case 1:
                callAdapter.markCheckIgnored(false);
                break;
        }
    }

    private void showNumberDialog(int max) {
        if (numberDialog == null) {
            numberDialog = new DayNumberPopup(activity);
            numberDialog.setCallback(new NumberPickListener());
        }
        // The cap is set on every show because it differs from row to row.
        numberDialog.setMaxDays(max);
        numberDialog.showInRoot(Gravity.BOTTOM);
    }

    class NumberPickListener implements DayNumberPopup.ValueCallback {
        @Override
        public void onResult(boolean flag, int numb) {
            // flag false means the pick was dropped, so the adapter is reset with
            // markCheckIgnored(false). A number below 1 is ignored.
            if (selectedCall == null) return;
            if (!flag) {
                callAdapter.markCheckIgnored(false);
                return;
            }
            if (numb < 1) return;
            // Kept so that the "open" result can write the chosen number into the row.
            remindNum = "" + numb;
            callRequest.openRemind(hosId, selectedCall.deptid, selectedCall.docid, patient.commpatIdcard,
                    patient.patId, selectedCall.visitdate, selectedCall.ghnumber, "" + numb);
            callRequest.request();
            dialogShow();
        }
    }


    class CallItemClickListener implements CallQueueAdapter.CheckChangeListener {
        @Override
        public void onRemindChanged(boolean isRemind, int position) {
            selectedPos = position;
            selectedCall = (CallInfo) callAdapter.getItems().get(position);
            // Switching off a row that already has a reminder only opens the confirmation; the
            // close request waits for the dialog.
            if (selectedCall.isHaveRemind() && !isRemind) {//当前点击为取消时
                showRemindDialog();
                return;
            }

            // Example: beforenum "5" gives max 4, so the picker offers up to 4. A value of "1",
            // "0", or one that NumberParser turns into the default 0 gives max 0 or less, and no
            // picker is shown.
            int beforeNum = NumberParser.parseInt(selectedCall.beforenum, 0);
            int max = beforeNum - 1;//号源可提醒范围，比前面叫号人数少1，不包括0
            if (max < 1) return;
            showNumberDialog(max);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IndexPopupData data) {
        // Events meant for another page are skipped by class name.
        if (!data.isAllowed(getClass().getName())) return;
        queueRequest.resetPage();
        doRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBack(PatientPopupData data) {
        if (!data.isAllowed(getClass().getName())) return;
        this.patient = data.patient;
        this.hosId = data.name;
        this.hosName = data.content;

        // The adapter and both requests are rebuilt for the new patient, which drops old rows and
        // paging state before loadingRest and the fresh load.
        callAdapter = new CallQueueAdapter(activity);
        refreshList.setAdapter(callAdapter);
        callAdapter.setItemPartClickListener(new CallItemClickListener());

        callRequest = new QueuesRemindRequest(this);
        queueRequest = new QueuesListRequest(this);
        loadingRest();
        doRequest();
    }

    @Override
    public void onDestory() {
        super.onDestory();
        EventBus.getDefault().unregister(this);
    }
}
