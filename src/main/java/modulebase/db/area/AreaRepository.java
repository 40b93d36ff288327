package modulebase.db.area;

import java.util.ArrayList;
import java.util.List;

import modulebase.db.area.entity.CityEntity;
import modulebase.db.area.entity.District;
import modulebase.db.area.entity.ProvinceEntity;
import modulebase.net.res.area.CityRes;
import modulebase.net.res.area.ProvinceRes;
import modulebase.net.res.area.SubSysArea;
import modulebase.util.DataStore;

/**
 * The area lists (provinces, their cities, the cities' districts) that AreaManager fetches, kept
 * in the app's files and read back on the first look-up.
 */
public class AreaRepository {
    private static final String FILE = "areas";
    private static ArrayList<ProvinceEntity> provinces;
    private static ArrayList<CityEntity> cities;
    private static ArrayList<District> districts;

    public static synchronized void saveAreas(List<ProvinceRes> list) {
        ArrayList<ProvinceEntity> newProvinces = new ArrayList<>();
        ArrayList<CityEntity> newCities = new ArrayList<>();
        ArrayList<District> newDistricts = new ArrayList<>();
        for (ProvinceRes p : list) {
            ProvinceEntity province = new ProvinceEntity();
            province.provinceId = p.id;
            province.provinceName = p.areaName;
            province.sort = newProvinces.size();
            newProvinces.add(province);
            List<CityRes> cityList = p.subSysArea == null ? new ArrayList<CityRes>() : p.subSysArea;
            for (int i = 0; i < cityList.size(); i++) {
                CityRes c = cityList.get(i);
                CityEntity city = new CityEntity();
                city.cityId = c.id;
                city.cityName = c.areaName;
                city.provinceId = p.id;
                city.provinceName = p.areaName;
                city.sort = i;
                newCities.add(city);
                if (c.subSysArea == null) {
                    continue;
                }
                for (SubSysArea a : c.subSysArea) {
                    District district = new District();
                    district.districtId = a.id;
                    district.areaCode = a.id;
                    district.districtName = a.areaName;
                    district.name = a.areaName;
                    district.cityId = c.id;
                    district.cityName = c.areaName;
                    district.provinceId = p.id;
                    district.provinceName = p.areaName;
                    newDistricts.add(district);
                }
            }
        }
        provinces = newProvinces;
        cities = newCities;
        districts = newDistricts;
        DataStore.saveObject(new ArrayList[]{provinces, cities, districts}, FILE);
    }

    public static synchronized int getProvinceCount() {
        return getProvinces().size();
    }

    public static synchronized List<ProvinceEntity> getProvinces() {
        if (provinces == null) {
            ArrayList[] stored = (ArrayList[]) DataStore.loadObject(FILE);
            provinces = stored == null ? new ArrayList<ProvinceEntity>() : stored[0];
            cities = stored == null ? new ArrayList<CityEntity>() : stored[1];
            districts = stored == null ? new ArrayList<District>() : stored[2];
        }
        return provinces;
    }

    /** The province of that name, else the first (the address popup's default), or null when there is none. */
    public static synchronized ProvinceEntity getProvince(String provinceName) {
        for (ProvinceEntity province : getProvinces()) {
            if (province.provinceName != null && province.provinceName.equals(provinceName)) {
                return province;
            }
        }
        return getProvinces().isEmpty() ? null : getProvinces().get(0);
    }

    public static synchronized List<CityEntity> getCitys(String provinceId) {
        getProvinces();
        List<CityEntity> list = new ArrayList<>();
        for (CityEntity city : cities) {
            if (city.provinceId != null && city.provinceId.equals(provinceId)) {
                list.add(city);
            }
        }
        return list;
    }

    /** The city of that name in the province, else its first, or null when it has none. */
    public static synchronized CityEntity getCity(String provinceId, String cityName) {
        for (CityEntity city : getCitys(provinceId)) {
            if (city.cityName != null && city.cityName.equals(cityName)) {
                return city;
            }
        }
        return getCitys(provinceId).isEmpty() ? null : getCitys(provinceId).get(0);
    }

    public static synchronized List<District> getDistricts(String cityId) {
        getProvinces();
        List<District> list = new ArrayList<>();
        for (District district : districts) {
            if (district.cityId != null && district.cityId.equals(cityId)) {
                list.add(district);
            }
        }
        return list;
    }

    /** The district of that name in the city, else its first, or null when it has none. */
    public static synchronized District getDistrict(String cityId, String districtName) {
        for (District district : getDistricts(cityId)) {
            if (district.districtName != null && district.districtName.equals(districtName)) {
                return district;
            }
        }
        return getDistricts(cityId).isEmpty() ? null : getDistricts(cityId).get(0);
    }

    /** The district of that name in the city of that name, or null. */
    public static synchronized District getDistrictByCity(String cityName, String districtName) {
        getProvinces();
        for (District district : districts) {
            if (district.cityName != null && district.cityName.equals(cityName)
                    && district.districtName != null && district.districtName.equals(districtName)) {
                return district;
            }
        }
        return null;
    }
}
