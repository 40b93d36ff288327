/*
 * Sorts Android runtime permissions into state codes 0 granted, 1 requestable, 2 denied and 3
 * needing a manual grant in app settings, and folds a set of them into one code. checkPermissions
 * and requestPermissions classify each permission through checkPermissionState, send the system
 * request for the state-1 ones and stamp each with its request time. checkPermissions returns a
 * code at once, while requestPermissions reports through a stored callback, later via
 * onRequestPermissionsResult when a request was sent. That method uses the stamps to read very
 * fast denials as 3. showRationaleDialog can open the app settings page and reports its close
 * through the same callback.
 */
package modulebase.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import modulebase.ui.win.dialog.BaseDialog;
import modulebase.ui.win.dialog.HintDialog;

public class PermissionManager {
    /**
     * Lazily created by getInstance; every caller shares its callback and requestTimes, so a newer
     * request replaces the state an older one is waiting on.
     */
    private static PermissionManager instance;
    /**
     * Maps each permission passed to the system request to the millisecond it was requested;
     * onRequestPermissionsResult reads it to tell an instant denial from one the user made. It is
     * replaced with an empty map at the start of each check or request call.
     */
    private Map<String, Long> requestTimes;
    /**
     * Receiver of results and dialog closes: set by requestPermissions, cleared by
     * checkPermissions, and null-checked before every use.
     */
    private PermissionCallback callback;

    /**
     * onResult gets the same 0 to 3 state codes that checkPermissions returns; onDialogClosed
     * tells whether the rationale dialog sent the user to settings.
     */
    public interface PermissionCallback {
        void onResult(int state, int requestCode);

        void onDialogClosed(boolean toSettings);
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    //状态：0-已授权 1-请求授权 2-拒绝授权 3-需要去手动授权
    public int checkPermissions(Activity activity, int requestCode,
                                        String... permissions) {
        // Clearing the callback means a later onRequestPermissionsResult for this request only
        // logs and reports nothing.
        callback = null;
        requestTimes = new HashMap<>();
        List<String> authorizedPermissions = new ArrayList<>();
        List<String> requestPermissions = new ArrayList<>();
        List<String> unauthorizedPermissions = new ArrayList<>();
        List<String> manualGrantPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int permissionState = checkPermissionState(activity, permission);
            switch (permissionState) {
                case 0: {
                    authorizedPermissions.add(permission);
                    break;
                }
                case 1: {
                    requestPermissions.add(permission);
                    break;
                }
                case 2: {
                    unauthorizedPermissions.add(permission);
                    break;
                }
                case 3: {
                    manualGrantPermissions.add(permission);
                    break;
                }
            }
        }

        // The last matching branch wins, so 3 beats 2, 2 beats 1 and 1 beats 0. For example, one
        // requestable and one manual permission return 3, yet the system request for the
        // requestable one is still sent.
        int state = 0;
        if (requestPermissions.size() > 0) {
            String[] requestPermissionArray = new String[requestPermissions.size()];
            for (int i = 0; i < requestPermissions.size(); i++) {
                requestPermissionArray[i] = requestPermissions.get(i);
                // Each permission gets its own timestamp, taken just before the request call; the
                // 500 ms test in onRequestPermissionsResult compares against these.
                long currentTime = System.currentTimeMillis();
                requestTimes.put(requestPermissionArray[i], currentTime);
            }
            ActivityCompat.requestPermissions(activity, requestPermissionArray, requestCode);
            state = 1;
        }
        if (unauthorizedPermissions.size() > 0) {
            state = 2;
        }
        if (manualGrantPermissions.size() > 0) {
            state = 3;
        }
        return state;
    }

    public void requestPermissions(Activity activity, PermissionCallback callback, int requestCode,
                                   String... permissions) {
        // With a null callback nothing happens: no request is sent, and requestTimes and the
        // stored callback keep their old values.
        if (callback == null) return;
        requestTimes = new HashMap<>();
        this.callback = callback;
        List<String> authorizedPermissions = new ArrayList<>();
        List<String> requestPermissions = new ArrayList<>();
        List<String> unauthorizedPermissions = new ArrayList<>();
        List<String> manualGrantPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int permissionState = checkPermissionState(activity, permission);
            switch (permissionState) {
                case 0: {
                    authorizedPermissions.add(permission);
                    break;
                }
                case 1: {
                    requestPermissions.add(permission);
                    break;
                }
                case 2: {
                    unauthorizedPermissions.add(permission);
                    break;
                }
                case 3: {
                    manualGrantPermissions.add(permission);
                    break;
                }
            }
        }

        // When anything is requestable, the result is not reported here. The system answers later
        // through the activity's onRequestPermissionsResult, which must be passed on to this
        // class's method of that name to reach the callback.
        if (requestPermissions.size() > 0) {
            String[] requestPermissionArray = new String[requestPermissions.size()];
            for (int i = 0; i < requestPermissions.size(); i++) {
                requestPermissionArray[i] = requestPermissions.get(i);
                long currentTime = System.currentTimeMillis();
                requestTimes.put(requestPermissionArray[i], currentTime);
            }
            ActivityCompat.requestPermissions(activity, requestPermissionArray, requestCode);
            return;
        }

