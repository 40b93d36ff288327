/*
 * Shows checkup results as a RecyclerView of Health sections, each row holding a nested list
 * driven by its own MedicalDetailsChildAdapter. Tapping a section header flips its isExpansion
 * flag, and rebinding loads the section's childs into the nested list or clears it. When a nested
 * adapter opens an item group it calls onMinorOpen. That call rewrites every section's childs so
 * only groups with the same tag stay open, then ItemSlideHandler later scrolls to the first
 * section holding one. The context must be an MBaseActivity, because the progress dialog goes
 * through it.
 */
package mhos.ui.adapter.medical;

import modulebase.util.TextViewUtils;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;
import com.list.library.adapter.recycler.BaseRecyclerAdapter;
import com.list.library.view.tag.TagRecyclerView;

import java.util.ArrayList;

import mhos.R;
import mhos.ui.bean.Health;
import mhos.ui.bean.HealthItem;

import modulebase.ui.activity.MBaseActivity;

/**
 * 功能：体检结果详情的适配器
 */
public class MedicalDetailsAllAdapter extends AbstractRecyclerAdapter<Health, MedicalDetailsAllAdapter.MedicalDetailsHolder> {

    // 跳转到使用的Adapter
    private MedicalDetailsChildAdapter childAdapter;

    /**
     * setMinorData sets this to the index of the last kept row of an opened group. onMinorOpen
     * only checks whether it is still -1, which means no section matched.
     */
    private int locationIndex = -1;
    /**
     * This is the outer row to scroll to: the first section index at which a match exists. Matches
     * in sections 2 and 4 give 2.
     */
    private int locationIndex0 = -1;

    private Context context;
    private RecyclerView rcView;

    // 滚动控制器
    private ItemSlideHandler itemSlideHandler = new ItemSlideHandler();

    public MedicalDetailsAllAdapter(Context context, RecyclerView rcView) {
        this.context = context;
        this.rcView = rcView;
    }

    @Override
    protected MedicalDetailsHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_medical_all, parent, false);
        return new MedicalDetailsHolder(itemView);
    }

    @Override
    protected void onCreateData(MedicalDetailsHolder holder, final int position) {
        Health data = list.get(position);

        // 分组标题
        holder.groupNameText.setText(data.tjName);

        // The label and icon follow isExpansion, so they change only after a click flips the flag
        // and the list is rebound.
        String stateStr = data.isExpansion ? "收起" : "查看";
        int stateIcon = data.isExpansion ? R.mipmap.medical_expansion : R.mipmap.medical_close;

        holder.groupLayout.setOnClickListener(new BaseRecyclerAdapter.ClickListener(position));
        TextViewUtils.setTextWithDrawable(context, holder.groupStateText, stateIcon, stateStr, 2);

        // 二级适配器
        holder.bind(data);

        // 头部提示
        holder.hintText.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewClick(View view, int position, int viewType) {

        Health data = list.get(position);

        switch (view.getId()){
            // 分组点击
            case R.id.group_rl:
                data.isExpansion = !data.isExpansion;
                // Rebinding every row lets bind either load this section's childs into the nested
                // list or clear them.
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * 只展开指定分组类型的子项，其余分组收起，并滚动到第一个含该分组的位置
     * @param tag
     */
    public void onMinorOpen(MedicalDetailsChildAdapter adapter,String tag){
        ((MBaseActivity)context).dialogShow();
        // Both markers are reset so that a match from an earlier call does not count.
        locationIndex = -1;
        locationIndex0 = -1;
        childAdapter = adapter;
        for (int i=0; i<list.size(); i++){
            Health data = list.get(i);
            data.childs = setMinorData(tag,data.childs);
            // locationIndex is not reset inside the loop, so this records only the first section
            // index at which any match has appeared.
            if (locationIndex != -1 && locationIndex0 == -1)
                locationIndex0 = i;
        }
        notifyDataSetChanged();
        // With no matching group the dialog is dismissed at once. Otherwise it stays up until the
        // handler has scrolled.
        if (locationIndex == -1) {
            ((MBaseActivity)context).dialogDismiss();
            return;
        }
        itemSlideHandler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Builds a new list. The group whose itemGroupTag equals tag is kept together with the
     * following rows of its groupId. Every other group becomes a collapsed copy and loses its
     * rows. Items G1(tag a), r, G2(tag b), s with tag a give G1, r and a copy of G2.
     */
    private ArrayList<HealthItem> setMinorData(String tag,ArrayList<HealthItem> items){
        ArrayList<HealthItem> newItems = new ArrayList<>();

        boolean openItem = false;
        int groupId = 0;

        for (int i=0; i<items.size(); i++){

            HealthItem item = items.get(i);

            if (openItem && groupId == item.groupId && !item.isGroup){
                newItems.add(item);

                continue;
            }

            if (item.isGroup){
                openItem = tag.equals(item.itemGroupTag);
            }

            if (openItem){
                groupId = item.groupId;
                newItems.add(item);

                locationIndex = newItems.size() - 1;
            }else if (item.isGroup) {
                // A fresh HealthItem leaves the original header's isExpansion untouched. The copy
                // shares the same childs list.
                HealthItem newItem = new HealthItem();

                newItem.itemGroupTag = item.itemGroupTag;
                newItem.groupId = item.groupId;
                newItem.isGroup = item.isGroup;
                newItem.itemGroupName = item.itemGroupName;
                newItem.itemDataType = item.itemDataType;
                newItem.childs = item.childs;
                newItem.isExpansion = false;

                newItems.add(newItem);
            }
        }

        return newItems;
    }

    // 体检item的holder
    class MedicalDetailsHolder extends BaseHolder{

        // 头布局，分组
        private RelativeLayout groupLayout;

        private TextView hintText, groupNameText, groupStateText;

        // 二级适配器
        private TagRecyclerView childView;
        private MedicalDetailsChildAdapter childAdapter;

        public MedicalDetailsHolder(View itemView) {
            super(itemView);
            groupLayout = (RelativeLayout) itemView.findViewById(R.id.group_rl);
            hintText = (TextView) itemView.findViewById(R.id.hint_tv);
            groupNameText = (TextView) itemView.findViewById(R.id.group_name_tv);
            groupStateText = (TextView) itemView.findViewById(R.id.group_sate_tv);

            // 二级适配器
            childView = (TagRecyclerView) itemView.findViewById(R.id.chlid_view);
        }

        public void bind(Health data){
            boolean openGroup = data.isExpansion;

            // The nested adapter and its layout manager are created once per holder and kept when
            // the holder is rebound to another section.
            if (childAdapter == null) {
                childAdapter = new MedicalDetailsChildAdapter(context, childView);
                childView.setLayoutManager(new LinearLayoutManager(context));
                childView.setAdapter(childAdapter);

                childAdapter.setAdapter(MedicalDetailsAllAdapter.this);
            }

            if (openGroup){
                childAdapter.setData(data.childs);
            }else {
                childAdapter.setData(new ArrayList<HealthItem>());
            }
        }
    }

    class ItemSlideHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is handled. Offset 0 puts the section at the top, and the cast
            // requires rcView to use a LinearLayoutManager.
            if (msg.what == 1){
                LinearLayoutManager layoutManager = (LinearLayoutManager) rcView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(locationIndex0, 0);
                ((MBaseActivity)context).dialogDismiss();
            }
        }
    }
}
