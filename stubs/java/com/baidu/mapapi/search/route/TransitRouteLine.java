package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's bus and metro route.
 */
public class TransitRouteLine extends RouteLine {
}
