/*
 * Supplies the shared setup for the popups in this package: each constructor stores the Activity
 * and then calls the subclass's initViews, which calls setContentLayout to inflate and install its
 * layout. Installing the content also applies size and animation, makes the popup focusable, sets
 * a transparent background and registers this object as the dismiss listener. The show methods dim
 * the activity window to half alpha unless dimming is off, and onDismiss restores full alpha.
 */
package modulebase.ui.win.popup;

import res.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

//弹窗基类
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * Assigned before initViews runs, so subclasses can use it there.
     */
    protected Activity activity;
    protected View contentView;
    protected PopupBackListener popupCallback;

    /**
     * When false, setWindowAlpha skips both the dimming on show and the restoring on dismiss.
     */
    private boolean dimEnabled = true;

    public BasePopupWindow(Activity act) {
        activity = act;
        initViews();
    }

    public BasePopupWindow(Activity act, boolean dim) {
        activity = act;
        dimEnabled = dim;
        initViews();
    }

    //布局ID
    protected void setContentLayout(int id) {
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(id, null);
        initContent(view);
    }

    protected void initContent(View view) {
        initView(view);
    }

    /**
     * applySize and applyAnimation are overridable hooks; ListPopup replaces both.
     */
    private void initView(View view) {
        contentView = view;
        setContentView(contentView);
        applySize();
        applyAnimation();
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(this);
    }

    protected void applySize() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    protected void applyAnimation() {
        setAnimationStyle(R.style.PopupAnimation);
    }

    /**
     * Only works after setContentLayout, because contentView is null before that.
     */
    protected View findView(int id) {
        return contentView.findViewById(id);
    }

    public void showBelow(View view) {
        showAsDropDown(view);
        setWindowAlpha(activity, 0.5f);
    }

    public void showBelowWithOffset(View view, int offsetX, int offsetY) {
        showAsDropDown(view, offsetX, offsetY);
        setWindowAlpha(activity, 0.5f);
    }

    /**
     * Only this path, and showInRoot through it, calls onShown; the drop-down methods do not.
     */
    public void showAtGravity(View parent, int gravity) {
        showAtLocation(parent, gravity, 0, 0);
        setWindowAlpha(activity, 0.5f);
        onShown();
    }

    /**
     * Anchors the popup to the activity's android.R.id.content view.
     */
    public void showInRoot(int gravity) {
        View view = activity.findViewById(android.R.id.content);
        showAtGravity(view, gravity);
    }

    protected void onShown() {
    }

    /**
     * Writes the alpha attribute of the activity window: 0.5 on show and 1.0 on dismiss.
     */
    private void setWindowAlpha(Activity act, float alpha) {
        if (!dimEnabled) {
            return;
        }
        Window window = act.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    /**
     * On API 24 and above, the height is set to the screen height minus the anchor's visible
     * bottom, so the popup fills the space below the anchor. Example: a 1920-pixel screen with the
     * anchor's bottom at 300 gives a height of 1620.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Applies the same height rule as the one-argument overload before showing at the offsets.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(activity, 1.0f);
    }

    public void setPopupCallback(PopupBackListener callback) {
        popupCallback = callback;
    }

    protected abstract void initViews();

    /**
     * Empty by default; subclasses that register click views override it.
     */
    @Override
    public void onClick(View view) {
    }

    //弹出框回调
    public interface PopupBackListener {
        void onPopupBack(int code, int action, Object obj);
    }
}
