package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's base of location listeners.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
