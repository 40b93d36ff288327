/*
 * Shows schedule groups in an expandable list. setSchemes stores the list, moves the group whose
 * ksid equals this page's deptId to the front, expands every group, and switches between the list
 * and a hint text. Tapping a child time slot passes it to the hosting HosRegisterDocActivity, but
 * only when its schstate is "0".
 */
package mhos.ui.register.page;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mhos.R;
import mhos.net.res.registered.GhHisSchemeVo;
import mhos.net.res.registered.WsScheme;
import mhos.ui.activity.registered.HosRegisterDocActivity;
import mhos.ui.adapter.registration.SchemeAdapter;

import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.ToastUtils;

/**
 * 排班信息界面
 */
public class SchedulePage extends MBaseViewPage implements ExpandableListView.OnChildClickListener {
    private SchemeAdapter adapter;
    private List<GhHisSchemeVo> schemes;
    private String deptId;

    ExpandableListView listView;

    public SchedulePage(Context context, String deptId) {
        super(context);
        if (schemes == null)
            schemes = new ArrayList<>();
        this.deptId = deptId;
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.hos_pager_docs_numbers);
        listView = (ExpandableListView) findViewById(R.id.expandable_view);
        adapter = new SchemeAdapter();
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(this);
    }

    /**
     * @param strings 排班列表
     */
    public void setSchemes(List<GhHisSchemeVo> strings) {
        // Stores the caller's list itself, so the reordering in onInitData also changes that list.
        schemes = strings;
        // onInitData already hands the list to the adapter and expands the groups. onViewCreated
        // must have run first so that adapter and listView exist.
        onInitData();
        adapter.setSchemes(schemes);
        // For a null or empty list, the list view is hidden and the hint stays visible with the
        // text onInitData set; otherwise the hint is hidden.
        if (schemes != null && schemes.size() > 0) {
            findViewById(R.id.hint_tv).setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInitData() {
        if (schemes == null || schemes.size() == 0) {
            TextView textView = (TextView) findViewById(R.id.hint_tv);
            textView.setText("暂无排班信息");
            return;
        }
        int size = schemes.size();
        for (int i = 0; i < size; i++) {
            GhHisSchemeVo vo = schemes.get(i);
            // Only the first match moves. If deptId matches the third of [A, B, C], the order
            // becomes [C, A, B]. Each ksid must be non-null.
            if (vo.ksid.equals(deptId)) {
                schemes.remove(i);
                schemes.add(0, vo);
                break;
            }
        }

        adapter.setSchemes(schemes);
        for (int i = 0; i < adapter.getGroupCount(); i++)
            listView.expandGroup(i);

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        WsScheme bean = (WsScheme) adapter.getChild(groupPosition, childPosition);

        // Only a schstate of "0" counts as bookable. Any other value, including null, shows a
        // toast and consumes the click.
        if (!"0".equals(bean.getSchstate())) {
            ToastUtils.showToast("该时段的号源不可预约");
            return true;
        }

        // The page's context must be a HosRegisterDocActivity, or this cast throws.
        HosRegisterDocActivity activity = (HosRegisterDocActivity) context;
        activity.optionTimeReq(bean);

        return true;
    }
}
