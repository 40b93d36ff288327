package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK's older form of the place details answer; the stand-in answers
 * details with PoiDetailSearchResult only.
 */
public class PoiDetailResult extends SearchResult {
}
