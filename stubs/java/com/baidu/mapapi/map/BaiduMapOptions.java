package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's options of a map view made in code; the callers set none.
 */
public class BaiduMapOptions {
}
