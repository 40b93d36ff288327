/*
 * Keeps the four texts and the title flag in fields and copies them into the views through
 * fillViews, so the setters work both before and after the dialog is first shown. The views exist
 * only after onCreate, which fills them as its last step. The one button only dismisses and
 * reports nothing to a callback.
 */
package modulebase.ui.win.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import modulebase.R;

/**
 * Success notice: a title, the account that was made, a hint and one closing button. An empty
 * text hides its line.
 */
public class CompleteDialog extends BaseDialog {
    private TextView titleTv, accountTv, hintTv, buttonTv;
    private String title, account, hint, button;
    private boolean titleVisible = true;

    public CompleteDialog(Context context) {
        super(context, R.style.WaitingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_dialog_complete);
        titleTv = (TextView) findViewById(R.id.title_tv);
        accountTv = (TextView) findViewById(R.id.content_tv);
        hintTv = (TextView) findViewById(R.id.hint_tv);
        buttonTv = (TextView) findViewById(R.id.confirm_tv);
        buttonTv.setOnClickListener(this);
        fillViews();
    }

    private void fillViews() {
        // Before onCreate the views are null. The stored values wait until onCreate calls this.
        if (titleTv == null) {
            return;
        }
        setText(titleTv, title);
        // Runs after setText, which shows any non-empty title, so a false flag hides the title
        // whatever its text.
        if (!titleVisible) titleTv.setVisibility(View.GONE);
        setText(accountTv, account);
        setText(hintTv, hint);
        // A null or empty button text falls back to the default word, unlike the other lines,
        // which hide instead.
        buttonTv.setText(TextUtils.isEmpty(button) ? "确定" : button);
    }

    private void setText(TextView tv, String text) {
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setTitleText(String title) {
        this.title = title;
        fillViews();
    }

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
        fillViews();
    }

    public void setAccountText(String account) {
        this.account = account;
        fillViews();
    }

    public void setHintText(String hint) {
        this.hint = hint;
        fillViews();
    }

    public void setButtonText(String button) {
        this.button = button;
        fillViews();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
