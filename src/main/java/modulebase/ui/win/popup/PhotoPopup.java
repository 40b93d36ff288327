/*
 * Offers camera, photo and cancel options and forwards the choice to the base class's
 * popupCallback with code 1.
 */
package modulebase.ui.win.popup;

import res.R;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

//照片选择
public class PhotoPopup extends BasePopupWindow implements View.OnClickListener {
    public PhotoPopup(Activity act) {
        super(act);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mbase_popupview_option_photo);
        findView(R.id.camera_tv).setOnClickListener(this);
        findView(R.id.photo_tv).setOnClickListener(this);
        findView(R.id.cancel_tv).setOnClickListener(this);
    }

    /**
     * Works at any time after construction, because initViews has already inflated the view
     * holding title_tv.
     */
    public void setTitle(String title) {
        TextView titleTv=(TextView)findView(R.id.title_tv);
        titleTv.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Dismisses on each tap. With a callback set, action 0 means photo_tv, 1 means camera_tv
        // and 2 means cancel_tv, each with a null payload.
        dismiss();
        if (popupCallback == null) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.photo_tv) {
            popupCallback.onPopupBack(1, 0, null);
        } else if (viewId == R.id.camera_tv) {
            popupCallback.onPopupBack(1, 1, null);
        } else if (viewId == R.id.cancel_tv) {
            popupCallback.onPopupBack(1, 2, null);
        }
    }
}
