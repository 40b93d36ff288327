/*
 * Turns press-and-hold on the button into an audio recording: a down touch checks permissions,
 * points RecordManager at a new file and shows the volume overlay, moves switch a slide-up cancel
 * hint, and release either passes the file to the listener or discards it. The touch code changes
 * the overlay and the later recorder states only by posting numbered messages to RecordHandler,
 * and both share the cancelled, slideCancel, startTime and filePath fields. init must run before
 * the first touch, because the handler and the overlay views are set only there.
 */
package modulebase.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.library.baseui.util.media.RecordManager;

import java.io.File;

import modulebase.R;
import modulebase.util.FileStorage;
import modulebase.util.Logger;
import modulebase.util.PasswordEncoder;
import modulebase.util.PermissionManager;
import modulebase.util.StoragePermissions;
import modulebase.util.ToastUtils;

/**
 * @describe：录音hint控件
 */

public class RecordTextView extends ImageButton {
    private View volumeLayout;
    private View cancelLayout;
    private View proceedLayout;
    private ImageView volumeImage;

    /**
     * Press time in epoch milliseconds; it names the recording file and is subtracted on release
     * to get the hold time.
     */
    private long startTime;
    /**
     * Set by every finish, refusal, cancel or timeout; while true, moves are ignored, the volume
     * loop stops and a later ACTION_CANCEL does nothing.
     */
    public boolean cancelled;// 是否已取消
    /**
     * True while the finger is more than 300 pixels above the button; on release it picks discard
     * over delivery.
     */
    private boolean slideCancel;// 是否手指滑到上方取消


    /**
     * Created in init with the calling thread's looper, so every message is handled on that thread
     * in the order posted.
     */
    private RecordHandler handler;

    private Activity activity;

    public RecordTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RecordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordTextView(Context context) {
        super(context);
    }

