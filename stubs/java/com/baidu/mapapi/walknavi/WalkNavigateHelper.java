package com.baidu.mapapi.walknavi;

import android.app.Activity;

import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;

/**
 * Stand-in for the Baidu Map SDK's walking navigation (the SDK and its navigation engine are served
 * by no registry). Navigation can't start here: the engine reports that it failed to start, and a
 * route plan reports that it failed.
 */
public class WalkNavigateHelper {
    private static WalkNavigateHelper instance;

    public static WalkNavigateHelper getInstance() {
        if (instance == null) {
            instance = new WalkNavigateHelper();
        }
        return instance;
    }

    public void initNaviEngine(Activity activity, IWEngineInitListener listener) {
        listener.engineInitFail();
    }

    public void routePlanWithParams(WalkNaviLaunchParam param, IWRoutePlanListener listener) {
        // Fails at once, skipping onRoutePlanStart; the Baidu SDK plans the route, reporting start
        // then outcome.
        listener.onRoutePlanFail(WalkRoutePlanError.NAVIGATION_UNAVAILABLE);
    }
}
