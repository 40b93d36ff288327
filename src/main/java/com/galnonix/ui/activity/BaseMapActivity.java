/*
 * Base activity for map screens built on the Baidu map, location and search SDKs. It gets one
 * device fix after the location permission is granted and stores it in meLoction. It then feeds
 * the my-location layer, with accelerometer and magnetometer readings turned into a compass
 * direction. Suggestion, nearby POI, geocode and route searches run asynchronously; their
 * listeners draw on baiduMap and call empty protected hooks such as onLocationSucceed,
 * onPoiSearchResult and onMapTripMsg. tagLoction holds the target. typeTrip records the last drawn
 * route type, which onMapTripNavigation uses to hand the trip to an external map app or
 * NavigationLauncher. The map methods dereference baiduMap without a null check, so it must be set
 * before they run.
 */
package com.galnonix.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.GroundOverlayOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.MassTransitRoutePlanOption;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

import com.galnonix.AppResources;
import com.galnonix.ui.receiver.ActivityRegistry;
import com.galnonix.ui.model.BikingOverlay;
import com.galnonix.ui.model.DrivingOverlay;
import com.galnonix.ui.model.LocationInfo;
import com.galnonix.ui.model.MassTransitOverlay;
import com.galnonix.ui.model.OverlayManager;
import com.galnonix.ui.model.PoiOverlay;
import com.galnonix.ui.model.PointInfo;
import com.galnonix.ui.model.TransitOverlay;
import com.galnonix.ui.model.WalkingOverlay;
import com.galnonix.ui.navi.NavigationLauncher;
import com.galnonix.ui.navigation.popup.NavigationPopup;
import com.jalvalio.utils.JsonUtil;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import modulebase.util.Logger;
import modulebase.util.PermissionManager;
import modulebase.util.ToastUtils;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.win.popup.BasePopupWindow;

public class BaseMapActivity extends MBaseNormalBar {
    /**
     * Created only in initLocation, which runs from the permission callback, so it stays null
     * until the location permission is granted; onDestroy checks for that.
     */
    private LocationClient locationClient;
    /**
     * True from the moment permission is granted until the first location result arrives, so
     * repeated onLocationStart calls while a fix is pending return at once instead of requesting
     * permission again.
     */
    private boolean isLocationStart;
    /**
     * Device location, replaced only by a fix with a non-empty city. position holds the
     * coordinates, minZoom the accuracy radius, maxZoom the direction in degrees (later
     * overwritten by the compass), and tag the full address string.
     */
    protected LocationInfo meLoction;
    /**
     * Target location. In this class it is set only by a successful forward geocode, and it is
     * read without a null check by onMapTag, onPoiSearch(String) and onMapTripNavigation.
     */
    protected LocationInfo tagLoction;

    // 地图
    protected MapView mapView;
    /**
     * Used by every drawing, camera and search-result method; only onDestroy checks it for null.
     */
    protected BaiduMap baiduMap;
    private int accuracyCircleFillColor = 0xff333333;
    private int accuracyCircleStrokeColor = 0xff999999;

    /**
     * Makes onMapLocation move the camera only on its first successful call, so later location
     * updates move the dot but leave the user's pan and zoom alone.
     */
    private boolean isMapFirst = true;

