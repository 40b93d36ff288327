/*
 * Generic list adapter that keeps items of type T in a list and inflates one row layout for each
 * item. getView gets a ViewHolder from ViewHolder.obtain, which either inflates the layout and
 * tags its root with a new holder or reads the holder back from a recycled row's tag. It then
 * calls convert and convertAt so subclasses can bind the item. Every mutating method changes the
 * items list and then calls notifyDataSetChanged so the list view redraws.
 */
package modulebase.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataAdapter<T> extends BaseAdapter {

    protected Context context;

    protected final int layoutId;

    protected LayoutInflater inflater;

    /**
     * Public and replaceable. setData and the three-argument constructor store the caller's list
     * object itself, so changes the caller makes to that list show up here on the next
     * notifyDataSetChanged.
     */
    public List<T> items = new ArrayList<>();

    public BaseDataAdapter(Context context, int layoutId) {
        this.context = context;
        // The inflater is built from the context for subclass use; rows in getView are inflated
        // inside ViewHolder.obtain instead.
        inflater = LayoutInflater.from(this.context);
        this.layoutId = layoutId;
    }

    public BaseDataAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Swaps the list reference rather than copying. A null list is accepted: getCount then reports
     * 0 and getItem returns null.
     */
    public void setData(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * A null argument is ignored, and in that case no redraw is requested.
     */
    public void addAll(List<T> data) {
        if (data != null) {
            this.items.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Null items are skipped, so this method adds no null entries.
     */
    public void add(T item) {
        if (item != null) {
            items.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears in place rather than swapping the list, so callers holding getItems still see the new
     * contents; null data leaves the list empty.
     */
    public void replaceAll(List<T> data) {
        if (items != null) {
            items.clear();
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * When the list is null nothing is cleared and no notification is sent.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (items != null) return items.size();
        return 0;
    }

    /**
     * position must be in 0..getCount()-1; otherwise the list's get throws.
     */
    @Override
    public T getItem(int position) {
        if (items != null) return items.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convert and convertAt both run for every row, so a subclass may override either one;
        // both default bodies do nothing.
        ViewHolder holder = getHolder(position, convertView, parent);
        convert(holder, getItem(position));
        convertAt(holder, getItem(position), position);
        return holder.getRootView();
    }

    private ViewHolder getHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.obtain(context, convertView, parent, layoutId, position);
    }

    /**
     * @deprecated use {@link #convertAt(ViewHolder, Object, int)}
     */
    @Deprecated
    public void convert(ViewHolder holder, T item) {

    }

    public void convertAt(ViewHolder holder, T item, int position) {

    }


    /**
     * Caches child views by id for one inflated row. The holder is stored as the row's tag, which
     * is how recycled rows find it again.
     */
    public static class ViewHolder {
        private final SparseArray<View> views;
        private View itemView;
        private int position;

        private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
            this.views = new SparseArray<>();
            this.position = position;
            // With attachToRoot false, the parent only supplies layout params; the list view adds
            // the row itself.
            this.itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            itemView.setTag(this);
        }

        private static ViewHolder obtain(Context context, View convertView, ViewGroup parent,
                                         int layoutId, int position) {
            if (convertView == null) {
                return new ViewHolder(context, parent, layoutId, position);
            } else {
                // The cast depends on convertView having been inflated by this class, because it
                // reads the tag set in the constructor.
                return (ViewHolder) convertView.getTag();
            }
        }

        /**
         * Checks the SparseArray first and falls back to findViewById, caching the result. An
         * unknown id caches and returns null. The unchecked cast means a wrong view type fails
         * with ClassCastException at the caller's assignment.
         */
        public <T extends View> T findView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

        public View getRootView() {
            return itemView;
        }

        public void setText2(int viewId, String text) {
            TextView textView = findView(viewId);
            textView.setText(text);
        }

        public void setTextColor(int viewId, int colorId) {
            TextView text = findView(viewId);
            // colorId is a color resource id, resolved through ContextCompat with the view's
            // context, not a packed ARGB value.
            text.setTextColor(ContextCompat.getColor(text.getContext(),colorId));
        }

        public void setVisibility2(int viewId, int visibility) {
            findView(viewId).setVisibility(visibility);
        }

        public void setBackgroundRes(int viewId, int res) {
            findView(viewId).setBackgroundResource(res);
        }
    }
}
