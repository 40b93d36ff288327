/*
 * Shows a list of hospitals and, on a tap, opens a next screen chosen by the "arg0" type extra.
 * onCreate builds the list and a HospitalBookManager, then loads through setLoction and doRequest.
 * Results return in onBack, which fills the adapter or marks the load as failed.
 */
package dranodor.ui.activity.hos;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.library.baseui.util.number.NumberParser;

import java.util.List;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

import dranodor.R;
import dranodor.net.manager.hospital.HospitalBookManager;
import dranodor.net.res.hos.YyghYyxx;
import dranodor.ui.adapter.hos.HospitalAdapter;

/**
 * 医院列表
 */
public class HospitalsActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {

    private ListView lv;
    private HospitalAdapter adapter;

    private HospitalBookManager hospitalsManager;
    /**
     * The raw "arg0" extra is kept as a string because doRequest and onItemClick use it as text,
     * while the adapter gets it parsed to an int.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_list, true);
        setBarColor();
        setBarBack();
        lv = (ListView) findViewById(R.id.lv);
        lv.setBackgroundColor(-657931);

        type = getStringExtra("arg0");
        setBarTvText(1, "选择医院");
        // The adapter takes type as a number, so a missing or non-numeric extra reaches it as
        // whatever NumberParser.parseInt returns (0).
        adapter = new HospitalAdapter(this, NumberParser.parseInt(type));
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        hospitalsManager = new HospitalBookManager(this);
        setLoction("330000");
    }

    /**
     * Clears the city id on the shared manager and reloads through doRequest.
     */
    public void setLoction(String loction){
        hospitalsManager.setCityId(null);
        doRequest();
    }

    @Override
    protected void doRequest() {
        hospitalsManager.setServiceByType(type);
        hospitalsManager.request();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        YyghYyxx bean = (YyghYyxx) parent.getItemAtPosition(position);
        // Only the type values "1" to "9" lead anywhere; any other value, including null, makes a
        // tap do nothing. "2" passes the item's yyid while the other branches pass its id. "1" and
        // "8" open the same details screen, and "9" also forwards this screen's own "bean" extra.
        if ("2".equals(type)) IntentHelper.startActivity(HospitaBlocksActivity.class, bean.yyid);
        else if ("1".equals(type)) IntentHelper.startActivity(HospitaDetailsActivity.class, bean.id);
        else if ("3".equals(type)) IntentHelper.startActivity(application.classFor("SelectServiceTypeActivity"), bean.id);
        else if ("4".equals(type)) IntentHelper.startActivity(application.classFor("CaseApplyActivity"), bean.id);
        else if ("5".equals(type))IntentHelper.startActivity(application.classFor("HelpActivity"),"2",bean.id);
        else if ("6".equals(type))IntentHelper.startActivity(application.classFor("MRoomHomeActivity"),bean.id);
        else if ("7".equals(type))IntentHelper.startActivity(application.classFor("HospitalDeptsConsultActivity"), bean.id, "3");
        else if ("8".equals(type))IntentHelper.startActivity(HospitaDetailsActivity.class, bean.id);
        else if ("9".equals(type))IntentHelper.startActivityWithBean(application.classFor("ApplyContinuationActivity"),getObjectExtra("bean"),bean.id);
    }

    @Override
    public void onBack(int requestCode, Object result, String error, String code) {
        // Code 2223 carries the hospital list and 2224 marks a failure; any other code goes
        // straight to the base handler.
        switch (requestCode) {
            case 2223:
                // error is handed to super.onBack below, so on the list path the base handler gets
                // an empty message instead of the one passed in.
                error = "";
                List<YyghYyxx> list = (List<YyghYyxx>) result;
                adapter.setItems(list);
                loadingSucceed();
                break;
            case 2224:
                loadingFailed();
                break;
        }
        super.onBack(requestCode, result, error, code);
    }

}
