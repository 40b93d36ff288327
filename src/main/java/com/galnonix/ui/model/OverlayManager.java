/*
 * Base for groups of map overlays. A subclass supplies the options, addOverlays turns them into
 * live overlays kept in the overlays list, and zoomToOverlays reads that list back. Call
 * addOverlays before zoomToOverlays, or there is nothing to frame.
 */
package com.galnonix.ui.model;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of overlays put on a map together (POI markers, a route): a subclass describes them,
 * addOverlays puts them on the map, zoomToOverlays brings their markers into view. Registered as
 * the map's marker listener, it gets the clicks on them.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    protected final BaiduMap baiduMap;
    /**
     * Holds the overlays of the most recent addOverlays call only.
     */
    protected final List<Overlay> overlays = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /** The overlays to put on the map, or null for none. */
    public abstract List<OverlayOptions> createOverlayOptions();

    public abstract boolean onPolylineClick(Polyline polyline);

    public final void addOverlays() {
        overlays.clear();
        List<OverlayOptions> options = createOverlayOptions();
        if (options == null) {
            return;
        }
        for (OverlayOptions option : options) {
            // Each option becomes the live overlay the map returns, kept in the order the subclass
            // gave.
            overlays.add(baiduMap.addOverlay(option));
        }
    }

    /**
     * Centres the map on the markers and, for more than one, zooms so that their span fits a view
     * about 400 pixels across.
     */
    public final void zoomToOverlays() {
        // Starts from inverted extremes, so the first marker sets all four bounds.
        double south = 90, north = -90, west = 180, east = -180;
        int markers = 0;
        for (Overlay overlay : overlays) {
            // Polylines and other overlay kinds are skipped; only marker positions decide the
            // framing.
            if (!(overlay instanceof Marker) || ((Marker) overlay).getPosition() == null) {
                continue;
            }
            LatLng position = ((Marker) overlay).getPosition();
            south = Math.min(south, position.latitude);
            north = Math.max(north, position.latitude);
            west = Math.min(west, position.longitude);
            east = Math.max(east, position.longitude);
            markers++;
        }
        if (markers == 0) {
            return;
        }
        // Centre of the bounding box. With one marker the map only moves there and keeps its zoom.
        LatLng centre = new LatLngBounds(new LatLng(south, west), new LatLng(north, east)).getCenter();
        if (markers == 1) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(centre));
            return;
        }
        // A floor of 0.0001 degrees stops two markers at the same spot from dividing by zero.
        double span = Math.max(Math.max(north - south, east - west), 0.0001);
        // Picks the zoom at which the span covers about 400 pixels of 256-pixel world tiles,
        // capped at 19. Example: a span of 0.01 gives 144000 / 2.56 = 56250, whose log2 is about
        // 15.8, so the zoom is 15.
        float zoom = (float) Math.min(19, Math.floor(Math.log(400 * 360 / (256 * span)) / Math.log(2)));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(centre).zoom(zoom).build()));
    }
}
