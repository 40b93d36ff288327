package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's bus and metro route answer.
 */
public class TransitRouteResult extends RouteResult<TransitRouteLine> {
}
