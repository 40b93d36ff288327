/*
 * Starts walking or cycling navigation as a chain of asynchronous callbacks: startNavigation
 * initializes the navigation engine for the chosen mode. On success, the engine listener plans a
 * route between the stored start and end points. On planning success, the route listener opens the
 * matching guidance activity. Each listener creates the next, so the points travel with the engine
 * listener rather than the launcher. At every step failures are only logged, and the caller is
 * never told of them.
 */
package com.galnonix.ui.navi;

import android.app.Activity;

import com.baidu.mapapi.bikenavi.BikeNavigateHelper;
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.galnonix.ui.activity.MNaviGuideBikeActivity;
import com.galnonix.ui.activity.MNaviGuideWalkActivity;

import modulebase.util.IntentHelper;
import modulebase.util.Logger;

/**
 * 步行/骑行导航启动管理
 */
public class NavigationLauncher {


    /**
     * Shared as the log tag by all four inner listeners.
     */
    private String tag = "WalkNavigateManager";
    private static NavigationLauncher instance;

    /**
     * Lazily created on the first call; later calls return the same instance.
     */
    public static NavigationLauncher getInstance() {
        if (instance == null) {
            instance = new NavigationLauncher();
        }
        return instance;
    }

    /**
     * @param type 0 步行导航，1 骑行导航
     */
    public void startNavigation(Activity activity, int type, LatLng startPt, LatLng endPt) {
        // Any type other than 0 or 1 starts nothing and logs nothing.
        if (type == 0) {  //初始化导航引擎
            WalkNavigateHelper.getInstance().initNaviEngine(activity, new WalkEngineInitListener(startPt, endPt));
        }
        if (type == 1) {
            BikeNavigateHelper.getInstance().initNaviEngine(activity, new BikeEngineInitListener(startPt, endPt));
        }
    }

    /*
    * 步行导航算路监听
    * */
    class WalkRoutePlanListener implements IWRoutePlanListener {

        @Override
        public void onRoutePlanStart() {
            Logger.logError(tag, "开始算路");
        }

        @Override
        public void onRoutePlanSuccess() {
            Logger.logError(tag, "算路成功,跳转至诱导页面");
            // Guidance opens only after a route exists; the activity is started without the
            // Activity passed to startNavigation.
            IntentHelper.startActivity(MNaviGuideWalkActivity.class);
        }

        @Override
        public void onRoutePlanFail(WalkRoutePlanError error) {
            // The error is not inspected, so no guidance page opens and nothing is retried.
            Logger.logError(tag, "算路失败");
        }

    }

    /*
    * 骑行导航算路监听
    * */
    class BikeRoutePlanListener implements IBRoutePlanListener {

        @Override
        public void onRoutePlanStart() {
            Logger.logError(tag, "开始算路");
        }

        @Override
        public void onRoutePlanSuccess() {
            Logger.logError(tag, "算路成功,跳转至诱导页面");
            // Mirrors the walking listener but opens the cycling guidance activity.
            IntentHelper.startActivity(MNaviGuideBikeActivity.class);

        }

        @Override
        public void onRoutePlanFail(BikeRoutePlanError error) {
            Logger.logError(tag, "算路失败");
        }
    }

    class WalkEngineInitListener implements IWEngineInitListener {
        private LatLng startPt;
        private LatLng endPt;

        /**
         * The points are kept until the engine reports it is ready, because route planning cannot
         * start before then.
         */
        public WalkEngineInitListener(LatLng startPt, LatLng endPt) {
            this.startPt = startPt;
            this.endPt = endPt;
        }

        @Override
        public void engineInitSuccess() {
            Logger.logError(tag, "引擎初始化成功");

            // 引擎初始化成功后发起算路
            WalkNaviLaunchParam params = new WalkNaviLaunchParam().stPt(startPt).endPt(endPt);
            // A new route listener is created for each planning request.
            WalkNavigateHelper.getInstance().routePlanWithParams(params, new WalkRoutePlanListener());
        }

        @Override
        public void engineInitFail() {
            // No route is planned after a failed initialization, so the chain ends here.
            Logger.logError(tag, "引擎初始化失败");

        }

    }

    class BikeEngineInitListener implements IBEngineInitListener {
        private LatLng startPt;
        private LatLng endPt;

        public BikeEngineInitListener(LatLng startPt, LatLng endPt) {
            // Same hand-off as the walking listener: the points wait here for the cycling engine.
            this.startPt = startPt;
            this.endPt = endPt;
        }

        @Override
        public void engineInitSuccess() {
            Logger.logError(tag, "引擎初始化成功");

            // 引擎初始化成功后发起算路
            BikeNaviLaunchParam params = new BikeNaviLaunchParam().stPt(startPt).endPt(endPt).vehicle(1);
            BikeNavigateHelper.getInstance().routePlanWithParams(params, new BikeRoutePlanListener());
        }

        @Override
        public void engineInitFail() {
            // The cycling chain also ends here on failure, with only a log entry.
            Logger.logError(tag, "引擎初始化失败");

        }

    }

}
