/*
 * Shows the rooms of one building grouped by floor in a tree list. The building id comes from the
 * "arg0" extra. onBack turns result 1 into groups through setDatas and shows the failed state on
 * result 2. Each SelectableItemBean is a floor group and each TextItemBean a room inside it.
 */
package dranodor.ui.activity.hos;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.list.library.model.LeafNode;
import com.list.library.model.TreeNode;
import com.list.library.view.tag.TagRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import modulebase.ui.action.MBaseNormalBar;

import dranodor.R;
import dranodor.net.manager.hospital.HospitalFloorManager;
import dranodor.net.res.hos.HospitalFloorRes;
import dranodor.ui.adapter.hos.HosFloorsAdapter;
import dranodor.ui.bean.SelectableItemBean;
import dranodor.ui.bean.TextItemBean;

public class HospitaFloorsActivity extends MBaseNormalBar {


    private HospitalFloorManager manager;
    private TagRecyclerView lv;
    private HosFloorsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_hos_floor, true);
        setBarColor();
        setBarBack();
        lv = (TagRecyclerView) findViewById(R.id.lv);
        lv.setBackgroundColor(-657931);
        setBarTvText(1, "楼层导航");

        adapter = new HosFloorsAdapter(lv);
        adapter.setItemDecoration(this);
        lv.setLayoutManager(new LinearLayoutManager(this));
        lv.setAdapter(adapter);

        manager = new HospitalFloorManager(this);
        String buildId = getStringExtra("arg0");
        manager.setBuildingId(buildId);
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onBack(int what, Object object, String error, String resultNote) {
        switch (what) {
            case 1:
                List<HospitalFloorRes> list = (List<HospitalFloorRes>) object;
                setDatas(list);
                loadingSucceed();
                break;
            case 2:
                loadingFailed();
                break;
        }
        super.onBack(what, object, error, resultNote);

    }

    private void setDatas(List<HospitalFloorRes> list) {
        // A null or empty list returns without touching the adapter, yet onBack still marks
        // loading as succeeded.
        if (list == null || list.size() == 0)
            return;
        // Groups are keyed by floor name. A group's index follows the order in which its floor
        // first appears, and each room's position is its index among that floor's children. For
        // example, rooms (1F,A), (1F,B), (2F,C) give 1F index 0 with A at 0 and B at 1, and 2F
        // index 1 with C at 0.
        HashMap<String, SelectableItemBean> meetBeanHashMap = new HashMap<>();
        int groupId = 0;
        for (int i = 0; i < list.size(); i++) {
            HospitalFloorRes floor = list.get(i);
            String floorName = floor.floor;
            SelectableItemBean group = meetBeanHashMap.get(floorName);
            if (group == null) {
                group = new SelectableItemBean();
                group.index = groupId;
                group.label = floorName;
                groupId++;
                meetBeanHashMap.put(floorName, group);
            }
            ArrayList<LeafNode> items = group.children;
            int size = items.size();
            // The position is the index the new item takes in children.
            int position = 0;
            if (size > 0) {
                position = items.size();
            }
            TextItemBean item = new TextItemBean();
            item.groupIndex = group.index;
            item.position = position;
            item.title = floor.roomName;

            group.children.add(item);

        }
        // Groups are listed in HashMap iteration order, which does not follow their index values.
        Set<String> keys = meetBeanHashMap.keySet();
        ArrayList<TreeNode> datas = new ArrayList<>();
        for (String key : keys) {
            TreeNode bean = meetBeanHashMap.get(key);
            datas.add(bean);
        }
        adapter.setData(datas);
    }
}
