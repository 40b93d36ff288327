/*
 * Lists the user's prescription orders for one status and keyword in a paged RecyclerView and runs
 * the per-order actions: pickup choice, confirmations, re-prescribing and pickup notices. Request
 * results arrive in onBack keyed by id: 6300/6301 for the list, 127/128 for order confirmation,
 * and 800/801 for the pickup notice. Confirmations follow a fixed order: the action listener
 * stores selectedOrder and pendingAction, shows the hint dialog, and then onDialogBack sends the
 * request. The page registers with EventBus in initViews and unregisters in onDestory, and refresh
 * events reload the first page. A successful confirmation posts a refresh event aimed at this
 * class, so pages that pass its filter reload.
 */
package evnelia.ui.prescription;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import java.util.List;

import evnelia.R;
import evnelia.net.prescriptions.my.OrderConfirRequest;
import evnelia.net.prescriptions.my.PrescriptionsRequest;
import evnelia.net.help.HelpDetailsLoader;
import evnelia.net.res.help.HelpDetailsRes;
import evnelia.net.res.prescriptions.RecipeOrderRes;
import evnelia.ui.activity.apply.ApplyContinuationActivity;
import evnelia.ui.activity.pharmacy.PharmacysMapActivity;
import evnelia.ui.activity.prescription.ConfOrdersPresActivity;
import evnelia.ui.activity.prescription.me.MePreActivity;
import evnelia.ui.adapter.prescriptions.me.MePrescriptionAdapter;
import evnelia.ui.event.OrderRefreshEvent;
import evnelia.ui.event.PrescriptionRefreshEvent;
import evnelia.ui.view.dialog.TakeMedicineTypeDialog;

import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.bean.MBaseWeb;
import modulebase.ui.pages.MBaseViewPage;

