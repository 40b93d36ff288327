/*
 * Lists body parts for triage by fetching the men's and women's lists in two chained requests and
 * showing the list for the current sex. onViewCreated starts the request with sex code "1". onBack
 * stores that result and sends the request again with "2". Only when the second result arrives
 * does it fill the adapter and mark loading succeeded. showSymptoms swaps the adapter between the
 * two cached lists, and item clicks pass the PartsRes to the hosting HosGuideActivity.
 */
package mhos.ui.guide;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.list.library.view.refresh.swipe.RefreshList;

import java.util.ArrayList;
import java.util.List;

import mhos.R;
import mhos.net.guide.query.PartRequest;
import mhos.net.res.guide.PartsRes;
import mhos.ui.activity.guide.HosGuideActivity;
import mhos.ui.adapter.guide.PartAdapter;

import modulebase.ui.pages.MBaseViewPage;

/**
 * 分诊导诊页面
 */

public class SymptomListPage extends MBaseViewPage implements AdapterView.OnItemClickListener {

    private RefreshList list;

    /**
     * Both lists start empty, so calling showSymptoms before loading finishes shows an empty list.
     */
    private List<PartsRes> menSymptoms = new ArrayList<>();
    private List<PartsRes> womenSymptoms = new ArrayList<>();
    /**
     * The sex shown to the user, kept separately from the sex parameter on the request.
     */
    private String sex = "1";

    private PartAdapter adapter;

    public SymptomListPage(Context context) {
        super(context, true);
    }

    private PartRequest request;

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.mbase_view_list_more);
        list = (RefreshList) findViewById(R.id.lv);
        adapter = new PartAdapter();
        list.setAdapter(adapter);
        request = new PartRequest(this);
        request.setSex("1");
        list.setOnItemClickListener(this);
        doRequest();
    }

    /**
     * Codes other than "1" or "2" update sex but leave the adapter's items unchanged.
     */
    public void showSymptoms(String sex) {
        this.sex = sex;
        if ("1".equals(sex)) {
            adapter.setItems(menSymptoms);
        } else if ("2".equals(sex)) {
            adapter.setItems(womenSymptoms);
        }
    }

    @Override
    public void doRequest() {
        request.request();
    }

    @Override
    public void onBack(int what, Object result, String error, String request) {
        // 300 is treated as success.
        if (what == 300) {
            List<PartsRes> items = (List<PartsRes>) result;
            // The string argument is compared with the sex codes to tell which of the two fetches
            // finished.
            if ("1".equals(request)) {
                // 男性部位加载完成后再加载女性部位
                menSymptoms = items;
                // Qualified with this because the String parameter shadows the field.
                this.request.setSex("2");
                this.request.request();
            } else {
                // Any other string still reaches showSymptoms, and the stored women's list stays
                // as it was.
                if ("2".equals(request)) {
                    womenSymptoms = items;
                }
                showSymptoms(this.sex);
                loadingSucceed();
            }
        } else {
            // A failure in either fetch marks loading failed, and a men's list already stored is
            // kept.
            loadingFailed();
        }
        // Passes an empty string, not the request string, on to the superclass.
        super.onBack(what, result, error, "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PartsRes partsRes = (PartsRes) parent.getItemAtPosition(position);
        ((HosGuideActivity) context).symptomDetails(partsRes, false);
    }
}
