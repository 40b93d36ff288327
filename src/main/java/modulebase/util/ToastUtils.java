/*
 * Shows short toasts through the application context and keeps one static Toast. Each new call
 * cancels the one showing and recursively creates a fresh one, so messages replace each other
 * instead of queuing.
 */
package modulebase.util;

import android.view.Gravity;
import android.widget.Toast;

import modulebase.ui.activity.BaseApplication;

/**
 * Toast工具类 防止连续弹出
 */

public class ToastUtils {

    public static void showToast(int resText) {
        showToast(resText, Gravity.BOTTOM);
    }

    public static void showToast(String resText) {
        showToast(resText, Gravity.BOTTOM);
    }

    public static void showToast(int resText, int gravity) {
        showToast(BaseApplication.appContext.getString(resText), gravity);
    }

    public static void showToast(String resText, int gravity) {
        if (toast == null) {
            try {
                toast = Toast.makeText(BaseApplication.appContext, resText, Toast.LENGTH_SHORT);
                // Bottom toasts are lifted 100 pixels from the edge; other gravities get no
                // offset.
                if (gravity == Gravity.BOTTOM) {
                    toast.setGravity(gravity, 0, 100);
                } else {
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            } catch (Exception e) {
            }
        } else {
            toast.cancel();
            toast = null;
            showToast(resText, gravity);
        }
    }

    /**
     * Null before the first call, then the last toast created.
     */
    private static Toast toast;

}
