package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's walking route answer.
 */
public class WalkingRouteResult extends RouteResult<WalkingRouteLine> {
}