import com.list.library.listener.LoadingListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrescriptionListPage extends MBaseViewPage {
    private SwipeRefreshLayout refreshLayout;
    private MePrescriptionAdapter adapter;
    private RecyclerView recyclerView;

    private int prescriptionType;
    private String keyword;
    private PrescriptionsRequest prescriptionRequest;
    private OrderConfirRequest confirmRequest;

    private HintDialog actionDialog;
    //2:确认取药；3:确认收货
    private int pendingAction;

    //选中的订单
    private RecipeOrderRes selectedOrder = null;
    private HelpDetailsLoader takeNoticeRequest;

    private TakeMedicineTypeDialog pickupDialog;

    private MePreActivity activity;

    /**
     * The context must be a MePreActivity, or the cast throws. prescriptionType sets the request
     * filter and decides which callbacks and events refresh the page. The keyword also goes to the
     * adapter and the pickup dialog.
     */
    public PrescriptionListPage(Context context, int prescriptionType, String keyword) {
        super(context,true);

        activity = (MePreActivity) context;
        this.prescriptionType = prescriptionType;
        this.keyword = keyword;
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.evnelia_pager_prescriptions);
        initViews();
        // This must follow initViews, because doRequest dereferences the request created there.
        doRequest();
    }

    private void initViews(){
        recyclerView = (RecyclerView) findViewById(R.id.view_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.view_sl);

        adapter = new MePrescriptionAdapter(activity,keyword);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new RefreshListener());
        adapter.setRecyclerView(recyclerView);
        adapter.setOpenRefresh();

        adapter.setOnLoadingListener(new PrescriptionLoadMoreListener());
        // Order buttons are reported through PrescriptionActionListener, which receives the
        // clicked view id and its order.
        adapter.setOnItemClickListener(true);
        adapter.setPreListener(new PrescriptionActionListener());

        //添加自动刷新组件
        setLayoutRefresh(refreshLayout);

        prescriptionRequest = new PrescriptionsRequest(this);

        actionDialog = new HintDialog(activity);
        actionDialog.setButtons("取消","确定");
        actionDialog.setMsgGravity(Gravity.CENTER);
        // The page itself receives the dialog result, and the confirm press arrives in
        // onDialogBack with value 2.
        actionDialog.setCallback(this);

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initViews from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void doRequest() {
        // doRequest always reapplies the filter and starts from the first page; only the load-more
        // listener requests without rewinding.
        prescriptionRequest.applyStatusFilter(prescriptionType, keyword);
        prescriptionRequest.resetPage();
        prescriptionRequest.request();
    }

    @Override
    public void onBack(int id, Object data, String error, String miscError) {
        // Only pages of type 1 stop the spinner and refresh the message count here.
        if(null!= refreshLayout&& refreshLayout.isRefreshing()&&1== prescriptionType){
            refreshLayout.setRefreshing(false);
            activity.msgCountRequest();
        }
        switch (id) {
            case 6300:
                List<RecipeOrderRes> prescriptions = (List<RecipeOrderRes>) data;
                // Example: page one of 10 orders replaces the data, and page two of 10 is appended
                // to make 20.
                if (prescriptionRequest.isFirstPage()) {
                    adapter.setData(prescriptions);
                } else {
                    adapter.addData(prescriptions);
                }
                // The message count is re-requested after every successful page load, not only
                // after a refresh.
                activity.msgCountRequest();
                adapter.notifyDataSetChanged();
                dialogDismiss();
                adapter.setLoadMore(prescriptionRequest.hasNextPage());
                // Emptiness is checked after the new page has been merged into the adapter.
                loadingSucceed(adapter.getChildCount()==0,"暂无相关处方",true);
                break;

            //通知刷新处方列表
            case 127:
                // Confirmation succeeded: code 1 makes the PrescriptionRefreshEvent handler reload
                // whatever the page type, so every instance that passes the class filter reloads,
                // this one included.
                PrescriptionRefreshEvent refreshEvent = new PrescriptionRefreshEvent();
                refreshEvent.targetClass = PrescriptionListPage.class;
                refreshEvent.refreshType = 1;
                EventBus.getDefault().post(refreshEvent);
                break;

            case 128:
                dialogDismiss();
                ToastUtils.showToast(error);
                break;

            case 6301:
                loadingFailed();
                ToastUtils.showToast(error);
                break;

            case 800:
                // Pickup notice loaded: a newsType of "URL" opens sourceUrl as web type 1, and
                // anything else renders content as HTML with type 2.
                HelpDetailsRes helpRes = (HelpDetailsRes) data;
                dialogDismiss();
                MBaseWeb mBaseWeb = new MBaseWeb();
                // A null result returns straight away, before adapter.onRenovationComplete and
                // super.onBack below.
                if(null==helpRes){
                    return;
                }
                if("URL".equals(helpRes.newsType)){
                    mBaseWeb.url = helpRes.sourceUrl;
                    mBaseWeb.title = helpRes.title;
                    mBaseWeb.type = 1;
                }else{
                    mBaseWeb.htmlCode = helpRes.content;
                    mBaseWeb.type = 2;
                    mBaseWeb.title = helpRes.title;
                }
                IntentHelper.startActivityWithBean(MBaseWebFlyActivity.class,mBaseWeb);
                break;
            //新闻详情加载失败
            case 801:
                dialogDismiss();
                ToastUtils.showToast(error);
                break;

            default:
                break;
        }
        // Reached after the switch for every id except the null notice result, ending the
        // adapter's loading state.
        adapter.onRenovationComplete();
        super.onBack(id, data, error, miscError);
    }

    @Override
    public void onDialogBack(int type, int value, String... text) {
        // Only value 2 sends a request, and only when pendingAction is 2 or 3. Both confirm-pickup
        // and confirm-receipt send the same request, carrying just the order id.
        switch (value) {
            case 2:
                if (2 == pendingAction || 3 == pendingAction) {
                    if (null == confirmRequest) {
                        confirmRequest = new OrderConfirRequest(this);
                    }
                    // selectedOrder was set by the action listener before the dialog opened, so it
                    // refers to the order whose button was pressed.
                    confirmRequest.setOrderId(selectedOrder.id);
                    confirmRequest.request();
                    dialogShow();
                }
                break;
        }
    }

    @Override
    public void onDestory() {
        // This pairs with the registration in initViews, so the destroyed page stops receiving
        // refresh events.
        EventBus.getDefault().unregister(this);
        super.onDestory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OrderRefreshEvent event){
        // Events whose filter rejects this class name are ignored.
        if(!event.isAllowed(getClass().getName())){
            return;
        }
        // Order refreshes reload only pages of type 1 or 0. Example: code 1 on a type 2 page does
        // nothing.
        if(event.refreshType == 1 && (prescriptionType==1||prescriptionType==0)){
            prescriptionRequest.resetPage();
            prescriptionRequest.request();
            activity.msgCountRequest();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PrescriptionRefreshEvent event){
        if(!event.isAllowed(getClass().getName())){
            return;
        }
        // Code 1 reloads every page, while other codes reload only types 2 and 0. Example: code 3
        // on a type 1 page does nothing.
        if(event.refreshType == 1|| prescriptionType == 2 || prescriptionType==0){
            prescriptionRequest.resetPage();
            prescriptionRequest.request();
            activity.msgCountRequest();
        }
    }

    class PrescriptionLoadMoreListener implements LoadingListener{

        @Override
        public void onLoading(boolean isRefresh) {
            // A pull-to-refresh rewinds to page one, while load-more requests from the request's
            // current page position.
            if(isRefresh){
                prescriptionRequest.resetPage();
            }
            prescriptionRequest.request();
        }
    }

    class PrescriptionActionListener implements MePrescriptionAdapter.PrescriptionActionListener {

        @Override
        public void onPrescriptionAction(int viewId, RecipeOrderRes order) {
            // The order is stored first, because the dialog callback and the pickup-mode listener
            // read it later rather than receiving it.
            selectedOrder = order;
            if (viewId == R.id.hos_taking_cb) {
                //院内取药
                IntentHelper.startActivity(PharmacysMapActivity.class, new String[]{selectedOrder.id,selectedOrder.orderType,"HOS_SELF"});
                return;
            } else if (viewId == R.id.self_taking_cb) {
                //到店自取
                IntentHelper.startActivity(PharmacysMapActivity.class,new String[]{selectedOrder.id,selectedOrder.orderType,"SELF"});
                return;
            } else if (viewId == R.id.home_cb) {
                //物流配送
                IntentHelper.startActivityWithBean(ConfOrdersPresActivity.class,selectedOrder);
                return;
            } else if (viewId == R.id.take_medicine_cb) {
                //确认取药
                pendingAction = 2;
                actionDialog.setContent("确认取药","确认取药前请确认药品是否已全部领到");
                actionDialog.show();
                return;
            } else if (viewId == R.id.receiving_cb) {
                //确认收货
                pendingAction = 3;
                actionDialog.setContent("确认收货","确认收货前请确认药品是否齐全");
                actionDialog.show();
                return;
            } else if (viewId == R.id.again_cb) {
                //再开处方
                if("CONTINUATION_PRESCRIPTION".equals(selectedOrder.bizType)){
                    IntentHelper.startActivity(ApplyContinuationActivity.class);
                }else if("CONSULT_CONTINUATION".equals(selectedOrder.bizType)){
                    // The consult activity is resolved by name through the application, and it
                    // receives "3", the doctor id and the doctor name, so userDoc must be set.
                    IntentHelper.startActivity(application.classFor("MDocConsultQuickActivity"),new String[]{"3",selectedOrder.userDoc.id,selectedOrder.userDoc.docName});
                }
                return;
            } else if (viewId == R.id.take_medicine_notice_cb) {
                //取药须知
                if(null==takeNoticeRequest){
                    takeNoticeRequest = new HelpDetailsLoader(PrescriptionListPage.this);
                }
                takeNoticeRequest.setNewsQuery(selectedOrder.takeHosId);
                takeNoticeRequest.request();
                dialogShow();
                return;
            } else if (viewId == R.id.replacement_mode_cb) {
                // The pickup dialog and its listener are created once, and its options are
                // refreshed from the keyword after each show.
                if (null == pickupDialog) {
                    pickupDialog = new TakeMedicineTypeDialog(activity);
                    pickupDialog.setListener(new PickupModeListener());
                }
                pickupDialog.show();
                pickupDialog.showOptions(keyword);
                return;
            }

        }
    }

    class PickupModeListener implements TakeMedicineTypeDialog.OnTypeSelectListener {

        //0：院内取药， 1：到店自取，2：物流配送
        @Override
        public void onSelect(int type) {
            // Codes 0, 1 and 2 start the same three launches as the pickup buttons above; any
            // other code does nothing.
            if (0 == type) {
                //院内取药
                IntentHelper.startActivity(PharmacysMapActivity.class, new String[]{selectedOrder.id,selectedOrder.orderType,"HOS_SELF"});
                return;
            }

            if (1 == type) {
                //到店自取
                IntentHelper.startActivity(PharmacysMapActivity.class, new String[]{selectedOrder.id,selectedOrder.orderType,"SELF"});
                return;
            }

            if (2 == type) {
                //物流配送
                IntentHelper.startActivityWithBean(ConfOrdersPresActivity.class,selectedOrder);
                return;
            }
        }
    }
}