    /**
     * Obtained in onCreate before onResume registers the compass listener and before onDestroy
     * unregisters it, so it is never null in those methods.
     */
    private SensorManager sensorManager;
    /**
     * Null until the first onResume; the null checks mean each sensor is registered once per
     * activity instance, not on every resume, and onPause leaves the listener registered until
     * onDestroy.
     */
    private Sensor sensorDirection;
    private Sensor sensorMagnetic;
    /**
     * One listener receives both sensor streams, so it can keep the latest accelerometer and
     * magnetometer arrays side by side for the rotation matrix.
     */
    private CompassListener sensorEvent = new CompassListener();
    /**
     * Set at the start of onDestroy; POI search successes that arrive afterwards are dropped in
     * PoiSearchListener.
     */
    protected boolean isDestroy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //  屏幕方向
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Runs after super.onCreate so the SDK is initialised and the activity registered before
        // any subclass code builds the map.
        initMap();
    }

    /**
     * Registration here is paired with the unregister in onDestroy; an override that skips this
     * method should skip neither or both.
     */
    protected void initMap() {
        /**
         * 使用地图SDK前需先初始化
         */
        SDKInitializer.initialize(getApplicationContext());
        // BD09LL here matches the "bd09ll" coordinate type requested from the location client, so
        // fixes can be drawn on the map without conversion.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        ActivityRegistry.getInstance().register(this);
    }

    public void onInitError() {
        // Only forwards to the inherited loadingFailed.
        loadingFailed();
    }

    @Override
    protected void onDestroy() {
        // Flagged before the searchers are destroyed, so any result delivered during teardown
        // already sees the activity as gone.
        isDestroy = true;
        if (suggestionSearch != null)
            suggestionSearch.destroy();
        if (mapTrip != null)
            mapTrip.destroy();
        if (search != null)
            search.destroy();
        if (poiSearch != null)
            poiSearch.destroy();
        sensorManager.unregisterListener(sensorEvent);
        ActivityRegistry.getInstance().unregister(this);
        if (locationClient != null)
            locationClient.stop();
        // The location layer is switched off before mapView.onDestroy releases the map.
        if (baiduMap != null)
            baiduMap.setMyLocationEnabled(false);
        if (mapView != null) {
            mapView.onDestroy();
            // Nulling the view makes later onResume or onPause calls skip it instead of touching a
            // destroyed view.
            mapView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The map view needs the activity's resume and pause forwarded to it.
        if (mapView != null)
            mapView.onResume();
        if (sensorDirection == null) {
            // The accelerometer reports at game rate and the magnetometer at UI rate; the compass
            // recomputes whenever either one reports.
            sensorDirection = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorEvent, sensorDirection, SensorManager.SENSOR_DELAY_GAME);
        }
        if (sensorMagnetic == null) {
            sensorMagnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(sensorEvent, sensorMagnetic, SensorManager.SENSOR_DELAY_UI);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mapView != null)
            mapView.onPause();
        super.onPause();
    }

    /**
     * 开始定位
     */
    protected void onLocationStart() {
        // Also blocks the duplicate request while a previous start is still waiting for its first
        // result.
        if (isLocationStart)
            return;
        // The location client is created and started only from the permission callback, after the
        // location permission is granted.
        PermissionManager.getInstance().requestPermissions(this, new LocationPermissionCallback(), 0x387, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    /**
     * Builds a new client with its listener and options but does not start it; the permission
     * callback calls start() right after, so this must run first.
     */
    private void initLocation() {
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(new LocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);// 设置是否需要地址信息
        option.setIsNeedLocationDescribe(true);// 设置是否需要地址描述
        option.setNeedDeviceDirect(true);// 设置是否需要设备方向结果
        option.setIsNeedLocationPoiList(true);// 设置是否需要POI结果
        // Adds mode, coordinate type and scan interval to the same option object before it is
        // applied to the client.
        setGeography(option);
        locationClient.setLocOption(option);
    }

    private void setGeography(LocationClientOption option) {
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式为高精度
        option.setCoorType("bd09ll");// 设置返回的定位结果坐标系
        // With a zero interval the client delivers a single result per start(), so
        // LocationListener runs once per onLocationStart.
        option.setScanSpan(0);// 0表示仅定位一次
        option.setOpenGps(true);// 设置是否使用gps
        option.setLocationNotify(true);// 设置是否当gps有效时输出GPS结果
        option.setIgnoreKillProcess(false);// 设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);// 设置是否收集CRASH信息
        // 5 * 60 * 1000 = 300000 milliseconds, which is five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);// WiFi缓存有效期
        option.setEnableSimulateGps(false);// 设置是否需要过滤GPS仿真结果
    }

    /**
     * 开始地图位置
     */
    protected void onMapLocation() {
        // Returns silently until a fix with a city has been stored.
        if (meLoction == null)
            return;
        LatLng latLng = meLoction.position;
        // The flag is cleared before centring, so only the very first call re-centres the camera
        // at zoom 18.
        if (isMapFirst) {
            isMapFirst = false;
            onMeLocationCentre();
        }
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(meLoction.minZoom)//精度圈
                .direction(meLoction.maxZoom) // 此处设置开发者获取到的方向信息，顺时针0-360
                .latitude(latLng.latitude)
                .longitude(latLng.longitude)
                .build();
        // 设置定位数据
        baiduMap.setMyLocationData(locData);
        // 设置定位图层的配置（定位模式，是否允许方向信息，用户自定义定位图标）
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        // The configuration is applied on every call, along with the location data, so the layer
        // keeps normal mode with direction shown even if another caller changed it.
        baiduMap.setMyLocationConfiguration(config);

    }

    /**
     * Centres on the device at a fixed zoom of 18 and does nothing before the first fix.
     */
    protected void onMeLocationCentre() {
        if (meLoction == null)
            return;
        LatLng latLng = meLoction.position;
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Needs tagLoction to be set. It clears every overlay, including POI markers and routes,
     * before dropping the single target marker.
     */
    protected void onMapTag() {
        LatLng latLng = tagLoction.position;
        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18f).build());
        baiduMap.setMapStatus(mapStatus);
        baiduMap.clear();
        // 在图上标记物体
        baiduMap.addOverlay(new MarkerOptions()
                .position(latLng)//设置位置
                .icon(BitmapDescriptorFactory.fromResource(AppResources.DrawableIds.icon_tag)));//图标
        // Re-centres on the same point while keeping the zoom of 18 set above.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }

    /**
     * Moves the camera and sets zoom 18; it leaves overlays as they are.
     */
    protected void onMoveMap(LatLng latLng) {
        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18f).build());
        baiduMap.setMapStatus(mapStatus);
    }

    /**
     * 指南针
     */
    class CompassListener implements SensorEventListener {
        private float azimuth;//方位
        private float[] accelerometerValues;//重力感应加速度
        private float[] magnetometerValues;//地磁感应磁场
        /**
         * Stays -1 until both sensors have reported once, which keeps onSensorChanged from using
         * an azimuth that was never computed.
         */
        private float heading = -1;//校正后的方位角，-1表示尚未计算
        /**
         * Starts at 0, so the first refresh happens only once the azimuth's magnitude is at least
         * 3 degrees.
         */
        float lastAzimuth;

        private CompassListener() {
            getHandler();
        }

        @Override
        public void onSensorChanged(SensorEvent event) {// 这个方法会实时调用，来返回方向值
            // Readings are dropped until a device fix exists, because the result is written into
            // meLoction and drawn at its position.
            if (meLoction == null)
                return;
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    // Keeps the event's array reference; the newest reading of each sensor type is
                    // what computeOrientation combines.
                    accelerometerValues = event.values;
                    break;

                case Sensor.TYPE_MAGNETIC_FIELD:
                    magnetometerValues = event.values;
                    break;
            }
            // Returns early from inside while either array is still null, which leaves heading at
            // -1 and makes the next check return.
            computeOrientation();
            if (heading == -1)
                return;
            // Stores the raw azimuth in the range -180 to 180, not the corrected heading, and does
            // so before the threshold test, so onMapLocation always draws the newest value.
            meLoction.maxZoom = azimuth;
            //与上次更新的值相比，变化小于3度时不更新罗盘
            if (Math.abs(Math.abs(azimuth) - Math.abs(lastAzimuth)) < 3) {
                return;
            }
            lastAzimuth = azimuth;
            LatLng latLng = meLoction.position;
            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(meLoction.minZoom)//精度圈
                    .direction(meLoction.maxZoom) // 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(latLng.latitude)
                    .longitude(latLng.longitude)
                    .build();
            // 设置定位数据
            baiduMap.setMyLocationData(locData);
        }

        /**
         * Turns the two sensor arrays into an azimuth in degrees and a heading in the range 0 to
         * 360, stored in the listener's fields.
         */
        private void computeOrientation() {
            if (null == accelerometerValues || null == magnetometerValues) {
                return;
            }
            float[] values = new float[3];
            float[] R = new float[9];
            //根据加速度传感器和地磁传感器获得旋转矩阵R[]
            boolean ref = SensorManager.getRotationMatrix(R, null, accelerometerValues, magnetometerValues);
            log("传感器", ref);
            //通过旋转矩阵获取当前的翻转角度
            SensorManager.getOrientation(R, values);
            //values[0] ：绕Z轴旋转的角度，0表示北
            values[0] = (float) Math.toDegrees(values[0]);//弧度转角度
            String str = "";
            // The cardinal directions get 10-degree windows and the diagonals 80-degree windows;
            // for example 30 degrees gives the north-east label. The label is only passed to log.
            if (values[0] >= -5 && values[0] < 5) {
                str = "正北";
            } else if (values[0] >= 5 && values[0] < 85) {
                str = "东北";
            } else if (values[0] >= 85 && values[0] <= 95) {
                str = "正东";
            } else if (values[0] >= 95 && values[0] < 175) {
                str = "东南";
            } else if ((values[0] >= 175 && values[0] <= 180) || (values[0] >= -180 && values[0] < -175)) {
                str = "正南";
            } else if (values[0] >= -175 && values[0] < -95) {
                str = "西南";
            } else if (values[0] >= -95 && values[0] < -85) {
                str = "正西";
            } else if (values[0] >= -85 && values[0] < -5) {
                str = "西北";
            }
            azimuth = values[0]; //表示为与北方向的夹角角度值
            //校正角度为正北方向为0度
            if (azimuth > 0) {
                heading = azimuth;
            }
            if (azimuth < 0) {
                heading = 180 + (180 + azimuth);
            }
            log("传感器", "" + values[0]);
            log("传感器", "计算出来的方位角＝" + heading);
            log("传感器", str);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    private void log(String tag, Object msg) {
    }

    // 地址
    private SuggestionSearch suggestionSearch;
    /**
     * Each searcher is created on first use and destroyed in onDestroy if it exists.
     */
    private RoutePlanSearch mapTrip;
    private GeoCoder search;
    /**
     * Package-private so CustomPoiOverlay can reuse it to request POI details when a marker is
     * tapped.
     */
    PoiSearch poiSearch;
    // 路径
    private OverlayManager routeOverlay;
    /**
     * Route type of the last drawn route: 1 driving, 2 transit (also same-city mass transit), 3
     * biking, 4 walking, 5 intercity mass transit. It is 0 until a route is drawn, and
     * onMapTripNavigation reads it.
     */
    private int typeTrip;

    /**
     * 定位成功
     */
    protected void onLocationSucceed() {

    }

    private void initMapSuggestion() {
        // One searcher and one listener serve both onMapSuggestion overloads.
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new SuggestionListener());
    }

    /**
     * 获取地址
     */
    protected void onMapSuggestion() {
        // Sends a request with a fixed keyword and city; results go through SuggestionListener to
        // onGetSuggestionBack.
        if (suggestionSearch == null)
            initMapSuggestion();
        suggestionSearch.requestSuggestion((new SuggestionSearchOption())
                .citylimit(true)//设置此项检索范围将被限制在city()方法指定的城市内
                .keyword("西湖")//检索关键字
                .city("杭州"));
    }

    /**
     * 获取地址
     */
    protected void onMapSuggestion(String city, String keyword) {
        // The searcher is created before the keyword check, so an empty or null keyword still
        // initialises it but sends no request.
        if (suggestionSearch == null)
            initMapSuggestion();
        if (TextUtils.isEmpty(keyword))
            return;
        suggestionSearch.requestSuggestion((new SuggestionSearchOption())
                .citylimit(true)//设置此项检索范围将被限制在city()方法指定的城市内
                .keyword(keyword)//检索关键字
                .city(city));
    }

    /**
     * 地址
     */
    class SuggestionListener implements OnGetSuggestionResultListener {

        /**
         * @param suggestionResult
         *            Suggestion检索结果
         */
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // A null result or a null suggestion list produces no callback, so onGetSuggestionBack
            // never receives null.
            if (suggestionResult == null || suggestionResult.getAllSuggestions() == null)
                return;
            List<SuggestionResult.SuggestionInfo> suggestionInfos = suggestionResult.getAllSuggestions();
            // The suggestion list is serialised to JSON for the error log before it is handed on.
            Logger.logError("搜索", JsonUtil.toJson(suggestionInfos));
            onGetSuggestionBack(suggestionInfos);
        }
    }

    /**
     * Hook that receives the non-null suggestion list.
     */
    protected void onGetSuggestionBack(List<SuggestionResult.SuggestionInfo> suggestionInfos) {

    }

    /**
     * 在tagLoction周边检索关键字，结果在onGetPoiResult()中返回
     *
     * @param key 关键字
     */
    protected void onPoiSearch(String key) {
        // Lazily creates the shared POI searcher; both overloads share it and its listener.
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
            poiSearch.setOnGetPoiSearchResultListener(new PoiSearchListener());
        }
        // Reads tagLoction.position, so the target must be set. The request asks for the first
        // page of up to 30 results, nearest first, within onValidRadius metres.
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .keyword(key)
                .sortType(PoiSortType.distance_from_near_to_far)// 按距离由近到远排序
                .location(tagLoction.position) //设置检索的经纬度
                .radius(onValidRadius()) // 检索范围，单位米
                .pageCapacity(30) // 每页结果数
                .pageNum(0));//第几页
    }

    /**
     * 在指定位置周边检索关键字，结果在onGetPoiResult()中返回
     *
     * @param latLng 检索中心
     * @param key 关键字
     */
    protected void onPoiSearch(LatLng latLng,String key) {
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
            poiSearch.setOnGetPoiSearchResultListener(new PoiSearchListener());
        }
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .keyword(key)
                .sortType(PoiSortType.distance_from_near_to_far)// 按距离由近到远排序
                .location(latLng) //设置检索的经纬度
                .radius(onValidRadius()) // 检索范围，单位米
                .pageCapacity(30) // 每页结果数
                .pageNum(0));//第几页
    }

    class PoiSearchListener implements OnGetPoiSearchResultListener {
        @Override
        public void onGetPoiResult(PoiResult results) {
            // Null results and "not found" are reported as state 1 and any other error as state 2,
            // and these go to onPoiSearchFailed even after onDestroy.
            if (results == null || results.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                onPoiSearchFailed(1);
                return;
            }
            if (results.error != SearchResult.ERRORNO.NO_ERROR) {
                onPoiSearchFailed(2);
                return;
            }
            // Only successful results are dropped after destruction, so drawing never runs on a
            // torn-down map.
            if (isDestroy) {
                Logger.logError("搜索周边停止");
                return;
            }
            onPoiSearchResult(results);
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            // Reached when a marker tap asks for POI details; every non-null detail entry is shown
            // as its own name and address toast.
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.showToast("抱歉，未找到结果");
            } else {
                List<PoiDetailInfo> poiDetaiList = result.getPoiDetailInfoList();
                if (poiDetaiList == null || poiDetaiList.isEmpty()) {
                    ToastUtils.showToast("抱歉，检索结果为空");
                    return;
                }
                for (int i = 0; i < poiDetaiList.size(); i++) {
                    PoiDetailInfo poiInfo = poiDetaiList.get(i);
                    if (null != poiInfo) {
                        ToastUtils.showToast(poiInfo.getName() + ": " + poiInfo.getAddress());
                    }
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }
    }

    /**
     * Clears all overlays, draws the POI markers, zooms to fit them, and makes the overlay the
     * marker click listener so taps reach onPoiClick.
     */
    protected void onPoiSearchResult(PoiResult results) {
        baiduMap.clear();
        PoiOverlay overlay = new CustomPoiOverlay(baiduMap);
        baiduMap.setOnMarkerClickListener(overlay);
        overlay.setPoiResult(results);
        overlay.addOverlays();
        overlay.zoomToOverlays();
    }

    private class CustomPoiOverlay extends PoiOverlay {
        CustomPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            PoiInfo info = getPoiResult().getAllPoi().get(index);
            poiSearch.searchPoiDetail((new PoiDetailSearchOption())
                    .poiUid(info.uid));
            return true;
        }

        @Override
        public BitmapDescriptor getMarkerIcon(int index) {
            // With useDefaultIcon set, every POI marker uses the tag icon; otherwise the base
            // overlay supplies the icon.
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(AppResources.DrawableIds.icon_tag);
            } else {
                return super.getMarkerIcon(index);
            }
        }
    }

    /**
     * State 1 (nothing found) shows a toast; state 2 (any other error) is only logged; other
     * values are ignored.
     */
    protected void onPoiSearchFailed(int state) {
        switch (state) {
            case 1:
                ToastUtils.showToast("抱歉，未找到结果");
                break;
            case 2:
                Logger.logError("发生错误");
                break;
        }
    }

    /**
     * 获取有效范围
     *
     * @return 检索范围，单位米
     */
    protected int onValidRadius() {
        // The same radius drives both nearby-search overloads and the circle in showNearbyArea, so
        // overriding it keeps the search area and the drawn circle the same.
        return 2000;
    }

    /**
     * 根据地址获取经纬度
     */
    protected void onGeoCoder(int type, String city, String address, LatLng latLng) {
        // Geocoding only fills an empty target; once tagLoction is set, further calls do nothing.
        if (tagLoction != null)
            return;
        if (search == null) {
            search = GeoCoder.newInstance();
            search.setOnGetGeoCodeResultListener(new GeoCoderListener());
        }
        // Type 1 geocodes city and address, type 2 reverse-geocodes latLng, and any other type
        // creates the searcher but sends nothing.
        switch (type) {
            case 1:
                //发起正向地理编码检索
                search.geocode((new GeoCodeOption()).city(city).address(address));
                break;
            case 2:
                //发起反地理编码检索
                search.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
                break;
        }
    }

    /**
     * 地址
     */
    class GeoCoderListener implements OnGetGeoCoderResultListener {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // A null result or any error is reported through loadingSucceed with a failure
            // message, and tagLoction stays null.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //没有检索到结果
                Logger.logError("------", "检索-定位失败");
                loadingSucceed(true, "获取位置失败", true);
                return;
            }else {
                //获取地理编码结果
                LatLng location = result.getLocation();
                // The new target carries only the coordinates; its other fields keep their
                // defaults.
                tagLoction = new LocationInfo();
                tagLoction.position = location;
                onGetGeoCodeSucceed();
                Logger.logError("获取地理编码", "经度" + location.longitude + " 纬度" + location.latitude);
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                // 没有检索到结果
                return;
            }
        }
    }

    /**
     * Hook called once tagLoction holds the geocoded position.
     */
    protected void onGetGeoCodeSucceed() {

    }

    /**
     * 路径
     *
     * @param type     1，驾车；2，公交；3，骑行；4，步行；5，跨城公交
     */
    protected void onMapTrip(int type) {
        // Both ends must be known. The city is passed as an empty string, which only the transit
        // type (2) uses.
        if (meLoction == null || tagLoction == null) {
            ToastUtils.showToast("获取地址失败");
            return;
        }
        onMapTrip(type, meLoction.position, tagLoction.position, "");
    }

    /**
     * Starts an asynchronous route search between two coordinates; the result arrives in
     * RoutePlanListener, and a type outside 1 to 5 sends nothing.
     */
    protected void onMapTrip(int tripType, LatLng latLng, LatLng latLng2, String city) {
        PlanNode start = PlanNode.withLocation(latLng);
        PlanNode end = PlanNode.withLocation(latLng2);
        if (mapTrip == null) {
            mapTrip = RoutePlanSearch.newInstance();
            mapTrip.setOnGetRoutePlanResultListener(new RoutePlanListener());
        }
        switch (tripType) {
            case 1:
                // 驾车
                mapTrip.drivingSearch(new DrivingRoutePlanOption()
                        .from(start)
                        .to(end));
                break;
            case 2:
                // 公交
                mapTrip.transitSearch(new TransitRoutePlanOption()
                        .from(start)
                        .city(city)
                        .to(end));
                break;
            case 3:
                // 骑行
                mapTrip.bikingSearch(new BikingRoutePlanOption()
                        .from(start)
                        .to(end));
                break;
            case 4:
                // 步行
                mapTrip.walkingSearch(new WalkingRoutePlanOption()
                        .from(start)
                        .to(end));
                break;
            case 5:
                // 跨城公交
                mapTrip.masstransitSearch(new MassTransitRoutePlanOption()
                        .from(start)//出发节点
                        .to(end));//终点节点
                break;
        }
    }

    /**
     * 步骤路径
     */
    class RoutePlanListener implements OnGetRoutePlanResultListener {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.showToast("抱歉，未找到结果");
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                Logger.logError("检索地址有歧义，请重新设置");
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                if (result.getRouteLines().size() == 0) {
                    Logger.logError("没有路");
                    return;
                }
                // Clearing first removes earlier markers and routes so only this route is shown.
                baiduMap.clear();
                WalkingRouteLine line = result.getRouteLines().get(0);
                WalkingOverlay overlay = new WalkingRouteOverlay(baiduMap);
                baiduMap.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(line);
                overlay.addOverlays();
                overlay.zoomToOverlays();
                typeTrip = 4;
                int duration = line.getDuration();
                int distance = line.getDistance();
                Logger.logError("步行", "距离：" + distance + " 时间：" + duration);
                onMapTripMsg(typeTrip, distance, duration);
            }
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.showToast("抱歉，未找到结果");
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                Logger.logError("检索地址有歧义，请重新设置");
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                List<TransitRouteLine> routeLines = result.getRouteLines();
                if (routeLines.size() == 0) {
                    Logger.logError("没有路");
                    return;
                }
                baiduMap.clear();
                TransitRouteLine line = routeLines.get(0);
                TransitOverlay overlay = new TransitRouteOverlay(baiduMap);
                baiduMap.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(line);
                overlay.addOverlays();
                overlay.zoomToOverlays();
                typeTrip = 2;
                int duration = line.getDuration();
                int distance = line.getDistance();
                Logger.logError("公交", "距离：" + distance + " 时间：" + duration);
                onMapTripMsg(typeTrip, distance, duration);
            }
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.showToast("抱歉，未找到结果");
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                Logger.logError("检索地址有歧义，请重新设置");
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                List<MassTransitRouteLine> routeLines = result.getRouteLines();
                if (routeLines.size() == 0) {
                    Logger.logError("没有路");
                    return;
                }
                baiduMap.clear();
                MassTransitOverlay overlay = new MassTransitRouteOverlay(baiduMap);
                baiduMap.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                MassTransitRouteLine line = routeLines.get(0);
                overlay.setData(line);
                overlay.setData(line);
                // Example: origin and destination with the same city id make the route same-city
                // and set type 2; different ids give intercity type 5.
                if (result.getOrigin().getCityId() == result.getDestination().getCityId()) {
                    // 起点终点为市内公交线路
                    overlay.setSameCity(true);
                    typeTrip = 2;
                } else {
                    // 起点终点为跨城际线路
                    overlay.setSameCity(false);
                    typeTrip = 5;
                }
                baiduMap.clear();
                //显示路线
                overlay.addOverlays();
                overlay.zoomToOverlays();
            }
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.showToast("抱歉，未找到结果");
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                Logger.logError("检索地址有歧义，请重新设置");
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                List<DrivingRouteLine> routeLines = result.getRouteLines();
                if (routeLines.size() == 0) {
                    Logger.logError("没有路");
                    return;
                }
                baiduMap.clear();
                DrivingRouteLine line = routeLines.get(0);
                DrivingOverlay overlay = new DrivingRouteOverlay(baiduMap);
                routeOverlay = overlay;
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(line);
                overlay.addOverlays();
                overlay.zoomToOverlays();
                typeTrip = 1;
                int duration = line.getDuration();
                int distance = line.getDistance();
                Logger.logError("自驾", "距离：" + distance + " 时间：" + duration);
                onMapTripMsg(typeTrip, distance, duration);
            }
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.showToast("抱歉，未找到结果");
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                Logger.logError("检索地址有歧义，请重新设置");
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                List<BikingRouteLine> routeLines = result.getRouteLines();
                if (routeLines.size() == 0) {
                    Logger.logError("没有路");
                    return;
                }
                baiduMap.clear();
                BikingRouteLine line = routeLines.get(0);
                BikingOverlay overlay = new BikingRouteOverlay(baiduMap);
                routeOverlay = overlay;
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(line);
                overlay.addOverlays();
                overlay.zoomToOverlays();
                int duration = line.getDuration();
                int distance = line.getDistance();
                Logger.logError("骑行", "距离：" + distance + " 时间：" + duration);
                typeTrip = 3;
                onMapTripMsg(typeTrip, distance, duration);
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

    }

    /**
     * Hook receiving the route type code and the first route line's distance and duration.
     */
    protected void onMapTripMsg(int type, int distance, int duration) {

    }

    /**
     * Start and end markers use the app's icons while useDefaultIcon is true; otherwise both
     * methods return null.
     */
    private class WalkingRouteOverlay extends WalkingOverlay {

        public WalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(AppResources.ImageIds.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(AppResources.ImageIds.icon_en);
            }
            return null;
        }

    }

    /**
     * Driving variant of the same start and end icon rule.
     */
    private class DrivingRouteOverlay extends DrivingOverlay {

        public DrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(AppResources.ImageIds.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(AppResources.ImageIds.icon_en);
            }
            return null;
        }
    }

    /**
     * Biking variant of the same start and end icon rule.
     */
    private class BikingRouteOverlay extends BikingOverlay {

        public BikingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(AppResources.ImageIds.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(AppResources.ImageIds.icon_en);
            }
            return null;
        }
    }

    /**
     * Transit variant of the same start and end icon rule.
     */
    private class TransitRouteOverlay extends TransitOverlay {

        public TransitRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(AppResources.ImageIds.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(AppResources.ImageIds.icon_en);
            }
            return null;
        }
    }

    /**
     * Mass-transit variant of the same start and end icon rule.
     */
    private class MassTransitRouteOverlay extends MassTransitOverlay {


        public MassTransitRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(AppResources.ImageIds.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(AppResources.ImageIds.icon_en);
            }
            return null;
        }
    }

    /**
     * Shared switch read by CustomPoiOverlay and all five route overlays; when true they draw the
     * app's tag, start and end icons.
     */
    boolean useDefaultIcon = true;

    /**
     * 开始导航
     */
    protected void onMapTripNavigation() {
        // Needs both meLoction and tagLoction. Driving hands the target to an installed map app,
        // biking passes mode 1, walking passes mode 0, and other route types do nothing.
        switch (typeTrip) {
            case 1:
                // The point's name comes from the target's adrDetails and its address from the
                // device's address string; the option for the qqmap scheme uses that address as
                // the route start.
                PointInfo point = new PointInfo();
                point.name = tagLoction.adrDetails;
                point.address = meLoction.tag;
                point.latitude = tagLoction.position.latitude;
                point.longitude = tagLoction.position.longitude;
                onNavigation(point);
                break;
            case 3:
                // Bike and walk navigation get raw coordinates rather than a PointInfo, so they do
                // not depend on address fields.
                NavigationLauncher.getInstance().startNavigation(this, 1, meLoction.position, tagLoction.position);
                break;
            case 4:
                NavigationLauncher.getInstance().startNavigation(this, 0, meLoction.position, tagLoction.position);
                break;
        }
    }

    /**
     * 根据返回的距离计算缩放等级
     */
    protected void setMapZoomLevel(double distance) {
        routeOverlay.addOverlays();
        Logger.logError("BaseMapActivity", distance + "");
        if (distance <= 20) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(21));
        } else if (distance <= 100) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(20));
        } else if (distance <= 150) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(19));
        } else if (distance <= 300) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18));
        } else if (distance <= 600) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
        } else if (distance <= 900) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
        } else if (distance <= 12000) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));
        } else if (distance <= 15000) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14));
        } else if (distance <= 20000) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(13));
        } else if (distance <= 40000) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(12));
        } else if (distance <= 80000) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(11));
        } else if (distance <= 160000) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(10));
        } else if (distance <= 300000) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(9));
        } else if (distance <= 600000) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(8));
        } else if (distance <= 1000000) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(7));
        } else if (distance <= 2000000) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(6));
        } else if (distance <= 4000000) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(5));
        } else if (distance <= 5000000) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(4));
        } else if (distance <= 7000000) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(3));
        }else if (distance <= 9000000) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(2));
        } else {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(1));
        }

    }

    /**
     * Created on the first onNavigation call that finds an app and reused afterwards.
     */
    private NavigationPopup mapPopup;
    // the point of the latest onNavigation call, which the popup's callback navigates to
    private PointInfo navigationPoint;

    /**
     * 跳转到地图
     *
     * @param pointInfo
     */
    protected void onNavigation(final PointInfo pointInfo) {
        // Gathers the packages whose data directory exists for the three listed map apps, shows a
        // toast and stops if none exist, and otherwise shows the popup limited to those apps.
        ArrayList<String> maps = new ArrayList<>();
        File file;
        // 安装百度地图
        file = new File("/data/data/" + "com.baidu.BaiduMap");
        if (file.exists())
            maps.add("com.baidu.BaiduMap");
        // 安装高德地图
        file = new File("/data/data/" + "com.autonavi.minimap");
        if (file.exists())
            maps.add("com.autonavi.minimap");
        // 安装腾讯地图
        file = new File("/data/data/" + "com.tencent.com.map");
        if (file.exists())
            maps.add("com.tencent.com.map");
        if (maps.size() == 0) {
            ToastUtils.showToast("请下载地图（百度，高德，腾讯）");
            return;
        }
        // Stored before the popup is shown so the callback below reads this call's point, not one
        // from an earlier call.
        navigationPoint = pointInfo;
        // The popup and its callback are created once; the callback reads navigationPoint, so it
        // navigates to the latest point.
        if (mapPopup == null) {
            mapPopup = new NavigationPopup(this);
            mapPopup.setPopupCallback(new BasePopupWindow.PopupBackListener() {
                @Override
                public void onPopupBack(int code, int action, Object object) {
                    // The popup's action code picks the app in the private onNavigation: 1 builds
                    // a bdapp intent, 2 a qqmap route URI, and 3 an amapuri route for
                    // com.autonavi.minimap.
                    onNavigation(action, navigationPoint);
                }
            });
        }
        mapPopup.updateVisibility(maps);
        mapPopup.showInRoot(Gravity.BOTTOM);
    }

    /**
     * 打开导航
     * @param action 地图类型
     * @param pointInfo
     * */
    private void onNavigation(int action, PointInfo pointInfo) {
        // Builds a driving-route intent for the chosen app and starts it.
        Intent intent = null;
        switch (action) {
            case 1:
                intent = new Intent();
                try {
                    // The intent: URI names the bdapp scheme and com.baidu.BaiduMap package. If
                    // parsing fails, the exception is printed and the empty Intent created above
                    // is the one started.
                    intent = Intent.getIntent("intent://map/direction?" +
                            //destination为终点坐标及名称，mode为导航方式
                            "destination=latlng:" + pointInfo.latitude + "," + pointInfo.longitude + "|name:" + pointInfo.name +
                            "&mode=driving#Intent;" +
                            "scheme=bdapp;" +
                            "package=com.baidu.BaiduMap;" +
                            "end");
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // type=drive 驾车
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://com.map/routeplan?"
                        + "type=drive&"
                        + "from=" + pointInfo.address + "&"
                        + "fromcoord=&"
                        + "to=" + pointInfo.name + "&"
                        + "tocoord=" + pointInfo.latitude + "," + pointInfo.longitude + "&"
                        + "policy=0&" //policy 路线策略
                        + "referer=" + getString(AppResources.StringIds.app_name)));
                break;
            case 3:
                // format fills only the two %s slots with latitude and longitude; the name is
                // concatenated into the pattern before formatting.
                String path = String.format("amapuri://route/plan/?dlat=%s&dlon=%s&" +
                                "dname=" + pointInfo.name +
                                "&dev=0&t=0",
                        pointInfo.latitude, pointInfo.longitude);
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(path));
                // Setting the package limits the VIEW intent to com.autonavi.minimap, so no other
                // handler is offered.
                intent.setPackage("com.autonavi.minimap");
                break;
        }
        startActivity(intent);
    }

    /**
     * Stretches the ground image across the bounds at transparency 0.8 and z-index 1, then centres
     * the camera on the bounds without changing zoom.
     */
    protected void showBound(LatLngBounds bounds) {
        //定义ground显示的图片
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(AppResources.DrawableIds.ground_overlay);
        //定义Ground覆盖物选项
        GroundOverlayOptions ooGround = new GroundOverlayOptions()
                //指定定位位置
                .positionFromBounds(bounds)
                //指定Ground图片
                .image(bitmap)
                //设置透明度
                .transparency(0.8f).zIndex(1);
        //在地图上添加Ground覆盖物
        baiduMap.addOverlay(ooGround);
        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(bounds.getCenter());
        baiduMap.setMapStatus(mapStatus);
        bitmap.recycle();
    }

    /**
     * 展示标点
     *
     * @param latLng 位置
     * @param isShowCircle 是否显示检索范围圈
     * */
    protected void showNearbyArea(LatLng latLng, boolean isShowCircle) {
        // Adds the marker without clearing the map, so repeated calls pile up markers.
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(AppResources.DrawableIds.icon_tag);
        OverlayOptions option = new MarkerOptions()// 定位图标
                .position(latLng)
                .icon(bitmap);
        // 在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
        if (!isShowCircle)
            return;
        // The circle's radius is onValidRadius, so it outlines the area that the nearby POI search
        // covers.
        OverlayOptions ooCircle = new CircleOptions()
                .fillColor(0x40cccccc)//填充色
                .center(latLng)//位置
                .stroke(new Stroke(2, 0xffffffff))//边框线
                .radius(onValidRadius());
        baiduMap.addOverlay(ooCircle);
    }

    /**
     * 地址
     */
    class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Cleared first so that every outcome, including failure, allows a later
            // onLocationStart to request again.
            isLocationStart = false;
            // A null result with no earlier fix is a failure; a null result with an earlier fix
            // keeps the old meLoction.
            if (location == null && meLoction == null) {
                Logger.logError("------", "定位监听-定位失败");
                loadingSucceed(true, "获取位置失败", true);
                return;
            }else if (location == null) {
                return;
            }
            // 此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的结果
            double latitude = location.getLatitude();//获取纬度信息
            double longitude = location.getLongitude();//获取经度信息
            LatLng latLng = new LatLng(latitude, longitude);
            String address = location.getAddrStr();
            /**
             * 获取国家
             */
            location.getCountry();
            /**
             * 获取省份
             */
            String province = location.getProvince();
            /**
             * 获取城市
             */
            String city = location.getCity();
            /**
             * 获取区县
             */
            String distric = location.getDistrict();
            /**
             * 获取街道信息
             */
            String street = location.getStreet();
            String describe = location.getLocationDescribe();
            List<Poi> pois = location.getPoiList(); // 获取当前POI结果
            /**
             * 获取位置的精度
             */
            float radius = location.getRadius();
            /**
             * 获取方向
             */
            float direction = location.getDirection();
            // LocationInfo fields are filled by position: name holds the province, uid the city,
            // city the district, district the street, phone the location description, tag the
            // address, minZoom the accuracy radius and maxZoom the direction. onMapLocation and
            // onMapTripNavigation read minZoom, maxZoom and tag under this mapping.
            LocationInfo info = new LocationInfo();
            info.name = province;
            info.uid = city;
            info.city = distric;
            info.district = street;
            info.phone = describe;
            info.tag = address;
            info.position = latLng;
            info.pois = pois;
            info.minZoom = radius;
            info.maxZoom = direction;
            // A fix without a city counts as failure only when no earlier fix exists; otherwise it
            // is ignored and the earlier meLoction stays.
            if (TextUtils.isEmpty(city)
                    && meLoction == null) {
                ToastUtils.showToast("定位失败");
                Logger.logError("------", "定位监听-定位失败");
                loadingSucceed(true, "获取位置失败", true);
                return;
            }
            if (TextUtils.isEmpty(city))
                return;
            // meLoction is replaced only here, just before the hook, so onLocationSucceed always
            // sees the new fix.
            meLoction = info;
            onLocationSucceed();
        }
    }

    // 定位权限回调
    class LocationPermissionCallback implements PermissionManager.PermissionCallback {
        @Override
        public void onResult(int result, int requestCodeNumber) {
            // Result 0 sets the flag, builds the client and starts it, in that order, because
            // start() needs the client initLocation creates. Result 3 shows the settings dialog.
            // Other results leave isLocationStart false, so onLocationStart can ask again.
            switch (result) {
                case 0:
                    // 权限已授予，开始定位
                    isLocationStart = true;
                    initLocation();
                    locationClient.start();
                    break;
                case 3:
                    // 提示用户手动去设置，介绍无此权限，无法保存名片
                    PermissionManager.getInstance().showRationaleDialog(1, activity, "您需要手动去授权，无此权限，无法保存名片");
                    break;
            }
        }

        @Override
        public void onDialogClosed(boolean isPositive) {
        }

    }

}
