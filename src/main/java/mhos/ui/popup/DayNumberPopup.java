/*
 * Lets the user pick a day count from a NumberPicker and passes the result to a ValueCallback as a
 * (chose, value) pair. The range comes from setMaxDays or configurePicker, and user scrolls update
 * selectedValue. The confirm button reports true and the cancel button reports false. The handled
 * flag links onClick to onDismiss: a button tap reports exactly once, and a dismissal with no
 * button tap still reports false with the current value.
 */
package mhos.ui.popup;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import mhos.AppResources;
import modulebase.ui.win.popup.BasePopupWindow;

/**
 * 天数选择弹窗
 */

public class DayNumberPopup extends BasePopupWindow implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    NumberPicker numberPicker;
    TextView cancelView;
    TextView confirmView;
    public Activity activity;
    /**
     * True while no button has been tapped. onClick clears it just before dismissing, so the
     * onDismiss that follows skips its own report and sets the flag back.
     */
    private boolean handled = true;
    /**
     * The last chosen value. setMaxDays sets it to the maximum, and each new picker value replaces
     * it. Both confirm and cancel reports pass it.
     */
    private int selectedValue;

    private ValueCallback callback;

    public DayNumberPopup(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected void initViews() {
        setContentLayout(AppResources.LayoutRes.hos_popup_option_days_number);
        numberPicker = (NumberPicker) findView(AppResources.IdRes.pic_num_np);
        cancelView = (TextView) findView(AppResources.IdRes.cancel_tv);
        cancelView.setOnClickListener(this);
        confirmView = (TextView) findView(AppResources.IdRes.option_tv);
        confirmView.setOnClickListener(this);
        numberPicker.setOnValueChangedListener(this);
        // Stops the picker's inner text field from taking focus, so the value changes only by
        // scrolling, not by typing.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    public void setMaxDays(int maxDays) {
        selectedValue = maxDays;
        // The maximum is both the upper bound and the default. With maxDays 7 the picker shows 1
        // to 7 starting at 7, and selectedValue is 7 even if the user never scrolls.
        configurePicker(maxDays, 1, maxDays);
    }

    /**
     * Sets only the picker and does not touch selectedValue. Callers that use this directly keep
     * whatever value selectedValue already held.
     */
    public void configurePicker(int maxDays, int minDays, int defaultDays) {
        numberPicker.setMaxValue(maxDays);
        numberPicker.setMinValue(minDays);
        numberPicker.setValue(defaultDays);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.IdRes.cancel_tv) {
            // callback is used without a null check, so setCallback must be called before the user
            // can tap a button or dismiss the popup.
            callback.onResult(false, selectedValue);
        }

        if (id == AppResources.IdRes.option_tv) {
            callback.onResult(true, selectedValue);
        }
        handled = false;
        dismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (!handled) {
            handled = true;
            return;
        }
        callback.onResult(false, selectedValue);
    }


    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (newVal != oldVal) {
            selectedValue = newVal;
        }
    }

    public void setCallback(ValueCallback callback) {
        this.callback = callback;
    }


    public interface ValueCallback {
        void onResult(boolean hasSelected, int selected);
    }




}
