/*
 * Keeps the items in one list whose size is the count returned by getChildCount. setData swaps the
 * list and addData appends to it, and each is followed by a full refresh.
 */
package com.list.library.adapter.recycler;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter over one list of items: setData replaces the rows, addData appends a page.
 */
public abstract class AbstractRecyclerAdapter<T, VH extends BaseHolder> extends BaseRecyclerAdapter<VH> {

    protected List<T> list = new ArrayList<>();

    public AbstractRecyclerAdapter() {
        super();
    }

    @Override
    public int getChildCount() {
        return list.size();
    }

    public T getItem(int index) {
        return list.get(index);
    }

    public List<T> getData() {
        return list;
    }

    /**
     * A null list empties the adapter.
     */
    public void setData(List<T> list) {
        // The caller's list is kept, not copied, so later addData calls append to that same list.
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    /**
     * 添加下一页数据
     */
    public void addData(List<T> list) {
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }
}
