/*
 * Reads and writes a path under a key in the private preferences file image_picker.
 */
package com.app.image;

import android.content.Context;

/**
 * Keeps the path of the photo being taken, so a capture still finds its file when the picker was
 * recreated while the camera was open.
 */
public class PhotoPathStore {

    public static final String KEY = "photo_path";
    private static final String NAME = "image_picker";

    public static String getPath(Context context, String key) {
        // Returns null when nothing was stored under key.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setPath(Context context, String key, String path) {
        // apply writes to disk in the background, but getPath sees the new value at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, path).apply();
    }
}
