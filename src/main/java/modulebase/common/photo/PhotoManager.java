package modulebase.common.photo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.app.config.entity.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo with the camera or picks pictures from the gallery, and hands the paths back from
 * onActivityResult; shows pictures in the system viewer.
 */
public class PhotoManager {
    public static final int REQUEST_CAMERA = 3001;
    public static final int REQUEST_GALLERY = 3002;
    private Activity activity;
    private File cameraFile;

    public PhotoManager(Activity activity) {
        this.activity = activity;
    }

    public void takePhoto() {
        cameraFile = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, android.support.v4.content.FileProvider.getUriForFile(activity, activity.getPackageName(), cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** @param count how many pictures may be picked; selected: the ones picked before (unused by the gallery) */
    public void pickPhoto(int count, ArrayList<String> selected) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /** The picked or taken pictures, or an empty list for a result that is not this manager's. */
    public List<ImageEntity> onActivityResult(int requestCode, int resultCode, Intent data) {
        List<ImageEntity> images = new ArrayList<>();
        if (resultCode != Activity.RESULT_OK) {
            return images;
        }
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            images.add(image(cameraFile.getAbsolutePath()));
        }
        if (requestCode == REQUEST_GALLERY && data != null) {
            List<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                images.add(image(path(uri)));
            }
        }
        return images;
    }

    public void previewImage(String url, int index) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        previewImages(urls, index);
    }

    public void previewImages(ArrayList<String> urls, int index) {
        if (urls == null || index < 0 || index >= urls.size()) {
            return;
        }
        String url = urls.get(index);
        Uri uri = url.startsWith("http") ? Uri.parse(url) : android.support.v4.content.FileProvider.getUriForFile(activity, activity.getPackageName(), new File(url));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    private String path(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            cursor.close();
        }
    }

    private ImageEntity image(String path) {
        ImageEntity image = new ImageEntity();
        image.imagePathSource = path;
        image.imageFileName = new File(path).getName();
        return image;
    }
}
