/*
 * Route overlay typed to riding route lines. It uses RouteOverlay's drawing unchanged, with no
 * icons of its own.
 */
package com.galnonix.ui.model;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.BikingRouteLine;

/**
 * A riding route on the map.
 */
public class BikingOverlay extends RouteOverlay<BikingRouteLine> {

    public BikingOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
