/*
 * Drives the shared flow of the picker screens. It reads the options, sets the grid layout unless
 * only a photo is wanted, and lets the subclass build its views. Grid taps go to the camera, to an
 * immediate result, or to a single-image view. Camera captures and preview results come back
 * through onActivityResult, where a capture is either returned at once or handed to
 * onImageCaptured. The photo file is kept in imageFile and also in PhotoPathStore, so a capture
 * still resolves after the activity is recreated.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.TextView;

import com.app.config.ConfigBuild;
import com.app.config.Configs;
import com.app.config.entity.ImageEntity;
import com.app.image.ImageFileHelper;
import com.app.image.ImageManager;
import com.app.image.PhotoPathStore;
import com.app.res.R;
import com.app.ui.adapter.FileListAdapter;
import com.app.ui.adapter.ImageGridAdapter;
import com.app.ui.model.ImageGroup;
import com.app.ui.model.ImageSettings;
import com.app.ui.view.ActionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the image picker. It is opened with a Configs under "config" and hands the chosen images
 * back as result 201 with the list under "result". A photo is taken with the camera app into
 * saveDir; the preview of the chosen images comes back as result 204.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Request codes that tell the camera result apart from the preview result in onActivityResult.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PREVIEW = 101;

    protected Configs options;
    /**
     * The file the next photo is written to. It is null until takePhoto runs, and it is cleared
     * before each camera tap so every tap gets a new file.
     */
    protected File imageFile;
    /**
     * The photo folder inside the app's cache directory, set in onCreate.
     */
    protected File saveDir;
    protected TextView fileNameView;
    protected TextView previewView;
    protected View footerView;
    protected ActionBar actionBar;
    protected ImageGridAdapter imageAdapter;
    protected ListPopupWindow popupWindow;
    protected FileListAdapter folderAdapter;
    /**
     * The folder shown in the grid
     */
    protected int currentIndex;

    /**
     * Called once from onCreate after options, saveDir and the layout are set; it is called in
     * only-photograph mode too, where no layout was set.
     */
    protected abstract void initViews(Intent intent);

    /**
     * A photo was taken into file.
     */
    protected abstract void onImageCaptured(File file);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        // Missing extras and a missing config both fall back to the shared options with a single
        // image and the camera tile.
        options = b == null ? null : (Configs) b.getSerializable("config");
        if (options == null) {
            options = ConfigBuild.getBuild().getConfigs(false, true);
        }
        saveDir = new File(getCacheDir(), "photo");
        // Only-photograph mode shows no grid, so the activity only hosts the camera.
        if (!options.isOnlyPhotograph) {
            setContentView(R.layout.activity_image_select);
        }
        initViews(getIntent());
        // Only on a fresh start: after recreation the camera is already open and its result
        // arrives through onActivityResult.
        if (options.isOnlyPhotograph && savedInstanceState == null) {
            takePhoto();
        }
    }

    private void takePhoto() {
        // Reuses an existing file, so repeated calls without clearing imageFile write to the same
        // file.
        if (imageFile == null) {
            imageFile = ImageFileHelper.create(this, options, saveDir);
        }
        // Makes sure the folder exists even when an existing imageFile is reused.
        saveDir.mkdirs();
        // Uses the package name as the authority; getUriForFile throws if no provider with that
        // authority covers the cache folder.
        Uri uri = FileProvider.getUriForFile(this, getPackageName(), imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo through the content uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * A tile of the grid was tapped: the camera tile takes a photo; with isCrop the image is
     * handed back at once; otherwise the image is shown on its own.
     */
    protected void toggleImage(int position) {
        // Position 0 is the camera tile that ImageManager puts first in each group when the camera
        // is shown.
        if (options.showCamera && position == 0) {
            // Cleared so that takePhoto makes a new file for this photo.
            imageFile = null;
            takePhoto();
            return;
        }
        ImageEntity image = (ImageEntity) imageAdapter.getItem(position);
        if (image == null) {
            return;
        }
        // The image is marked as chosen and returned at once as result 201, and the picker
        // finishes.
        if (options.isCrop) {
            ArrayList<ImageEntity> images = new ArrayList<ImageEntity>();
            image.isOption = true;
            images.add(image);
            startForResult(201, images);
            return;
        }
        // A fresh Configs with only the bar and this one image, so the single-image screen gets
        // none of the picker's other options.
        Configs configs = new Configs();
        configs.configBarCommon = options.configBarCommon;
        configs.getImages().add(image);
        Intent intent = new Intent(this, PreviewOnlyActivity.class);
        intent.putExtra("config", configs);
        startActivity(intent);
    }

    /**
     * Shows the folder at position of the folder list.
     */
    protected void selectFolder(int position) {
        List<ImageGroup> groups = ImageManager.getInstance().getGroups();
        // Out-of-range positions are ignored; for example, before the groups have loaded the list
        // is empty and any position is skipped.
        if (position < 0 || position >= groups.size()) {
            return;
        }
        currentIndex = position;
        ImageGroup group = groups.get(position);
        folderAdapter.setSelectedPosition(position);
        fileNameView.setText(group.subtitle);
        imageAdapter.setImages(group.images);
        popupWindow.dismiss();
    }

    /**
     * Opens the preview of the images, where they can be taken off the choice.
     */
    protected void startPreview(ImageSettings settings) {
        // Without settings.configs, the activity's own options receive the images and the page
        // index, and they stay changed afterwards.
        Configs configs = settings.configs != null ? settings.configs : options;
        configs.setImages(settings.images);
        configs.previewIndex = settings.pageIndex;
        Intent intent = new Intent(this, PreviewDeleteActivity.class);
        intent.putExtra("config", configs);
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    /**
     * Hands the images back to the screen that opened the picker.
     */
    protected void startForResult(int resultCode, ArrayList<ImageEntity> images) {
        // The list goes back under "result"; the result code is whatever the caller passes, which
        // is 201 within this class.
        Intent intent = new Intent();
        intent.putExtra("result", images);
        setResult(resultCode, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE) {
            // After recreation imageFile is null, and the path saved by ImageFileHelper brings it
            // back.
            if (imageFile == null) {
                String path = PhotoPathStore.getPath(this, PhotoPathStore.KEY);
                imageFile = path == null ? null : new File(path);
            }
            // On cancel, failure or a missing file, only-photograph mode has nothing to show, so
            // it finishes without setting a result and the caller gets RESULT_CANCELED.
            if (resultCode != RESULT_OK || imageFile == null || !imageFile.exists()) {
                if (options.isOnlyPhotograph) {
                    finish();
                }
                return;
            }
            // The entry is built by hand as ImageManager's toEntity would build it, marked as
            // chosen, and returned at once as result 201.
            if (options.isOnlyPhotograph) {
                ArrayList<ImageEntity> images = new ArrayList<ImageEntity>();
                ImageEntity image = new ImageEntity();
                image.imagePathSource = imageFile.getPath();
                image.imageFileName = imageFile.getParent();
                image.isOption = true;
                images.add(image);
                startForResult(201, images);
                return;
            }
            // In the picker, the subclass decides how the new photo joins the grid.
            onImageCaptured(imageFile);
            return;
        }
        // Result 204 from the preview carries the images that are still chosen, and the grid
        // adapter takes them back as its selection.
        if (requestCode == REQUEST_PREVIEW && resultCode == 204 && data != null) {
            imageAdapter.restoreSelection((ArrayList<ImageEntity>) data.getSerializableExtra("result"));
        }
    }
}
