package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's walking route question.
 */
public class WalkingRoutePlanOption extends RoutePlanOption<WalkingRoutePlanOption> {
}