        // Reached only when nothing is requestable: this reports 0 when all are granted, else 3 if
        // any needs a manual grant, else 2.
        int resultState = 0;
        if (unauthorizedPermissions.size() > 0) {
            resultState = 2;
        }
        if (manualGrantPermissions.size() > 0) {
            resultState = 3;
        }
        callback.onResult(resultState, requestCode);
    }

    /**
     * True only when every permission classifies as 0, which includes an empty argument list and
     * any unknown result code.
     */
    public boolean hasPermissions(Activity activity, String... permissions) {
        for (int i = 0; i < permissions.length; i++) {
            int result = checkPermissionState(activity, permissions[i]);
            if (result != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps the platform self-check to the 0-3 codes. Granted gives 0, and denied gives 1 because
     * it can still be requested. A result of -2 splits into 3 or 2 by how long the check took, and
     * any other value counts as granted.
     */
    private int checkPermissionState(Activity activity, String permission) {
        // These timestamps around the check feed the under-10 ms test in the -2 case.
        long before = System.currentTimeMillis();
        int permissionResult = android.support.v4.content.ContextCompat.checkSelfPermission(activity, permission);
        long after = System.currentTimeMillis();
        int state;
        switch (permissionResult) {
            case PackageManager.PERMISSION_GRANTED: {
                state = 0;
                Logger.logError("授权", "已授权:" + permission);
                break;
            }
            case PackageManager.PERMISSION_DENIED: {
                state = 1;
                Logger.logError("授权", "要授权:" + permission);
                break;
            }
            case -2: {
                long duration = after - before;
                //立即返回说明系统不再弹出授权框
                if (duration < 10) {
                    state = 3;
                    Logger.logError("授权", "要去手动授权:" + permission);
                } else {
                    state = 2;
                    Logger.logError("授权", "取消授权:" + permission);
                }
                break;
            }
            default: {
                state = 0;
                break;
            }
        }

        return state;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Each grant result becomes 0 if granted, 2 if denied, or 3 if denied within 500 ms of its
        // request; grantResults is read at the same index as permissions.
        int[] permissionStates = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            switch (grantResult) {
                case PackageManager.PERMISSION_GRANTED: {
                    permissionStates[i] = 0;
                    break;
                }
                case PackageManager.PERMISSION_DENIED: {
                    permissionStates[i] = 2;

                    // A permission with no recorded time, such as one sent before requestTimes was
                    // last replaced, stays at 2.
                    Long requestTime = requestTimes.get(permission);
                    if (requestTime != null) {
                        long duration = System.currentTimeMillis() - requestTime;
                        // For example, a request at 1000 whose result is handled at 1300 gives 300
                        // ms, so 3; handled at 2000, it gives 1000 ms, so 2.
                        boolean manualGrant = duration < 500;
                        if (manualGrant) {
                            permissionStates[i] = 3;
                        }
                    }
                    break;
                }
                default: {
                    permissionStates[i] = 0;
                    break;
                }
            }
        }

        // The loop stops at the first 2, so any 2 gives 2; with no 2 it gives 3 if any permission
        // is 3, else 0. States [3, 2] give 2 and [0, 3] give 3, the opposite precedence to
        // checkPermissions.
        int state = 0;
        for (int i = 0; i < permissionStates.length; i++) {
            int permissionState = permissionStates[i];
            if (permissionState != 0) {
                state = permissionState;
                if (state == 2) {
                    break;
                }
            }
        }
        Logger.logError("state=" + state);
        // A null callback, as left by checkPermissions, means the result is only logged.
        if (callback == null) return;
        callback.onResult(state, requestCode);
    }

    private void openAppSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the settings screen start from any Context, not only an Activity; the
        // package URI selects this app's details page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), "");
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Button state 1 shows a titled two-button dialog and 2 a single confirm button; any other
     * value sets neither content nor buttons. Empty content falls back to a default prompt.
     */
    public void showRationaleDialog(int dialogButtonState, Activity activity, String content) {
        if (TextUtils.isEmpty(content)) {
            content = "需要进行此操作，要去授权";
        }

        HintDialog dialog = new HintDialog(activity);
        switch (dialogButtonState) {
            case 1: {
                dialog.setContent("提示", content);
                dialog.setMsgGravity(Gravity.CENTER);
                dialog.setButtons("取消", "去授权");
                break;
            }
            case 2: {
                dialog.setSingleButton(true);
                dialog.setContent("授权", content);
                dialog.setSingleButtonText("确定");
                break;
            }
        }

        // Both listeners report through the shared callback, so whoever called requestPermissions
        // last receives the close event.
        dialog.setCallback(new RationaleDialogListener(activity));
        dialog.setOnCancelListener(new CancelCallback());
        dialog.show();
    }

    /**
     * Opens the app settings page when the dialog reports button state 2, then tells the callback
     * whether it did.
     */
    class RationaleDialogListener implements BaseDialog.DialogCallback {
        private Activity activity;

        public RationaleDialogListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onDialogBack(int dialogType, int buttonState, String... items) {

            if (buttonState == 2) {
                openAppSettings(activity);
            }
            if (callback == null) return;
            callback.onDialogClosed(buttonState == 2);
        }
    }

    /**
     * Cancelling the dialog reports a close without going to settings.
     */
    class CancelCallback implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            if (callback == null) return;
            callback.onDialogClosed(false);
        }

    }
}
