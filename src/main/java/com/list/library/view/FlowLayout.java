/*
 * Lays out children left to right and wraps to a new row when the next child would pass the right
 * padding. onMeasure measures every child, adds up the row heights and finds the widest row, then
 * sizes the view according to each measure spec's mode. onLayout places children from their
 * measured sizes, with horizontalMargin between neighbours in a row and verticalMargin between
 * rows. setTabs removes all children and calls addTab once per string; addTab is an empty hook for
 * subclasses that add the views. initialize is another hook, called from every constructor.
 */
package com.list.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Holds the last list passed to setTabs, and is never null once setTabs has run.
     */
    protected List<String> tags;
    /**
     * 横向间距
     */
    private int horizontalMargin = 40;

    /**
     * 竖向间距
     */
    private int verticalMargin = 25;

    protected Context context;

    /**
     * Every constructor calls initialize after super, so a subclass override runs before that
     * subclass's own field initializers.
     */
    public FlowLayout(Context context) {
        super(context);
        this.context = context;
        initialize();
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialize();
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initialize();
    }

    /**
     * 重新计算布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        final int startX = getPaddingLeft();
        int curTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        // endX is this view's width in its own coordinates, because children are laid out relative
        // to the parent.
        final int endX = r - l;
        int curX = startX;
        //已布局子视图中最低的底部
        int lastBottom = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // The first child gets no leading gap; later children in the same row get
            // horizontalMargin before them.
            int margin = (i > 0) ? horizontalMargin : 0;
            int neededRight = curX + margin + child.getMeasuredWidth() + paddingRight;
            // Example: width 500, paddingRight 10, curX 380, margin 40 and child width 80 need
            // 510, so the child moves to a new row.
            if (endX < neededRight) {
                // 超界换行
                curTop = lastBottom + verticalMargin;
                curX = startX;
                margin = 0;
            }
            curX = curX + margin;
            final int right = curX + child.getMeasuredWidth();
            final int bottom = curTop + child.getMeasuredHeight();
            child.layout(curX, curTop, right, bottom);
            curX = right;
            // Tracks the lowest bottom across all rows placed so far.
            lastBottom = Math.max(lastBottom, bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int childCount = getChildCount();
        if (childCount == 0) {
            // With no children, the size is padding only, or whatever the spec fixes, never below
            // the suggested minimum.
            setMeasuredDimension(measureWidth(widthMeasureSpec, 0), measureHeight(heightMeasureSpec, 0));
            return;
        }
        int maxWidth = 0;
        int maxHeight = 0;
        int curWidth = 0, curHeight = 0;
        // Content width available for a row after horizontal padding.
        int max_view_width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean newLine = true;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (newLine) {
                newLine = false;
            } else {
                // The gap is added before the child, and only when the child is not the first in
                // its row.
                curWidth += horizontalMargin;
            }
            // Example: available 300, accumulated 250 including the gap, child 60 gives 310, so
            // the current row is closed and the child starts a new one.
            if ((curWidth + child.getMeasuredWidth()) >= max_view_width) {
                // 超界换行 新增行重置宽度
                maxHeight += curHeight + verticalMargin;
                curHeight = 0;
                maxWidth = Math.max(maxWidth, curWidth);
                curWidth = 0;
                newLine = true;
            }
            curHeight = Math.max(curHeight, child.getMeasuredHeight());
            curWidth += (child.getMeasuredWidth());
        }
        maxWidth = measureWidth(widthMeasureSpec, Math.max(maxWidth, curWidth));
        // The last row is never closed inside the loop, so its height is added here.
        maxHeight = maxHeight + curHeight;
        maxHeight = measureHeight(heightMeasureSpec, maxHeight);
        setMeasuredDimension(maxWidth, maxHeight);
    }

    /**
     * EXACTLY takes the spec size, AT_MOST takes content plus padding capped at the spec size, and
     * any other mode takes content plus padding; the result never drops below the suggested
     * minimum.
     */
    private int measureWidth(int measureSpec, int contentWidth) {
        int specMode = MeasureSpec.getMode(measureSpec);

        int result = 0;
        switch (specMode) {
            case MeasureSpec.EXACTLY: {
                result = MeasureSpec.getSize(measureSpec);
                break;
            }
            case MeasureSpec.AT_MOST: {
                int specWidth = MeasureSpec.getSize(measureSpec);
                result = Math.min(contentWidth + getPaddingLeft() + getPaddingRight(), specWidth);
                break;
            }
            default: {
                result = contentWidth + getPaddingLeft() + getPaddingRight();
            }
        }
        return Math.max(result, getSuggestedMinimumWidth());
    }

    /**
     * Same rules as measureWidth, applied to height and vertical padding.
     */
    private int measureHeight(int measureSpec, int contentHeight) {
        int specMode = MeasureSpec.getMode(measureSpec);

        int result = 0;
        switch (specMode) {
            case MeasureSpec.EXACTLY: {
                result = MeasureSpec.getSize(measureSpec);
                break;
            }
            case MeasureSpec.AT_MOST: {
                int specHeight = MeasureSpec.getSize(measureSpec);
                result = Math.min(contentHeight + getPaddingTop() + getPaddingBottom(), specHeight);
                break;
            }
            default: {
                result = contentHeight + getPaddingTop() + getPaddingBottom();
            }
        }
        return Math.max(result, getSuggestedMinimumHeight());
    }

    protected void initialize() {
    }

    /**
     * 实现添加
     *
     * @param str 标签文字
     */
    protected void addTab(String str) {
    }

    /**
     * 设置竖间距
     */
    public void setMarginHeight(int verticalMargin) {
        // No layout is requested here; the new gap applies on the next measure and layout pass.
        this.verticalMargin = verticalMargin;
    }

    /**
     * 设置横向间距
     */
    public void setMarginWidth(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    /**
     * 设置数据
     */
    public void setTabs(List<String> tabs) {
        // A null list becomes an empty one, so a null call clears all children and leaves tags
        // non-null.
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        this.tags = tabs;
        // Removing first means repeated calls replace the tags instead of appending to them.
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            addTab(tabs.get(i));
        }
    }

}
