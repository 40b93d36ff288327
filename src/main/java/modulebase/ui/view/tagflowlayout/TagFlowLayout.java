/*
 * Places the adapter's tag views left to right, wrapping to a new row when the next one would pass
 * the content width, and tracks which positions are selected. Each child carries its position as
 * its view tag, which onClick reads to toggle both the selected set and the child's selected
 * state. onMeasure and onLayout walk the children with the same wrapping rule, so the measured
 * height matches the rows laid out.
 */
package modulebase.ui.view.tagflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tags laid out in rows that wrap; a tap selects or unselects a tag, up to maxSelectCount tags
 * (a tap past the limit is ignored). A selected tag is drawn in its selected state.
 */
public class TagFlowLayout extends ViewGroup implements View.OnClickListener {
    private TagAdapter<?> adapter;
    /**
     * Negative means no limit; 0 allows no selection at all.
     */
    private int maxSelectCount = -1;
    /**
     * LinkedHashSet keeps positions in the order they were added and holds each one only once.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // A new adapter clears the selection, because the old positions refer to the old items.
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            view.setTag(i);
            view.setOnClickListener(this);
            addView(view);
        }
    }

    /** The positions selected, in the order of selection. */
    public Set<Integer> getSelectedList() {
        // Returns the live set, not a copy; changing it alters the selection without updating the
        // views' selected look.
        return selected;
    }

    public void resetSelected() {
        selected.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // Tapping a selected tag always unselects it, even when the limit is reached.
        if (selected.remove(position)) {
            v.setSelected(false);
            return;
        }
        // With maxSelectCount 2 and two tags selected, a third tap is ignored until one is
        // unselected.
        if (maxSelectCount >= 0 && selected.size() >= maxSelectCount) {
            return;
        }
        selected.add(position);
        v.setSelected(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Margins are read from MarginLayoutParams, which generateLayoutParams,
            // generateDefaultLayoutParams and checkLayoutParams give every child.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > 0 puts a tag wider than the row on a row of its own instead of leaving an empty
            // row first. Example: width 300 with tags 120, 120 and 100 wraps the third, since 240
            // + 100 > 300.
            if (x + w > maxWidth && x > 0) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // The width always takes the full spec size; the height is the sum of the row heights plus
        // vertical padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + rowHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > maxWidth && x > 0) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin, top = getPaddingTop() + y + lp.topMargin;
            // Each child is placed at its measured size inside its margins, offset by the padding.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
