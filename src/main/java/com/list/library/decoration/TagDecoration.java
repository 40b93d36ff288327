/*
 * Draws a pinned section tag over the top of a RecyclerView. On each draw pass it asks TagListener
 * whether the first visible adapter position shows a tag, and creates the tag view the first time
 * that position is a section header. It then binds the view to that position, renders it to a
 * bitmap and draws it at the list's top padding. When the next section header reaches the tag, the
 * tag is shifted up by translateY. The drawn rectangle, or null with -1 when no tag view exists
 * yet, is reported through updateTagBounds. tagView and translateY persist between passes, and
 * translateY is recomputed before every draw.
 */
package com.list.library.decoration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;

import com.list.library.listener.TagListener;

/**
 * 头部悬浮
 */
public class TagDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "PinnedSectionDecoration";
    //偏移量
    private int translateY = 0;
    //头部视图
    private View tagView;
    /**
     * Supplies visibility, header detection, view creation and binding, and receives the drawn
     * bounds on every pass.
     */
    private TagListener tagShowListener;
    private Context context;

    /**
     * The context is used only to create the tag view through the listener.
     */
    public TagDecoration(Context context, TagListener tagShowListener) {
        this.tagShowListener = tagShowListener;
        this.context = context;
    }

    /**
     * onDrawOver runs after the children are drawn, so the tag bitmap lands on top of the list
     * rows.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        drawOver(canvas, parent, state);
    }

    /**
     * translateY must be computed before showTag, because showTag reads it for both the draw
     * position and the reported bounds.
     */
    private void drawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        //无数据
        if (parent.getChildCount() == 0) {
            return;
        }
        //第一个显示的item的position
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        // When the listener hides the tag here, nothing is drawn and updateTagBounds is not
        // called, so the listener keeps whatever bounds it last received.
        if (!tagShowListener.isTagVisible(position)) {
            return;
        }
        boolean isHeader = tagShowListener.isSectionHeader(position);
        //是分组的头部
        if (tagView == null && isHeader) {
            // Created only once; until a section header has been the first visible row, tagView
            // stays null and the else branch reports null bounds with -1.
            tagView = tagShowListener.createTagView(context);
        }
        //设置偏移
        translateY(parent);
        // tagView can still be null here when the first visible row has never been a header.
        if (tagView != null) {
            //显示头部
            showTag(canvas, parent, position);
        } else {
            //头部无效
            tagShowListener.updateTagBounds(null, -1);
        }
    }

    /**
     * Binds the data for the position, then copies the drawing cache into a new bitmap. The cache
     * is disabled afterwards, so the next call rebuilds it with freshly bound data.
     */
    private Bitmap getBitmapFromView(int position, RecyclerView parent) {
        //绑定数据到headerview;
        tagShowListener.bindTagView(position, tagView);
        //启动缓存
        tagView.setDrawingCacheEnabled(true);
        // When the view has no size yet, the cache is null, so the view is measured and laid out
        // once below and getDrawingCache then builds it from that layout.
        tagView.buildDrawingCache();
        //创建bitmap
        if (tagView.getDrawingCache() == null) {
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            tagView.setLayoutParams(params);
            //计算headerview宽高
            int size = View.MeasureSpec.getSize(params.height);
            // Caps the tag height at the list's inner height.
            int maxHeight = parent.getHeight() - parent.getPaddingBottom() - parent.getPaddingTop();
            // 高度不超过列表可用高度
            int height = size > maxHeight ? maxHeight : size;
            // 显示宽度
            int measureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() -
                    parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
            // 显示高度
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);
            //测量视图
            tagView.measure(measureSpec, heightSpec);
            // Layout at the origin, because the bitmap is positioned by the canvas draw call, not
            // by the view's own coordinates.
            int width1 = tagView.getMeasuredWidth();
            int height1 = tagView.getMeasuredHeight();
            //布局视图
            tagView.layout(0, 0, width1, height1);
        }
        //展示bitmap
        Bitmap bitmap = Bitmap.createBitmap(tagView.getDrawingCache());
        //释放缓存
        tagView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Example: paddingTop 0, translateY 20 and tag height 60 draw the tag from -20 to 40, and the
     * same top and bottom are reported as bounds.
     */
    private void showTag(Canvas canvas, RecyclerView parent, int position) {
        int paddingLeft = parent.getPaddingLeft();
        int paddingTop = parent.getPaddingTop();
        canvas.drawBitmap(getBitmapFromView(position, parent), paddingLeft, paddingTop - translateY, new Paint(Paint.ANTI_ALIAS_FLAG));
        Rect bounds = new Rect();
        bounds.top = paddingTop - translateY;
        bounds.left = paddingLeft;
        bounds.bottom = paddingTop - translateY + tagView.getHeight();
        bounds.right = tagView.getWidth();
        tagShowListener.updateTagBounds(bounds, position);
    }

    /**
     * 计算标签被下一个分组头顶上去的偏移量
     *
     * @param parent RV
     */
    private void translateY(RecyclerView parent) {
        // 先复位处理
        translateY = 0;
        //3个items开始
        if (parent.getChildCount() < 3) {
            // Rows 1 and 2 are inspected below, so fewer than three visible rows leave the tag
            // unshifted.
            return;
        }
        //tagView为空
        if (tagView == null) {
            return;
        }
        //标签高度
        int tagHeight = tagView.getHeight();
        //第二个item
        View nextView = parent.getChildAt(1);
        int postion = parent.getChildAdapterPosition(nextView);
        // The top of the second visible row in list coordinates is where the next section would
        // start pushing the tag.
        int nextPinnedSectionPosition = nextView.getTop();
        int nextHeight = nextView.getHeight();
        //是分组头
        boolean nextSectionHeader = tagShowListener.isSectionHeader(postion);
        //第三个item
        View nextNextView = parent.getChildAt(2);
        int nextNextPosition = parent.getChildAdapterPosition(nextNextView);
        boolean nextNextSectionHeader = tagShowListener.isSectionHeader(nextNextPosition);
        //没有分组
        if (!nextSectionHeader && !nextNextSectionHeader) {
            return;
        }
        // When a short non-header second row sits under the tag, the header in the third row is
        // the one that can reach the tag, so its top is used.
        if (!nextSectionHeader && nextNextSectionHeader && nextHeight < tagHeight) {
            nextPinnedSectionPosition = nextNextView.getTop();
        }
        // A non-header second row at least as tall as the tag is treated as keeping the third
        // row's header clear of the tag.
        if (!nextSectionHeader && nextNextSectionHeader && nextHeight >= tagHeight) {
            return;
        }
        // Example: tag height 60 and next header top 45 give translateY 15, so the tag's bottom
        // meets the header's top; a header top of 60 or more gives 0.
        if (tagHeight >= nextPinnedSectionPosition) {
            translateY = tagHeight - nextPinnedSectionPosition;
        }
    }
}
