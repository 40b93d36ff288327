package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's place near a location fix.
 */
public class Poi {
    final String id;
    final String name;

    /**
     * Callers cannot read the id or name here; the SDK's Poi has getId and getName.
     */
    Poi(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
