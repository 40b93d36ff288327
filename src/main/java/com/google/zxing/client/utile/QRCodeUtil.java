/*
 * Renders a Code 128 barcode as a bitmap. zxing encodes the contents into a bit matrix, and each
 * set bit becomes a black pixel and each clear bit a white one. Optionally, a white strip with the
 * contents as text is added below the bars. Nothing is cached; every call encodes and draws
 * afresh.
 */
package com.google.zxing.client.utile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Code images drawn with zxing: black bars on white.
 */
public class QRCodeUtil {

    /**
     * A Code 128 barcode of the contents, width by height pixels, with the contents written under
     * it when displayCode is set. Returns null for empty contents or contents Code 128 can't hold.
     */
    public static Bitmap creatBarcode(Context context, String contents, int width, int height, boolean displayCode) {
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // zxing can return a matrix wider than requested to fit all the bars, so the matrix's own
        // size is used from here on.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major index: pixel (x, y) sits at y * w + x, matching the stride w given to
                // setPixels.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap barcode = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        barcode.setPixels(pixels, 0, w, 0, 0, w, h);
        if (!displayCode) {
            return barcode;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        // 16 sp is converted to pixels, so the text follows the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        // The text strip is one line of font spacing tall, rounded up to whole pixels.
        int textHeight = (int) Math.ceil(paint.getFontSpacing());
        Bitmap bitmap = Bitmap.createBitmap(w, h + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(barcode, 0, 0, null);
        // The text is centred across the barcode, and its baseline is raised by the descent so
        // descenders stay inside the strip. Contents wider than the barcode are cut off at both
        // sides.
        canvas.drawText(contents, w / 2f, h + textHeight - paint.descent(), paint);
        return bitmap;
    }
}
