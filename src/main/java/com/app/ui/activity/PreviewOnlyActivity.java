/*
 * Shows the configured images in a swipeable pager for viewing only. It reads a Configs object
 * from the intent extras, sets previewOnly, hides the bottom bar and opens on config.previewIndex
 * with a position title. Of the view ids checked in onViewClick, only the back action does
 * anything.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.app.base.R;
import com.app.config.Configs;
import com.app.config.entity.ImageEntity;
import com.app.ui.adapter.PreviewPagerAdapter;
import com.app.ui.view.ActionBar;
import com.app.ui.view.ViewPagerFixed;

import java.util.ArrayList;

/**
 * 预览图片组件-用于查看
 */
public class PreviewOnlyActivity extends BaseImageActivity {

    private PreviewPagerAdapter adapter;

    @Override
    public void onViewClick(int viewId) {
        if (viewId == R.id.action_back) {
            onBackPressed();
        }
    }

    @Override
    public void updateTitle(int postion) {
        // Title is the 1-based position over the total, e.g. position 2 of 5 shows "3/5".
        actionBar.setTitle((postion + 1) + "/" + adapter.getCount());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        Bundle b = getIntent().getExtras();
        // Without extras or a config the method returns before any view or adapter is set up.
        if (b == null) {
            return;
        }
        config = (Configs) b.getSerializable("config");
        if (config == null) {
            return;
        }
        // Sets the inherited preview-only flag before the views are bound.
        previewOnly = true;
        bottomLayout = findViewById(R.id.bottom_rl);
        content = findViewById(R.id.content);
        actionBar = (ActionBar) findViewById(R.id.actionbar);

        findViewById(R.id.preview_choose_tv).setOnClickListener(this);

        ViewPagerFixed viewPager = (ViewPagerFixed) findViewById(R.id.image_vp);
        // The bottom bar is hidden because this screen offers no choosing or deleting.
        bottomLayout.setVisibility(View.GONE);
        actionBar.setOnClickListener(this);

        ArrayList<ImageEntity> images = config.getImages();
        adapter = new PreviewPagerAdapter(this, images);
        adapter.setTapListener(new TapListener());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        actionBar.setPreviewOnly(this, config, this);
        viewPager.setCurrentItem(config.previewIndex);
        updateTitle(config.previewIndex);
    }

}
