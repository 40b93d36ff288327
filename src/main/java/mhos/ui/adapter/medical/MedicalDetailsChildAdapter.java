/*
 * Renders the rows inside one checkup section, choosing by itemDataType: 1 is an item group
 * header, 2 a check item, 3 the checkup info line. Group headers expand and collapse in place.
 * Opening inserts the header's childs right after it, and closing removes the following rows that
 * share its groupId. A header counts as open when the next row has its groupId. After a header
 * opens, the click handler passes its itemGroupTag to the parent MedicalDetailsAllAdapter, set
 * through setAdapter, and smooth-scrolls this list to the header.
 */
package mhos.ui.adapter.medical;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.baseui.view.line.DashLineView;
import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;
import com.list.library.adapter.recycler.BaseRecyclerAdapter;

import mhos.R;
import mhos.ui.bean.HealthItem;
import mhos.ui.bean.TagBean;

/**
 * 功能：体检结果详情的适配器
 */
public class MedicalDetailsChildAdapter extends AbstractRecyclerAdapter<HealthItem, MedicalDetailsChildAdapter.ChildHolder> {

    /**
     * This must be set before any group header is clicked, because onViewClick calls it without a
     * null check.
     */
    private MedicalDetailsAllAdapter medicalDetailsAllAdapter;

    private Context context;
    private RecyclerView recyclerView;

