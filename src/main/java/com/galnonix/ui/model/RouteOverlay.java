/*
 * Draws a route as its two end markers and a straight line between them, ignoring the route's
 * steps. setData stores the line, and createOverlayOptions builds the three options when
 * addOverlays runs. Icons come from getters that subclasses can override. Marker and polyline
 * clicks are never consumed.
 */
package com.galnonix.ui.model;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.RouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A route on the map: a start marker, an end marker and the line between them. Subclasses give
 * the marker icons (null: no icon).
 */
public class RouteOverlay<L extends RouteLine> extends OverlayManager {
    private L line;

    public RouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(L line) {
        this.line = line;
    }

    @Override
    public List<OverlayOptions> createOverlayOptions() {
        // Without data, addOverlays adds nothing, and zoomToOverlays then finds no markers.
        if (line == null) {
            return null;
        }
        List<OverlayOptions> options = new ArrayList<>();
        options.add(new MarkerOptions().position(line.getStarting()).icon(getStartMarker()));
        options.add(new MarkerOptions().position(line.getTerminal()).icon(getTerminalMarker()));
        // Only the start and terminal points are used, so the line is straight whatever path the
        // route takes.
        options.add(new PolylineOptions().points(new ArrayList<LatLng>(Arrays.asList(line.getStarting(), line.getTerminal()))));
        return options;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click to the map's default handling.
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
