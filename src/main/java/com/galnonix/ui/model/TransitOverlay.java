/*
 * Route overlay typed to bus and metro route lines. It uses RouteOverlay's drawing unchanged, with
 * no icons of its own.
 */
package com.galnonix.ui.model;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.TransitRouteLine;

/**
 * A bus and metro route on the map.
 */
public class TransitOverlay extends RouteOverlay<TransitRouteLine> {

    public TransitOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
