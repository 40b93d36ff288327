package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK's geocoder, answering from the stand-in's own places. An address
 * that names a place, or is part of a place's address, gives that place; another address in a
 * city of the data gives the middle of that city's places; anything else is not found. A point
 * within reach of the data's cities reverse-geocodes, others are not found.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns nothing here, while the SDK's geocode returns a boolean telling whether the request
     * was sent.
     */
    public void geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        String address = option.address == null ? "" : option.address;
        double latitude = 0, longitude = 0;
        int inCity = 0;
        for (int i = 0; i < Places.count(); i++) {
            if (option.city != null && !option.city.isEmpty() && !Places.sameCity(option.city, i)) {
                continue;
            }
            if (!address.isEmpty() && (address.contains(Places.name(i)) || address.contains(Places.address(i))
                    || Places.address(i).contains(address))) {
                result.location = Places.location(i);
                break;
            }
            latitude += Places.location(i).latitude;
            longitude += Places.location(i).longitude;
            inCity++;
        }
        if (result.location == null && inCity > 0 && option.city != null && !option.city.isEmpty()) {
            result.location = new LatLng(latitude / inCity, longitude / inCity);
        }
        if (result.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        Places.answer(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (option.location == null || Places.nearest(option.location) < 0) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        Places.answer(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
