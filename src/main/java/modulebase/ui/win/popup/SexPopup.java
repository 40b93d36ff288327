/*
 * Lets the user tap one of two labels, passes that label's displayed text to SexSelectListener,
 * then closes.
 */
package modulebase.ui.win.popup;

import res.R;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

//性别选择框
public class SexPopup extends BasePopupWindow {
    /**
     * Kept as fields so that onClick can match the clicked view by identity.
     */
    private TextView maleView;
    private TextView femaleView;
    private SexSelectListener listener;

    public SexPopup(Activity activity) {
        super(activity);
    }

    public void setListener(SexSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mbase_popup_sex);
        maleView = (TextView) findView(R.id.man_tv);
        femaleView = (TextView) findView(R.id.woman_tv);

        maleView.setOnClickListener(this);
        femaleView.setOnClickListener(this);
        findView(R.id.dismiss_cb).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The reported value is the view's text rather than a code, so it follows the layout's
        // strings. dismiss_cb matches neither view and only closes.
        if (v == maleView) {
            listener.onSelectSex(maleView.getText().toString());
        }
        if (v == femaleView) {
            listener.onSelectSex(femaleView.getText().toString());
        }
        dismiss();
    }

    public interface SexSelectListener {
        void onSelectSex(String sexText);
    }
}
