/*
 * Shows a map centred on one coordinate with an animated marker, as a base class for
 * nurse-location screens. onCreate initialises the Baidu map SDK, then a subclass assigns mapView
 * and calls initMap, which loads the marker frames into giflist and fetches the BaiduMap. After
 * that, onMapTag can be called any number of times to recentre and drop a marker. The lifecycle
 * overrides forward resume, pause and destroy to the MapView and release the marker bitmaps.
 */
package dranodor.ui.activity.nurse.order;

import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.Logger;
import dranodor.AppResources;

/**
 * describe :  护士接单定位 可复用基类
 */

public class BaseNurseLocationMapActivity extends MBaseNormalBar {

    protected MapView mapView;
    protected BaiduMap baiduMap;
    protected BitmapDescriptor bd1;
    protected BitmapDescriptor bd2;
    protected BitmapDescriptor bd3;
    //阐明:添加多张图片集合
    protected ArrayList<BitmapDescriptor>giflist=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs inside super.onCreate, before a subclass calls setContentView, so the SDK is
        // initialised before any MapView in the layout is inflated.
        SDKInitializer.initialize(getApplicationContext());
    }

    /**
     * Precondition: mapView must already be assigned, because getMap is called on it here.
     */
    public void initMap() {
        setImagIcons();
        baiduMap = mapView.getMap();
        mapView.showZoomControls(true);
    }

    /**
     * x is used as latitude and y as longitude; callers pass them in that order.
     */
    protected void onMapTag(double x, double y) {
        LatLng latLng = new LatLng(x, y);

        Logger.logError("latitude", x);
        Logger.logError("longitude", y);
        /**以某点为中心点放大*/
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 17 is a close street-level view around the given point.
        builder.target(latLng).zoom(17.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // With several icons the marker cycles through giflist's frames, and period(60) sets how
        // often it switches, which makes it flash.
        OverlayOptions option = new MarkerOptions().position(latLng).icons(giflist).period(60);

        baiduMap.addOverlay(option);
        MapView.setMapCustomEnable(true);
    }
    /**阐明：获取icons集合，实现闪动图标*/
    private void setImagIcons(){
        // The frame sequence is bg1, bg2, bg1, so the first image shows in two of every three
        // frames.
        bd1 = BitmapDescriptorFactory.fromResource(AppResources.DrawableIds.mdoc_nurse_positioning_bg1);
        bd2 = BitmapDescriptorFactory.fromResource(AppResources.DrawableIds.mdoc_nurse_positioning_bg2);
        bd3 = BitmapDescriptorFactory.fromResource(AppResources.DrawableIds.mdoc_nurse_positioning_bg1);
        //将gif闪动图标放入集合中
        giflist.add(bd1);
        giflist.add(bd2);
        giflist.add(bd3);



    }


    @Override
    protected void onResume() {
        super.onResume();
        // The null check lets a subclass that never assigns mapView still pass through these
        // lifecycle calls.
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            // This clears the static custom-style flag that onMapTag turns on, since it is global
            // and not tied to this view.
            MapView.setMapCustomEnable(false);
            mapView.onDestroy();
        }
        // Recycling frees the native bitmap memory behind each descriptor; the list is then
        // cleared so it holds no recycled entries.
        if (bd1 != null) {
            bd1.recycle();
        }
        if ( bd2!= null) {
            bd2.recycle();
        }
        if ( bd3!= null) {
            bd3.recycle();
        }
        if (giflist!=null){
            giflist.clear();
        }

    }
}
