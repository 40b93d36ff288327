/*
 * Shows up to three linked scroll wheels for province, city and district, filled from
 * AreaRepository, and reports the chosen address through AddressSelectListener when the confirm
 * view is tapped. The base constructor calls initViews, which inflates the layout and finds the
 * wheels. The subclass constructor then calls initData, which fills the wheels from the top down
 * and only afterwards attaches their listeners. level limits the chain: 1 builds only the province
 * wheel, 2 adds the city wheel, and any other value builds all three. Each wheel change rebuilds
 * the wheels below it at index 0 and rewrites selectedAddress, which onClick hands to the
 * listener.
 */
package modulebase.ui.win.popup;

import res.R;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import modulebase.db.area.AreaRepository;
import modulebase.db.area.entity.CityEntity;
import modulebase.db.area.entity.District;
import modulebase.db.area.entity.ProvinceEntity;
import modulebase.ui.view.wheelview.OnWheelChangedListener;
import modulebase.ui.view.wheelview.OnWheelScrollListener;
import modulebase.ui.view.wheelview.WheelView;
import modulebase.ui.view.wheelview.adapter.BaseWheelTextAdapter;

//城市选择框
public class AddressPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Set in initViews, which runs inside the super constructor before this class's field
     * initializers. This field and the wheel fields have no initializer, so nothing overwrites the
     * values assigned there.
     */
    private Context context;
    private ProvinceWheelAdapter provinceAdapter;
    private CityWheelAdapter cityAdapter;
    private AreaWheelAdapter areaAdapter;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView areaWheel;

    /**
     * Replaced by setSelectedAddress on each selection. It stays null if neither loadProvinces nor
     * any wheel change ever sets it, and it is passed as it stands to the listener on confirm.
     */
    private District selectedAddress;//选择的地址
    /**
     * Both sizes are passed to every adapter; highlightItem does not read them and uses its own 14
     * and 12.
     */
    private int selectedTextSize = 14;//行选中的字体大小
    private int normalTextSize = 12;//非选中的字体大小
    /**
     * Called from onClick only when the confirm view is tapped.
     */
    private AddressSelectListener listener;//选中回调
    /**
     * 1 means province only, 2 means province and city, and any other value shows all three
     * wheels. It must be assigned before initData runs, which the two-argument constructor does.
     */
    private int level = 3;//选择到的级别

    public void setListener(AddressSelectListener l) {
        listener = l;
    }

    /**
     * Runs from the BasePopupWindow constructor, so it comes before initData. setContentLayout
     * must come first because findView searches the inflated content view.
     */
    @Override
    protected void initViews() {
        setContentLayout(R.layout.mbase_popup_addr);
        context = activity;
        provinceWheel = (WheelView) findView(R.id.wv_address_province);
        cityWheel = (WheelView) findView(R.id.wv_address_city);
        areaWheel = (WheelView) findView(R.id.wv_address_area);
        findView(R.id.adr_option_cancel_tv).setOnClickListener(this);
        findView(R.id.adr_option_confirm_tv).setOnClickListener(this);
    }

    /**
     * super runs initViews first, so the wheels exist before initData fills them; level keeps its
     * default of 3.
     */
    public AddressPopup(Activity act) {
        super(act);
        initData();
    }

    /**
     * Same as the one-argument form, but it assigns level before initData so that loadProvinces
     * and setListeners stop at the requested depth.
     */
    public AddressPopup(Activity act, int level) {
        super(act);
        this.level = level;
        initData();
    }

    /**
     * The adapters are created in loadProvinces. The listeners added next read those adapter
     * fields when events fire.
     */
    private void initData() {
        loadProvinces();
        setListeners();
    }

    //加载行政区划（省/市/区--分别选择）
    private void loadProvinces() {
        selectedTextSize = 14;
        normalTextSize = 12;
        // Each index defaults to 0, so a wheel starts on its first entry unless a repository
        // lookup below returns a match.
        int provinceIndex = 0;//选择的省索引
        int cityIndex = 0;//选择的市索引
        int areaIndex = 0;//选择的地区索引

        //选择省，如果没有匹配，默认选择第一个省
        String provinceId = "";
        //如果有值，匹配并索引
        ProvinceEntity localAddresses = AreaRepository.getProvince("");
        // When the lookup returns a province, its sort value becomes the wheel index and its
        // provinceId decides which cities load.
        if (localAddresses != null) {
            provinceIndex = localAddresses.sort;
            provinceId = localAddresses.provinceId;
            setSelectedAddress(localAddresses, null, null);
        }
        // The adapter loads the province list itself; provinceIndex goes both to the adapter and
        // to setCurrentItem.
        provinceAdapter = new ProvinceWheelAdapter(context, provinceIndex, selectedTextSize, normalTextSize);
        provinceWheel.setVisibleItems(5);
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCurrentItem(provinceIndex);

        // Level 1 hides the lower wheels and returns before cityAdapter and areaAdapter are
        // created. The province listener then finds cityAdapter null and stops after recording the
        // province.
        if (level == 1) {
            cityWheel.setVisibility(View.GONE);
            areaWheel.setVisibility(View.GONE);
            return;
        }

        //选择市，如果没有匹配，默认选择第一个市
        String cityId = "";
        //如果有值，匹配并索引
        CityEntity selectCity = AreaRepository.getCity(provinceId, "");
        // A returned city supplies the wheel index and the cityId for the district lookup.
        // setSelectedAddress then replaces the province-only selection with one that carries the
        // city's province and city fields.
        if (selectCity != null) {
            cityIndex = selectCity.sort;
            cityId = selectCity.cityId;
            setSelectedAddress(null, selectCity, null);
        }
        setupCityWheel(provinceId, cityIndex);

        // Level 2 leaves areaAdapter null, so the province and city listeners return before
        // touching the area wheel.
        if (level == 2) {
            areaWheel.setVisibility(View.GONE);
            return;
        }

        //选择地区，如果没有匹配，默认选择第一个地区
        //如果有值，匹配并索引
        District selectDistrict = AreaRepository.getDistrict(cityId, "");
        if (selectDistrict != null) {
            // Unlike province and city, the district index comes from indexOf on
            // getDistricts(cityId), which matches by District.equals, rather than from a sort
            // field.
            areaIndex = AreaRepository.getDistricts(cityId).indexOf(selectDistrict);
            setSelectedAddress(null, null, selectDistrict);
        }
        setupAreaWheel(cityId, areaIndex);

    }

    /**
     * Replaces cityAdapter with a new one loaded for provinceId. This runs at startup and on each
     * province change, so cityAdapter is the adapter the city wheel currently shows.
     */
    private void setupCityWheel(String provinceId, int cityIndex) {
        cityAdapter = new CityWheelAdapter(context, provinceId, cityIndex, selectedTextSize, normalTextSize);
        cityWheel.setVisibleItems(5);
        cityWheel.setViewAdapter(cityAdapter);
        cityWheel.setCurrentItem(cityIndex);
    }

    /**
     * Rebuilds areaAdapter for cityId the same way; callers read areaAdapter.areas right after
     * this to pick the first district.
     */
    private void setupAreaWheel(String cityId, int areaIndex) {
        areaAdapter = new AreaWheelAdapter(context, cityId, areaIndex, selectedTextSize, normalTextSize);
        areaWheel.setVisibleItems(5);
        areaWheel.setViewAdapter(areaAdapter);
        areaWheel.setCurrentItem(areaIndex);
    }

    //省、市、地区，都有一个选择结束监听和滚动监听，方法重复
    private void setListeners() {
//省,选中的省结束监听，重新加载市
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the item at the wheel's current index, which indexes directly into
                // provinceAdapter.provinces.
                ProvinceEntity province = provinceAdapter.provinces.get(wheel.getCurrentItem());//当前滚动选中索引的菜单项
                setSelectedAddress(province, null, null);

                // Null only when level is 1, in which case the province alone is the selection.
                if (cityAdapter == null) {
                    return;
                }
                //市重新加载
                setupCityWheel(province.provinceId, 0);
                //按省名高亮市列表项
                highlightItem(province.provinceName, cityAdapter);

                //取新市集合第一项的id，地区重新加载
                String cityId = "";
                // If the new province has cities, the first city becomes the selection and its id
                // drives the district reload. With none, cityId keeps its initial value and
                // selectedAddress keeps only the province.
                List<CityEntity> newCitys = cityAdapter.cities;//新省下的市集合
                if (newCitys != null && newCitys.size() > 0) {
                    cityId = newCitys.get(0).cityId;//第一个市的ID
                    CityEntity city = newCitys.get(0);
                    setSelectedAddress(null, city, null);
                }

                //地区重新加载
                if (areaAdapter == null) {
                    // Null when level is 2, so the selection stops at the city.
                    return;
                }
                setupAreaWheel(cityId, 0);

                //地区区域集合
                List<District> districts = areaAdapter.areas;
                // Example: if the first city of the new province has districts X and Y, the area
                // wheel lands on X and selectedAddress becomes X itself.
                if (districts.size() > 0) {
                    areaWheel.setCurrentItem(0);
                    District district = districts.get(0);
                    setSelectedAddress(null, null, district);
                    String testName = district.districtName;
                    highlightItem(testName, areaAdapter);
                }
            }
        });

