/*
 * Shows one prescription project read from the "bean" extra: department, doctor and project name,
 * with the name also used as the bar title, plus its project lines in a ListView. Callers such as
 * PrescriptionDetailsAwaitActivity.onItemClick build that bean with a single project in its list.
 */
package mroom.ui.activity.prescription;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import modulebase.ui.action.MBaseNormalBar;

import mroom.R;
import mroom.ui.adapter.prescription.PrescriptionProjectAdapter;
import mroom.ui.bean.PrescriptionProjectDetailsData;

public class PrescriptionProjectActivity extends MBaseNormalBar {

    TextView projectDeptTv;
    TextView projectDocTv;
    TextView projectPriceTv;
    ListView lv;

    private PrescriptionProjectAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_project);
        setBarBack();
        setBarColor();
        projectDeptTv = (TextView)findViewById(R.id.project_dept_tv);
        projectDocTv = (TextView)findViewById(R.id.project_doc_tv);
        projectPriceTv = (TextView)findViewById(R.id.project_price_tv);
        lv = (ListView) findViewById(R.id.lv);


        // The bean must be present, since every following line reads from it.
        PrescriptionProjectDetailsData data = (PrescriptionProjectDetailsData) getObjectExtra("bean");

        projectDeptTv.setText(data.deptName);
        projectDocTv.setText(data.docName);
        projectPriceTv.setText(data.projectName);
        setBarTvText(1, data.projectName);

        adapter = new PrescriptionProjectAdapter();
        lv.setAdapter(adapter);
        // Items are set after the adapter is attached, so the list fills as soon as data arrives.
        adapter.setItems(data.projects);

    }
}
