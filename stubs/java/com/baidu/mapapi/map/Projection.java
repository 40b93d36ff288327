package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK's projection between view pixels and points. The plain map is a
 * Mercator view of the world 256 pixels wide at zoom 0, doubling with each zoom level, centred on
 * the map status target.
 */
public class Projection {
    private final LatLng target;
    private final double pixelsPerDegree;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.target = status.target;
        this.pixelsPerDegree = 256 * Math.pow(2, status.zoom) / 360;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double cos = Math.cos(Math.toRadians(target.latitude));
        return new LatLng(target.latitude - (point.y - height / 2.0) * cos / pixelsPerDegree,
                target.longitude + (point.x - width / 2.0) / pixelsPerDegree);
    }

    /**
     * Package-private here, while the SDK's Projection makes toScreenLocation public.
     */
    Point toScreenLocation(LatLng latLng) {
        double cos = Math.cos(Math.toRadians(target.latitude));
        return new Point((int) Math.round(width / 2.0 + (latLng.longitude - target.longitude) * pixelsPerDegree),
                (int) Math.round(height / 2.0 - (latLng.latitude - target.latitude) * pixelsPerDegree / cos));
    }
}
