package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Location SDK's location fix: the point, its address and the places
 * around it.
 */
public class BDLocation {
    /**
     * Package-private with no setters, so only code in this package fills a fix; the SDK's
     * BDLocation has public setters.
     */
    double latitude;
    double longitude;
    String country;
    String province;
    String city;
    String district;
    String street;
    String addrStr;
    String locationDescribe;
    final List<Poi> poiList = new ArrayList<>();
    float radius;
    float direction;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }
}
