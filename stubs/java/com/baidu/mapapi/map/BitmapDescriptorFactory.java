package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's factory of overlay images.
 */
public class BitmapDescriptorFactory {

    /**
     * Only the id is recorded; no image is decoded.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromAssetWithDpi(String assetName) {
        return new BitmapDescriptor(0, assetName);
    }
}
