package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the Baidu Map SDK's address-to-point question: an address in a city.
 */
public class GeoCodeOption {
    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
