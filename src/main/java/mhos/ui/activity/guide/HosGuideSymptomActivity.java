/*
 * Lists the symptoms for one body part and opens the related-symptom screen for the one tapped.
 * The part arrives as the "bean" extra, supplies the title and is handed whole to SymptomRequest.
 * A reply with order 300 fills the adapter and ends loading. Any other order marks loading as
 * failed, and doRequest repeats the same request on retry.
 */
package mhos.ui.activity.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import mhos.AppResources;
import mhos.net.guide.query.SymptomRequest;
import mhos.net.res.guide.PartsRes;
import mhos.net.res.guide.SymptomRes;
import mhos.ui.adapter.guide.SymptomAdapter;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

public class HosGuideSymptomActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {

    private SymptomRequest manager;

    private SymptomAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.mbase_view_list_more, true);
        setBarColor(); // 设置头部颜色
        setBarBack(); // 设置默认返回点击事件
        // Sent by HosGuideActivity with partSex and age already set, and passed unchanged to the
        // request through setPart.
        PartsRes bean = (PartsRes) getObjectExtra("bean");
        setBarTvText(1, bean.partName);
        RefreshList lv = (RefreshList) findViewById(AppResources.IdRes.lv);
        lv.setOnItemClickListener(this);
        adapter = new SymptomAdapter();
        lv.setAdapter(adapter);

        manager = new SymptomRequest(this);
        manager.setPart(bean);
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onBack(int order, Object data, String method, String status) {
        switch (order) {
            case 300:
                adapter.setItems((List) data);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        super.onBack(order, data, method, status);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped SymptomRes is passed on whole; the next screen reads its id, partId and
        // symName.
        SymptomRes bean = (SymptomRes) parent.getItemAtPosition(position);
        IntentHelper.startActivityWithBean(HosGuideComplicationActivity.class, bean);
    }
}
