/*
 * Keeps a flat list of tree nodes in which a group node is followed by its leaf children only
 * while it is expanded, and expands or collapses a group by splicing those children in or out.
 * Adapter positions are list indices shifted by the header count from the base adapter.
 * setItemDecoration installs one TagHandler on both a TagDecoration and the TagRecyclerView. That
 * handler reports which rows are section headers and whether a pinned tag shows, and turns a touch
 * inside the last recorded tag bounds into a group toggle through onTagClick.
 */
package com.list.library.adapter.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.list.library.decoration.TagDecoration;
import com.list.library.model.GroupNode;
import com.list.library.model.LeafNode;
import com.list.library.model.TreeNode;
import com.list.library.view.tag.TagRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带分组的RecyclerView适配器
 */
public abstract class AbstractTagRecyclerAdapter<VH extends BaseHolder> extends BaseRecyclerAdapter<VH> {

    /**
     * Same object as AbstractTagRecyclerAdapter.this; the inner TagHandler uses it to reach the
     * overridable hooks.
     */
    private AbstractTagRecyclerAdapter self = this;
    private boolean isStopTopClick;
    /**
     * Flat visible list; a group's children sit directly after it only while the group is
     * expanded.
     */
    protected List<TreeNode> list = new ArrayList<>();

    public AbstractTagRecyclerAdapter(RecyclerView recyclerView) {
        super();
        // The base constructor takes no view, so the field is assigned here; setItemDecoration and
        // scrolling need it to be non-null.
        super.recyclerView = recyclerView;
    }


    /**
     * 以下设置TAG用法而已
     */
    private TagHandler getOnTagListener() {
        return new TagHandler();
    }

    @Override
    protected int getChildCount() {
        return list.size();
    }

    protected GroupNode getGroupBean(int index) {
        // Precondition: the node at index must be a GroupNode, or the cast throws.
        return (GroupNode) list.get(index);
    }

    /**
     * 获得当前点击的下标是否属于分支
     *
     * @return -1 不是
     */
    public int getGroupIndex(int index) {
        // Returns index itself when that node is clickable, otherwise walks back to the nearest
        // clickable node above it, e.g. a clickable node at 2 with leaves at 3 and 4 turns 4 into
        // 2; -1 when none is found.
        TreeNode parentBean = list.get(index);

        if (!parentBean.isClickable()) { //子节点
            while (index >= 0) {
                parentBean = list.get(index);

                if (parentBean.isClickable()) {
                    return index;
                }
                index--;
            }

            index = -1;
        }

        return index;
    }

    public TreeNode getItem(int index) {
        return list.get(index);
    }

    /**
     * 创建TAG控件
     */
    protected View getTagView(Context context) {
        return null;
    }

    /**
     * @param spanIndex 不算Head and foot
     */
    protected boolean isActivate(int spanIndex) {
        // With h headers this is true when h is 0 or spanIndex is at least h, e.g. h = 2 gives
        // false for 1 and true for 2; the load-more footer and an empty list force false.
        int index = getHeaderViewCount();
        boolean isNo = index <= 0 || index <= spanIndex;

        //foot View
        if (spanIndex == getItemCount() && isLoadMore) {
            isNo = false;
        }

        //全部隐藏
        if (list.size() == 0) {
            isNo = false;
        }

        return isNo;
    }

    /**
     * @return True=头
     */
    protected boolean isTag(int position) {
        // Removes the headers to turn an adapter position into a list index; positions past the
        // list, such as the footer, are never tags.
        int index = position - getHeaderViewCount();

        if (list.size() <= index) { //底部加载
            return false;
        }

        TreeNode bean = list.get(index);
        boolean isNo = bean.isTag();

        return isNo;
    }

    public void onGroup(int index, boolean isTOP) {
        TreeNode parentBean = list.get(index);

        // Non-clickable nodes are leaves and cannot toggle.
        if (!parentBean.isClickable()) { //展开关闭
            return;
        }

        //展开中
        if (parentBean.isExpanded()) {
            onGroupClose(index, isTOP);
        } else {
            GroupNode gbean = getGroupBean(index);
            ArrayList<LeafNode> childern = gbean.children;

            // A group without children is only marked expanded, since there is nothing to insert.
            if (childern.size() == 0) {
                gbean.expanded = true;
                notifyDataSetChanged();
                return;
            }

            onGroupOpen(index);
        }
    }

