/*
 * Feeds the scanner screen camera preview frames drawn from barcodes instead of a live camera. The
 * test calls surfaceCreated by hand, opens Robolectric's camera and passes each frame to
 * onPreviewFrame after setting a matching preview size. An id the server does not know shows a
 * toast and leaves the screen scanning. A known doctor's id starts the doctor's card with that id
 * in arg0 and finishes the scanner.
 */
package dranodor.ui.activity.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.google.zxing.client.utile.QRCodeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import dranodor.ui.activity.card.MDocCardActivity;
import host.Session;
import modulebase.R;
import stubs.server.HospitalServer;

/** A5: a camera frame that holds a doctor's code opens the doctor's card; an unknown code scans on. */
@RunWith(RobolectricTestRunner.class)
public class MDocScanActivityTest {

    private HospitalServer server;

    @Before
    public void startServer() {
        server = Session.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A preview frame (NV21: the luminance plane, then the colour plane) that shows the code. */
    private static byte[] frame(String code, Camera camera) {
        // Drawn with the same helper the app uses, at 400 by 200.
        Bitmap bitmap = QRCodeUtil.creatBarcode(RuntimeEnvironment.getApplication(), code, 400, 200, false);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Camera.Parameters parameters = camera.getParameters();
        // The preview size is set to the frame's size, so a reader that takes the size from the
        // camera sees a w by h frame.
        parameters.setPreviewSize(w, h);
        camera.setParameters(parameters);
        // NV21 needs w*h luminance bytes plus half as many for the colour plane: 400*200*3/2 =
        // 120000. Only the first w*h bytes are filled; the rest stay zero.
        byte[] data = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The barcode is black and white, so the red channel equals the grey level and
                // serves as the luminance byte.
                data[y * w + x] = (byte) Color.red(bitmap.getPixel(x, y));
            }
        }
        return data;
    }

    @Test
    public void aDoctorsCodeOpensTheCard() {
        MDocScanActivity activity = Robolectric.buildActivity(MDocScanActivity.class).setup().get();
        SurfaceView surface = activity.findViewById(R.id.surface_view);
        // The surface callback is called directly, since no real surface is created here.
        activity.surfaceCreated(surface.getHolder());
        Camera camera = Camera.open();

        activity.onPreviewFrame(frame("nobody", camera), camera);
        Session.settle();
        assertEquals("没有找到该医生", ShadowToast.getTextOfLatestToast());
        // After an unknown code the screen stays open to scan the next frame.
        assertTrue(!activity.isFinishing());

        activity.onPreviewFrame(frame("d1", camera), camera);
        Session.settle();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(MDocCardActivity.class.getName(), card.getComponent().getClassName());
        // The scanned text is passed on unchanged as the card's arg0.
        assertEquals("d1", card.getStringExtra("arg0"));
        // After a match the scanner closes itself.
        assertTrue(activity.isFinishing());
    }
}
