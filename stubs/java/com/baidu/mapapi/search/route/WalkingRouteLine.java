package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's walking route.
 */
public class WalkingRouteLine extends RouteLine {
}
