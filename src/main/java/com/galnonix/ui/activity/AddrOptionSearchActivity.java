/*
 * Suggests places as the user types, limited to one city, and sends the chosen place to the
 * address screens. The city comes from the MapBean extra, or a fallback label that turns
 * suggestions off until a city is picked from AddressPopup. Each text change calls
 * onMapSuggestion, and results replace the list. Tapping a row posts a DoctorEvent to two class
 * names. Then the screen either closes or opens ExpressAddrCreateActivity, depending on the bean's
 * tagType.
 */
package com.galnonix.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.library.baseui.activity.BaseCompatActivity;
import com.list.library.view.refresh.swipe.RefreshList;
import com.galnonix.AppResources.LayoutIds;
import com.galnonix.AppResources.ViewIds;
import com.galnonix.ui.adapter.SuggestionListAdapter;
import com.galnonix.ui.model.MapInfo;

import java.util.ArrayList;
import java.util.List;

import modulebase.util.IntentHelper;
import modulebase.db.area.entity.District;
import modulebase.net.area.AreaManager;
import modulebase.ui.bean.MapBean;
import modulebase.ui.event.DoctorEvent;
import modulebase.ui.helper.SoftKeyboardHelper;
import modulebase.ui.win.popup.AddressPopup;
import org.greenrobot.eventbus.EventBus;

public class AddrOptionSearchActivity extends BaseMapActivity implements AdapterView.OnItemClickListener {
    private EditText searchEd;
    private TextView searchCityTv;
    private SuggestionListAdapter adapter;
    private AddressPopup popupAddress;
    private AreaManager areaDataManager;
    private String cityName;
    private MapBean mapBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mmap_activity_search_address, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "选择地址");
        searchEd = (EditText) findViewById(ViewIds.search_ed);
        searchCityTv = (TextView) findViewById(ViewIds.search_city_tv);
        searchCityTv.setOnClickListener(this);
        RefreshList listView = (RefreshList) findViewById(ViewIds.lv);
        adapter = new SuggestionListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        searchEd.addTextChangedListener(new BaseCompatActivity.TextChangeWatcher());
        // The caller must pass a MapBean under "bean"; it is read without a null check.
        mapBean = (MapBean) getObjectExtra("bean");
        cityName = mapBean.tagCity;
        // With no city, this label stands in as the city and also acts as a flag checked in
        // onTextChanged.
        if (cityName == null)
            cityName = "定位失败";
        searchCityTv.setText(cityName);
        areaDataManager = new AreaManager(this);
        doRequest();
    }

    @Override
    protected void doRequest() {
        // The loading state ends through onBack type 777 or 778.
        areaDataManager.checkAreas();
    }

    @Override
    protected void onClick(int id) {
        if (id == ViewIds.search_city_tv) {
            optionAddr();
        }
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        // While the fallback label is the city, typing sends no query; picking a city through the
        // popup enables it.
        if ("定位失败".equals(cityName))
            return;
        onMapSuggestion(cityName, s.toString());
    }

    @Override
    protected void onGetSuggestionBack(List<SuggestionResult.SuggestionInfo> list) {
        List<MapInfo> mapList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SuggestionResult.SuggestionInfo info = list.get(i);
            MapInfo mapInfo = new MapInfo();
            mapInfo.selected = false;//默认都不选中
            mapInfo.title = info.key;
            mapInfo.remark = info.city;
            mapInfo.tag = info.district;
            // For example, city A, district B and key C give "A，B,C", with a full-width comma
            // first and ASCII commas after.
            mapInfo.subtitle = "" + info.city + "，" + info.district + "," + info.key;
            LatLng latLng = info.getPt();
            // Suggestions without a point are dropped, because a row's coordinates are what a tap
            // sends. Latitude goes into address and longitude into phone.
            if (latLng != null) {
                mapInfo.address = String.valueOf(latLng.latitude);
                mapInfo.phone = String.valueOf(latLng.longitude);
                mapList.add(mapInfo);
            }
        }
        // Each suggestion reply replaces the list, so it always matches the latest callback.
        adapter.setItems(mapList);
    }

    @Override
    public void onBack(int type, Object obj, String url, String tag) {
        switch (type) {
            // 777 ends the loading state as a success and 778 as a failure; the base onBack then
            // still runs for every type.
            case 777:
                loadingSucceed();
                break;
            case 778:
                loadingFailed();
                break;
        }
        super.onBack(type, obj, url, tag);
    }
    /**
     * 选择地址
     */
    private void optionAddr() {
        SoftKeyboardHelper.hideKeyboard(searchEd);
        // The popup is built once and reused, which keeps one listener attached.
        if (popupAddress == null) {
            popupAddress = new AddressPopup(this, 2);
            popupAddress.setListener(new PopupAddressSelectListener());
        }
        popupAddress.showInRoot(Gravity.BOTTOM);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MapInfo mapInfo = adapter.getItem(position);
        DoctorEvent event = new DoctorEvent();
        event.code = 1;
        event.name = mapInfo.title;
        // Field mapping is the same as in AddrOptionMapActivity: docId holds the latitude, docName
        // the longitude, deptId the city and deptName the district.
        event.docId = mapInfo.address;
        event.docName = mapInfo.phone;
        event.deptId = mapInfo.remark;
        event.deptName = mapInfo.tag;
        // Both screens that open this search are targeted.
        event.addClassNames("ExpressAddrCreateActivity");
        event.addClassNames("PharmacysMapActivity");
        EventBus.getDefault().post(event);
        // With tagType 2 the screen just closes. Any other value, such as the 1 set by
        // AddrOptionMapActivity, opens ExpressAddrCreateActivity through the application's class
        // lookup.
        if (mapBean.tagType == 2)
            finish();
        else
            IntentHelper.startActivity(application.classFor("ExpressAddrCreateActivity"));
    }


    class PopupAddressSelectListener implements AddressPopup.AddressSelectListener {
        @Override
        public void onAddressSelected(District localCity) {
            // A picked city replaces the fallback label, so later typing queries that city.
            cityName = localCity.name;
            searchCityTv.setText("" + localCity.name);
        }
    }

}
