package com.baidu.mapapi.walknavi.params;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK's walking navigation request: start and end.
 */
public class WalkNaviLaunchParam {
    LatLng start;
    LatLng end;

    public WalkNaviLaunchParam stPt(LatLng start) {
        this.start = start;
        return this;
    }

    public WalkNaviLaunchParam endPt(LatLng end) {
        this.end = end;
        return this;
    }
}
