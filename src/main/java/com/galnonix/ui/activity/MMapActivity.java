/*
 * Shows the way from the user's position to a destination passed in a MapBean, with a trip
 * summary. The flow is: start locating, then geocode the destination's city and address on a fix,
 * then mark it and end loading. The four trip buttons call onMapTrip with modes 1 to 4. The base
 * reports back through onMapTripMsg, which toggles the navigation button and shows duration and
 * distance. The bean is required; without it the screen closes.
 */
package com.galnonix.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.galnonix.AppResources.LayoutIds;
import com.galnonix.AppResources.ViewIds;
import com.galnonix.ui.navi.NavigationLauncher;
import com.jalvalio.utils.JsonUtil;

import modulebase.util.AppInfo;
import modulebase.util.Logger;
import modulebase.ui.bean.MapBean;

public class MMapActivity extends BaseMapActivity {
    private TextView mapMsgTv, mapNavigationTv;
    private View mapMsgRl;
    protected MapBean mapBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mmap_activity, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "地图导航");
        mapView = (MapView) findViewById(ViewIds.map_view);
        mapMsgRl = findViewById(ViewIds.map_msg_rl);
        mapMsgTv = (TextView) findViewById(ViewIds.map_msg_tv);
        mapNavigationTv = (TextView) findViewById(ViewIds.map_navigation_tv);
        mapNavigationTv.setOnClickListener(this);
        mapMsgRl.setVisibility(View.GONE);
        findViewById(ViewIds.map_trip_small_car_rl).setOnClickListener(this);
        findViewById(ViewIds.map_trip_big_car_rl).setOnClickListener(this);
        findViewById(ViewIds.map_trip_bike_rl).setOnClickListener(this);
        findViewById(ViewIds.map_trip_walk_rl).setOnClickListener(this);

        baiduMap = mapView.getMap();
        mapBean = (MapBean) getObjectExtra("bean");
        // Without a destination nothing can be geocoded, so the screen logs and closes before any
        // request.
        if (mapBean == null) {
            Logger.logError("BaseMapActivity", "需要传入位置信息");
            finish();
            return;
        }
        doRequest();
    }

    private void test() {
        LatLng start = new LatLng(40.047416, 116.312143);
        LatLng end = new LatLng(40.048424, 116.313513);
        NavigationLauncher.getInstance().startNavigation(this,0,start,end);
    }

    @Override
    protected void doRequest() {
        onLocationStart();
    }

    @Override
    protected void onClick(int id) {
        Logger.logError("目的地", JsonUtil.toJson(tagLoction));
        Logger.logError("我的位置", JsonUtil.toJson(meLoction));
        if (id == ViewIds.map_trip_small_car_rl) {
            onMapTrip(1);//小车
        } else if (id == ViewIds.map_trip_big_car_rl) {
            onMapTrip(2);//大巴车
        } else if (id == ViewIds.map_trip_bike_rl) {
            onMapTrip(3);
        } else if (id == ViewIds.map_trip_walk_rl) {
            onMapTrip(4);//步行
        } else if (id == ViewIds.map_navigation_tv) {
            onMapTripNavigation();
        }
    }

    @Override
    protected void onLocationSucceed() {
        // Geocoding starts only after a location fix, so both endpoints exist before a trip can be
        // asked for.
        onGeoCoder(1, mapBean.getTagCity(), mapBean.getTagAdrDetails(), null);
    }

    @Override
    protected void onGetGeoCodeSucceed() {
        // The destination's city and address text are copied from the bean onto the geocoded
        // location before it is marked.
        tagLoction.adrDetails = mapBean.tagAdrDetails;
        tagLoction.city = mapBean.tagCity;
        onMapTag();
        loadingSucceed();
    }

    @Override
    protected void onMapTripMsg(int type, int road,int time) {
        // The navigation button is hidden for type 2 and shown for 1, 3 and 4; any other type
        // leaves it as it was.
        switch (type){
            case 1:
                mapNavigationTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                mapNavigationTv.setVisibility(View.GONE);
                break;
            case 3:
                mapNavigationTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                mapNavigationTv.setVisibility(View.VISIBLE);
                break;
        }
        // Distance is treated as metres and truncated, not rounded, to two decimals in km.
        // Example: 12345 gives 1234.5, cast to 1234, then 12.34.
        double kl = road;
        double max = (int) (kl / 1000.0 * 100.0);
        max = max / 100.0;
        mapMsgRl.setVisibility(View.VISIBLE);
        mapMsgTv.setText(getTime(time) + "    " + max + "公里");
        android.graphics.Point point = new android.graphics.Point();
        // Once the message bar is visible, the zoom controls move to 45 dp from the right and 170
        // dp from the bottom.
        point.set((int) (mapView.getWidth() - AppInfo.getInstance().dipToPx(45)), (int) (mapView.getHeight() - AppInfo.getInstance().dipToPx(170)));
        mapView.setZoomControlsPosition(point);//刷新地图控件位置
    }

    /**
     * Treats time as seconds and builds days, hours and minutes, leaving out zero parts and
     * seconds. Example: 90061 gives 1 day, 1 hour, 1 minute. Anything under 60 s gives an empty
     * string, so "1分钟" is returned.
     */
    private String getTime(int time) {
        String str = "";
        int miao = (time % 60);
        int fen = time / 60;
        int remainderFen = fen % 60;
        int shi = fen / 60;
        int remainderShi = shi % 24;
        int ri = shi / 24;
        if (ri > 0) {
            str = ri + "天";
        }
        if (remainderShi > 0) {
            str += remainderShi + "小时";
        }
        if (remainderFen > 0) {
            str += remainderFen + "分钟";
        }
        if (!TextUtils.isEmpty(str))
            return str;
        else
            return "1分钟";
    }
}
