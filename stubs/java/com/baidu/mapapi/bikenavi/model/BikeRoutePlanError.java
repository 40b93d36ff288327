package com.baidu.mapapi.bikenavi.model;

/**
 * Stand-in for the Baidu Map SDK's reason a riding navigation route plan failed; here navigation
 * is never available.
 */
public enum BikeRoutePlanError {
    NAVIGATION_UNAVAILABLE
}
