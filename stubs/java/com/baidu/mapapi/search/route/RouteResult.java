package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in base of the Baidu Map SDK's route answers: the routes found.
 */
public class RouteResult<L extends RouteLine> extends SearchResult {
    final List<L> lines = new ArrayList<>();

    public List<L> getRouteLines() {
        return lines;
    }
}
