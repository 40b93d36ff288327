/*
 * Mutable holder for a place, with no logic. Readers must go by the field mapping described below,
 * because for a location fix most fields hold something other than their names say.
 */
package com.galnonix.ui.model;

import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * A place on the map: the user's location fix or the target. For a fix, BaseMapActivity fills the
 * fields as its LocationListener says (name the province, uid the city, city the district, district
 * the street, phone the description, tag the full address, minZoom the accuracy radius, maxZoom
 * the heading); a target has its position and the caller's city and address details.
 */
public class LocationInfo {
    public String name;
    public String uid;
    public String city;
    public String district;
    public String phone;
    public String tag;
    public String adrDetails;
    public LatLng position;
    public List<Poi> pois;
    /**
     * For a fix, these float zoom fields hold the accuracy radius and the heading, not zoom
     * levels.
     */
    public float minZoom;
    public float maxZoom;
}
