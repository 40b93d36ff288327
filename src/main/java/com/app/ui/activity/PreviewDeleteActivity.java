/*
 * Shows the configured images in a swipeable pager and lets the user delete them one at a time,
 * then hands the remaining list back to the caller. It reads a Configs object from the intent
 * extras, builds the pager adapter and starts on config.previewIndex. currentIndex holds the page
 * shown and is kept in step through updateTitle, so deletions act on that page. Finishing returns
 * result code 204 with the remaining images, and back returns 203 with no data.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.base.R;
import com.app.config.Configs;
import com.app.config.entity.ImageEntity;
import com.app.ui.adapter.PreviewPagerAdapter;
import com.app.ui.view.ActionBar;
import com.app.ui.view.ViewPagerFixed;

import java.util.ArrayList;

/**
 * 预览可编辑的图片组件
 */
public class PreviewDeleteActivity extends BaseImageActivity {

    private PreviewPagerAdapter adapter;
    private int currentIndex;

    /**
     * Stores the list under the "result" key and finishes with code 204, which the caller uses to
     * tell this apart from the 203 sent on back.
     */
    private void finishWithResult(ArrayList<ImageEntity> images) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("result", images);
        intent.putExtras(b);
        setResult(204, intent);
        finish();
    }

    @Override
    protected void onViewClick(int viewId) {
        if (viewId == R.id.action_back) {
            onBackPressed();
        } else if (viewId == R.id.preview_delete_complete_tv) {
            finishWithResult(adapter.getImages());
        } else if (viewId == R.id.action_option) {
            int size = adapter.getCount();
            // The adapter decides whether the image at this index may be removed; if it refuses,
            // the click does nothing.
            if (!adapter.canDelete(currentIndex)) {
                return;
            }
            // Removing the only image ends the screen with an empty list rather than leaving an
            // empty pager.
            if (size == 1) {
                // 最后一张图片删除
                finishWithResult(new ArrayList<ImageEntity>());
            } else {
                adapter.removeImage(currentIndex);
                size--;
                // Clamps the index after removing the last page, e.g. three images with index 2
                // deleted leaves size 2, so index becomes 1 and the title reads 2/2.
                if (currentIndex > size - 1) {
                    currentIndex = size - 1;
                }
                updateTitle(currentIndex);
            }
        }
    }

    @Override
    public void updateTitle(int postion) {
        // Stores the position so later deletes act on the page shown; the title is 1-based, e.g.
        // position 0 of 4 shows "1/4".
        currentIndex = postion;
        actionBar.setTitle((postion + 1) + "/" + adapter.getCount());
    }

    @Override
    public void onBackPressed() {
        setResult(203, new Intent());
        finish();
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
        bottomLayout = findViewById(R.id.bottom_rl);
        content = findViewById(R.id.content);
        actionBar = (ActionBar) findViewById(R.id.actionbar);
        actionBar.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        ViewPagerFixed viewPager = (ViewPagerFixed) findViewById(R.id.image_vp);
        TextView completeTV = (TextView) findViewById(R.id.preview_delete_complete_tv);
        completeTV.setVisibility(View.VISIBLE);
        completeTV.setOnClickListener(this);

        ArrayList<ImageEntity> images = config.getImages();
        adapter = new PreviewPagerAdapter(this, images);
        adapter.setTapListener(new TapListener());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());

        currentIndex = config.previewIndex;
        actionBar.setPreviewDelete(this, config, this);
        viewPager.setCurrentItem(currentIndex);
        updateTitle(currentIndex);
    }

}
