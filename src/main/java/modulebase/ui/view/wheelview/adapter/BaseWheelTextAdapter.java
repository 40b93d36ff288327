/*
 * Turns an index into a wheel row. getItem reuses the cached row or inflates the item layout, then
 * finds its text view. It fills that view from the subclass's getItemText and sizes it by whether
 * the index equals currentIndex. Every text view it has filled is collected once in itemViews,
 * which getItemViews hands out.
 */
package modulebase.ui.view.wheelview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Makes the text rows of a wheel from an item layout; the row of the current index is drawn in
 * the larger text size. The text views made are kept for highlighting.
 */
public abstract class BaseWheelTextAdapter {
    protected Context context;
    private int itemResource;
    private int itemTextResource;
    /**
     * The row at this index is drawn in curTextSize. A value of -1, as NumberAdapter passes,
     * matches no row, so every row uses otherTextSize.
     */
    private int currentIndex;
    private int curTextSize;
    private int otherTextSize;
    /**
     * Only grows: the contains check keeps a recycled view from being added twice, and views are
     * never removed.
     */
    private ArrayList<View> itemViews = new ArrayList<>();

    protected BaseWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentIndex, int curTextSize, int otherTextSize) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentIndex = currentIndex;
        this.curTextSize = curTextSize;
        this.otherTextSize = otherTextSize;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = cachedView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        // An itemTextResource of 0 means the inflated row itself is the TextView. Any other value
        // is looked up inside the row, and the cast assumes the view found is a TextView.
        TextView textView = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
        if (!itemViews.contains(textView)) {
            itemViews.add(textView);
        }
        textView.setText(getItemText(index));
        textView.setTextSize(index == currentIndex ? curTextSize : otherTextSize);
        return view;
    }
}
