/*
 * Opens the camera when the preview surface is created and releases it when the surface is
 * destroyed, so the camera lives exactly as long as the surface. Each preview frame is decoded
 * while scanning is true, and the first success clears the flag. Later frames are then skipped
 * until a subclass calls onRestScan. Subclasses hook in through onInit, onScanResult and
 * onRestScan, and may override decode.
 */
package modulebase.zxing.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import modulebase.R;
import modulebase.ui.activity.MBaseActivity;

/**
 * Scanner screen: shows the camera and decodes its preview frames with zxing until a code is
 * found, which goes to onScanResult; onRestScan looks for the next one.
 */
public class MBaseCaptureActivity extends MBaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * One reader is reused for every frame; decode resets it after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    /**
     * Set when the preview starts and by onRestScan, and cleared when a code is read.
     */
    private boolean scanning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_activity_capture);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        surfaceView.getHolder().addCallback(this);
        // onInit runs after the layout is set, so subclasses can already find their views.
        onInit();
    }

    /** Set-up of the subclass, after the layout. */
    protected void onInit() {
    }

    /**
     * A code was read: its text, the text again when it is a web address (else ""), and its
     * format such as QR_CODE.
     */
    protected void onScanResult(String result, String url, String scanType) {
    }

    protected void onRestScan() {
        scanning = true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Any failure, such as no camera or no permission, leaves camera null and shows no
            // error. scanning is left unchanged, and surfaceDestroyed then does nothing.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
            scanning = true;
        } catch (Exception e) {
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        // The callback is removed before the preview stops, so no frame reaches onPreviewFrame
        // once the camera is released.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!scanning || data == null) {
            return;
        }
        // The whole preview frame is handed to decode, at the preview size, with no crop.
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result = decode(data, size.width, size.height);
        if (result == null) {
            return;
        }
        // Cleared before onScanResult, so a subclass that calls onRestScan inside that method
        // turns scanning back on.
        scanning = false;
        String text = result.getText();
        // Any text starting with http, including https, is passed again as the URL; any other text
        // gets an empty string.
        onScanResult(text, text.startsWith("http") ? text : "", result.getBarcodeFormat().name());
    }

    /** Reads a code from a preview frame (NV21: its luminance plane first); null when none. */
    protected Result decode(byte[] data, int width, int height) {
        // Crop at left 0, top 0, with the full width and height, not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return null;
        } finally {
            // The reset runs whether or not a code was found, so no state carries over to the next
            // frame.
            reader.reset();
        }
    }
}
