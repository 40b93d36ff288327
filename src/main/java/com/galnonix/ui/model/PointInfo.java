/*
 * Plain holder of a destination; the coordinates stay 0 until they are set.
 */
package com.galnonix.ui.model;

/**
 * A destination handed to a navigation app: its name, address and coordinates.
 */
public class PointInfo {
    public String name;
    public String address;
    public double latitude;
    public double longitude;
}