    /**
     * volumeLayout must contain the three sound ids below; the overlay starts with the normal
     * hint, not the cancel hint.
     */
    public void init(View volumeLayout, Activity activity) {
        this.volumeLayout = volumeLayout;
        this.proceedLayout = volumeLayout.findViewById(R.id.sound_proceed_ll);
        this.cancelLayout = volumeLayout.findViewById(R.id.sound_cancel_ll);
        this.volumeImage = (ImageView) volumeLayout.findViewById(R.id.sound_volume_iv);

        this.handler = new RecordHandler();

        this.activity = activity;
        showCancelHint(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Checked on every event; returning false on a down touch also means this view gets no
        // further events from that gesture.
        if (!Environment.getExternalStorageDirectory().exists()) {
            ToastUtils.showToast("No SDCard");
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:


                // Asks for audio plus the first two storage permissions under request code 901;
                // only status 0 lets recording start.
                int permissionsStatus = PermissionManager.getInstance().checkPermissions(activity, 901, new String[]{android.Manifest.permission.RECORD_AUDIO, StoragePermissions.permissions[0], StoragePermissions.permissions[1]});
                //授权失败
                if (permissionsStatus == 3) {
                    // Status 3 additionally shows a dialog telling the user to grant the
                    // permission by hand.
                    cancelled = true;//不授权的情况
                    PermissionManager.getInstance().showRationaleDialog(1, activity, "您需要手动去授权，无此权限，无法进行操作");
                    break;
                }
                if (permissionsStatus != 0) {
                    // Any other refusal marks the press cancelled, so moves are ignored and the
                    // release takes the cancel path.
                    cancelled = true;//不授权的情况
                    break;
                }

                // Both flags must be reset here; a true left from the previous press would end the
                // volume loop and send this release down the cancel path.
                cancelled = false;
                slideCancel = false;
                startTime = System.currentTimeMillis();
                // A new file for each press, named from the encoded start time; string
                // concatenation turns the returned path into a String.
                filePath = FileStorage.getSoundPath(PasswordEncoder.encode("" + startTime)) + "";
                RecordManager.getInstance().setPath(filePath);
                RecordManager.getInstance().setRecordState(0);
                RecordManager.getInstance().setRecordState(1);

                // Message 1 shows the overlay, message 4 fires after 120000 ms (two minutes) to
                // abort an overlong recording, and message 6 starts the 500 ms volume refresh.
                handler.sendEmptyMessage(1);
                handler.sendEmptyMessageDelayed(4, 120000);
                handler.sendEmptyMessageDelayed(6, 500);
                break;
            case MotionEvent.ACTION_MOVE:
                if (cancelled)
                    break;

                // y is relative to the view's top edge, so it turns negative once the finger
                // slides above the button.
                float y = event.getY();

                Message message = handler.obtainMessage();
                message.what = 2;
                // Boxed as a Float; case 2 casts msg.obj back to Float, so the type must not
                // change.
                message.obj = y;
                handler.sendMessage(message);
                break;
            case MotionEvent.ACTION_UP:
                // Cleared first so neither the timeout nor a volume refresh fires after the press
                // ends.
                handler.removeMessages(4);
                handler.removeMessages(6);

                // Refused presses and slide-offs both go to message 5, which deletes the file
                // instead of delivering it.
                if (cancelled) {
                    handler.sendEmptyMessage(5);
                    break;
                }
                if (slideCancel) {
                    handler.sendEmptyMessage(5);
                    break;
                }

                // Hold time in milliseconds, e.g. 2500 for a 2.5 s press; it must be a double
                // because case 3 casts msg.obj to Double.
                double distance = System.currentTimeMillis() - startTime;

                Message msg = handler.obtainMessage();
                msg.what = 3;
                msg.obj = distance;
                handler.sendMessage(msg);
                Logger.logError(distance + "", "----------");


                break;
            // A gesture cancelled by the system discards the recording unless the press was
            // already refused or finished.
            case MotionEvent.ACTION_CANCEL:
                if (cancelled)
                    break;

                handler.sendEmptyMessage(5);
                break;
            default:
                break;
        }

        // Every event still reaches ImageButton, which keeps its pressed-state drawing and click
        // handling.
        return super.onTouchEvent(event);
    }

    /**
     * Handles the steps the touch code posts: 1 show overlay, 2 finger position, 3 finish, 4 time
     * limit, 5 cancel, 6 volume refresh.
     */
    public class RecordHandler extends Handler {
        @Override
        @SuppressLint("NewApi")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    showCancelHint(false);
                    volumeLayout.setVisibility(View.VISIBLE);
                    break;
                case 2: // move
                    float y = (Float) msg.obj;
                    // Positive y, below the top edge, leaves the flag and hint unchanged, so a
                    // slide-off that comes back below the edge still counts as cancelled.
                    if (y > 0)
                        break;

                    // Example: y = -350 gives 350 > 300, so the cancel hint shows; y = -120 clears
                    // slideCancel and restores the normal hint.
                    if (-y > 300) { // 手指向上滑，取消
                        slideCancel = true;
                        showCancelHint(true);


                    } else {
                        slideCancel = false;
                        showCancelHint(false);
                    }
                    break;
                case 3: // up
                    volumeLayout.setVisibility(View.GONE);
                    // Marking cancelled ends the volume loop and makes a later ACTION_CANCEL a
                    // no-op.
                    cancelled = true;

                    // State 4 is also set by the cancel and timeout cases, so every way a
                    // recording ends passes through it.
                    RecordManager.getInstance().setRecordState(4);
                    Logger.logError("", "path=" + filePath);
                    if (null == completeListener) {
                        break;
                    }
                    double distance2 = (Double) msg.obj;
                    // Holds shorter than one second are not delivered; e.g. 800 ms only shows a
                    // toast.
                    if (distance2 < 1000) {
                        ToastUtils.showToast("");
                        break;
                    }
                    // The listener gets only a non-empty path whose file exists, together with the
                    // hold time.
                    if (TextUtils.isEmpty(filePath)) {
                        return;
                    }
                    File f = new File(filePath);
                    if (!f.exists()) {
                        return;
                    }
                    completeListener.onRecordComplete(filePath, distance2);
                    break;
                case 5: // cancel oder auto cancel
                    cancelled = true;

                    RecordManager.getInstance().setRecordState(4);
                    // The file of the current press is deleted if it exists, so nothing is
                    // delivered.
                    File cancelFile = null;
                    if (!TextUtils.isEmpty(filePath)) {
                        cancelFile = new File(filePath);
                    }
                    if (null != cancelFile && cancelFile.exists()) {
                        cancelFile.delete();// 删除录音内容
                    }
                    // Needed for the ACTION_CANCEL route, which, unlike release, does not clear
                    // the pending timeout before posting this message.
                    removeMessages(4);
                    ToastUtils.showToast("");

                    volumeLayout.setVisibility(View.GONE);
                    break;
                case 4: // 超过限定时长
                    // The recording is discarded like a cancel while the finger is still down;
                    // since cancelled is now set, the later release also takes the cancel path.
                    cancelled = true;

                    RecordManager.getInstance().setRecordState(4);
                    File listenFile = null;
                    if (!TextUtils.isEmpty(filePath)) {
                        listenFile = new File(filePath);
                    }
                    if (null != listenFile && listenFile.exists()) {
                        listenFile.delete();// 删除录音内容
                    }
                    ToastUtils.showToast("");

                    volumeLayout.setVisibility(View.GONE);
                    break;
                case 6: // 音量图片动画
                    updateVolumeImage();
                    // The image updates once more before the flag check, then the refresh re-posts
                    // itself every 500 ms until cancelled is set or release removes it.
                    if (cancelled)
                        break;
                    sendEmptyMessageDelayed(6, 500);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Exactly one of the two hint panels is visible after each call.
     */
    private void showCancelHint(boolean cancel) {
        if (cancel) {
            cancelLayout.setVisibility(View.VISIBLE);
            proceedLayout.setVisibility(View.GONE);
        } else {
            cancelLayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Path of the current press's recording, set on each accepted down touch and read by the
     * finish, cancel and timeout cases.
     */
    private String filePath;

    private void updateVolumeImage() {
        // Levels 1 to 4 get their own images; 5, 6 and any other value, including 0, all show the
        // fifth image.
        int volumeNo = RecordManager.getInstance().getVolumeLevel(7);
        switch (volumeNo) {
            case 1:
                volumeImage.setImageResource(R.drawable.sound_volume_1);
                break;
            case 2:
                volumeImage.setImageResource(R.drawable.sound_volume_2);
                break;
            case 3:
                volumeImage.setImageResource(R.drawable.sound_volume_3);
                break;
            case 4:
                volumeImage.setImageResource(R.drawable.sound_volume_4);
                break;
            case 5:
                volumeImage.setImageResource(R.drawable.sound_volume_5);
                break;
            case 6:
                volumeImage.setImageResource(R.drawable.sound_volume_5);
                break;
            default:
                volumeImage.setImageResource(R.drawable.sound_volume_5);
                break;
        }
    }

    /**
     * Optional; when null, a finished recording still hides the overlay but is never reported.
     */
    private RecordCompleteListener completeListener;

    public void setOnCompleteSoundListener(RecordCompleteListener listener) {
        this.completeListener = listener;
    }

    /**
     * Receives the file path and the hold time in milliseconds, which is at least 1000 for each
     * call.
     */
    public interface RecordCompleteListener {
        void onRecordComplete(String path, double distance);
    }
}
