package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's driving route answer.
 */
public class DrivingRouteResult extends RouteResult<DrivingRouteLine> {
}
