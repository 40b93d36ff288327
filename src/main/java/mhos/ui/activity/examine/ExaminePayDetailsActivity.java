/*
 * Shows the cost breakdown of a payment passed in as the "bean" extra, without a network request.
 * The project list and total from ConfirmPayInfo go straight to the adapter, and the screen is
 * then marked as loaded.
 */
package mhos.ui.activity.examine;

import android.os.Bundle;

import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import mhos.AppResources.IdRes;
import mhos.AppResources.LayoutRes;
import mhos.net.res.pay.ConfirmPayInfo;
import mhos.net.res.paydata.ProjectPayInfoRes;
import mhos.ui.adapter.examine.ProjectPayAdapter;

import modulebase.ui.action.MBaseNormalBar;

public class ExaminePayDetailsActivity extends MBaseNormalBar {
    RefreshList lv;
    private ProjectPayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.mbase_view_list_swipe,true);
        setBarColor();
        setBarBack();
        setBarTvText(1,"支付详情");
        lv = (RefreshList) findViewById(IdRes.lv);
        // A null listener leaves the list with no refresh or load-more handling.
        lv.setOnLoadingListener(null);
        adapter = new ProjectPayAdapter();
        lv.setAdapter(adapter);

        // The caller must supply this extra, because bean.list is read without a null check.
        ConfirmPayInfo bean=(ConfirmPayInfo)getObjectExtra("bean");

        List<ProjectPayInfoRes> projectList=bean.list;
        adapter.setData(projectList,bean.totalcost);

        loadingSucceed();
    }
}
