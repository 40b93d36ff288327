package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the Baidu Map SDK's map view (the SDK and its map tiles are served by no
 * registry). It is a plain view that fills its area with one land colour (another one while the
 * custom style is on); its BaiduMap keeps the status and the overlays as data and gets the
 * touches. It draws no tiles, markers or zoom controls.
 */
public class MapView extends View {
    private static final int AREA_COLOR = 0xFFEDE8DF;
    private static final int CUSTOM_AREA_COLOR = 0xFFDDE6EE;
    private static boolean customEnable;
    private final BaiduMap map = new BaiduMap(this);
    private boolean zoomControlsShown = true;
    private Point zoomControlsPosition;

    public MapView(Context context) {
        super(context);
    }

    /**
     * The options are ignored.
     */
    public MapView(Context context, BaiduMapOptions options) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setMapCustomEnable(boolean enable) {
        customEnable = enable;
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing runs in the background of the plain map, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing runs in the background of the plain map, so there is nothing to pause. */
    public void onPause() {
    }

    /**
     * This only clears the overlays; no map engine is released.
     */
    public void onDestroy() {
        map.clear();
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void setZoomControlsPosition(Point position) {
        zoomControlsPosition = position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(customEnable ? CUSTOM_AREA_COLOR : AREA_COLOR);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return map.onTouch(event);
    }
}
