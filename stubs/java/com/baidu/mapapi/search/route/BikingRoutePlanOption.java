package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's biking route question.
 */
public class BikingRoutePlanOption extends RoutePlanOption<BikingRoutePlanOption> {
}
