package com.baidu.mapapi.bikenavi.adapter;

/**
 * Stand-in for the Baidu Map SDK's listener of the riding navigation engine's start.
 */
public interface IBEngineInitListener {
    void engineInitSuccess();

    void engineInitFail();
}
