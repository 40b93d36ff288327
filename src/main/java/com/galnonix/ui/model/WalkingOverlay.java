/*
 * Route overlay typed to walking route lines. It uses RouteOverlay's drawing unchanged, with no
 * icons of its own.
 */
package com.galnonix.ui.model;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.WalkingRouteLine;

/**
 * A walking route on the map.
 */
public class WalkingOverlay extends RouteOverlay<WalkingRouteLine> {

    public WalkingOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
