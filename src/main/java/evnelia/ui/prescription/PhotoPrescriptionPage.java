/*
 * Shows a paged, pull-to-refresh list of prescriptions of one status, where the status is the
 * pageType given at construction. onViewCreated builds the list and issues the first request
 * through a ContinuationsManager. Each result comes back in onBack, keyed 126 for success and 125
 * for failure. The first page replaces the rows and later pages append to them. Tapping a row
 * opens its details screen, and the hosting context must be a PhotoPrescriptionActivity.
 */
package evnelia.ui.prescription;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.list.library.listener.LoadingListener;
import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import evnelia.R;
import evnelia.net.manager.continuation.ContinuationsManager;
import evnelia.net.res.continuation.ContinuationsRes;
import evnelia.ui.activity.prescription.photo.PhotoPrescriptionActivity;
import evnelia.ui.activity.prescription.photo.PresDetailsActivity;
import evnelia.ui.adapter.continuation.ContinuationAdapter;

import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;

public class PhotoPrescriptionPage extends MBaseViewPage implements AdapterView.OnItemClickListener {
    private SwipeRefreshLayout refreshLayout;
    private ContinuationAdapter adapter;
    private RefreshList list;

    private ContinuationsManager photoPrescriptionRequest;
    //处方类型
    private int pageType;

    private PhotoPrescriptionActivity activity;
    /**
     * The context is cast to PhotoPrescriptionActivity, so any other context throws
     * ClassCastException here.
     */
    public PhotoPrescriptionPage(Context context, int pageType) {
        super(context, true);

        activity = (PhotoPrescriptionActivity) context;
        this.pageType = pageType;
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.pager_prescription);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);

        list = (RefreshList) findViewById(R.id.lv);
        list.setOpenRefresh();
        list.setOnLoadingListener(new PhotoLoadMoreListener());

        adapter = new ContinuationAdapter(activity);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);

        setLayoutRefresh(refreshLayout);
        // The first load runs only after the adapter and list exist, because onBack writes into
        // both.
        doRequest();
    }

    @Override
    public void doRequest() {
        super.doRequest();

        // The manager is created once and reused, so its page position carries over between calls;
        // doRequest itself never resets the page.
        if(null==photoPrescriptionRequest){
            photoPrescriptionRequest = new ContinuationsManager(this);
        }
        photoPrescriptionRequest.setStatus(pageType);
        photoPrescriptionRequest.request();
    }

    @Override
    public void onBack(int what, Object object, String error, String miscError) {
        // Ending a pull-to-refresh also makes the activity reload its own data, and this runs
        // before the switch for success and failure alike.
        if(null!= refreshLayout&& refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
            activity.doRequestData();
        }
        switch (what) {
            //处方列表
            case 126:
                List<ContinuationsRes> dataList = (List<ContinuationsRes>) object;
                // Example: a first page of 10 rows replaces the list, and a following page of 10
                // appends to make 20.
                if (photoPrescriptionRequest.isFirstPage()) {
                    adapter.setItems(dataList);
                } else {
                    adapter.addItems(dataList);
                }
                // Load-more stays enabled only while the manager reports another page.
                list.setLoadMore(photoPrescriptionRequest.hasNextPage());
                // Emptiness is judged on the whole list, so an empty later page keeps the loaded rows.
                loadingSucceed(adapter.getCount()==0,"暂无处方信息",true);
                break;
            //处方列表获取失败
            case 125:
                loadingFailed();
                break;
        }
        // Runs for every callback code, so the list's loading state ends whatever the result.
        list.onRenovationComplete();
        dialogDismiss();
        super.onBack(what, object, error, miscError);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // The tapped row's item is handed to the details activity as its bean.
        IntentHelper.startActivityWithBean(PresDetailsActivity.class, adapter.getItem(i));
    }

    class PhotoLoadMoreListener implements LoadingListener {

        @Override
        public void onLoading(boolean isRefresh) {
            // A pull-to-refresh rewinds to the first page so the result replaces the rows; a plain
            // load-more keeps the manager's current page position.
            if(isRefresh){
                photoPrescriptionRequest.resetPage();
            }
            doRequest();
        }
    }
}
