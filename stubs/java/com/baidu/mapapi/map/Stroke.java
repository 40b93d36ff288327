package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's border of a shape: width in pixels and colour.
 */
public class Stroke {
    final int width;
    final int color;

    public Stroke(int width, int color) {
        this.width = width;
        this.color = color;
    }
}
