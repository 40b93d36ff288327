package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu Map SDK's place details question: the uid of a place.
 */
public class PoiDetailSearchOption {
    String poiUid;

    public PoiDetailSearchOption poiUid(String poiUid) {
        this.poiUid = poiUid;
        return this;
    }
}
