/*
 * Queries the media store for image file paths, newest first, on a background thread. It builds
 * one group of all images followed by one group per parent folder, and delivers the list on the
 * main thread to the single registered callback. The groups are also kept in the singleton, where
 * the picker reads them by index when a folder is chosen. The same ImageEntity objects sit in the
 * all-images group and in their folder group, so a flag set on one shows in both.
 */
package com.app.image;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.app.config.entity.ImageEntity;
import com.app.ui.model.ImageGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's images, grouped by folder; the first group holds all of them. With the
 * camera shown, every group starts with the camera tile.
 */
public class ImageManager {

    public interface OnLoadListener {
        /**
         * @param groups the folders, or null when the images could not be read
         */
        void onImagesLoaded(List<ImageGroup> groups);
    }

    /**
     * Created on the first getInstance call and shared by every screen.
     */
    private static ImageManager instance;
    /**
     * Starts empty and is replaced only by a successful load or by setGroups, so a failed load
     * leaves the previous groups in place.
     */
    private List<ImageGroup> groups = new ArrayList<ImageGroup>();
    /**
     * Read when the result is delivered, not when init is called, so only the listener set at
     * delivery time is told.
     */
    private OnLoadListener loadCallback;

    public static ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    public void setLoadCallback(OnLoadListener loadCallback) {
        this.loadCallback = loadCallback;
    }

    public List<ImageGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<ImageGroup> groups) {
        this.groups = groups;
    }

    /**
     * Reads the images on a worker thread and hands the groups to the load callback on the main
     * thread.
     */
    public void init(final Context context, final boolean showCamera) {
        // The worker thread holds only the application context, never the context passed in.
        final Context appContext = context.getApplicationContext();
        // A handler on the main looper, so the groups and the callback are only touched on the
        // main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageGroup> result = load(appContext, showCamera);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result (the query threw) keeps the old groups but is still passed
                        // on, so the callback must handle null.
                        if (result != null) {
                            groups = result;
                        }
                        if (loadCallback != null) {
                            loadCallback.onImagesLoaded(result);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Returns null only when the query throws; a null cursor gives just an empty all-images group.
     */
    private List<ImageGroup> load(Context context, boolean showCamera) {
        String[] columns = {MediaStore.Images.Media.DATA};
        Cursor cursor;
        try {
            // Asks only for the file path column, sorted by date added with the newest first; this
            // order carries into every group.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (RuntimeException e) {
            return null;
        }
        ArrayList<ImageEntity> all = new ArrayList<ImageEntity>();
        // A LinkedHashMap keeps folders in the order their newest image was met, so folders with
        // recent images come first.
        LinkedHashMap<String, ArrayList<ImageEntity>> folders = new LinkedHashMap<String, ArrayList<ImageEntity>>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file no longer exists on disk are skipped, so the counts reflect
                // files that exist.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                ImageEntity image = toEntity(new File(path));
                all.add(image);
                ArrayList<ImageEntity> folder = folders.get(image.imageFileName);
                if (folder == null) {
                    folder = new ArrayList<ImageEntity>();
                    folders.put(image.imageFileName, folder);
                }
                folder.add(image);
            }
            cursor.close();
        }
        List<ImageGroup> result = new ArrayList<ImageGroup>();
        // Always the first group, even with no images; its count is taken before the camera tile
        // is added.
        ImageGroup allGroup = createGroup(all, showCamera, all.size());
        allGroup.subtitle = "所有图片";
        result.add(allGroup);
        for (String folder : folders.keySet()) {
            ArrayList<ImageEntity> images = folders.get(folder);
            ImageGroup group = createGroup(images, showCamera, images.size());
            group.title = folder;
            // The title is the folder's full path and the subtitle just its last name; for
            // example, /sdcard/DCIM/Camera gives Camera.
            group.subtitle = new File(folder).getName();
            result.add(group);
        }
        return result;
    }

    /**
     * A group of the given images, with the camera tile in front when showCamera is set, and its
     * cover taken from the first image.
     */
    public ImageGroup createGroup(ArrayList<ImageEntity> images, boolean showCamera, int count) {
        ImageGroup group = new ImageGroup();
        group.images = images;
        // count is the caller's number, not the list size after the camera tile: with 3 images and
        // the camera shown, images holds 4 entries and count is 3.
        group.count = count;
        if (images.size() > 0) {
            // The cover is read before the camera tile goes in, so it is the first real image, the
            // newest one; an empty list leaves it null.
            group.description = images.get(0).imagePathSource;
        }
        if (showCamera) {
            // An empty ImageEntity at index 0 stands for the camera tile. This changes the
            // caller's list itself, and the picker treats position 0 as the camera when showCamera
            // is set.
            images.add(0, new ImageEntity());
        }
        return group;
    }

    /**
     * The image a uri points at, or null when it is not a readable image file.
     */
    public ImageEntity getImageEntity(Context context, Uri uri) {
        String path = null;
        // A file uri already holds the path; any other uri is asked for the data column of its
        // first row.
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        // Also returns null when the path points at no existing file.
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return toEntity(new File(path));
    }

    /**
     * The folder name is the file's parent path, which is also the key load uses to group it.
     */
    private ImageEntity toEntity(File file) {
        ImageEntity image = new ImageEntity();
        image.imagePathSource = file.getPath();
        image.imageFileName = file.getParent();
        return image;
    }
}
