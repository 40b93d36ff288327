/*
 * Fills a HintDialog from an update check and registers itself as its own callback, so the button
 * press comes back to onDialogBack. setData must run before a press, because onDialogBack reads
 * the type and res it stores.
 */
package modulebase.ui.win.dialog;

import android.content.Context;
import android.view.Gravity;

import modulebase.net.res.app.AppRes;
import modulebase.ui.activity.MBaseAppUpdateActivity;
import modulebase.util.IntentHelper;

/**
 * Update prompt. Type 2 offers the new version and starts its download on confirm; type 1 says
 * the installed version is the newest.
 */
public class AppUpdateDialog extends HintDialog implements BaseDialog.DialogCallback {
    private int type;
    private AppRes res;

    public AppUpdateDialog(Context context) {
        super(context);
        setMsgGravity(Gravity.LEFT);
        setCallback(this);
    }

    public void setData(int type, AppRes res, String versionName) {
        this.type = type;
        this.res = res;
        // res is dereferenced only when type is 2, both here and in onDialogBack, so the other
        // type never touches it.
        if (type == 2) {
            setContent("发现新版本 " + res.appVersion, res.releaseNotes);
            setButtons("以后再说", "立即更新");
            setSingleButton(false);
        } else {
            setContent("检查更新", "当前已是最新版本 " + versionName);
            setSingleButtonText("确定");
        }
    }

    @Override
    public void onDialogBack(int dialogType, int button, String... strData) {
        // Button 2 is the right one, labelled to update now. The download screen gets the URL,
        // version and notes as its extras in that order.
        if (type == 2 && button == 2) {
            IntentHelper.startActivity(MBaseAppUpdateActivity.class, res.appUrl, res.appVersion, res.releaseNotes);
        }
    }
}
