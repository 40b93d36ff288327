/*
 * Holds bar styling for a chained configuration: the status bar color, the action bar color and
 * height, and the option button text. Each setter returns this so calls can be chained, and
 * complete() hands back the shared ConfigBuild so the chain can continue there. The int fields
 * stay 0 until set, and this class has no setter for the option text.
 */
package com.app.config.operation;

import com.app.config.ConfigBuild;

import java.io.Serializable;

/**
 * actionbar和statusbar配置添加类
 */

public class ConfigBar implements Serializable{

    private int statusBarColor;
    private int actionBarColor;
    private int actionBarHeight;
    /**
     * Text of the bar's option button
     */
    private String option = "完成";

    public ConfigBar(){

    }

    public ConfigBuild complete(){
       return ConfigBuild.getBuild();
    }

    public String getOption() {
        return option;
    }

    public int getActionBarColor() {
        return actionBarColor;
    }

    public int getActionBarHeight() {
        return actionBarHeight;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public ConfigBar setActionBarColor(int actionBarColor) {
        this.actionBarColor = actionBarColor;
        return this;
    }

    public ConfigBar setActionBarHeight(int actionBarHeight) {
        this.actionBarHeight = actionBarHeight;
        return this;
    }

    public ConfigBar setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

}
