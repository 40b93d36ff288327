/*
 * Popup that shows agreement text, rendered from HTML, in a scrollable view and reports the user's
 * choice to a listener. Agree reports "1", cancel reports "0", and both close the popup.
 */
package maccount.ui.agreement;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import maccount.AppRes2;
import modulebase.ui.win.popup.BasePopupWindow;

public class AgreementPopup extends BasePopupWindow implements View.OnClickListener {
    private TextView cancelView, contentView2, agreeView;
    private OnAgreementListener listener;

    public interface OnAgreementListener {
        void onPopuAgreement(String flag);
    }

    public AgreementPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(AppRes2.LayoutRes.view_popup_agreement_view);
        cancelView = (TextView) findView(AppRes2.IdRes.cancel_tv);
        contentView2 = (TextView) findView(AppRes2.IdRes.content_tv);
        agreeView = (TextView) findView(AppRes2.IdRes.agree_tv);
        cancelView.setOnClickListener(this);
        agreeView.setOnClickListener(this);
        // Lets long agreement text scroll inside the TextView itself.
        contentView2.setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    public void setContent(String content) {
        Spanned str = Html.fromHtml(content);
        contentView2.setText(str);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The listener is called without a null check, so setPopupCallback must be called before
        // either button can be clicked. On agree the listener runs before dismiss; on cancel the
        // popup is dismissed first.
        if (i == AppRes2.IdRes.agree_tv) {
            listener.onPopuAgreement("1");
            dismiss();

        } else if (i == AppRes2.IdRes.cancel_tv) {
            dismiss();
            listener.onPopuAgreement("0");

        }
    }


    public void setPopupCallback(OnAgreementListener listener) {
        this.listener = listener;
    }

}
