package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK's indoor route answer; the stand-in has no indoor data and never
 * sends one.
 */
public class IndoorRouteResult extends SearchResult {
}
