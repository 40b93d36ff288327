package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK's place found by a search.
 */
public class PoiInfo {
    public String uid;
    public String name;
    public String area;
    public String city;
    public String address;
    public LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
