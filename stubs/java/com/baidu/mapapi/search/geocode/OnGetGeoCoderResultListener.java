package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the Baidu Map SDK's listener of geocoding answers.
 */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
