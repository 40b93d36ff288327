package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in base of the Baidu Map SDK's routes: the two ends, the length in metres and the time in
 * seconds.
 */
public class RouteLine {
    LatLng starting;
    LatLng terminal;
    int distance;
    int duration;

    /**
     * The SDK's getStarting and getTerminal return a RouteNode, not a LatLng.
     */
    public LatLng getStarting() {
        return starting;
    }

    public LatLng getTerminal() {
        return terminal;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
