package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu Map SDK's order of nearby places.
 */
public enum PoiSortType {
    distance_from_near_to_far
}
