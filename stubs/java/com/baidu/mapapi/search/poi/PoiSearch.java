package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK's place search, answering from the stand-in's own places: a
 * nearby search finds the places whose name or kind holds the keyword within the radius, nearest
 * first, one page at a time; a details search finds a place by uid.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns nothing here, while the SDK's searchNearby returns a boolean telling whether the
     * request was sent.
     */
    public void searchNearby(PoiNearbySearchOption option) {
        final PoiResult result = new PoiResult();
        String keyword = option.keyword == null ? "" : option.keyword;
        int skip = option.pageNum * option.pageCapacity;
        for (int i : Places.near(option.location, option.radius)) {
            if (!Places.name(i).contains(keyword) && !Places.kind(i).contains(keyword)) {
                continue;
            }
            if (skip-- > 0) {
                continue;
            }
            if (result.pois.size() == option.pageCapacity) {
                break;
            }
            PoiInfo info = new PoiInfo();
            info.uid = Places.uid(i);
            info.name = Places.name(i);
            info.area = Places.district(i);
            info.city = Places.city(i);
            info.address = Places.address(i);
            info.location = Places.location(i);
            result.pois.add(info);
        }
        if (result.pois.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        Places.answer(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    public void searchPoiDetail(PoiDetailSearchOption option) {
        final PoiDetailSearchResult result = new PoiDetailSearchResult();
        for (int i = 0; i < Places.count(); i++) {
            if (Places.uid(i).equals(option.poiUid)) {
                result.details.add(new PoiDetailInfo(Places.name(i), Places.address(i)));
            }
        }
        if (result.details.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        Places.answer(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiDetailResult(result);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
