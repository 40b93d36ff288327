/*
 * Shows hospital floors as a flattened tree: group nodes are floor headers and child nodes are
 * entries on that floor. A single row layout holds both a group part and a child part, and each
 * bind shows one part and hides the other. getTagView builds a separate header view from the same
 * layout with the child part hidden, and onUpdateTagData rewrites that header's text from the node
 * at a given position. Header text is the node text with "F" appended.
 */
package dranodor.ui.adapter.hos;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.recycler.AbstractTagRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;
import com.list.library.model.TreeNode;

import dranodor.AppResources;
import dranodor.ui.bean.TextItemBean;

/**
 * description：楼层分布
 */

public class HosFloorsAdapter extends AbstractTagRecyclerAdapter<HosFloorsAdapter.FloorHolder> {

    public HosFloorsAdapter(RecyclerView recyclerView) {
        // The RecyclerView is passed on to the tag-aware base adapter.
        super(recyclerView);
    }

    @Override
    protected int getChildCount() {
        // The count covers the whole flattened list, group and child nodes alike.
        return list.size();
    }

    @Override
    protected FloorHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.mdoc_item_hos_floor,parent,false);
        return new FloorHolder(view);
    }

    @Override
    protected void onCreateData(FloorHolder holder,int pos) {
        TreeNode treeNode=list.get(pos);
        if (treeNode.isGroup()) {
            setGroupView(holder,treeNode);
        }else {
            setChiledView(holder,treeNode);
        }
    }

    //显示tag的数据
    public void setGroupView(FloorHolder holder,TreeNode treeNode) {
        // Both parts get an explicit visibility because a holder may switch between group and
        // child nodes when recycled.
        holder.childView.setVisibility(View.GONE);
        holder.groupView.setVisibility(View.VISIBLE);
        //这里只是是返回医院楼层信息
        String msg=treeNode.getText();
        // For example, a group node with text "3" shows "3F".
        holder.groupMsgTv.setText(msg+"F");
    }

    //显示内容
    public void setChiledView(FloorHolder holder,TreeNode treeNode) {
        // Child nodes must be TextItemBean instances, or this cast throws.
        TextItemBean textItemBean = (TextItemBean) treeNode;
        // A lineFlag of 0 hides the divider, and any other value shows it.
        holder.lineView.setVisibility(textItemBean.lineFlag == 0 ? View.GONE : View.VISIBLE);
        holder.childView.setVisibility(View.VISIBLE);
        holder.groupView.setVisibility(View.GONE);
        holder.childMsgTv.setText(treeNode.getText());
    }

    @Override
    public void onUpdateTagData(int pos, View view) {
        TreeNode treeNode=list.get(pos);
        TextView textView = (TextView) view.findViewById(AppResources.Id.group_msg_tv);
        // Reads the node at pos whatever its kind and writes its text plus "F" into the header
        // view.
        String nextMd = treeNode.getText();
        textView.setText(nextMd + "F");
    }

    //如果显示的是分组的Tag的时候
    @Override
    public View getTagView(Context context) {
        View view= LayoutInflater.from(context).inflate(AppResources.Layout.mdoc_item_hos_floor,null);
        // Only the group part stays visible in the standalone header view.
        view.findViewById(AppResources.Id.chiled_view).setVisibility(View.GONE);
        return view;
    }

    class FloorHolder extends BaseHolder {
        View groupView;
        View childView;
        TextView groupMsgTv;
        TextView childMsgTv;
        View lineView;

        public FloorHolder(View view) {
            super(view);
            groupView=view.findViewById(AppResources.Id.group_view);
            childView=view.findViewById(AppResources.Id.chiled_view);
            groupMsgTv=(TextView) view.findViewById(AppResources.Id.group_msg_tv);
            childMsgTv=(TextView)view.findViewById(AppResources.Id.chiled_msg_tv);
            lineView=view.findViewById(AppResources.Id.line_view);
        }
    }
}
