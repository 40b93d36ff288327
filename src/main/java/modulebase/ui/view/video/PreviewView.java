/*
 * Sizes a TextureView to the preview's aspect ratio and hands itself to the CameraGatherManager
 * singleton, which opens the camera. startPreview records the request in previewWanted. If the
 * surface already exists the camera opens at once; otherwise onSurfaceTextureAvailable opens it
 * later. openCamera clears the flag, so each request opens the camera only once. setPreviewSize
 * feeds the ratio to onMeasure, and setRecordPreview resizes the surface buffer.
 */
package modulebase.ui.view.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Size;
import android.view.TextureView;

import modulebase.ui.helper.CameraGatherManager;

/**
 * Camera preview surface: keeps the aspect ratio of the preview size and starts the shared
 * camera as soon as its surface exists.
 */
public class PreviewView extends TextureView implements TextureView.SurfaceTextureListener {
    private int ratioWidth, ratioHeight;
    private boolean previewWanted;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** The preview's width and height, turned to the screen. */
    public void setPreviewSize(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        // A new ratio needs a new measure pass.
        requestLayout();
    }

    /** The surface takes the size of the camera frames. */
    public void setRecordPreview(Size size) {
        SurfaceTexture texture = getSurfaceTexture();
        // Before the surface exists, the call does nothing.
        if (texture != null) {
            texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        }
    }

    /** Opens the camera on this view now, or when the surface is ready. */
    public void startPreview() {
        previewWanted = true;
        if (isAvailable()) {
            openCamera();
        }
    }

    private void openCamera() {
        previewWanted = false;
        // Binds this view before the camera is opened.
        CameraGatherManager.getInstance().bindPreview(this);
        CameraGatherManager.getInstance().openCamera(getContext());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (ratioWidth == 0 || ratioHeight == 0) {
            return;
        }
        // Height follows width; a 1080-wide view with size 3 by 4 becomes 1440 tall. Until a size
        // is set, the default measure is kept.
        setMeasuredDimension(width, width * ratioHeight / ratioWidth);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (previewWanted) {
            openCamera();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
