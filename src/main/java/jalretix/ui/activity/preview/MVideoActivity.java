/*
 * Shows a full-screen portrait preview on a SurfaceView from the front camera, or from camera 0
 * when none faces front. The camera is opened in onResume and released in onPause. The surface
 * callbacks attach the camera once the surface has a size, and release the camera and recorder
 * when the surface goes away. openCamera also chooses a focus mode and sets the display rotation
 * from a fixed table keyed by screen rotation.
 */
package jalretix.ui.activity.preview;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jalretix.AppResources;

public class MVideoActivity extends Activity {
    private SurfaceHolder surfaceHolder;
    private MediaRecorder mediaRecorder;
    private boolean isLocked = false;
    private Camera camera = null;

    /**
     * Maps Surface rotation constants to degrees for setDisplayOrientation. For example, a display
     * at ROTATION_0, the portrait orientation this activity requests, gives 90.
     */
    private final static SparseIntArray orientationMap = new SparseIntArray();

    static {
        orientationMap.append(Surface.ROTATION_0, 90);
        orientationMap.append(Surface.ROTATION_90, 0);
        orientationMap.append(Surface.ROTATION_180, 270);
        orientationMap.append(Surface.ROTATION_270, 180);
    }

    private SurfaceView surfaceView;
    private Size previewSize = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(AppResources.LayoutRes.activity_video_action);
        setupSurface();
    }

    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去掉状态栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    private void setupSurface() {
        surfaceView = (SurfaceView) findViewById(AppResources.ViewId.surfaceview);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new SurfaceCallback());
    }

    private void openCamera() {
        int numberOfCameras = Camera.getNumberOfCameras();
        int cameraId = 0;
        CameraInfo cameraInfo = new CameraInfo();
        // Scans every camera and stops at the first front-facing one. With no front camera,
        // cameraId keeps its default of 0.
        for (int i = 0; i < numberOfCameras; i++) {
            android.hardware.Camera.getCameraInfo(i, cameraInfo);
            if (Camera.CameraInfo.CAMERA_FACING_FRONT == cameraInfo.facing) {
                // Uses the index i at which the front-facing camera was found.
                cameraId = i;
                break;
            }
        }
        camera = android.hardware.Camera.open(cameraId);
        Comparator<Size> comparator = new PreviewSizeComparator();
        Parameters params = camera.getParameters();
        // Parameters are only chosen while previewSize is still null. A later reopen in onResume
        // therefore keeps the size found before and skips the focus setup.
        if (previewSize == null) {
            List<Size> sizes = params.getSupportedPreviewSizes();
            // Sorts ascending by width through PreviewSizeComparator, so the smallest widths come
            // first.
            Collections.sort(sizes, comparator);
            for (int i = 0; i < sizes.size(); i++) {
                Size selectedSize = (Size) sizes.get(i);
                if (selectedSize.width >= 800 && selectedSize.height >= 480) {
                    previewSize = selectedSize;
                    break;
                }
            }
            previewSize = (Size) sizes.get(0);
            List<String> focusModes = params.getSupportedFocusModes();
            // Continuous video focus is preferred and auto focus is the fallback. With neither
            // supported, the focus mode is left unchanged.
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                params.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(params);
        }
        // Rotation is read again on every open, so the display orientation follows the screen as
        // it is at resume time.
        int orientation = getWindowManager().getDefaultDisplay().getRotation();
        orientation = orientationMap.get(orientation);
        camera.setDisplayOrientation(orientation);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The camera is opened here and released in onPause, so another app can use it while this
        // one is in the background.
        openCamera();
    }

    @Override
    public void onPause() {
        releaseCamera();
        super.onPause();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void releaseCamera() {
        // The null check here and the null assignment at the end make a second call do nothing,
        // since both onPause and surfaceDestroyed call this.
        if (camera == null) return;
        camera.stopPreview();
        camera.setPreviewCallback(null);
        camera.unlock();
        camera.release();
        camera = null;
    }

    class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceHolder = holder;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (isLocked) {
                if (camera != null) {
                    camera.lock();
                }
            }
            surfaceView = null;
            surfaceHolder = null;
            releaseRecorder();
            releaseCamera();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            surfaceHolder = holder;
            // With no open camera there is nothing to attach, but the holder is still stored.
            if (camera == null) return;
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
                releaseCamera();
                finish();
            }
        }
    }

    class PreviewSizeComparator implements Comparator<Size> {
        @Override
        public int compare(Size sizeA, Size sizeB) {
            return compareSizes(sizeA, sizeB);
        }

        public int compareSizes(Size sizeA, Size sizeB) {
            // Only widths are compared, so sizes of equal width but different heights tie and keep
            // their list order under the stable Collections.sort.
            if (sizeA.width == sizeB.width) {
                return 0;
            }
            return sizeA.width > sizeB.width ? 1 : -1;
        }
    }
}
