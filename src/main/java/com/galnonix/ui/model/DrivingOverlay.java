/*
 * Route overlay typed to driving route lines. It uses RouteOverlay's drawing unchanged, with no
 * icons of its own.
 */
package com.galnonix.ui.model;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * A driving route on the map.
 */
public class DrivingOverlay extends RouteOverlay<DrivingRouteLine> {

    public DrivingOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
