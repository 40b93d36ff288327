/*
 * Draws a visit number as a barcode bitmap and reads it back with ZXing's multi-format reader. The
 * test checks the image size, the decoded text and that the symbology is Code 128, not QR. An
 * empty text must give no bitmap at all.
 */
package com.google.zxing.client.utile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The barcode of a visit number, as the order and card screens draw it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QRCodeUtilTest {

    @Test
    public void barcodeDecodesBackToItsText() throws Exception {
        // The last argument is false, and the bitmap must keep exactly the 600 by 210 size asked
        // for.
        Bitmap bitmap = QRCodeUtil.creatBarcode(RuntimeEnvironment.getApplication(), "0087202300451", 600, 210, false);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        assertEquals(600, w);
        assertEquals(210, h);
        int[] pixels = new int[w * h];
        // With a stride of w, the pixels are filled row by row in the packed ARGB layout that
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        assertEquals("0087202300451", result.getText());
        assertEquals(BarcodeFormat.CODE_128, result.getBarcodeFormat());

        // Empty content yields null rather than a blank image, so callers must check for null.
        assertNull(QRCodeUtil.creatBarcode(RuntimeEnvironment.getApplication(), "", 600, 210, false));
    }
}
