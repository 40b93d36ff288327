/*
 * Shows a paged list of consultations and opens the details screen when a row is tapped. onCreate
 * sets up the RefreshList and ConsultAllListTask and sends the first request, after calling
 * loadByDoc when a doctor id was passed. Pull-to-refresh resets the task's page before requesting;
 * load-more requests the task's next page. Results arrive in onBack: type 3450 replaces the rows
 * on the first page and appends them on later pages, 600 with tag "3" reloads after a like, and
 * unknown types mark loading failed.
 */
package brirolin.ui.activity.cons;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.list.library.listener.LoadingListener;
import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import brirolin.R;
import brirolin.net.list.ConsultAllListTask;
import brirolin.net.res.details.ConsultInfoDTO;
import brirolin.ui.adapter.consult.ConsultInfoAdapter;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

/**
 * 医生的精选咨询列表
 */
public class MDocConsultListActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener{

    private RefreshList lv;
    private ConsultInfoAdapter adapter;

    private ConsultAllListTask consultAllListManager;

    private String docId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdoc_consult_list, true);
        setBarBack();
        setBarColor();

        // Here the name is "arg0" and the doctor id "arg1".
        String docName=getStringExtra("arg0");
        docId =getStringExtra("arg1");
        setBarTvText(1,docName+"医生的精选咨询");

        lv=(RefreshList) findViewById(R.id.lv);
        adapter=new ConsultInfoAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnLoadingListener(new RefreshRequestListener());
        lv.setOnItemClickListener(this);

        consultAllListManager=new ConsultAllListTask(this);
        // loadByDoc is only called when an id is present; otherwise the request goes out without
        // it.
        if (!TextUtils.isEmpty(docId)){
            consultAllListManager.loadByDoc(docId);
        }
        doRequest();
    }

    class RefreshRequestListener implements LoadingListener {
        /**
         * Pull-to-refresh starts again from the first page; load-more asks for the page the task
         * has next.
         */
        @Override
        public void onLoading(boolean isRefresh) {
            if (isRefresh) consultAllListManager.resetPage();
            doRequest();
        }
    }

    /**
     * 首刷命令
     */
    @Override
    protected void doRequest() {
        consultAllListManager.request();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Details open with the consult id and "1".
        ConsultInfoDTO infoDTO=adapter.getItem(position);
        IntentHelper.startActivity(application.classFor("BriroLinDetailsActivity"), new String[]{infoDTO.consultInfo.id, "1"});
    }

    @Override
    public void onBack(int type, Object obj, String msg, String tag) {
        switch (type){
            case 3450:
                List<ConsultInfoDTO> list=(List<ConsultInfoDTO>)obj;
                // After a refresh resets the page the rows are replaced; later pages are appended
                // to the rows already shown.
                if(consultAllListManager.isFirstPage()){
                    adapter.setItems(list);
                }else{
                    adapter.addItems(list);
                }
                // Load-more stays enabled only while the task reports another page.
                lv.setLoadMore(consultAllListManager.hasNextPage());
                loadingSucceed();
                break;
            case 600://点赞
                // Only a tag of "3" counts as a successful like and reloads the list.
                if(tag.equals("3")){
                    ToastUtils.showToast("点赞成功");
                    doRequest();
                }
                break;
            // Type 601 changes nothing but still ends the refresh below.
            case 601:
                break;
            default:
                // Any other type is treated as a failed load.
                loadingFailed();
                break;
        }
        // Always ends the refresh animation, whatever the result; the tag is cleared so the
        // parent shows the message.
        lv.onRenovationComplete();
        super.onBack(type, obj, msg, "");
    }

}
