/*
 * Asks the user how to take their medicine, offering only the choices named in a server string and
 * reporting the chosen one as an index. onCreate hides the first three options, and showOptions
 * then reveals those whose keywords appear. The dialog must already be created before showOptions
 * runs, since both methods look views up in its content.
 */
package evnelia.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import evnelia.R;

public class TakeMedicineTypeDialog extends Dialog implements View.OnClickListener{
    public TakeMedicineTypeDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    public interface OnTypeSelectListener {
        void onSelect(int type);
    }

    public OnTypeSelectListener listener;

    public void setListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_take_medicine_type);
        findViewById(R.id.select_tv1).setOnClickListener(this);
        findViewById(R.id.select_tv2).setOnClickListener(this);
        findViewById(R.id.select_tv3).setOnClickListener(this);
        findViewById(R.id.select_tv4).setOnClickListener(this);

        findViewById(R.id.select_tv1).setVisibility(View.GONE);
        findViewById(R.id.select_tv2).setVisibility(View.GONE);
        findViewById(R.id.select_tv3).setVisibility(View.GONE);
    }

    public void showOptions(String options) {
        // Matching is by substring: "HOS,SELF" reveals options one and two, while "ALL" reveals
        // all three at once and stops checking.
        if (options.contains("ALL")) {
            findViewById(R.id.select_tv1).setVisibility(View.VISIBLE);
            findViewById(R.id.select_tv2).setVisibility(View.VISIBLE);
            findViewById(R.id.select_tv3).setVisibility(View.VISIBLE);
            return;
        }
        if (options.contains("DELIVER")) {
            findViewById(R.id.select_tv3).setVisibility(View.VISIBLE);
        }
        if (options.contains("HOS")) {
            findViewById(R.id.select_tv1).setVisibility(View.VISIBLE);
        }
        if (options.contains("SELF")) {
            findViewById(R.id.select_tv2).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Options one to three report 0, 1 and 2 to the listener, which must be set first because
        // it is called without a check. The fourth option is never hidden, and tapping it only
        // dismisses the dialog.
        int i = v.getId();
        if (i == R.id.select_tv1) {
            listener.onSelect(0);
        }
        if (i == R.id.select_tv2) {
            listener.onSelect(1);
        }
        if (i == R.id.select_tv3) {
            listener.onSelect(2);
        }
        dismiss();
    }
}
