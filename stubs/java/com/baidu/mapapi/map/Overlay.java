package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's overlay: what the map holds after an addOverlay call, kept as
 * the data of the options it came from (the plain map draws no overlays).
 */
public class Overlay {
    final OverlayOptions options;

    /**
     * Has no remove method, unlike the SDK's Overlay.
     */
    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
