/*
 * Holds the maximum number of images a user may select. Its setter returns this for chaining,
 * complete() returns the shared ConfigBuild, and the limit stays 0 until set.
 */
package com.app.config.operation;

import com.app.config.ConfigBuild;

import java.io.Serializable;

/**
 * 图片配置添加类
 * 图片数量限制
 */

public class ConfigBuildMore implements Serializable {

    private int imageSelectMaximum;

    public ConfigBuildMore() {

    }

    public ConfigBuild complete() {
        return ConfigBuild.getBuild();
    }

    public int getImageSelectMaximum() {
        return imageSelectMaximum;
    }

    public ConfigBuildMore setImageSelectMaximum(int imageSelectMaximum) {
        this.imageSelectMaximum = imageSelectMaximum;
        return this;
    }
}
