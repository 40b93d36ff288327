/*
 * Lists sub-departments for a department code and hospital id, and opens the doctor picker for the
 * one tapped. arg0 gives the code and arg1 the hospital id, which stays empty when that extra is
 * absent. The list is filled by one HospitalDeptsMinorRequest. Code 300 shows the items or an
 * empty-state message, and any other code shows the failure state.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.list.library.view.refresh.swipe.RefreshList;

import java.util.List;

import mhos.R;
import mhos.net.hospitals.HospitalDeptsMinorRequest;
import mhos.net.res.registered.DeptsMinorRes;
import mhos.ui.adapter.registration.GuideDeptAdapter;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

public class HospitalGuideDeptsActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {


    private String hisId = "";
    private HospitalDeptsMinorRequest manager;

    private GuideDeptAdapter adapter;

    RefreshList lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_list_swipe,true);
        setBarColor();
        setBarBack();
        lv = (RefreshList) findViewById(R.id.lv);
        // No loading listener is registered; the list is filled only by the request in doRequest.
        lv.setOnLoadingListener(null);
        lv.setOnItemClickListener(this);
        adapter = new GuideDeptAdapter(this);
        lv.setAdapter(adapter);
        manager = new HospitalDeptsMinorRequest(this);


        String depth= getStringExtra("arg0");
        if (getStringExtra("arg1") != null) {
            hisId= getStringExtra("arg1");
        }
        setBarTvText(1, "科室");

        manager.setHosDeptcode(hisId,depth);


        doRequest();
    }


    @Override
    protected void doRequest(){
        manager.request();
    }

    @Override
    public void onBack(int what, Object data, String error, String code) {
        switch (what) {
            case 300:
                List<DeptsMinorRes> list= (List<DeptsMinorRes>) data;
                adapter.setItems(list);
                // The "暂无科室" empty state appears when the adapter count is zero after setItems.
                loadingSucceed(adapter.getCount() == 0, "暂无科室", false);
                break;
            default:
                loadingFailed();
                break;
        }
        super.onBack(what, data, error, code);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DeptsMinorRes deptsMinor = adapter.getItem(position);
        // The tapped item's own yyid is passed as the hospital, not hisId, along with its ksid and
        // name.
        IntentHelper.startActivity(HospitalDocsActivity.class,deptsMinor.ksid,deptsMinor.deptName,deptsMinor.yyid);
    }
}
