package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's overlay image: it names the drawable resource or asset the
 * image comes from; the plain map loads none.
 */
public class BitmapDescriptor {
    final int resourceId;
    final String assetName;
    boolean recycled;

    BitmapDescriptor(int resourceId, String assetName) {
        this.resourceId = resourceId;
        this.assetName = assetName;
    }

    /**
     * This only sets a flag; no bitmap is held, so nothing is freed.
     */
    public void recycle() {
        recycled = true;
    }
}
