/*
 * Shows places near a destination passed in a MapBean, grouped by category buttons. One second
 * after creation, a handler message geocodes the destination. On success the destination is marked
 * and loading ends. Each category button runs a keyword place search, and once results arrive the
 * map is fitted to the area around the destination. The bean is required; without it the screen
 * closes.
 */
package com.galnonix.ui.activity;

import android.os.Bundle;
import android.os.Message;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.poi.PoiResult;
import com.galnonix.AppResources.LayoutIds;
import com.galnonix.AppResources.ViewIds;

import modulebase.util.Logger;
import modulebase.ui.bean.MapBean;

/**
 * 周边
 */

public class MMapPoiActivity extends BaseMapActivity {
    private MapBean mapBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mmap_activity_poi, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "周边");
        mapView = (MapView) findViewById(ViewIds.map_view);
        findViewById(ViewIds.map_poi_dining_rl).setOnClickListener(this);
        findViewById(ViewIds.map_poi_drug_rl).setOnClickListener(this);
        findViewById(ViewIds.map_poi_hotel_rl).setOnClickListener(this);
        findViewById(ViewIds.map_poi_bank_rl).setOnClickListener(this);
        findViewById(ViewIds.map_poi_jyz_rl).setOnClickListener(this);
        baiduMap = mapView.getMap();
        mapBean = (MapBean) getObjectExtra("bean");
        if (mapBean == null) {
            Logger.logError("BaseMapActivity", "需要传入位置信息");
            finish();
            return;
        }
        // The first geocode runs a second after creation through handleMessage rather than
        // directly.
        getHandler().sendEmptyMessageDelayed(1,1000);
    }

    /**
     * Ignores msg.what, so any message sent to this handler reruns the geocode.
     */
    @Override
    protected void handleMessage(Message msg) {
        doRequest();
    }

    @Override
    protected void doRequest() {
        onGeoCoder(1, mapBean.getTagCity(), mapBean.getTagAdrDetails(), null);
    }

    @Override
    protected void onClick(int id) {
        // Category searches need the geocoded destination, so taps before geocoding succeeds are
        // only logged.
        if (tagLoction == null) {
            Logger.logError("----", "获取目标地址失败");
            return;
        }
        if (id == ViewIds.map_poi_drug_rl) {
            onPoiSearch("药店");
        } else if (id == ViewIds.map_poi_hotel_rl) {
            onPoiSearch("酒店");
        } else if (id == ViewIds.map_poi_bank_rl) {
            onPoiSearch("银行");
        } else if (id == ViewIds.map_poi_dining_rl) {
            onPoiSearch("餐厅");
        } else if (id == ViewIds.map_poi_jyz_rl) {
            onPoiSearch("加油站");
        }
    }

    @Override
    protected void onGetGeoCodeSucceed() {
        onMapTag();
        loadingSucceed();
    }


    @Override
    protected void onPoiSearchResult(PoiResult res) {
        super.onPoiSearchResult(res);
        // After the base handles the results, the map is fitted around the destination's position.
        showNearbyArea(tagLoction.position,true);
    }
}
