package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's point of interest printed on the base map. The plain map prints
 * none, so no click hands one over.
 */
public class MapPoi {
}
