/*
 * Checks only the end of each touch. On ACTION_UP it asks the tag listener whether the point is on
 * the pinned tag. If it is, the event is intercepted so the rows beneath do not treat it as their
 * click.
 */
package com.list.library.view.tag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.list.library.listener.TagListener;

/**
 * RecyclerView whose pinned section tag (drawn by TagDecoration) takes clicks: a touch that ends
 * on the tag goes to the tag listener instead of the rows below it.
 */
public class TagRecyclerView extends RecyclerView {

    private TagListener tagListener;

    public TagRecyclerView(Context context) {
        super(context);
    }

    public TagRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRecyclerTagListener(TagListener tagListener) {
        this.tagListener = tagListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // isSameSection runs the tag click itself when the point lies on the pinned tag.
        if (tagListener != null && e.getAction() == MotionEvent.ACTION_UP
                && tagListener.isSameSection((int) e.getX(), (int) e.getY())) {
            // Intercepting sends the children a cancel instead of the up, so no row fires a click
            // for this touch.
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }
}
