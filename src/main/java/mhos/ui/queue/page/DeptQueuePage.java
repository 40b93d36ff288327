/*
 * Shows a two-list queue screen: departments in one list and the call queue of the chosen
 * department in the other. Creating the view sends the department request. Its result fills the
 * department list and at once loads the queue for the first entry. Tapping an entry later reloads
 * the queue for that department. Every network callback arrives in onBack, which switches on the
 * result code and then closes the shared progress dialog.
 */
package mhos.ui.queue.page;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import mhos.R;
import mhos.net.queues.QueuesDeptsRequest;
import mhos.net.queues.QueuesListRequest;
import mhos.net.res.registered.DeptsMinorRes;
import mhos.ui.adapter.queue.DeptAdapter;
import mhos.ui.adapter.queue.DocQueueAdapter;

import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.ToastUtils;

/**
 * 类描述：科室和叫号页
 */

public class DeptQueuePage extends MBaseViewPage implements AdapterView.OnItemClickListener {
    /**
     * Second id sent with the chosen department's own ksid on every queue request; it is fixed at
     * construction.
     */
    private String ksid;

    private Activity activity;
    private ListView deptListView, docListView;
    private QueuesDeptsRequest deptRequest;
    private QueuesListRequest docRequest;
    private DeptAdapter deptAdapter;
    private DocQueueAdapter docAdapter;
    private TextView emptyTextView;

    public DeptQueuePage(Context context, String ksid) {
        super(context, true);
        this.activity = (Activity) context;
        this.ksid = ksid;
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.hos_pager_expert_queus);
        initViews();
        doRequest();
    }

    private void initViews() {
        deptListView = (ListView) findViewById(R.id.depts_lv);
        deptAdapter = new DeptAdapter(activity);
        deptListView.setAdapter(deptAdapter);
        deptListView.setOnItemClickListener(this);

        docListView = (ListView) findViewById(R.id.docs_lv);
        emptyTextView = (TextView) findViewById(R.id.null_number_tv);
        docAdapter = new DocQueueAdapter(activity);
        docListView.setAdapter(docAdapter);
    }

    public void doRequest() {
        if (deptRequest == null) deptRequest = new QueuesDeptsRequest(this);
        deptRequest.request();
    }

    @Override
    public void onBack(int what, Object object, String error, String url) {
        switch (what) {
            // Department list result. If the adapter holds rows after setData, the queue for item
            // 0 loads, so the first department shows without a tap. An empty list ends loading
            // with the no-queue empty state.
            case 2015:
                List deptList = (List) object;
                deptAdapter.setData(deptList);
                if (deptAdapter.getItems().size() != 0) {
                    loadDocs(((DeptsMinorRes) deptAdapter.getItem(0)).ksid);
                } else {
                    loadingSucceed(true, "暂无叫号", true);
                }
                break;
            // Queue result. An empty adapter hides the queue list and shows the empty text;
            // otherwise the reverse, so only one of the two views is visible.
            case 2012:
                docAdapter.setData((List) object);
                if (docAdapter.getCount() == 0) {
                    docListView.setVisibility(View.GONE);
                    emptyTextView.setVisibility(View.VISIBLE);
                } else {
                    emptyTextView.setVisibility(View.GONE);
                    docListView.setVisibility(View.VISIBLE);
                }
                loadingSucceed();
                break;
            // 2013 marks the page load as failed. 2016 only shows the error text as a toast.
            case 2013:
                loadingFailed();
                break;
            case 2016:
                ToastUtils.showToast(error);
                break;
        }
        // Runs for every code, which closes the dialog opened by onItemClick.
        dialogDismiss();
        super.onBack(what, object, error, url);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the tapped row as selected, loads its queue, then shows the progress dialog that
        // onBack dismisses.
        deptAdapter.setSelectedPosition(position);
        loadDocs(((DeptsMinorRes) deptAdapter.getItem(position)).ksid);
        dialogShow();
    }

    private void loadDocs(String ksid) {
        if (docRequest == null) docRequest = new QueuesListRequest(this);
        // Both ids are set again before each request, so the reused request carries the department
        // asked for last.
        docRequest.setExpertCall(ksid, this.ksid);
        docRequest.request();
    }

}
