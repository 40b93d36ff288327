package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's driving route question.
 */
public class DrivingRoutePlanOption extends RoutePlanOption<DrivingRoutePlanOption> {
}
