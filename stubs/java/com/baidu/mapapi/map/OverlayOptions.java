package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's base of overlay descriptions (markers, circles, lines, ground
 * images).
 */
public abstract class OverlayOptions {

    Overlay createOverlay() {
        return new Overlay(this);
    }
}
