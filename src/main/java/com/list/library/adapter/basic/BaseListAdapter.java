/*
 * Backs an Android BaseAdapter with a mutable list of items and leaves row creation to subclasses
 * through createItemView. Clicks on individual views inside a row go through PartClickListener to
 * a single ItemPartClickListener, tagged with the row position and the view id. Every method that
 * changes the items calls notifyDataSetChanged so the list redraws.
 */
package com.list.library.adapter.basic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * Fixed to one row position when created, so a recycled row needs a new listener for its new
     * position; the clicked view's id becomes the part id.
     */
    public class PartClickListener implements View.OnClickListener {
        private int position;

        public PartClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            dispatchPartClick(this.position, view.getId());
        }

    }

    /**
     * Holds whatever list setItems last received rather than a copy, so later add calls also
     * change the caller's list.
     */
    protected List<T> items = new ArrayList();
    private ItemPartClickListener listener;

    protected abstract View createItemView(int position, View convertView,
                                           ViewGroup parent);

    public List<T> getItems() {
        return this.items;
    }

    /**
     * Clicks are dropped silently while no listener is set.
     */
    protected void dispatchPartClick(int position, int partId) {
        if (this.listener != null)
            this.listener.onItemPartClick(position, partId);
    }

    public void insertItem(int index, T item) {
        // Null items are ignored; an index outside 0..size makes List.add throw.
        if (item == null)
            return;

        this.items.add(index, item);
        notifyDataSetChanged();
    }

    public void setItemPartClickListener(ItemPartClickListener listener) {
        this.listener = listener;
    }

    public void addItem(T item) {
        if (item == null)
            return;
        this.items.add(item);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        // A null list is ignored and the current items stay.
        if (items == null)
            return;
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (items == null)
            return;
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.items.size();
    }

    public T getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0.
        return 0L;
    }

    public View getView(int position, View view, ViewGroup parent) {
        return createItemView(position, view, parent);
    }

    public abstract interface ItemPartClickListener {
        public abstract void onItemPartClick(int position, int partId);
    }

}
