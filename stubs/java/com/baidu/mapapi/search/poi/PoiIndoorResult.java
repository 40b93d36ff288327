package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK's indoor place answer; the stand-in has no indoor data and never
 * sends one.
 */
public class PoiIndoorResult extends SearchResult {
}