    /**
     * 关闭数据
     */
    protected void onGroupClose(int i, boolean isTop) {
        GroupNode gbean = getGroupBean(i);
        // While expanded, the children of group i occupy i+1 .. i+children.size(); walking
        // downward from the end keeps each removal from shifting the positions still to be
        // checked, e.g. a group at 3 with two children checks 5, then 4.
        int nend = i + gbean.children.size();

        for (int p = nend; p > i; p--) {
            TreeNode bean = list.get(p);

            //是子List而不包括开头
            if (bean.getLevel() == gbean.level) {
                // Only entries whose level equals the group's level are removed; other entries in
                // that range stay.
                list.remove(p);
            }
        }

        gbean.expanded = false;
        notifyDataSetChanged();

        if (isTop) { //是否折叠顶部
            setScrollToPosition(i);
        }
    }

    protected void onGroupOpen(int i) {
        GroupNode gbean = getGroupBean(i);
        ArrayList<LeafNode> childern = gbean.children;
        // Inserts the group's own child nodes right after it, so the flat list and gbean.children
        // share the same node objects.
        list.addAll(i + 1, childern);
        gbean.expanded = true;
        notifyDataSetChanged();
    }

    /**
     * 分组标题点击事件，默认下拉
     */
    protected void onTagClick(int position) {
        // Subtracts the headers to get the list index, finds the owning group and toggles it with
        // scroll-to-top requested.
        int index = getGroupIndex(position - getHeaderViewCount());
        onGroup(index, true);
        Log.e("ContentValues", "onClick你点击了：========" + position);

    }

    /**
     * @param spanIndex 不算Head and foot
     */
    protected void onUpdateTagData(int spanIndex, View view) {
    }


    public void setData(List<TreeNode> list) {
        // Stores the given list itself, so later expanding and collapsing change the caller's
        // list.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 设置分段插件
     */
    public void setItemDecoration(Context context) {
        // A single handler is shared by the decoration and the view, so the bounds stored by
        // updateTagBounds are the same ones isSameSection tests touches against.
        TagHandler OnTagClickListener = getOnTagListener();
        RecyclerView.ItemDecoration itemDecoration = new TagDecoration(context, OnTagClickListener);
        recyclerView.addItemDecoration(itemDecoration);

        // The cast requires the adapter's RecyclerView to be a TagRecyclerView; any other view
        // throws ClassCastException.
        TagRecyclerView tagRecyclerView = (TagRecyclerView) recyclerView;
        tagRecyclerView.setOnRecyclerTagListener(OnTagClickListener);
    }

    protected void setScrollToPosition(int index) {
        RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
        // Requires a layout manager on the view, otherwise getLayoutManager returns null.
        layout.scrollToPosition(index);
    }

    /**
     * 设置TAG禁止点击
     */
    public void setTagClick(boolean isStopClick) {
        isStopTopClick = isStopClick;
    }


    /*
    * 创建Tag监听
    */
    class TagHandler implements com.list.library.listener.TagListener {

        /**
         * Both hold the values from the latest updateTagBounds call and are read by isSameSection.
         */
        private int tagPosition;
        private Rect tagRect;

        @Override
        public View createTagView(Context context) {
            return self.getTagView(context);
        }

        @Override
        public void bindTagView(int position, View view) {
            int index = position - getHeaderViewCount();

            // The footer position is skipped; other positions reach onUpdateTagData as list
            // indices.
            if (list.size() <= index) { //脚部
                return;
            }

            self.onUpdateTagData(index, view);
        }

        @Override
        public void updateTagBounds(Rect rect, int position) {
            tagRect = rect;
            tagPosition = position;
        }

        @Override
        public boolean isTagVisible(int position) {
            return self.isActivate(position);
        }

        @Override
        public boolean isSameSection(int x, int y) {
            // Returns true only when clicks are allowed, bounds have been recorded and the point
            // lies inside them; in that case it also toggles the group at tagPosition.
            if (isStopTopClick) {  //禁止点击
                return false;
            }

            if (tagRect == null) {
                return false;
            }

            boolean isEnable = tagRect.contains(x, y);

            if (!isEnable) {
                return false;
            }


            self.onTagClick(tagPosition);

            return isEnable;
        }

        @Override
        public boolean isSectionHeader(int position) {
            return self.isTag(position);
        }
    }


}
