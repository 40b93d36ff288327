/*
 * A LinearLayoutManager whose smooth scrolls run at a fixed pace per pixel. The pace is set by
 * MILLISECONDS_PER_INCH divided by the screen density, so the speed stays the same whatever scroll
 * distance is requested.
 */
package dranodor.ui.view.looper;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class LooperLayoutManger extends LinearLayoutManager {

    // 控制滚动速度，数字越大，滚动越慢
    private float MILLISECONDS_PER_INCH = 18f;

    public LooperLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // The scroller asks this manager for the direction to the target, so the linear
        // orientation and reverse-layout settings are respected.
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override public PointF computeScrollVectorForPosition(int targetPosition) {
                        return LooperLayoutManger.this.computeScrollVectorForPosition(
                                targetPosition);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The value is milliseconds per pixel. At density 2.0 this gives 18 / 2 =
                        // 9 ms for each pixel travelled.
                        return MILLISECONDS_PER_INCH / displayMetrics.density;
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
