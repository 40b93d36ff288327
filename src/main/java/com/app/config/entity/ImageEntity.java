package com.app.config.entity;

import java.io.Serializable;

/**
 * One image of the picker: where the file is and how the picker may treat it.
 */
public class ImageEntity implements Serializable {
    /**
     * Path of the image file
     */
    public String imagePathSource;
    /**
     * Name of the folder the image is in
     */
    public String imageFileName;
    /**
     * Chosen by the user
     */
    public boolean isOption;
    /**
     * The user may remove it from the chosen ones
     */
    public boolean isDelete = true;
}
