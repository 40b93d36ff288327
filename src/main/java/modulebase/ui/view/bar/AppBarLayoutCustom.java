/*
 * AppBarLayout that listens to its own offset changes. It turns each offset into a state of
 * expanded, collapsed or in between. It passes the state with the raw offset and the scroll range
 * to one listener.
 */
package modulebase.ui.view.bar;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * AppBarLayout that tells its listener the state of the bar with each offset: 1 expanded,
 * 2 collapsed, 3 in between.
 */
public class AppBarLayoutCustom extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {
    public static final int EXPANDED = 1, COLLAPSED = 2, MIDDLE = 3;
    private OnAppBarChangeListener listener;

    public AppBarLayoutCustom(Context context) {
        this(context, null);
    }

    public AppBarLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once here, so every offset change reaches onOffsetChanged below.
        addOnOffsetChangedListener(this);
    }

    public void setAppBarChangeListener(OnAppBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Without a listener the offset is not processed.
        if (listener == null) {
            return;
        }
        int range = appBarLayout.getTotalScrollRange();
        // The offset is 0 when fully open and goes negative as the bar collapses, e.g. with a
        // range of 300, -300 gives COLLAPSED and -120 gives MIDDLE.
        int state = verticalOffset == 0 ? EXPANDED : Math.abs(verticalOffset) >= range ? COLLAPSED : MIDDLE;
        // Passes the raw offset and range too, so listeners can compute their own fraction.
        listener.onOffsetChanged(appBarLayout, state, verticalOffset, range);
    }

    public interface OnAppBarChangeListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int state, int verticalOffset, int totalScrollRange);
    }
}
