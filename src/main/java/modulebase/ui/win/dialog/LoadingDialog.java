/*
 * Sets only its layout and the outside-touch rule in onCreate. It has no buttons and reports to no
 * callback, so callers close it with dismiss.
 */
package modulebase.ui.win.dialog;

import android.content.Context;
import android.os.Bundle;

import modulebase.R;

/**
 * Spinner shown while a request runs; back closes it, a touch outside does not.
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.WaitingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_dialog_waiting);
        setCanceledOnTouchOutside(false);
    }
}