    public MedicalDetailsChildAdapter(Context context, RecyclerView recyclerView) {
        setRecyclerView(recyclerView);
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * 设置上级适配器，分组展开时由它统一处理
     */
    public void setAdapter(MedicalDetailsAllAdapter medicalDetailsAllAdapter) {
        this.medicalDetailsAllAdapter = medicalDetailsAllAdapter;
    }

    @Override
    protected ChildHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_medical_child, parent, false);
        return new ChildHolder(itemView);
    }

    @Override
    protected void onCreateData(ChildHolder holder, final int position) {

        // Holders are reused across row types, so every layout is hidden first and setDateChild
        // shows only the ones this item needs. An itemDataType other than 1 to 3 leaves the row
        // blank.
        holder.itemGroupLayout.setVisibility(View.GONE);
        holder.groupTagLayout.setVisibility(View.GONE);
        holder.itemLayout.setVisibility(View.GONE);

        holder.msgLayout.setVisibility(View.GONE);
        holder.projectLayout.setVisibility(View.GONE);

        HealthItem data = list.get(position);
        setDateChild(holder, data, position);
    }

    /**
     * 显示第一级item数据
     * @param holder
     * @param data
     * @param position
     */
    private void setDateChild(ChildHolder holder, HealthItem data, int position){

        switch (data.itemDataType) {
            // 分组
            case 1:
                holder.itemGroupLayout.setOnClickListener(new BaseRecyclerAdapter.ClickListener(position));
                holder.itemGroupLayout.setVisibility(View.VISIBLE);

                holder.itemGroupLayout.setOnClickListener(new BaseRecyclerAdapter.ClickListener(position));

                holder.itemGroupNameText.setText(data.itemGroupName);

                // 设置分组标题
                int resIcon = data.isExpansion ? R.mipmap.medical_item_expansion : R.mipmap.medical_item_close;
                // The icon follows the stored isExpansion flag, which onGroupOpen and onGroupClose
                // keep in step with the list.
                holder.itemGroupIcon.setImageResource(resIcon);

                // 组别提示显示
                data.isItemTag = false;
                // The flag is set to false just above, so the tag text is hidden on every header.
                holder.itemGroupTagText.setVisibility(data.isItemTag ? View.VISIBLE : View.GONE);

                break;
            // 检查项目
            case 2:
                // Items without a description use the table row. Items with a description use the
                // project block, which shows name, result and description.
                if (TextUtils.isEmpty(data.itemDescription)){
                    holder.itemLayout.setVisibility(View.VISIBLE);
                    // chiledId 0 marks the first item of a group: it shows the column header and
                    // hides the dashed line, and later items do the reverse. The number column
                    // shows chiledId + 1, so chiledId 0 shows 1.
                    holder.groupTagLayout.setVisibility(data.chiledId == 0 ? View.VISIBLE : View.GONE);
                    holder.dashLineView.setVisibility(data.chiledId == 0 ? View.GONE : View.VISIBLE);

                    holder.item1NameText.setText(String.valueOf(data.chiledId + 1));
                    holder.item2NameText.setText(data.itemName);
                    holder.item3NameText.setText(data.itemResult);

                    holder.value2Text.setText(data.itemUnit);

                    // State 2 appends ↑ and uses 0xfff15a4a, and state 3 appends ↓ and uses
                    // 0xff2ab6b3. State 1 and any other state keep the range in 0xff999999. For
                    // states 1 to 3 a null itemRange becomes the text null through concatenation.
                    int valueState = data.valueState;
                    String valueStr = data.itemRange;
                    int valueColor = 0xff999999;
                    switch (valueState){
                        case 1:
                            valueStr = valueStr + "";
                            break;
                        case 2:
                            valueStr = valueStr + "↑";
                            valueColor = 0xfff15a4a;
                            break;
                        case 3:
                            valueStr = valueStr + "↓";
                            valueColor = 0xff2ab6b3;
                            break;
                    }

                    holder.value3Text.setTextColor(valueColor);
                    holder.value3Text.setText(valueStr);
                }else {
                    holder.projectLayout.setVisibility(View.VISIBLE);

                    holder.projectNameText.setText("项目名称：" + data.itemName);
                    holder.resultText.setText(data.itemResult);
                    holder.descriptionText.setText(data.itemDescription);
                }
                break;
            // 体检信息
            case 3:
                holder.msgLayout.setVisibility(View.VISIBLE);

                String doctorStr = data.docTj;
                // A null doctor name or date becomes an empty string, so the label is not followed
                // by the text null.
                doctorStr = doctorStr == null ? "" : doctorStr;
                String docCheck = data.docCheck;
                String dateStr = data.timeTj;
                dateStr = dateStr == null ? "" : dateStr;
                String timeBg = data.timeBg;

                holder.docText.setText("体检医生" + doctorStr);
                holder.dateText.setText("检查日期" + dateStr);

                break;
        }
    }

    @Override
    public void onViewClick(View view, int position, int viewType) {

        switch (view.getId()){
            // 分组点击
            case R.id.item_group_rl:
                // The header object is fetched first, so after onGroup its isExpansion tells
                // whether this click opened or closed it.
                HealthItem group = list.get(position);
                // scrollToGroup is false, so closing does not scroll. Opening is followed by the
                // parent call and a scroll to the header.
                onGroup(position, false);
                if (group.isExpansion){
                    // onMinorOpen rewrites every section's childs in the parent and calls
                    // notifyDataSetChanged there. onGroupOpen does not notify this adapter itself.
                    medicalDetailsAllAdapter.onMinorOpen(MedicalDetailsChildAdapter.this,group.itemGroupTag);
                    setScrollToPosition(position);
                }
                break;
        }
    }

    // 分组操作
    public void onGroup(int position, boolean scrollToGroup){
        // An open header is closed, a closed header with no childs is left as it is, and any other
        // closed header is opened.
        boolean isExpansion = isExpansion(position);

        TagBean groupTag = list.get(position);
        if (isExpansion) {
            onGroupClose(position, scrollToGroup);
        }else {
            int childCount = groupTag.childs.size();
            if (childCount == 0) return;
            onGroupOpen(position);
        }
    }

    // 下一项属于同一分组时视为已展开
    private boolean isExpansion(int position){

        // A header with groupId 3 at position 4 counts as open when row 5 also has groupId 3. A
        // header in the last row counts as closed. The casts require every row to be a TagBean.
        Object object = list.get(position);
        int groupId = ((TagBean) object).groupId;

        int nextPosition = position + 1;
        int itemCount = list.size();
        if (itemCount <= nextPosition) return false;

        Object nextItem = list.get(nextPosition);
        int nextGroupId = ((TagBean) nextItem).groupId;

        return nextGroupId == groupId;
    }

    // 分组收起
    private void onGroupClose(int position, boolean scrollToGroup){
        TagBean groupTag = list.get(position);

        // n is position + childs.size(): with a header at 2 and 3 childs, rows 5, 4 and 3 are
        // checked. Walking backward keeps the unvisited indices valid after each removal. Rows
        // position+1 to n must exist.
        int n = position + 1 + groupTag.childs.size() - 1;
        for (int i = n; i > position; i--) {

            TagBean item = list.get(i);
            if (item.groupId == groupTag.groupId) {
                list.remove(i);
            }
        }

        groupTag.isExpansion = false;
        notifyDataSetChanged();


        if (scrollToGroup){
            setScrollToPosition(position);
        }
    }

    // 分组展开
    private void onGroupOpen(int position){
        TagBean groupTag = list.get(position);

        // The children go directly after the header, which is the layout isExpansion and
        // onGroupClose expect. No notify happens here.
        list.addAll(position+1, groupTag.childs);

        groupTag.isExpansion = true;
    }

    public void setScrollToPosition(int position){
        // This scrolls only the nested list. The outer list is scrolled by the parent's handler.
        recyclerView.smoothScrollToPosition(position);
    }

    // 体检item的holder
    class ChildHolder extends BaseHolder {

        // 分组
        private RelativeLayout itemGroupLayout;

        private ImageView itemGroupIcon;
        private TextView itemGroupNameText, itemGroupTagText;

        // 分组头布局
        private RelativeLayout groupTagLayout;

        // 项目内容布局
        private LinearLayout itemLayout;

        // 横线
        private DashLineView dashLineView;

        // 项目
        private TextView item1NameText, item2NameText, item3NameText;

        // 值
        private TextView value2Text, value3Text;

        // 体检信息
        private LinearLayout msgLayout;

        // 项目信息
        private LinearLayout projectLayout;
        private TextView docText, dateText, projectNameText, resultText, descriptionText;

        /**
         * Each view is looked up once per inflated row. The casts require the layout's view types
         * to match the declared fields.
         */
        public ChildHolder(View itemView) {
            super(itemView);
            itemGroupLayout = (RelativeLayout) itemView.findViewById(R.id.item_group_rl);
            itemGroupIcon = (ImageView) itemView.findViewById(R.id.item_group_name_iv);
            itemGroupNameText = (TextView) itemView.findViewById(R.id.item_group_name_tv);
            itemGroupTagText = (TextView) itemView.findViewById(R.id.item_group_name_tag_tv);

            // 标题布局
            groupTagLayout = (RelativeLayout) itemView.findViewById(R.id.group_tag_rl);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_ll);

            // 横线
            dashLineView = (DashLineView) itemView.findViewById(R.id.dash_line_view);

            item1NameText = (TextView) itemView.findViewById(R.id.item_name_1_tv);
            item2NameText = (TextView) itemView.findViewById(R.id.item_name_2_tv);
            item3NameText = (TextView) itemView.findViewById(R.id.item_name_3_tv);

            value2Text = (TextView) itemView.findViewById(R.id.item_value_2_tv);
            value3Text = (TextView) itemView.findViewById(R.id.item_value_3_tv);

            // 体检信息布局
            msgLayout = (LinearLayout) itemView.findViewById(R.id.item_msg_ll);

            // 项目信息布局
            projectLayout = (LinearLayout) itemView.findViewById(R.id.project_ll);
            docText = (TextView) itemView.findViewById(R.id.item_tj_doc_tv);
            dateText = (TextView) itemView.findViewById(R.id.item_tj_date_tv);
            projectNameText = (TextView) itemView.findViewById(R.id.project_name_tv);
            resultText = (TextView) itemView.findViewById(R.id.item_result_tv);
            descriptionText = (TextView) itemView.findViewById(R.id.item_description_tv);
        }
    }

}
