package com.baidu.mapapi.bikenavi;

import android.app.Activity;

import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;

/**
 * Stand-in for the Baidu Map SDK's riding navigation (the SDK and its navigation engine are served
 * by no registry). Navigation can't start here: the engine reports that it failed to start, and a
 * route plan reports that it failed.
 */
public class BikeNavigateHelper {
    private static BikeNavigateHelper instance;

    public static BikeNavigateHelper getInstance() {
        if (instance == null) {
            instance = new BikeNavigateHelper();
        }
        return instance;
    }

    /**
     * The activity is unused, and the failure is reported before this call returns.
     */
    public void initNaviEngine(Activity activity, IBEngineInitListener listener) {
        listener.engineInitFail();
    }

    public void routePlanWithParams(BikeNaviLaunchParam param, IBRoutePlanListener listener) {
        listener.onRoutePlanFail(BikeRoutePlanError.NAVIGATION_UNAVAILABLE);
    }
}
