/*
 * Grid that listens to its own scrolling. A date label is shown while the grid moves and hidden
 * when it comes to rest, and its text is the year and month of the first visible image's file
 * modification time.
 */
package com.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.app.config.entity.ImageEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The picker's image grid. While it scrolls, the show view tells the date of the first image in
 * sight.
 */
public class ImageGridView extends GridView implements AbsListView.OnScrollListener {

    private TextView showView;

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers itself as the scroll listener; a later setOnScrollListener from outside would
        // replace it and stop the date label.
        setOnScrollListener(this);
    }

    public void setShowView(TextView showView) {
        this.showView = showView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (showView != null) {
            // Visible during touch scrolling and flings, and gone once the grid is idle.
            showView.setVisibility(scrollState == SCROLL_STATE_IDLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Nothing is done before the label and the adapter are set.
        if (showView == null || getAdapter() == null) {
            return;
        }
        Object item = getAdapter().getItem(firstVisibleItem);
        // Skips items that are not images or have no path, such as the camera tile, and leaves the
        // previous text in place.
        if (!(item instanceof ImageEntity) || ((ImageEntity) item).imagePathSource == null) {
            return;
        }
        long time = new File(((ImageEntity) item).imagePathSource).lastModified();
        // The yyyy/MM format uses a fixed locale, so the digits do not follow the device language;
        // a new formatter is built on every scroll callback.
        showView.setText(new SimpleDateFormat("yyyy/MM", Locale.CHINA).format(new Date(time)));
    }
}
