package com.baidu.mapapi.walknavi.adapter;

/**
 * Stand-in for the Baidu Map SDK's listener of the walking navigation engine's start.
 */
public interface IWEngineInitListener {
    void engineInitSuccess();

    void engineInitFail();
}
