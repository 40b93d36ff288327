package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Location SDK's client (the SDK is served by no registry, and there is no
 * positioning here). A fix is the point of the setting hospital.location ("latitude,longitude",
 * default 30.2575,120.1795 in Hangzhou), with the address of the nearest of the stand-in's places
 * and the places within 1 km. A point out of reach of those places gets no city, which the
 * callers take as a failed fix. The fix reaches the registered listeners on the main thread after
 * start(), once, or every scan span while started.
 */
public class LocationClient {
    public static final String LOCATION_SETTING = "hospital.location";
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * The context is ignored here; the SDK's client uses it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = locate();
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
                if (option.scanSpan >= 1000) {
                    handler.postDelayed(this, option.scanSpan);
                }
            }
        });
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private static BDLocation locate() {
        // The point comes from a system property, not from the device as in the SDK. A value with
        // no comma throws ArrayIndexOutOfBoundsException, and a part that is not a number throws
        // NumberFormatException.
        String[] setting = System.getProperty(LOCATION_SETTING, "30.2575,120.1795").split(",");
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(setting[0].trim());
        location.longitude = Double.parseDouble(setting[1].trim());
        location.radius = 30;
        LatLng point = new LatLng(location.latitude, location.longitude);
        int i = Places.nearest(point);
        if (i < 0) {
            return location;
        }
        location.country = "中国";
        location.province = Places.province(i);
        location.city = Places.city(i);
        location.district = Places.district(i);
        location.street = Places.address(i).replaceAll("[0-9]+号$", "");
        location.addrStr = location.country + (location.province.equals(location.city) ? "" : location.province)
                + location.city + location.district + Places.address(i);
        location.locationDescribe = "在" + Places.name(i) + "附近";
        for (int j : Places.near(point, 1000)) {
            location.poiList.add(new Poi(Places.uid(j), Places.name(j)));
        }
        return location;
    }
}
