package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's route by trains and coaches between cities.
 */
public class MassTransitRouteLine extends RouteLine {
}
