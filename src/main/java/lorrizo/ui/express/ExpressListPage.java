/*
 * Shows one delivery list page, either in transit (type 1) or completed (type 2), loaded by
 * ExpressListTask and refreshed through onBack. Row actions from the adapter reach onItemAction,
 * which calls support, confirms receipt, or copies the tracking number and opens a parcel-tracking
 * web page. Confirming receipt shows a HintDialog; its answer arrives in onDialogBack, which sends
 * ExpressCompleteTask, and clickedPosition carries the row from the tap to that answer. After
 * in-transit list loads and after confirmations, ExpressAddrItem events tagged with the class name
 * PrescriptionsPayCompletePage are posted on the default EventBus.
 */
package lorrizo.ui.express;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import app.resources.R;

import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.bean.MBaseWeb;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import lorrizo.net.res.express.ExpressRes;
import lorrizo.net.express.ExpressCompleteTask;
import lorrizo.net.express.ExpressListTask;
import lorrizo.ui.activity.express.ExpressActivity;
import lorrizo.ui.adapter.express.ExpressAdapter;
import lorrizo.ui.event.ExpressAddrItem;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能: 快递
 */
public class ExpressListPage extends MBaseViewPage {

    RefreshList refreshList;

    private HintDialog confirmDialog;
    private ExpressAdapter adapter;

    /**
     * A value of 1 selects the in-transit list and 2 the completed list; any other value leaves
     * the task unmarked.
     */
    private int expressType;
    /**
     * Row index of the last confirm-receipt tap, read in onDialogBack once the user answers.
     */
    private int clickedPosition;

    private ExpressListTask expressRequest;
    private ExpressCompleteTask logisticsRequest;

    public ExpressListPage(Context context, int expressType) {
        super(context, true);
        this.expressType = expressType;
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.mbase_view_list_more);

        refreshList = (RefreshList) findViewById(R.id.lv);
        adapter = new ExpressAdapter();
        adapter.setClickListener(new AdapterListener());

        refreshList.setAdapter(adapter);
    }

    @Override
    public void onInitData() {

        // The task must exist before doRequest, which only calls request on it, so onInitData has
        // to run first.
        expressRequest = new ExpressListTask(this);
        //按列表类型设置请求
        switch (expressType) {
            case 1:
                expressRequest.markShipping();
                break;
            case 2:
                expressRequest.markComplete();
                break;
        }
        doRequest();
    }

    @Override
    public void doRequest() {
        expressRequest.request();
    }

    @Override
    public void onBack(int useType, Object ob, String method, String extra) {
        // Code 300 is the list reply; the cast assumes ob is a List<ExpressRes>.
        if (useType == 300) {//列表请求
            List<ExpressRes> list = (List<ExpressRes>) ob;
            adapter.setItems(list);

            if (expressType == 1) {
                ExpressAddrItem item = new ExpressAddrItem();
                item.viewType = 6;
                // For the in-transit list, the event carries the number of loaded rows; for
                // example, 3 rows give position 3.
                item.position = list.size();
                item.addClassNames(new String[]{"PrescriptionsPayCompletePage"});
                EventBus.getDefault().post(item);
                loadingSucceed(adapter.getCount() == 0, R.mipmap.loading_empty_express, "暂无配送记录", false);
            }

            if (expressType == 2) {
                loadingSucceed(adapter.getCount() == 0 ? true : false, R.mipmap.loading_empty_express_complete, "暂无收药记录", false);
            }
        } else if (useType == 800) {//确认收货
            // A confirmed receipt comes back with the record id in extra, which is used to drop
            // that row locally without reloading.
            adapter.removeById(extra);//移除数据
            ExpressAddrItem item = new ExpressAddrItem();
            item.viewType = 5;
            item.addClassNames(new String[]{"PrescriptionsPayCompletePage"});
            EventBus.getDefault().post(item);

            loadingSucceed(adapter.getCount() == 0, R.mipmap.loading_empty_express, "暂无配送记录", false);
            ((ExpressActivity) context).onRefreshComplete();

        } else {
            loadingFailed();
        }

        // Closes the progress dialog opened in onDialogBack; extra is cleared before the call is
        // passed to the parent.
        dialogDismiss();
        super.onBack(useType, ob, method, "");
    }

    /**
     * 功能: 界面上的Item操作
     *
     * @param type 操作type
     */
    private void onItemAction(int type, int position) {

        switch (type) {
            case 1://拨打客服
                IntentHelper.callPhone("0000-0000000");
                break;
            case 2:
                //确认收货
                this.clickedPosition = position;
                // The dialog is built once and reused. Its callback is this page, so the answer
                // comes back in onDialogBack.
                if (confirmDialog == null) {
                    confirmDialog = new HintDialog(context);
                    confirmDialog.setMsgGravity(Gravity.CENTER);
                    confirmDialog.setCallback(this);
                    confirmDialog.setContent("提示", "确认收货吗？", "取消", "确定");
                }
                confirmDialog.show();
                break;

            case 3://自提复制
                // 跳转物流详情==>使用快递100网页查询
                ExpressRes resDetails = adapter.getItem(position);
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                String logisticsNo = resDetails.logisticsNo;
                // With no tracking number, nothing is copied and no page is opened.
                if (TextUtils.isEmpty(logisticsNo)) {
                    ToastUtils.showToast("没有配送记录");
                } else {
                    manager.setText(logisticsNo);
                    ToastUtils.showToast("快递单号已复制");
                    MBaseWeb mBaseBean = new MBaseWeb();
                    mBaseBean.url = "http://www.kuaidi100.com/";
                    mBaseBean.title = "查物流";
                    mBaseBean.type = 1;
                    IntentHelper.startActivityWithBean(MBaseWebFlyActivity.class, mBaseBean);
                }
                break;
        }
    }

    /**
     * 选择弹出框-确认收货
     *
     * @param confirmValue 1 取消
     */
    @Override
    public void onDialogBack(int dialogType, int confirmValue, String... value) {
        confirmDialog.dismiss();
        // A value of 1 means cancel; any other value sends the confirmation.
        if (confirmValue == 1) {
            return;
        }

        if (logisticsRequest == null) {
            logisticsRequest = new ExpressCompleteTask(this);
        }
        // Uses the position saved when the dialog opened. The record's id is both set on the task
        // and passed to request.
        ExpressRes resDetails = adapter.getItem(clickedPosition);
        logisticsRequest.setId(resDetails.id);
        dialogShow();
        logisticsRequest.request(resDetails.id);
    }

    //界面上Item点击
    class AdapterListener implements ExpressAdapter.ExpressClickListener {

        @Override
        public void onChildClick(int which, int position) {
            onItemAction(which, position);
        }
    }
}
