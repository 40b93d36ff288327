/*
 * TextView button with centred text on a rounded, filled background. The fill colour is stored by
 * setDefaultColor and only painted by refresh, which the constructor calls once with the default
 * colour.
 */
package modulebase.ui.view.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text button on a rounded, filled background; setDefaultColor picks the fill and refresh
 * paints it.
 */
public class CommonButton extends TextView {
    /**
     * The fill refresh paints; changing it has no visible effect until refresh runs.
     */
    private int defaultColor = 0xff0893ff;

    public CommonButton(Context context) {
        this(context, null);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        refresh();
    }

    /** A colour such as "#F7F8FC". */
    public void setDefaultColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the new
        // colour shows only after refresh.
        defaultColor = Color.parseColor(color);
    }

    public void refresh() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(defaultColor);
        // Eight density-independent pixels, e.g. 24 pixels at density 3.
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        // A new drawable on every call replaces any background set before.
        setBackground(background);
    }
}
