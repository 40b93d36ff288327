package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK's route search. It has no road network: each route is the
 * straight line between the ends made longer by a detour factor, and takes the time of that
 * length at the mode's usual speed. A bus and metro route needs both ends in the same city of the
 * stand-in's places; a route without both ends is not found.
 */
public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * These search methods return nothing, while the SDK's return a boolean telling whether the
     * request was sent.
     */
    public void drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        plan(result, new DrivingRouteLine(), option, 1.4, 8.3);
        Places.answer(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
    }

    public void transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        if (option.from == null || option.to == null || Places.cityId(option.from.location) < 0
                || Places.cityId(option.from.location) != Places.cityId(option.to.location)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            plan(result, new TransitRouteLine(), option, 1.4, 5.5);
        }
        Places.answer(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetTransitRouteResult(result);
                }
            }
        });
    }

    public void bikingSearch(BikingRoutePlanOption option) {
        final BikingRouteResult result = new BikingRouteResult();
        plan(result, new BikingRouteLine(), option, 1.3, 4.2);
        Places.answer(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetBikingRouteResult(result);
                }
            }
        });
    }

    public void walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        plan(result, new WalkingRouteLine(), option, 1.3, 1.4);
        Places.answer(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetWalkingRouteResult(result);
                }
            }
        });
    }

    public void masstransitSearch(MassTransitRoutePlanOption option) {
        final MassTransitRouteResult result = new MassTransitRouteResult();
        if (plan(result, new MassTransitRouteLine(), option, 1.2, 25)) {
            // The city id here is Places.cityId, the index of the first place of that city in the
            // data, not a Baidu city code as in the SDK. For example, a point nearest any of the
            // first thirteen places gives 0, and a point nearest either of the last two gives 13.
            result.origin = new RouteNode(Places.cityId(option.from.location));
            result.destination = new RouteNode(Places.cityId(option.to.location));
        }
        Places.answer(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetMassTransitRouteResult(result);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    private <L extends RouteLine> boolean plan(RouteResult<L> result, L line, RoutePlanOption<?> option,
                                               double detour, double metresPerSecond) {
        if (option.from == null || option.to == null || option.from.location == null || option.to.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return false;
        }
        line.starting = option.from.location;
        line.terminal = option.to.location;
        line.distance = (int) Math.round(Places.distance(line.starting, line.terminal) * detour);
        line.duration = (int) Math.round(line.distance / metresPerSecond);
        result.lines.add(line);
        return true;
    }
}