//省,滚动设置高亮匹配
        provinceWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // When scrolling settles, restyles the visible province items so that only those
                // whose text equals the current item are enlarged.
                String name = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(name, provinceAdapter);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        });

//只选择到省
        if (level == 1) {
            // With level 1, no city or area listeners are attached, because those wheels are
            // hidden and have no adapters.
            return;
        }
//市,选中的市结束监听，重新加载地区
        cityWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Selecting a city replaces selectedAddress with a new one carrying the city's
                // province and city fields, which drops any earlier district.
                CityEntity city = cityAdapter.cities.get(wheel.getCurrentItem());//当前滚动选中索引的菜单项
                setSelectedAddress(null, city, null);

                //地区重新加载
                if (areaAdapter == null) {
                    return;
                }
                // The district wheel restarts at index 0 for the new city, and when that city has
                // districts, the first one becomes the selection.
                setupAreaWheel(city.cityId, 0);

                //地区区域集合
                List<District> districts = areaAdapter.areas;//地区/或街道
                if (districts.size() > 0) {
                    areaWheel.setCurrentItem(0);
                    District district = districts.get(0);
                    setSelectedAddress(null, null, district);
                    String testName = district.districtName;
                    highlightItem(testName, areaAdapter);
                }
            }
        });

//市,滚动设置高亮匹配
        cityWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String name = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(name, cityAdapter);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        });

