/*
 * Shows a doctor's paged list of knowledge items, titled "医生音频", with each page fetched by a
 * request object keyed by the doctor id passed in the intent. The adapter's loading callback goes
 * through LoadMoreListener into doRequest, and the reply comes back to onBack. There, tag 300
 * either replaces the rows on the first page or appends them on later pages, and then sets whether
 * more can load. While registered on the EventBus, from onCreate to onDestroy, IndexedCounts
 * events update like and read counts in place, and playback is stopped whenever the page pauses.
 */
package dranodor.ui.activity.know;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.action.MBaseNormalBar;

import dranodor.R;
import dranodor.net.manager.knowledge.DocKnowPageRequest;
import dranodor.ui.adapter.know.MDocKnowAdapter;
import dranodor.ui.item.IndexedCounts;

import com.list.library.listener.LoadingListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：知识列表页面
 */
public class MDocKnowsActivity extends MBaseNormalBar {

    /**
     * Holds the doctor id and the current page; onBack reads isFirstPage and hasNextPage from it
     * to decide between replace and append.
     */
    private DocKnowPageRequest manager;//接口
    private RecyclerView knowsRv;//列表
    private MDocKnowAdapter knowsAdapter;//数据


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_rc, true);
        setBarBack();
        setBarColor();
        setBarTvText(1,"医生音频");

        //列表
        knowsRv = (RecyclerView) findViewById(R.id.rc);
        knowsRv.setBackgroundColor(-657931);
        knowsAdapter = new MDocKnowAdapter(5,application);
        knowsAdapter.setRecyclerView(knowsRv);
        knowsAdapter.setRecyclerViewType(this, 1);
        knowsAdapter.setOnItemClickListener(true);
        knowsAdapter.setOnLoadingListener(new LoadMoreListener());
        knowsRv.setAdapter(knowsAdapter);

        //接口
        manager = new DocKnowPageRequest(this);
        String arg = getStringExtra("arg0");
        // Set before the first doRequest so that even page one is fetched for this doctor.
        manager.setDocId(arg);

        doRequest();
        // Registered after the first request is sent, so count events posted before this point are
        // not received.
        EventBus.getDefault().register(this);
    }

    //加载更多监听
    class LoadMoreListener implements LoadingListener {
        @Override
        public void onLoading(boolean isReloading) {
            // Resetting the page makes the next reply count as the first page, so onBack replaces
            // the rows instead of appending duplicates.
            if (isReloading) manager.resetPage();
            doRequest();
        }
    }

    @Override
    public void doRequest() {
        manager.request();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (knowsAdapter == null) return;
        knowsAdapter.stopPlay();
    }

    @Override
    public void onBack(int tag, Object obj, String error_code, String error_msg) {
        // Any tag other than 300 is treated as a failure, but both paths still reach
        // onRenovationComplete so the loading indicator stops.
        if(tag != 300) loadingFailed(); else{
            List data = (List)obj;
            // A null result is treated as an empty page; on the first page this clears the list
            // and shows the empty text.
            if(data == null) data = new ArrayList<>();
            if(manager.isFirstPage()){
                knowsAdapter.setData(data);
            }else{
                knowsAdapter.addData(data);
            }

            knowsAdapter.setLoadMore(manager.hasNextPage());
            // The empty text "什么也没有" shows only when the adapter holds no rows after this reply is
            // merged.
            loadingSucceed(knowsAdapter.getChildCount() == 0, "什么也没有", false);
        }
        knowsAdapter.onRenovationComplete();
        super.onBack(tag, obj, error_code, error_msg);
    }

    //知识的点赞、阅读量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IndexedCounts item) {
        // Ignores events aimed at other classes.
        if(!item.isAllowed(getClass().getName())) return;
        // rowIndex selects the update: -1 sets likes from depth and reads from colIndex, 0 sets
        // only likes, 1 sets only reads, and any other value changes nothing.
        switch (item.rowIndex){
            case -1://点赞量、阅读量
                knowsAdapter.setLikesOrReads(item.caption,item.depth,item.colIndex);
                break;
            case 0://点赞
                knowsAdapter.setitemLikes(item.caption,item.depth);
                break;
            case 1://阅读
                knowsAdapter.setitemReads(item.caption,item.colIndex);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
