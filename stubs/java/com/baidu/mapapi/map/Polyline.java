package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's line overlay (a route drawn through its points).
 */
public class Polyline extends Overlay {

    Polyline(PolylineOptions options) {
        super(options);
    }
}
