/*
 * Shows a full-screen portrait camera preview through a PreviewView once camera permission is
 * granted, and releases the shared CameraGatherManager when leaving. onCreate requests the
 * permission, and the callback then starts the preview or shows a rationale dialog. The callback
 * also marks the activity initialized, after which each onResume checks the permission again and
 * restarts the preview itself. Closing the dialog with a negative choice finishes the activity.
 */
package jalretix.ui.activity.preview;

import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import modulebase.util.Logger;
import modulebase.util.PermissionManager;
import modulebase.ui.activity.MBaseActivity;
import modulebase.ui.helper.CameraGatherManager;
import modulebase.ui.view.video.PreviewView;
import jalretix.AppResources;

public class MVideo5Activity extends MBaseActivity {
    private PreviewView previewView;
    /**
     * Stays false until the first permission result arrives, so onResume skips its own check while
     * the initial request is still pending.
     */
    private boolean initialized;
    /**
     * True while the rationale dialog is open, which stops onResume from opening a second dialog
     * when the activity resumes behind it.
     */
    private boolean dialogShowing;
    /**
     * Set once the shared camera manager has been released, so it is released only once.
     */
    private boolean cameraReleased;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindow();
        setContentView(AppResources.LayoutRes.activity_video_action_5);
        initViews();
        PermissionManager.getInstance().requestPermissions(this, new CameraPermissionCallback(), 900,
                new String[]{"android.permission.CAMERA"});
    }

    private void initViews() {
        previewView = (PreviewView) findViewById(AppResources.ViewId.pv);
    }

    private void setWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去掉状态栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.logError("onResume", "----" + initialized);
        if (!initialized) return;
        if (dialogShowing) return;
        boolean isExamine = PermissionManager.getInstance().hasPermissions(this, new String[]{"android.permission.CAMERA"});
        Logger.logError("onResume", "---isExamine-" + isExamine);
        // Permission can be revoked while the activity is paused, so each resume after the first
        // result checks again before starting the preview.
        if (!isExamine) {
            dialogShowing = true;
            PermissionManager.getInstance().showRationaleDialog(1, this, "无此权限无法调用相机");
            return;
        }
        previewView.startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Releasing here, before super.onBackPressed finishes the activity, and setting
        // cameraReleased keeps onDestroy from releasing the singleton a second time.
        CameraGatherManager.getInstance().release();
        CameraGatherManager.getInstance().stopBackgroundThread();
        cameraReleased = true;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (!cameraReleased) {
            cameraReleased = true;
            CameraGatherManager.getInstance().release();
            CameraGatherManager.getInstance().stopBackgroundThread();
        }
        super.onDestroy();
    }

    class CameraPermissionCallback implements PermissionManager.PermissionCallback {
        @Override
        public void onResult(int what, int arg) {
            Logger.logError("授权状态", "what=" + what);
            // Only 0 starts the preview, and only 2 or 3 show the rationale. Any other code just
            // marks the activity initialized.
            switch (what) {
                case 0:
                    previewView.startPreview();
                    break;
                case 2:
                case 3:
                    dialogShowing = true;
                    PermissionManager.getInstance().showRationaleDialog(1, MVideo5Activity.this, "无此权限无法调用相机");
                    break;
            }
            initialized = true;
        }

        @Override
        public void onDialogClosed(boolean isPositive) {
            dialogShowing = false;
            // A negative choice ends the activity, since the preview cannot run without the
            // permission.
            if (!isPositive) finish();
        }
    }


}
