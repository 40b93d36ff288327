package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's biking route answer.
 */
public class BikingRouteResult extends RouteResult<BikingRouteLine> {
}
