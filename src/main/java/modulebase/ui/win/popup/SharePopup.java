/*
 * Offers two share targets and reports the choice through popupCallback with code 101.
 */
package modulebase.ui.win.popup;

import res.R;
import android.app.Activity;
import android.view.View;

/**
 * 分享框
 */
public class SharePopup extends BasePopupWindow {

    public SharePopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.pupop_share);
        findView(R.id.wx_friends_tv).setOnClickListener(this);
        findView(R.id.wx_circle_tv).setOnClickListener(this);
        findView(R.id.share_cnacel_tv).setOnClickListener(this);
        findView(R.id.share_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses on each tap. Action 1 is wx_friends_tv and action 2 is wx_circle_tv, both with
        // an empty-string object, while share_cnacel_tv and share_view only close.
        int id = v.getId();
        dismiss();
        if (id == R.id.wx_friends_tv) {
            popupCallback.onPopupBack(101, 1, "");
        } else if (id == R.id.wx_circle_tv) {
            popupCallback.onPopupBack(101, 2, "");
        }
    }
}
