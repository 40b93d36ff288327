package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK's point-to-address answer; its callers read only the error.
 */
public class ReverseGeoCodeResult extends SearchResult {
}
