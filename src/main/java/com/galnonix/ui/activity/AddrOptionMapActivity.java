/*
 * Lets the user pick an address by dragging the map under a fixed pin and choosing from places
 * found around that pin. After a location fix, handler message 100 starts a search at the screen
 * point under the pin tip, and the results fill the list. Touching the map lifts the pin icon.
 * Lifting the finger starts message 101 polling, which waits until map movement has been quiet for
 * 500 ms; then the pin drops and the search runs again, and a finished map status change does the
 * same. The search state is shared: isSearch blocks overlapping searches, and isRest chooses
 * between replacing and appending results. Tapping a row posts its coordinates and names on the
 * EventBus and closes the screen.
 */
package com.galnonix.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.galnonix.AppResources.ImageIds;
import com.galnonix.AppResources.LayoutIds;
import com.galnonix.AppResources.ViewIds;
import com.galnonix.ui.adapter.PoiListAdapter;
import com.galnonix.ui.model.MapInfo;
import com.galnonix.ui.view.MapLayout;

import java.util.ArrayList;
import java.util.List;

import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.ui.bean.MapBean;
import modulebase.ui.event.DoctorEvent;
import org.greenrobot.eventbus.EventBus;

public class AddrOptionMapActivity extends BaseMapActivity implements AdapterView.OnItemClickListener {
    private MapLayout mapLayout;
    private TextView addrCityTv;
    private ImageView mapTagTopIv, mapTagIv, mapLocationIv;
    private PoiListAdapter adapter;
    /**
     * Screen position of the pin tip in map-view pixels, captured lazily on first touch or search; 0 means
     * not yet measured.
     */
    private float tagY;
    /**
     * Horizontal centre of the pin image in map-view pixels. It pairs with tagY and is also
     * measured lazily; 0 means not yet measured.
     */
    private float tagX;
    /**
     * Original top of the liftable pin image, recorded before its first lift so onRestTagView can
     * put it back; 0 means not yet recorded.
     */
    private int tagTop;
    /**
     * True when the next successful result should replace the list rather than append to it. The
     * no-arg search sets it and a successful result clears it; a failed search leaves it set.
     */
    private boolean isRest;
    /**
     * Set while a search is running; both the result and failure callbacks clear it.
     */
    private boolean isSearch;
    /**
     * city is shown in the header and handed to the search screen, so it stays null until a
     * location fix arrives.
     */
    private String key, city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mmap_activity_addr_option_map,true);
        setAdrBarColor();
        setBarLineShow(false);
        setBarBack(ImageIds.mbase_back_white);
        setBarTvText(1, "选择地址");
        mapView = (MapView) findViewById(ViewIds.map_view);
        baiduMap = mapView.getMap();
        mapTagIv = (ImageView) findViewById(ViewIds.map_tag_iv);
        mapTagTopIv = (ImageView) findViewById(ViewIds.map_tag_top_iv);
        addrCityTv = (TextView) findViewById(ViewIds.addr_city_tv);
        mapLocationIv = (ImageView) findViewById(ViewIds.map_me_location_iv);
        // Stays hidden until onLocationSucceed, so recentring cannot be asked for before there is
        // a fix.
        mapLocationIv.setVisibility(View.GONE);
        mapLocationIv.setOnClickListener(this);
        findViewById(ViewIds.addr_search_ll).setOnClickListener(this);
        mapLayout = (MapLayout) findViewById(ViewIds.map_layout);
        mapLayout.adjustLayout();
        ListView listView = (ListView) findViewById(ViewIds.addres_lv);
        listView.setOnItemClickListener(this);
        adapter = new PoiListAdapter();
        listView.setAdapter(adapter);
        baiduMap.setOnMapStatusChangeListener(new MapStatusHandler());
        baiduMap.setOnMapTouchListener(new MapTouchHandler());
        getHandler();
        doRequest();
    }

    @Override
    protected void doRequest() {
        onLocationStart();
    }

    @Override
    public void onBackPressed() {
        if (mapLayout.resetPosition())
            return;
        super.onBackPressed();
    }

    @Override
    protected void onLocationSucceed() {//定位成功
        mapLocationIv.setVisibility(View.VISIBLE);
        loadingSucceed();
        onMapLocation();
        city = meLoction.uid;
        addrCityTv.setText(city);
        // A second later, handleMessage case 100 runs a list-replacing search at the pin.
        getHandler().sendEmptyMessageDelayed(100, 1000);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The base adapter row is turned into an event whose odd field names carry place data.
        // docId gets the latitude string and docName the longitude (stored in address and phone),
        // deptId gets the city, deptName the area and name the title.
        MapInfo mapInfo = adapter.getItem(position);
        DoctorEvent event = new DoctorEvent();
        event.code = 1;
        event.docId = mapInfo.address;
        event.docName = mapInfo.phone;
        event.deptId = mapInfo.remark;
        event.deptName = mapInfo.tag;
        event.name = mapInfo.title;
        // Only ExpressAddrCreateActivity is named as a receiver of this event.
        event.addClassNames("ExpressAddrCreateActivity");
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    protected void onClick(int id) {
        if (id == ViewIds.addr_search_ll) {
            MapBean mapBean = new MapBean();
            mapBean.tagType = 1;
            // city may still be null here if no fix has arrived; the search screen then shows its
            // fallback label.
            mapBean.tagCity = city;
            IntentHelper.startActivityWithBean(AddrOptionSearchActivity.class, mapBean);
        } else if (id == ViewIds.map_me_location_iv) {
            onMeLocationCentre();
            // Recentring moves the map, so a fresh search is queued a second later.
            getHandler().sendEmptyMessageDelayed(100, 1000);
        }
    }

    @Override
    protected void onPoiSearchFailed(int errPeoCode) {
        Logger.logError("搜索失败");
        // Clearing isSearch lets the next map settle search again. isRest stays as it was, so the
        // next success still replaces the list.
        isSearch = false;
    }

    @Override
    protected void onPoiSearchResult(PoiResult res) {
        isSearch = false;
        // Places without coordinates are skipped, because a row's coordinates are what a tap sends
        // on. Latitude and longitude are kept as strings in address and phone.
        List<PoiInfo> infoList = res.getAllPoi();
        Logger.logError("搜索成功" + infoList.size());
        List<MapInfo> mapList = new ArrayList<>();
        for (int i = 0; i < infoList.size(); i++) {
            PoiInfo info = infoList.get(i);
            MapInfo mapInfo = new MapInfo();
            mapInfo.selected = false;//默认都不选中
            mapInfo.title = info.name;
            mapInfo.tag = info.area;
            mapInfo.remark = info.city;
            mapInfo.subtitle = info.address;
            LatLng latLng = info.getLocation();
            if (latLng != null) {
                mapInfo.address = String.valueOf(latLng.latitude);
                mapInfo.phone = String.valueOf(latLng.longitude);
                mapList.add(mapInfo);
            }
        }
        // Every search in this class goes through the no-arg overload, which sets isRest, so a
        // successful result here replaces the list. Append only happens if a result arrives after
        // isRest was already cleared.
        if (isRest) {
            isRest = false;
            adapter.setItems(mapList);
        } else {
            adapter.addItems(mapList);
        }
    }

    /**
     * poi搜索
     */
    private void onAddrPoiSearch(String key) {
        Logger.logError("搜索");
        // Stops a late handler message from touching the map after the activity is destroyed.
        if (isDestroy)
            return;
        // key is stored before the in-flight check below, so it can name a search that was never
        // sent.
        this.key = key;
        Projection projection = baiduMap.getProjection();
        if (projection == null)
            return;
        android.graphics.Point point = new android.graphics.Point();
        // The search point is the pin's bottom-centre. For example, a pin at top 300, height 80,
        // left 500 and width 60 gives tagY 380 and tagX 530; this pixel is turned into a LatLng.
        if (tagY == 0)
            tagY = mapTagIv.getTop() + mapTagIv.getHeight();
        if (tagX == 0)
            tagX = mapTagIv.getLeft() + mapTagIv.getWidth() / 2;
        point.x = (int) tagX;
        point.y = (int) tagY;
        LatLng latLng = projection.fromScreenLocation(point);
        if (latLng == null)
            return;
        // Only one search at a time is allowed; a request made during a running search is dropped,
        // not queued.
        if (isSearch)
            return;
        isSearch = true;
        onPoiSearch(latLng, key);
    }

    private void onAddrPoiSearch() {
        // Searches started this way replace the list, so moving the map swaps in results for the
        // new spot.
        isRest = true;
        onAddrPoiSearch("小区");
    }

    /**
     * The pin point is measured here too, so it is fixed before the icon is moved. tagTop is also
     * recorded while the icon is still in its resting place.
     */
    private void initTagView() {
        if (tagY == 0)
            tagY = mapTagIv.getTop() + mapTagIv.getHeight();
        if (tagX == 0)
            tagX = mapTagIv.getLeft() + mapTagIv.getWidth() / 2;
        //移动马克图标
        if (tagTop == 0)
            tagTop = mapTagTopIv.getTop();
        RelativeLayout.LayoutParams keLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Lifts the icon 60 px above its resting top and keeps it horizontally centred while the
        // map is dragged.
        int top = tagTop - 60;
        keLayoutParams.topMargin = top;
        keLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mapTagTopIv.setLayoutParams(keLayoutParams);
    }

    private void onRestTagView() {
        RelativeLayout.LayoutParams keLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts the icon back at its recorded top.
        keLayoutParams.topMargin = tagTop;
        keLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mapTagTopIv.setLayoutParams(keLayoutParams);
        // Zeroing timeChange makes any pending message 101 return without acting, so the pin is
        // not dropped twice.
        timeChange = 0;
        onAddrPoiSearch();
    }

    /**
     * Time in ms of the last touch-down or map status change; 0 means no settle check is pending.
     */
    private long timeChange;

    /**
     * Map状态监听
     */
    class MapStatusHandler implements BaiduMap.OnMapStatusChangeListener {

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            //地图移动
            Logger.logError("onMapStatusChangeStart1");
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            Logger.logError("onMapStatusChangeStart2");

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            //地图移动
            Logger.logError("onMapStatusChange3");
            // Each movement step refreshes the timestamp, which pushes back the message 101 settle
            // check.
            timeChange = System.currentTimeMillis();
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            //移动完成
            onRestTagView();
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        // 100 runs a list-replacing search. 101 is the settle check, which keeps re-posting itself
        // every 500 ms until movement stops.
        switch (msg.what) {
            case 100:
                //poi搜索
                onAddrPoiSearch();
                break;
            case 101:
                long currentTime = System.currentTimeMillis();
                if (timeChange == 0)
                    return;
                // Example: the finger lifts at t and the last status change was at t+50. At t+500
                // the gap is 450, so the check is rescheduled; at t+1000 it is 950, so the pin
                // drops and a search runs.
                if ((currentTime - timeChange) >= 500)//超过500毫秒无操作
                    onRestTagView();
                else
                    getHandler().sendEmptyMessageDelayed(101, 500);
                break;
        }
    }

    /**
     * 地图触摸屏幕
     */
    class MapTouchHandler implements BaiduMap.OnMapTouchListener {

        @Override
        public void onTouch(MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Touch-down lifts the pin, stamps the time and cancels any pending settle
                    // check so checks do not pile up.
                    initTagView();//图标放在最上面
                    timeChange = System.currentTimeMillis();
                    getHandler().removeMessages(101);
                    break;
                case MotionEvent.ACTION_UP:
                    // Touch-up starts the settle polling that onRestTagView ends.
                    getHandler().sendEmptyMessageDelayed(101, 500);
                    break;
            }
        }
    }

    @Override
    protected int onValidRadius() {
        // Supplies 600 as the radius value the base class uses for this screen.
        return 600;
    }
}
