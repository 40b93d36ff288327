/*
 * Holds the one callback its subclasses report to and gives them a do-nothing onClick to override.
 * Subclasses register this dialog as the click listener of their own views.
 */
package modulebase.ui.win.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Base of the app's dialogs: a themed Dialog that listens to its own views' clicks and hands the
 * user's choice back through a DialogCallback.
 */
public class BaseDialog extends Dialog implements View.OnClickListener {
    /**
     * Null until setCallback runs; HintDialog checks it before reporting.
     */
    protected DialogCallback callback;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * type tells the dialogs of one listener apart, button is the button pressed (1 the left or
     * cancel button, 2 the right or confirm one), strData carries what the dialog collected.
     */
    public interface DialogCallback {
        void onDialogBack(int type, int button, String... strData);
    }

    /**
     * Adds no methods, so any OnDialogBackListener is a DialogCallback and can be passed to
     * setCallback.
     */
    public interface OnDialogBackListener extends DialogCallback {
    }
}
