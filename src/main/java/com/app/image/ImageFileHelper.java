/*
 * Makes sure the save folder exists, names a new jpg by the current time in milliseconds, and
 * saves its path before returning the file.
 */
package com.app.image;

import android.content.Context;

import com.app.config.Configs;

import java.io.File;

/**
 * Makes the file a new photo is written to, and remembers it in PhotoPathStore.
 */
public class ImageFileHelper {

    public static File create(Context context, Configs options, File saveDir) {
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        File file = new File(saveDir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // Saved before the camera opens, so the path outlives this activity instance if it is
        // destroyed meanwhile.
        PhotoPathStore.setPath(context, PhotoPathStore.KEY, file.getPath());
        return file;
    }
}
