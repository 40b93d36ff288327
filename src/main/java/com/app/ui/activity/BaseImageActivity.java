/*
 * Shared base of the preview screens. Every click is forwarded by view id to onViewClick, a page
 * change calls updateTitle with the new position, and a photo tap shows or hides the bars
 * together. Subclasses must set actionBar, and bottomLayout unless previewOnly, before these
 * listeners fire.
 */
package com.app.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.app.config.Configs;
import com.app.ui.adapter.PhotoTapCallback;
import com.app.ui.view.ActionBar;

/**
 * Base of the preview screens: clicks go to onViewClick by view id, a page change retitles the
 * bar, and a tap on the photo shows or hides the bars.
 */
public abstract class BaseImageActivity extends AppCompatActivity implements View.OnClickListener {

    protected ActionBar actionBar;
    protected Configs config;
    protected View bottomLayout;
    protected View content;
    /**
     * Viewing only: the bottom bar never shows
     */
    protected boolean previewOnly;

    protected abstract void onViewClick(int viewId);

    public abstract void updateTitle(int postion);

    @Override
    public void onClick(View v) {
        onViewClick(v.getId());
    }

    class TapListener implements PhotoTapCallback {
        @Override
        public void onPhotoTap(View view, float x, float y) {
            // The new state is read from the action bar alone, so the bottom bar follows it even
            // if the two had drifted apart.
            boolean show = actionBar.getVisibility() != View.VISIBLE;
            actionBar.setVisibility(show ? View.VISIBLE : View.GONE);
            // bottomLayout is not touched when previewOnly is set, so it may be left null there.
            if (!previewOnly) {
                bottomLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // The position is the newly selected page index in the pager.
            updateTitle(position);
        }
    }
}
