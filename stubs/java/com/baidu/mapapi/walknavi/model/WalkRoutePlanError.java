package com.baidu.mapapi.walknavi.model;

/**
 * Stand-in for the Baidu Map SDK's reason a walking navigation route plan failed; here navigation
 * is never available.
 */
public enum WalkRoutePlanError {
    NAVIGATION_UNAVAILABLE
}
