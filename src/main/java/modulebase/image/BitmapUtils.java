package modulebase.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

/**
 * Decoding, turning, cutting and encoding of pictures.
 */
public class BitmapUtils {
    /** The longest side decodeSampledFile keeps at least, in pixels. */
    private static final int SAMPLE_SIDE = 1024;

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The picture shrunk by powers of two while its longest side stays at least SAMPLE_SIDE. */
    public static Bitmap decodeSampledFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= SAMPLE_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The left percent (0 to 100) of the picture; at least one pixel wide. */
    public static Bitmap keepLeftPercent(Bitmap bitmap, float percent) {
        int width = Math.round(bitmap.getWidth() * Math.min(100f, Math.max(0f, percent)) / 100f);
        return Bitmap.createBitmap(bitmap, 0, 0, Math.max(1, width), bitmap.getHeight());
    }

    public static Bitmap decodeBase64(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The picture as JPEG in Base64, without line breaks. */
    public static String encodeBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Adds the picture file to the phone's gallery under the name; false if it cannot be read. */
    public static boolean saveImageToGallery(Context context, String filePath, String name) {
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), filePath, name, name);
            return true;
        } catch (FileNotFoundException e) {
            return false;
        }
    }
}
