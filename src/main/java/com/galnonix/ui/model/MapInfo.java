/*
 * Public-field holder for one listed address. The list adapters bind its title and subtitle, and
 * the pickers pass it on.
 */
package com.galnonix.ui.model;

/**
 * One address in the address pickers' lists: the place's name as title, its address line as
 * subtitle; the other fields carry data on to the address form (see the pickers).
 */
public class MapInfo {
    public String title;
    public String subtitle;
    public String remark;
    public String tag;
    public String address;
    public String phone;
    public boolean selected;
}
