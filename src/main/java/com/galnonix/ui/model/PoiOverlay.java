/*
 * Turns a POI search result into map marker options for at most ten POIs, and maps marker clicks
 * back to the POI that each marker stands for. setPoiResult must be called before the markers are
 * built, or createOverlayOptions has nothing to draw. Each marker carries the POI's position in
 * the result list in its extra info, and onMarkerClick reads it back for onPoiClick. Subclasses
 * can change the icons and the click behaviour.
 */
package com.galnonix.ui.model;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay extends OverlayManager{
    private PoiResult poiResult = null;

    public PoiOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /**
     * 设置兴趣点数据
     *
     * @param poiResult 设置POI数据
     */
    public void setPoiResult(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    @Override
    public final List<OverlayOptions> createOverlayOptions() {
        // With no result or no POI list this returns null, not an empty list.
        if (poiResult == null || poiResult.getAllPoi() == null) {
            return null;
        }
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        int markerNum = 0;
        for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
            // POIs without a location are skipped and do not count toward the ten, but i still
            // indexes the full list; if POI 0 has no location, the first marker gets index 1 and
            // icon 1.
            if (poiResult.getAllPoi().get(i).location == null) {
                continue;
            }

            // 只显示前10个
            if (markerNum == 10) {
                break;
            }

            markerNum++;

            Bundle bundle = new Bundle();
            // The "index" key is read back in onMarkerClick to find the clicked POI.
            bundle.putInt("index", i);

            options.add(new MarkerOptions()
                    .icon(getMarkerIcon(markerNum))
                    .extraInfo(bundle)
                    .position(poiResult.getAllPoi().get(i).location));
        }
        return options;
    }

    /**
     * 覆写此方法以改变默认标注图标
     *
     * @return 第 num 个标注的图标
     */
    public BitmapDescriptor getMarkerIcon(int num) {
        // The number is joined into an asset name; num 3 loads "Icon_mark3.png".
        return BitmapDescriptorFactory.fromAssetWithDpi("Icon_mark" + num + ".png");
    }

    /**
     * 获取兴趣点数据
     *
     * @return 兴趣点数据
     */
    public PoiResult getPoiResult() {
        return poiResult;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Markers this overlay did not add are left unhandled by returning false.
        if (!overlays.contains(marker)) {
            return false;
        }
        if (marker.getExtraInfo() != null) {
            return onPoiClick(marker.getExtraInfo().getInt("index"));
        } else {
            return false;
        }
    }

    /**
     * 覆写此方法以改变默认标注点击行为
     *
     * @param index 被点击的 poi 在
     *              {@link com.baidu.mapapi.search.poi.PoiResult#getAllPoi()} 中的索引
     * @return 是否处理了该点击事件
     */
    public boolean onPoiClick(int index) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
