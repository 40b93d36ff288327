/*
 * Lays out picture tiles in a grid of three columns by default, each tile an ImageLoadingView
 * holding its ImagePath. Pictures arrive either as urls (setImages) or as picked files
 * (setImagesPath, fed by the list from onImagesResult). Every such call rebuilds all tiles and
 * re-adds them through layoutTiles, with the optional add tile always last. Finished uploads are
 * matched by local path in setComplete, which fills in url and id and hides that tile's spinner.
 * init must run before the add tile or onImagesResult is used, since both go through
 * photoActivity.
 */
package modulebase.ui.view.images;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import com.app.config.entity.ImageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import modulebase.R;
import modulebase.image.ImageLoader;
import modulebase.ui.activity.MBaserPhotoOptionActivity;

/**
 * A grid of pictures. In edit mode (init) it ends with an "add" tile that opens the photo choice
 * of its activity; the pictures picked come back through onActivityResult. Each tile keeps its
 * ImagePath, which learns its url and id when the upload completes.
 */
public class ImagesLayout extends GridLayout implements View.OnClickListener {
    private MBaserPhotoOptionActivity photoActivity;
    private Activity activity;
    private boolean isPreview;
    /**
     * The optional add tile; it is null when init was told to leave it out or was never called.
     * The field only hides the name, so addView(addView) in layoutTiles still calls
     * ViewGroup.addView.
     */
    private ImageLoadingView addView;
    /**
     * Picture tiles in display order, never including the add tile; getImages, setComplete and
     * getLoadingCount walk this list rather than the view children.
     */
    private final List<ImageLoadingView> imageViews = new ArrayList<>();
    private ImageTypeCallback imageTypeCallback;

    public ImagesLayout(Context context) {
        this(context, null);
    }

    public ImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    /** Edit mode: the grid belongs to a photo activity; isDismissAdd leaves the add tile out. */
    public void init(MBaserPhotoOptionActivity activity, boolean isDismissAdd) {
        this.photoActivity = activity;
        this.activity = activity;
        if (!isDismissAdd) {
            // Made once per init call; later setImages calls keep this tile and re-add it at the
            // end.
            addView = newTile();
            addView.setImageResource(R.mipmap.images_select_camera);
        }
        layoutTiles();
    }

    public void setOnImageTypeListener(ImageTypeCallback imageTypeCallback) {
        this.imageTypeCallback = imageTypeCallback;
    }

    /** Shows the given urls, columns to a row; with isPreview a tap opens the picture. */
    public void setImages(Activity activity, List<String> urls, int columns, boolean isPreview) {
        this.activity = activity;
        this.isPreview = isPreview;
        setColumnCount(columns);
        List<ImagePath> paths = new ArrayList<>();
        for (String url : urls) {
            ImagePath path = new ImagePath();
            path.url = url;
            paths.add(path);
        }
        setImages(paths);
    }

    public void setImages(List<ImagePath> paths) {
        // Old tiles are dropped, not reused, so their spinner state is lost; url and id survive
        // only through the ImagePath objects passed in.
        imageViews.clear();
        for (ImagePath path : paths) {
            ImageLoadingView view = newTile();
            view.setImage(path);
            // Loads the upload url when there is one, else the local file, with the camera picture
            // as placeholder.
            ImageLoader.loadWithPlaceholder(getContext(), path.getShowUrl(), R.mipmap.images_select_camera, view.getImageView());
            imageViews.add(view);
        }
        layoutTiles();
    }

    /** Replaces the pictures with the picked files; a file shown before keeps its upload. */
    public void setImagesPath(List<ImageEntity> list) {
        // Keyed by local path, so a file picked again reuses its old ImagePath with its url and
        // urlId. Example: shown files a and b with b uploaded, picked list b, c gives b's old
        // ImagePath plus a new one for c, and a drops out.
        HashMap<String, ImagePath> old = getImages();
        List<ImagePath> paths = new ArrayList<>();
        for (ImageEntity entity : list) {
            ImagePath path = old.get(entity.imagePathSource);
            if (path == null) {
                path = new ImagePath();
                path.path = entity.imagePathSource;
            }
            paths.add(path);
        }
        setImages(paths);
    }

    /** The pictures by their local path (or url for pictures that only have one). */
    public HashMap<String, ImagePath> getImages() {
        HashMap<String, ImagePath> images = new HashMap<>();
        for (ImageLoadingView view : imageViews) {
            ImagePath path = view.getImage();
            // Url-only pictures are keyed by their url; when two tiles share a key, only the later
            // one is left in the map.
            images.put(TextUtils.isEmpty(path.path) ? path.url : path.path, path);
        }
        return images;
    }

    public List<ImagePath> getImagePaths() {
        List<ImagePath> paths = new ArrayList<>();
        for (ImageLoadingView view : imageViews) {
            paths.add(view.getImage());
        }
        return paths;
    }

    public ImageLoadingView getImageView(int index) {
        return imageViews.get(index);
    }

    /** How many pictures are still being uploaded. */
    public int getLoadingCount() {
        int count = 0;
        for (ImageLoadingView view : imageViews) {
            if (view.isLoading()) count++;
        }
        return count;
    }

    /** The upload of the file at path ended: with a url it succeeded. */
    public void setComplete(String path, String url, String urlId) {
        for (ImageLoadingView view : imageViews) {
            ImagePath image = view.getImage();
            // A null path matches nothing. Every tile with that path is updated and its spinner
            // hidden, whether or not url is set.
            if (path != null && path.equals(image.path)) {
                image.url = url;
                image.urlId = urlId;
                view.hideLoading();
            }
        }
    }

    /** The files picked, after the ones already shown (View declares a void onActivityResult of its own). */
    public List<ImageEntity> onImagesResult(int requestCode, int resultCode, Intent data) {
        List<ImageEntity> list = new ArrayList<>();
        for (ImageLoadingView view : imageViews) {
            // Url-only pictures have no local path and are skipped, so the result is the local
            // files already shown followed by the newly picked ones.
            if (TextUtils.isEmpty(view.getImage().path)) continue;
            ImageEntity entity = new ImageEntity();
            entity.imagePathSource = view.getImage().path;
            list.add(entity);
        }
        // The photo activity's image manager reads the result; a null answer leaves just the
        // existing files.
        List<ImageEntity> picked = photoActivity.getImageManager().onActivityResult(requestCode, resultCode, data);
        if (picked != null) list.addAll(picked);
        return list;
    }

    private ImageLoadingView newTile() {
        ImageLoadingView view = new ImageLoadingView(getContext());
        view.setOnClickListener(this);
        // Tiles are square, a fifth of the screen width whatever the column count; a 1080 px wide
        // screen gives 216 px tiles.
        int size = getResources().getDisplayMetrics().widthPixels / 5;
        view.setLayoutParams(new LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        return view;
    }

    private void layoutTiles() {
        removeAllViews();
        for (ImageLoadingView view : imageViews) {
            addView(view);
        }
        if (addView != null) {
            addView(addView);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == addView) {
            // 2: the photo choice opens over the page.
            if (imageTypeCallback != null) imageTypeCallback.onImageTypeChanged(2);
            photoActivity.onPhotoOption();
            return;
        }
        // Outside preview mode a tap on a picture does nothing.
        if (!isPreview) {
            return;
        }
        String url = ((ImageLoadingView) v).getImage().getShowUrl();
        // Hands the shown url, or the local path, to whichever app handles ACTION_VIEW.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public interface ImageTypeCallback {
        void onImageTypeChanged(int type);
    }
}
