/*
 * A HintDialog that is its own callback. setPhoneNumber stores the number and shows it in the
 * message, and a press on the right button dials that stored number.
 */
package modulebase.ui.win.dialog;

import android.content.Context;
import android.view.Gravity;

import modulebase.util.IntentHelper;

/**
 * Offers to call the service phone; the confirm button dials it.
 */
public class AssistantDialog extends HintDialog implements BaseDialog.DialogCallback {
    private String phone;

    public AssistantDialog(Context context) {
        super(context);
        setMsgGravity(Gravity.CENTER);
        setButtons("取消", "拨打");
        setCallback(this);
    }

    public void setPhoneNumber(String phone) {
        this.phone = phone;
        setContent("拨打客服电话\n\n" + phone);
    }

    @Override
    public void onDialogBack(int type, int button, String... strData) {
        // Only the right button, 2, dials, so setPhoneNumber must have run before the dialog is
        // used.
        if (button == 2) {
            IntentHelper.callPhone(phone);
        }
    }
}
