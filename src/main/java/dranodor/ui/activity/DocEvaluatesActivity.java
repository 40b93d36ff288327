/*
 * Shows a doctor's name, star rating and a pageable list of evaluations for the commentee id
 * passed in as "arg0". onCreate wires the refresh list and starts the first request through
 * EvaluateTask, and results come back through onBack. On the first page onBack replaces the list
 * and fills the header; on later pages it appends. Pull-to-refresh resets the task's page before
 * requesting, while load-more simply requests again.
 */
package dranodor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.library.baseui.util.number.NumberParser;
import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import modulebase.net.res.doc.DocRes;
import modulebase.ui.action.MBaseNormalBar;

import dranodor.R;
import dranodor.net.manager.evaluate.EvaluateTask;
import dranodor.net.res.evaluate.EvaluateResultObject;
import dranodor.ui.adapter.grade.GradeAdapter;

/**
 * 描述：用户的评价
 */
public class DocEvaluatesActivity extends MBaseNormalBar {

    private GradeAdapter adapter;
    private RatingBar docGradeRb;
    private TextView docNameTv;
    private TextView emptyTv;
    private RefreshList lv;
    /**
     * Holds the commentee id and the paging state that onBack and the loading listener read and
     * reset.
     */
    private EvaluateTask manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_evaluates, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "医生评价");
        docNameTv = (TextView) findViewById(R.id.doc_name_tv);
        docGradeRb = (RatingBar) findViewById(R.id.doc_grade_rb);
        lv = (RefreshList) findViewById(R.id.lv);
        lv.setOnLoadingListener(new LoadingListener());
        lv.setOpenRefresh();
        emptyTv = (TextView) findViewById(R.id.empty_tv);

        adapter = new GradeAdapter();
        lv.setAdapter(adapter);

        manager = new EvaluateTask(this);
        // Must be set before doRequest so the first request already carries the commentee id.
        manager.setCommenteeId(getStringExtra("arg0"));
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    private void setDoc(DocRes doc) {
        docNameTv.setText(doc.docName + "的评价");
        // The score is halved onto the rating bar, so "9" shows 4.5 stars; 0 is passed as the
        // fallback for unparseable text.
        docGradeRb.setRating(NumberParser.parseFloat(doc.docScoure, 0) / 2);
    }

    @Override
    public void onBack(int what, Object object, String msgId, String msg) {
        if (what == 300) {
            EvaluateResultObject obj = (EvaluateResultObject) object;
            List evaluates = obj.list;
            // The header is filled only from the first page's userDoc.
            if (manager.isFirstPage()) {
                adapter.setItems(evaluates);
                setDoc(obj.userDoc);
            } else {
                adapter.addItems(evaluates);
            }
            lv.setLoadMore(manager.hasNextPage());
            // Depends only on the page just received, so an empty later page also shows the empty
            // text.
            emptyTv.setVisibility((evaluates == null || evaluates.size() == 0) ? View.VISIBLE : View.GONE);
            loadingSucceed();
        } else loadingFailed();
        // Ends the refresh or load-more animation whether the request succeeded or failed.
        lv.onRenovationComplete();
        super.onBack(what, object, msgId, "");
    }

    class LoadingListener implements com.list.library.listener.LoadingListener {
        @Override
        public void onLoading(boolean isRefresh) {
            // Refresh restarts at the first page, so onBack replaces the items instead of
            // appending to them.
            if (isRefresh) manager.resetPage();
            doRequest();
        }
    }
}
