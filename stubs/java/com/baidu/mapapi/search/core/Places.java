package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-ins' own small map data (not a class of the Baidu SDK): the places that the stand-in
 * searches (POI, suggestion, geocode, route) and the stand-in location client answer from, with
 * the distance between points. Answers reach the listeners on the main thread, after the call, as
 * the SDK's do.
 */
public class Places {
    /** uid, name, kind, province, city, district, address, latitude, longitude */
    private static final String[][] DATA = {
            {"hz01", "西湖", "景点", "浙江省", "杭州市", "西湖区", "龙井路1号", "30.2590", "120.1550"},
            {"hz02", "西湖文化广场", "广场", "浙江省", "杭州市", "拱墅区", "中山北路", "30.2806", "120.1700"},
            {"hz03", "浙江省人民医院", "医院", "浙江省", "杭州市", "拱墅区", "上塘路158号", "30.2900", "120.1660"},
            {"hz04", "浙江大学医学院附属第一医院", "医院", "浙江省", "杭州市", "上城区", "庆春路79号", "30.2570", "120.1800"},
            {"hz05", "杭州东站", "火车站", "浙江省", "杭州市", "上城区", "天城路1号", "30.2910", "120.2130"},
            {"hz06", "老百姓大药房(庆春路店)", "药店", "浙江省", "杭州市", "上城区", "庆春路100号", "30.2575", "120.1790"},
            {"hz07", "杭州大华饭店", "酒店", "浙江省", "杭州市", "上城区", "南山路171号", "30.2500", "120.1610"},
            {"hz08", "中国银行(庆春路支行)", "银行", "浙江省", "杭州市", "上城区", "庆春路321号", "30.2590", "120.1850"},
            {"hz09", "楼外楼", "餐厅", "浙江省", "杭州市", "西湖区", "孤山路30号", "30.2560", "120.1500"},
            {"hz10", "知味观(庆春店)", "餐厅", "浙江省", "杭州市", "上城区", "庆春路150号", "30.2580", "120.1770"},
            {"hz11", "中国石化加油站(文三路)", "加油站", "浙江省", "杭州市", "西湖区", "文三路400号", "30.2800", "120.1300"},
            {"hz12", "菜市桥小区", "小区", "浙江省", "杭州市", "上城区", "菜市桥河下12号", "30.2600", "120.1810"},
            {"hz13", "翠苑一区", "小区", "浙江省", "杭州市", "西湖区", "文三路", "30.2810", "120.1320"},
            {"sh01", "上海虹桥站", "火车站", "上海市", "上海市", "闵行区", "申贵路1500号", "31.1950", "121.3270"},
            {"sh02", "复旦大学附属华山医院", "医院", "上海市", "上海市", "静安区", "乌鲁木齐中路12号", "31.2170", "121.4460"},
    };
    /** A point farther than this from every place is outside the data's cities. */
    public static final double CITY_REACH = 50000;

    public static int count() {
        return DATA.length;
    }

    public static String uid(int i) {
        return DATA[i][0];
    }

    public static String name(int i) {
        return DATA[i][1];
    }

    public static String kind(int i) {
        return DATA[i][2];
    }

    public static String province(int i) {
        return DATA[i][3];
    }

    public static String city(int i) {
        return DATA[i][4];
    }

    public static String district(int i) {
        return DATA[i][5];
    }

    public static String address(int i) {
        return DATA[i][6];
    }

    public static LatLng location(int i) {
        return new LatLng(Double.parseDouble(DATA[i][7]), Double.parseDouble(DATA[i][8]));
    }

    /** The same city, with or without its "市". */
    public static boolean sameCity(String city, int i) {
        return city != null && city.replace("市", "").equals(city(i).replace("市", ""));
    }

    /** Index of the place nearest to the point, or -1 when none is within CITY_REACH. */
    public static int nearest(LatLng point) {
        int nearest = -1;
        double best = CITY_REACH;
        for (int i = 0; i < DATA.length; i++) {
            double distance = distance(point, location(i));
            if (distance <= best) {
                best = distance;
                nearest = i;
            }
        }
        return nearest;
    }

    /** Index of the first place of the city in the data, -1 for a point outside the data's cities. */
    public static int cityId(LatLng point) {
        int i = nearest(point);
        if (i < 0) {
            return -1;
        }
        for (int j = 0; j < DATA.length; j++) {
            if (city(j).equals(city(i))) {
                return j;
            }
        }
        return i;
    }

    /** Indexes of the places within radius metres of the point, nearest first. */
    public static List<Integer> near(LatLng point, double radius) {
        List<Integer> found = new ArrayList<>();
        for (int i = 0; i < DATA.length; i++) {
            if (distance(point, location(i)) <= radius) {
                found.add(i);
            }
        }
        found.sort((a, b) -> Double.compare(distance(point, location(a)), distance(point, location(b))));
        return found;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
