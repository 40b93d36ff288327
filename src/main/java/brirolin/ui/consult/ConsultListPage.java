/*
 * Shows one tab of the user's consultation list, chosen by type, with pull-to-refresh and paging
 * through ConsultMyListTask. onViewCreated wires up the list and makes the first request. onBack
 * replaces the items for the first page and appends them for later pages. Tapping a row opens the
 * video or regular detail screen depending on the consult type. onData applies status events from
 * elsewhere by updating or removing the matching row, or by resetting to the first page and
 * reloading.
 */
package brirolin.ui.consult;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.library.baseui.util.number.NumberParser;
import com.library.baseui.view.page.ViewPagerSwipeRefreshLayout;
import com.list.library.listener.LoadingListener;
import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import brirolin.net.list.ConsultMyListTask;
import brirolin.net.res.details.ConsultInfoDTO;
import brirolin.ui.adapter.consult.MeConsultAdapter;

import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.data.consult.ConsultInfo;
import modulebase.ui.pages.MBaseViewPage;

public class ConsultListPage extends MBaseViewPage implements AdapterView.OnItemClickListener{

    private ViewPagerSwipeRefreshLayout swipeRefresh;
    private RefreshList listView;
    private TextView emptyText;
    private MeConsultAdapter adapter;

    private int type;
    private ConsultMyListTask requester;

    public ConsultListPage(Context context,int type) {
        super(context,true);
        this.type=type;
    }

    @Override
    protected void onViewCreated() {
        setContentView(brirolin.ResourceIds.Layout.view_list);
        swipeRefresh = (ViewPagerSwipeRefreshLayout) findViewById(brirolin.ResourceIds.Id.swipe_refresh);
        listView = (RefreshList) findViewById(brirolin.ResourceIds.Id.lv);
        emptyText = (TextView) findViewById(brirolin.ResourceIds.Id.empty_tv);
        //上下拉刷新
        listView.setOpenRefresh();
        adapter=new MeConsultAdapter(context,type);
        listView.setAdapter(adapter);
        listView.setOnLoadingListener(new RefreshListener());
        listView.setOnItemClickListener(this);

        requester=new ConsultMyListTask(this);
        // The tab must be set before the first request so the query targets this list.
        requester.selectTab(type);
        doRequest();
    }

    @Override
    public void doRequest() {
        requester.request();
    }

    @Override
    public void onBack(int requestCode, Object objResult, String msg, String state) {
        switch (requestCode) {
            // List result. The first page replaces the adapter's items and later pages are
            // appended. The empty-state text appears only when the first page is empty. Any other
            // request code counts as a failure.
            case 4536:
                List<ConsultInfoDTO> listResult=(List<ConsultInfoDTO>)objResult;
                if (requester.isFirstPage()) {
                    adapter.setItems(listResult);
                }else {
                    adapter.addItems(listResult);
                }
                listView.setLoadMore(requester.hasNextPage());
                loadingSucceed(requester.isFirstPage()&&listResult.size()==0,"暂无咨询",true);
                break;
           default:
               loadingFailed();
               break;
        }
        // Ends the refresh or load-more indicator in every case, success or failure.
        listView.onRenovationComplete();
        super.onBack(requestCode, objResult, msg, state);
    }

    class RefreshListener implements LoadingListener {

        @Override
        public void onLoading(boolean isRefresh) {
            // Pull-down resets to the first page so that onBack replaces rather than appends;
            // load-more keeps the current page position.
            if (isRefresh){
                requester.resetPage();
            }
            doRequest();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ConsultInfoDTO consultInfoDTO=adapter.getItem(position);
        ConsultInfo consultInfo=consultInfoDTO.consultInfo;
        String consultId=consultInfo.id;
        // Consult type VIDEO picks the video details screen and any other type picks the regular
        // one; the consult id is the single extra.
        IntentHelper.startActivity("VIDEO".equals(consultInfo.consultType)
                ? application.classFor("BriroLinDetailsVideoActivity")
                : application.classFor("BriroLinDetailsActivity"), new String[]{consultId});
    }

    /**
     * 操作后一步步的进行更改内容
     */
    @Override
    public void onData(String... values) {
        // Events can arrive before onViewCreated builds the adapter; they are dropped in that
        // case.
        if(adapter == null)
            return;
        // values[0] is the event key and values[1] the consult id; keys 1 and 8 also pass
        // values[2]. Keys not listed, and tabs not matched inside a key, are ignored.
        int key = NumberParser.parseInt(values[0]);
        Logger.logError("我的咨询", key+"");
        switch (key){
            case 1:
                adapter.markReadReply(values[1],values[2]);
                break;
            case 2:
                // On tab 0 the row is patched in place; a false return from the adapter falls back
                // to reloading from the first page.
                if(type == 0){
                    if(!adapter.markClosed(values[1])){
                        requester.resetPage();
                        doRequest();
                    }
                }
                if(type == 2){
                    adapter.removeConsult(values[1]);
                }
                if(type == 3){
                    requester.resetPage();
                    doRequest();
                }
                break;
            // Key 3 removes the row on tab 1 and reloads every other tab.
            case 3:
                if(type == 1){
                    adapter.removeConsult(values[1]);
                }else{
                    requester.resetPage();
                    doRequest();
                }
                break;
            case 4:
                if(type == 0){
                    if(!adapter.markRefunded(values[1])){
                        requester.resetPage();
                        doRequest();
                    }
                }
                if(type == 3){
                    adapter.removeConsult(values[1]);
                }
                break;
            case 5:
                if(type == 0){
                    if(!adapter.markCancelled(values[1])){
                        requester.resetPage();
                        doRequest();
                    }
                }
                if(type == 1){
                    adapter.removeConsult(values[1]);
                }
                break;
            // On tab 2 a false from addReply triggers a reload, while on tab 0 the result is
            // ignored.
            case 8:
                if(type == 2){
                    if(!adapter.addReply(values[1],values[2])){
                        requester.resetPage();
                        doRequest();
                    }
                }
                if(type == 0){
                    adapter.addReply(values[1],values[2]);
                }
                break;
            case 10:
                if(type == 0){
                    if(!adapter.markServing(values[1])){
                        requester.resetPage();
                        doRequest();
                    }
                }
                if(type == 1){
                    adapter.removeConsult(values[1]);
                }
                break;
            // Key 11 always reloads, whatever the tab.
            case 11:
                requester.resetPage();
                doRequest();
                break;
            // Like key 5 on tab 0, but the row is removed on tab 2 instead of tab 1.
            case 12:
                if(type == 0){
                    if(!adapter.markCancelled(values[1])){
                        requester.resetPage();
                        doRequest();
                    }
                }
                if(type == 2){
                    adapter.removeConsult(values[1]);
                }
                break;
            // Key 13 is handled exactly like key 5.
            case 13:
                if(type == 0){
                    if(!adapter.markCancelled(values[1])){
                        requester.resetPage();
                        doRequest();
                    }
                }
                if(type == 1){
                    adapter.removeConsult(values[1]);
                }
                break;
            default:
                break;
        }
    }
}
