package com.baidu.mapapi;

/**
 * Stand-in for the Baidu Map SDK's coordinate types. The stand-in map, location and searches all
 * use one system, so this names it and converts nothing.
 */
public enum CoordType {
    /**
     * Only BD09LL exists here; the SDK also defines GCJ02.
     */
    BD09LL
}
