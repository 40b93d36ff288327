/*
 * Turns the minor lists of a MedicalDetailsRes into a three-level list for the adapter. It makes
 * one expanded Health per check type and one group HealthItem per checked project. Under each
 * project come its result rows and a final summary row holding the doctor and date. All of this is
 * built once from onViewCreated and handed to the adapter in a single setData call. itemDataType
 * marks the row kind: 1 for a group, 2 for a result and 3 for a summary.
 */
package mhos.ui.medical;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.library.baseui.util.number.NumberParser;

import java.util.ArrayList;
import java.util.List;

import mhos.R;
import mhos.net.res.medical.MedicalDetailsItemRes;
import mhos.net.res.medical.MedicalDetailsMinorRes;
import mhos.net.res.medical.MedicalDetailsMinorVoRes;
import mhos.net.res.medical.MedicalDetailsRes;
import mhos.ui.adapter.medical.MedicalDetailsAllAdapter;
import mhos.ui.bean.Health;
import mhos.ui.bean.HealthItem;

import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.Logger;

/**
 * 体检全部结果
 */
public class AllResultsPage extends MBaseViewPage {
    private boolean hasDetails;
    private RecyclerView recyclerView;
    private MedicalDetailsAllAdapter adapter;

    /**
     * Taken from res.list in the constructor; loadData calls size on it, so it must not be null.
     */
    private List<MedicalDetailsMinorVoRes> minorVos;

    public AllResultsPage(Context context, MedicalDetailsRes res) {
        super(context);
        minorVos = res.list;
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.hos_page_medical_details_all);
        recyclerView = (RecyclerView) findViewById(R.id.rc_view);
        adapter = new MedicalDetailsAllAdapter(context, recyclerView);
        adapter.setRecyclerView(recyclerView);
        adapter.setRecyclerViewType(context, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        List<Health> groups = new ArrayList<>();
        int count = minorVos.size();
        // An empty list returns before setData, so the adapter is never given data.
        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            Health health = new Health();
            MedicalDetailsMinorVoRes minorVo = minorVos.get(i);
            health.tjName = minorVo.checktype;
            List<MedicalDetailsMinorRes> minors = new ArrayList<>();
            // Copied so that a null minor list becomes empty, and buildGroups then returns no
            // groups.
            if (minorVo.list != null) minors.addAll(minorVo.list);
            health.childs = buildGroups(minors);
            // Each check type starts expanded.
            health.isExpansion = true;
            groups.add(health);
        }
        adapter.setData(groups);
    }

    //获取大组数据
    private ArrayList<HealthItem> buildGroups(List<MedicalDetailsMinorRes> minors) {
        ArrayList<HealthItem> gs = new ArrayList<>();
        if (minors == null || minors.size() == 0) {
            return gs;
        }
        for (int i = 0; i < minors.size(); i++) {
            MedicalDetailsMinorRes minor = minors.get(i);
            HealthItem group = new HealthItem();
            // The counter spans all check types, so tags stay unique on the page while groupId
            // restarts at 0 for each type. For example, types with 2 and 3 projects get tags
            // "1","2" and then "3","4","5", with groupIds 0,1 and then 0,1,2.
            groupCounter++;
            group.itemGroupTag = String.valueOf(groupCounter);
            group.groupId = i;
            group.isGroup = true;
            group.itemGroupName = minor.checkName;
            group.childs = buildItems(i, minor.list);
            group.itemDataType = 1;
            group.isItemTag = true;
            gs.add(group);
        }
        return gs;
    }

    /**
     * A field, so a second run of loadData would continue numbering from the last value.
     */
    int groupCounter = 0;

    //获取每个分组所有小组数据
    private ArrayList<HealthItem> buildItems(int groupId, List<MedicalDetailsItemRes> items) {
        hasDetails = false;
        ArrayList<HealthItem> it = new ArrayList<>();
        // With no items, a project gets no rows at all, not even the summary row.
        if (items == null || items.size() == 0) {
            return it;
        }
        String doctor = "", date = "";
        for (int i = 0; i < items.size(); i++) {
            MedicalDetailsItemRes item = items.get(i);
            // Doctor and date take the first non-empty value found among the items.
            if (TextUtils.isEmpty(doctor)) {
                doctor = item.checkperson;
            }
            if (TextUtils.isEmpty(date)) {
                date = item.checkdate;
            }
            HealthItem result = new HealthItem();
            result.itemDescription = item.itemDescription;
            result.itemName = item.itemName;
            // Null or empty strings become "".
            result.itemResult = TextUtils.isEmpty(item.itemResult) ? "" : item.itemResult;
            result.itemUnit = TextUtils.isEmpty(item.itemUnit) ? "" : item.itemUnit;
            result.itemRange = TextUtils.isEmpty(item.itemRange) ? "" : item.itemRange;
            // itemAbnormal is parsed to an int, with -1 passed as the fallback value.
            result.valueState = NumberParser.parseInt(item.itemAbnormal, -1);

            Logger.logError("Item_msg", "" + result.valueState);
            result.groupId = groupId;
            // Result rows are numbered 0 to n-1 within their group.
            result.chiledId = i;
            result.itemDataType = 2;
            it.add(result);
        }
        HealthItem item = new HealthItem();
        item.groupId = groupId;
        // The summary row gets id n, so it follows the results.
        item.chiledId = it.size();
        item.itemDataType = 3;
        item.docTj = doctor;
        // Keeps only the first 10 characters of a longer date, so a 19-character timestamp is cut
        // to 10; a null or empty date is kept as it is.
        item.timeTj = TextUtils.isEmpty(date) ? date : (date.length() > 10 ? date.substring(0, 10) : date);
        it.add(item);
        return it;
    }
}
