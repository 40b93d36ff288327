/*
 * Carries one screen's options as plain public fields plus a lazily made image list. It is
 * Serializable so it can travel as an intent extra, and the bar and limit objects are serialized
 * along with it.
 */
package com.app.config;

import com.app.config.entity.ImageEntity;
import com.app.config.operation.ConfigBar;
import com.app.config.operation.ConfigBuildMore;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What one picker or preview screen is opened with; handed over in the intent under "config".
 */
public class Configs implements Serializable {
    /**
     * Only take a photo, no gallery
     */
    public boolean isOnlyPhotograph;
    /**
     * More than one image may be chosen (the limit is in configBuildMore)
     */
    public boolean isMore;
    /**
     * One image, handed back as soon as it is chosen
     */
    public boolean isCrop;
    /**
     * The first tile of the grid takes a photo
     */
    public boolean showCamera;
    public ConfigBuildMore configBuildMore;
    public ConfigBar configBarCommon;
    /**
     * Page the preview opens at
     */
    public int previewIndex;
    /**
     * Serialized with the rest of the object; it may be null until getImages or setImages is
     * called.
     */
    private ArrayList<ImageEntity> images;

    /**
     * Never returns null: a missing list is created empty and kept, so callers can add to the
     * result directly.
     */
    public ArrayList<ImageEntity> getImages() {
        if (images == null) {
            images = new ArrayList<ImageEntity>();
        }
        return images;
    }

    /**
     * Stores the given list itself, null included; a later getImages then starts a new empty list.
     */
    public void setImages(ArrayList<ImageEntity> images) {
        this.images = images;
    }
}
