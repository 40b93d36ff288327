/*
 * Offers two unbind choices plus cancel. Each choice dismisses the popup and then calls the
 * inherited popupCallback with code 101 and the choice number, 1 or 2. Cancel only dismisses.
 */
package lorrizo.ui.popup;

import android.app.Activity;
import android.view.View;

import app.resources.R;
import modulebase.ui.win.popup.BasePopupWindow;

/**
 * 就诊卡解绑
 */
public class CardUnboundPopup extends BasePopupWindow implements View.OnClickListener {

    public CardUnboundPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mcard_popup_card_unbound);
		findView(R.id.type_1_tv).setOnClickListener(this);
		findView(R.id.type_2_tv).setOnClickListener(this);
		findView(R.id.type_cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.type_1_tv){
            // Dismissing first means the popup is already closed when the callback runs.
            dismiss();
			popupCallback.onPopupBack(101, 1, null);
        }else if(id == R.id.type_2_tv){
            dismiss();
			popupCallback.onPopupBack(101, 2, null);
        }else if(id == R.id.type_cancel_tv){
			dismiss();
        }
    }
}
