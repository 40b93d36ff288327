/*
 * A fixed-message dialog whose layout is set in onCreate. The confirm view is the only one it
 * listens to, and a press there closes the dialog without telling any callback.
 */
package modulebase.ui.win.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import modulebase.R;

/**
 * Tells the user that a function is not open yet; its one button closes it.
 */
public class NotOpenedDialog extends BaseDialog {

    public NotOpenedDialog(Context context) {
        super(context, R.style.WaitingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_not_opened);
        findViewById(R.id.confirm_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
