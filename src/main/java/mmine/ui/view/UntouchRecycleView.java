package mmine.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A list inside a list row: its items still take their own taps, but a touch on its empty parts
 * is not kept, so it reaches the row around it.
 */
public class UntouchRecycleView extends RecyclerView {

    public UntouchRecycleView(Context context) {
        super(context);
    }

    public UntouchRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
