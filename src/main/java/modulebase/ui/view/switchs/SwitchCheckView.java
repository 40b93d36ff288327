/*
 * Draws an on/off switch as a background picture chosen from the checked state, with no button
 * drawable. A tap toggles the state through setChecked, and the override below swaps the picture
 * every time it changes.
 */
package modulebase.ui.view.switchs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import modulebase.R;

/**
 * An on/off switch drawn with the mbase switch pictures: a tap flips it and tells the
 * CompoundButton.OnCheckedChangeListener.
 */
public class SwitchCheckView extends CompoundButton {

    public SwitchCheckView(Context context) {
        this(context, null);
    }

    public SwitchCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setClickable(true);
        updateBackground();
    }

    @Override
    public void setChecked(boolean checked) {
        // super runs first so that updateBackground reads the new state.
        super.setChecked(checked);
        updateBackground();
    }

    private void updateBackground() {
        setBackgroundResource(isChecked() ? R.mipmap.mbase_switch_pressed : R.mipmap.mbase_switch_unpressed);
    }
}
