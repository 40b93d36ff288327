package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's settings of the own-location layer: mode, whether the heading
 * shows, and a custom marker (null: the default one).
 */
public class MyLocationConfiguration {
    final LocationMode mode;
    final boolean enableDirection;
    final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.mode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }

    public enum LocationMode {
        /**
         * Only NORMAL exists here; the SDK also has FOLLOWING and COMPASS.
         */
        NORMAL
    }
}
