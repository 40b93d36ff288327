/*
 * Turns raw touches on an ImageView into gestures. onTouch feeds every event to a GestureDetector.
 * A confirmed single tap calls the PhotoTapListener with the tap's place as fractions of the view
 * size. A double tap toggles the whole view's scale between 1 and 2. The listener field is read on
 * each tap, so it can be set, replaced or cleared at any time after construction.
 */
package com.app.ui.widget.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Gives an ImageView its photo gestures: a tap is reported with its place relative to the view, a
 * double tap zooms in to twice the size and back.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface PhotoTapListener {
        /**
         * @param x the tap's place across the view, 0 to 1
         * @param y the tap's place down the view, 0 to 1
         */
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private PhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView view) {
        imageView = view;
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // onTouch returns the detector's answer, and only a claimed down event lets the
                // view receive the rest of the gesture; returning false here would lose taps and
                // double taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Skipped before layout, when a zero width or height would divide by zero.
                // Example: a tap at x 150 on a 300-pixel-wide view reports 0.5.
                if (photoTapListener != null && imageView.getWidth() > 0 && imageView.getHeight() > 0) {
                    photoTapListener.onPhotoTap(imageView, e.getX() / imageView.getWidth(),
                            e.getY() / imageView.getHeight());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any scale above 1 goes back to 1 and anything else goes to 2, so repeated double
                // taps alternate. The view itself is scaled around its pivot, not the image inside
                // it.
                float scale = imageView.getScaleX() > 1f ? 1f : 2f;
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                return true;
            }
        });
        view.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(PhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
