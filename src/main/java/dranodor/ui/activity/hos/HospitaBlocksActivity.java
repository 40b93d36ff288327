/*
 * Lists the buildings of the hospital whose id comes in the "arg0" extra, and opens the floor list
 * of a tapped building. onCreate sets the id on HospitalBlockManager and requests at once. onBack
 * fills the adapter from result 1 or shows the failed state on result 2. A row tap passes that
 * block's id to HospitaFloorsActivity.
 */
package dranodor.ui.activity.hos;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

import dranodor.R;
import dranodor.net.manager.hospital.HospitalBlockManager;
import dranodor.net.res.hos.HospitalBlockRes;
import dranodor.ui.adapter.hos.HospitalBlockAdapter;

/**
 * Description:  楼栋导航
 */

public class HospitaBlocksActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {


    private HospitalBlockManager manager;
    ListView lv;
    private HospitalBlockAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_hos_block, true);
        setBarColor();
        setBarBack();
        lv = (ListView) findViewById(R.id.lv);
        setBarTvText(1, "楼层导航");
        adapter = new HospitalBlockAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        String hosId = getStringExtra("arg0");
        manager = new HospitalBlockManager(this);
        manager.setBookHosId(hosId);
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HospitalBlockRes block = adapter.getItem(position);
        // The block id is passed to IntentHelper for the floor screen, which reads its building id
        // from "arg0".
        IntentHelper.startActivity(HospitaFloorsActivity.class, block.id);
    }

    @Override
    public void onBack(int what, Object object, String error, String resultNote) {
        switch (what) {
            case 1:
                // Result 1 replaces the adapter items with the list and notifies the view before
                // marking loading as succeeded.
                List<HospitalBlockRes> datas = (List<HospitalBlockRes>) object;
                adapter.setItems(datas);
                adapter.notifyDataSetChanged();
                loadingSucceed();
                break;
            case 2:
                loadingFailed();
                break;
        }
        super.onBack(what, object, error, resultNote);
    }
}
