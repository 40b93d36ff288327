package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's route question by trains and coaches between cities.
 */
public class MassTransitRoutePlanOption extends RoutePlanOption<MassTransitRoutePlanOption> {
}
