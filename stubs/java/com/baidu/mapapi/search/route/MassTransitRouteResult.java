package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's answer of a route by trains and coaches, with the city of each
 * end.
 */
public class MassTransitRouteResult extends RouteResult<MassTransitRouteLine> {
    RouteNode origin;
    RouteNode destination;

    public RouteNode getOrigin() {
        return origin;
    }

    public RouteNode getDestination() {
        return destination;
    }
}
