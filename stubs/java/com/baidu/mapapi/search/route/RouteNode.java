package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's end of a route between cities: the id of its city.
 */
public class RouteNode {
    private final int cityId;

    RouteNode(int cityId) {
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }
}
