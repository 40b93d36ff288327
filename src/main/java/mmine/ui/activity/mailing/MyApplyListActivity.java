/*
 * Shows the user's copy applications in a list, and each row can be opened, paid, applied for
 * again or canceled. MyApplyListTask loads the list, which onBack puts into the adapter. A cancel
 * goes through a confirm dialog and ApplyCancelTask, then reloads the list. EventFilter events
 * addressed to this class also trigger a reload.
 */
package mmine.ui.activity.mailing;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import mmine.R;
import mmine.net.illness.apply.ApplyCancelTask;
import mmine.net.illness.apply.MyApplyListTask;
import mmine.ui.adapter.mailing.MyApplyAdapter;

import modulebase.util.IntentHelper;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.event.EventFilter;
import modulebase.ui.win.dialog.HintDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的申请
 */

public class MyApplyListActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener,
        MyApplyAdapter.OnApplyClickListener{

    private RefreshList mlv;

    private MyApplyAdapter applyAdapter;
    private ApplyCancelTask applyCancelManager;
    private MyApplyListTask applyManager;

    private HintDialog dialogHint;
    /**
     * Row chosen for cancel, kept between onClickApply and the confirm callback.
     */
    private int cancelPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmine_activity_my_apply_list,true);
        setBarBack();
        setBarTvText(1,"我的申请");
        initViews();
        doRequest();
    }

    private void initViews() {
        mlv = (RefreshList) findViewById(R.id.rlMyApplication);
        // Pull-to-refresh is switched off, so the list reloads only through doRequest.
        findViewById(R.id.swipe_refresh).setEnabled(false);
        applyAdapter=new MyApplyAdapter(this);
        applyAdapter.setListener(this);
        mlv.setAdapter(applyAdapter);
        // Must exist before doRequest, which onCreate calls right after initViews.
        applyManager=new MyApplyListTask(this);

        mlv.setOnItemClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void doRequest() {
        applyManager.request();
    }

    @Override
    public void onBack(int whatAction, Object netData, String errorMsg, String url) {
        // Action 300 is the list, and an empty list shows the empty-state text. Action 102 is a
        // successful cancel, which reloads the list. Any other action shows the failure state.
        switch (whatAction) {
            case 300:
                dialogDismiss();
                List applyRes = (List) netData;
                applyAdapter.replaceAll(applyRes);
                loadingSucceed(applyRes.size() == 0, "暂无申请", true);
                break;
                case 102:
                    //取消成功后刷新列表
                    doRequest();
                    break;
            default:
                loadingFailed();
                break;
        }
        // Ends the list's refresh state after every response.
        mlv.onRenovationComplete();
        super.onBack(whatAction, netData, errorMsg, url);
    }



    @Override
    public void onClickApply(View v, int position) {
        if(v.getId()==R.id.order_type_again_tv){//再次申请
            IntentHelper.launchIntent(new Intent(application, application.classFor("HospitalsActivity")));
        }else if(v.getId()==R.id.order_cancel_apply_tv) {//取消申请
            cancelPosition=position;
            onDialogHint();
        }else if(v.getId()==R.id.order_type_pay_tv) {//立即支付
            // Opens the order details with the row's item and an extra "0" argument.
            IntentHelper.startActivityWithBean(OrderDetailsActivity.class, applyAdapter.getItem(position),"0");
        }
    }

    /**取消申请弹屏提示*/
    private void onDialogHint() {
        // The dialog is built once, but its title and message are set again on every show, so a
        // subclass that overrides the protected getters changes the text.
        if (dialogHint==null) {
            dialogHint = new HintDialog(this);
            dialogHint.setMsgGravity(Gravity.CENTER);
            dialogHint.setCallback(this);
            dialogHint.setButtonColors(0xff666666,0xff0893ff);
            dialogHint.setButtons("暂不取消", "确定");
        }
        dialogHint.setContent(getDialogTitle(),getDialogMsg());
        dialogHint.show();
    }
    protected String getDialogMsg() {
        return "确定取消病历复印申请吗？";
    }
    protected String getDialogTitle() {
        return "提示";
    }
    @Override
    public void onDialogBack(int dialogId, int which, String... results) {
        // Only button 2 (confirm) cancels the item at cancelPosition; other buttons do nothing
        // here.
        if (which == 2) {
            applyCancel(applyAdapter.getItem(cancelPosition).getId());
        }
    }

    /**
     * 取消申请
     */
    private void applyCancel(String id){
        dialogShow();
        if (applyCancelManager==null){
            applyCancelManager=new ApplyCancelTask(this);
        }
        applyCancelManager.cancelApply(id);
        applyCancelManager.request();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row opens its details with the row's item.
        IntentHelper.startActivityWithBean(ApplyDetailsActivity.class, applyAdapter.getItem(position));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(EventFilter event) {
        if (!event.isAllowed(getClass().getName())) return;
        doRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews.
        EventBus.getDefault().unregister(this);
    }
}