//只选择到市
        if (level == 2) {
            // Level 2 stops here and leaves the hidden area wheel without listeners.
            return;
        }

//地区,滚动
        areaWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A district pick makes selectedAddress the repository's District object itself,
                // which is later handed to the listener unchanged on confirm.
                District district = areaAdapter.areas.get(wheel.getCurrentItem());//当前滚动选中索引的菜单项
                setSelectedAddress(null, null, district);
                highlightItem(district.districtName, cityAdapter);
            }
        });

//地区,滚动设置高亮匹配
        areaWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String name = (String) areaAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(name, areaAdapter);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
        });
    }

    //设置选中的地址
    private void setSelectedAddress(ProvinceEntity province, CityEntity city, District district) {
        this.selectedAddress = new District();
        if (province != null) {
            this.selectedAddress.provinceId = province.provinceId;
            this.selectedAddress.provinceName = province.provinceName;
        }
        if (city != null) {
            this.selectedAddress.provinceId = city.provinceId;
            this.selectedAddress.provinceName = city.provinceName;
            this.selectedAddress.cityId = city.cityId;
            this.selectedAddress.cityName = city.cityName;
        }
        if (district != null) {
            this.selectedAddress = district;
        }
    }

    /**
     * All three adapters share one item layout and text view id; they differ only in the list they
     * load from AreaRepository and the name field they show.
     */
    private class ProvinceWheelAdapter extends BaseWheelTextAdapter {
        List<ProvinceEntity> provinces;

        //初始显示指定项的值
        private ProvinceWheelAdapter(Context context, int index, int curTextSize, int otherTextSize) {
            super(context, R.layout.mbase_item_birth_year, 0, index, curTextSize, otherTextSize);
            this.provinces = AreaRepository.getProvinces();
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // A null list counts as empty, so the wheel shows no rows.
            if (provinces == null) {
                return 0;
            }
            return provinces.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            if (provinces == null || provinces.size() == 0) {
                return "";
            }
            // Concatenating with an empty string turns a null provinceName into the text null
            // instead of returning null.
            return "" + provinces.get(index).provinceName;
        }
    }

    private class CityWheelAdapter extends BaseWheelTextAdapter {
        List<CityEntity> cities;

        //初始显示指定项的值
        private CityWheelAdapter(Context context, String provinceId, int index, int curTextSize, int otherTextSize) {
            super(context, R.layout.mbase_item_birth_year, 0, index, curTextSize, otherTextSize);
            // Reloaded from the repository each time the city wheel is rebuilt, keyed by
            // provinceId.
            this.cities = AreaRepository.getCitys(provinceId);
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            if (cities == null) {
                return 0;
            }
            return cities.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            if (cities == null || cities.size() == 0) {
                return "";
            }
            return "" + cities.get(index).cityName;
        }
    }

    private class AreaWheelAdapter extends BaseWheelTextAdapter {
        List<District> areas;

        //初始显示指定项的值
        private AreaWheelAdapter(Context context, String cityId, int index, int curTextSize, int otherTextSize) {
            super(context, R.layout.mbase_item_birth_year, 0, index, curTextSize, otherTextSize);
            // Reloaded from the repository each time the area wheel is rebuilt, keyed by cityId.
            this.areas = AreaRepository.getDistricts(cityId);
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            if (areas == null) {
                return 0;
            }
            return areas.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            if (areas == null || areas.size() == 0) {
                return "";
            }
            return "" + areas.get(index).districtName;
        }
    }

    /**
     * Walks the adapter's current item views and sets size 14 on each view whose text equals
     * curSelectedName and 12 on the rest. Each view is cast to TextView. Matching is by exact
     * text, so two rows with the same name are both enlarged.
     */
    public void highlightItem(String curSelectedName, BaseWheelTextAdapter wheelAdapter) {
        ArrayList<View> views = wheelAdapter.getItemViews();//适配器的条目视图
        int count = views.size();//条目数
        for (int i = 0; i < count; i++) {
            TextView itemTv = (TextView) views.get(i);
            String itemContent = itemTv.getText().toString();

            //条目匹配当前选中项
            if (curSelectedName.equals(itemContent)) {
                itemTv.setTextSize(14.0f);
            } else {
                itemTv.setTextSize(12.0f);
            }
        }
    }

    //选择监听
    public interface AddressSelectListener {
        void onAddressSelected(District address);
    }

    @Override
    public void onClick(View v) {
        // Dismisses for either view. Cancel does nothing more, while confirm passes
        // selectedAddress, which is either a District from the repository or one built by
        // setSelectedAddress.
        int id = v.getId();
        dismiss();
        if (id == R.id.adr_option_cancel_tv) {
        } else if (id == R.id.adr_option_confirm_tv) {
            listener.onAddressSelected(selectedAddress);
        }
    }
}
