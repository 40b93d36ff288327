/*
 * Route overlay typed to train and coach route lines, drawn like any RouteOverlay. It also stores
 * a same-city flag set by the caller.
 */
package com.galnonix.ui.model;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.MassTransitRouteLine;

/**
 * A route by trains and coaches on the map, within one city or between cities. The routes the
 * stand-in search finds are drawn the same way either way.
 */
public class MassTransitOverlay extends RouteOverlay<MassTransitRouteLine> {
    private boolean sameCity;

    public MassTransitOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setSameCity(boolean sameCity) {
        this.sameCity = sameCity;
    }
}
