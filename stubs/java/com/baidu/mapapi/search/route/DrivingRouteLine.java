package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's driving route.
 */
public class DrivingRouteLine extends RouteLine {
}
