package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's biking route.
 */
public class BikingRouteLine extends RouteLine {
}
