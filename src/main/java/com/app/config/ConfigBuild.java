/*
 * Holds one configuration for the whole process, created on the first getBuild call. Every Configs
 * made by getConfigs points at the same bar and limit objects, so a change to them shows in every
 * screen opened afterwards in this process. The class also shows a short toast when an image may
 * not be changed, and decodes an image file for a view at a reduced size.
 */
package com.app.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.config.entity.ImageEntity;
import com.app.config.operation.ConfigBar;
import com.app.config.operation.ConfigBuildMore;

/**
 * The picker's shared configuration (its bar and its image limit) and how the picker shows its
 * images.
 */
public class ConfigBuild {

    /**
     * Created lazily by getBuild and kept for the life of the process.
     */
    private static ConfigBuild build;
    private ConfigBar configBar = new ConfigBar();
    private ConfigBuildMore configBuildMore = new ConfigBuildMore();

    public static ConfigBuild getBuild() {
        if (build == null) {
            build = new ConfigBuild();
        }
        return build;
    }

    /**
     * The options of one picker screen, from the shared configuration.
     */
    public Configs getConfigs(boolean isMore, boolean showCamera) {
        Configs configs = new Configs();
        configs.isMore = isMore;
        configs.showCamera = showCamera;
        // These two objects are not copied: every Configs built here shares them.
        configs.configBarCommon = configBar;
        configs.configBuildMore = configBuildMore;
        return configs;
    }

    /**
     * Tells the user that this image may not be changed.
     */
    public void interdictMsg(Context context, ImageEntity image) {
        Toast.makeText(context, "该图片不能修改", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the image file at path in the view, scaled down to about the view's size.
     */
    public void setImageLoading(Context context, String path, ImageView imageView) {
        // A null path clears the view rather than leaving the image that was there before.
        if (path == null) {
            imageView.setImageDrawable(null);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The target width is the view's width or a third of the screen width, whichever is
        // larger, so a view not yet laid out (width 0) still gets a sensible size.
        int want = Math.max(imageView.getWidth(), context.getResources().getDisplayMetrics().widthPixels / 3);
        int sample = 1;
        // Doubles the sample while halving once more still leaves at least want pixels. For
        // example, width 4000 with want 360 steps 2, 4, 8 and stops at 8 because 4000/16 = 250 <
        // 360, so the image decodes 500 wide. If the bounds could not be read, outWidth is -1 and
        // sample stays 1. The want > 0 check keeps the loop from running without bound when want
        // is 0.
        while (want > 0 && options.outWidth / (sample * 2) >= want) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        imageView.setImageBitmap(bitmap);
    }
}
