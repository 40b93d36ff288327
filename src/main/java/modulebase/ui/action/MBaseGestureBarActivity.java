/*
 * Activity base that goes back on a left-to-right fling. Every touch is fed to a gesture detector
 * before normal dispatch, and a long, mostly horizontal fling calls onBackPressed.
 */
package modulebase.ui.action;

import android.view.GestureDetector;
import android.view.MotionEvent;

import modulebase.ui.activity.MBaseActivity;

/**
 * Activity base that goes back when the user flings from left to right across the screen.
 */
public class MBaseGestureBarActivity extends MBaseActivity {
    private GestureDetector gestureDetector;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Created lazily on the first touch, once the activity is fully set up.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(this, new BackGestureListener());
        }
        // Its result is ignored and the event always goes on to super, so views below still get
        // every touch.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    class BackGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null) {
                // Without a start event there is no distance to measure, so the fling is left
                // alone.
                return false;
            }
            // Positive only for left-to-right movement; right-to-left flings never go back.
            float dx = e2.getX() - e1.getX();
            float dy = Math.abs(e2.getY() - e1.getY());
            // A mostly horizontal swipe over a third of the width counts as "back".
            if (dx > getWindow().getDecorView().getWidth() / 3f && dx > dy * 2) {
                // e.g. on a 1080-pixel-wide window dx must exceed 360; dx 400 with dy 150 goes
                // back, with dy 250 it does not.
                onBackPressed();
                return true;
            }
            return false;
        }
    }
}
