/*
 * An ImageView that centres its image to fit and hands every touch to a PhotoViewAttacher, which
 * reports single taps and toggles a double-tap zoom.
 */
package com.app.ui.widget.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

/**
 * An image view for the previews: fits its image and takes the photo gestures of
 * PhotoViewAttacher.
 */
public class PhotoView extends AppCompatImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        // The attacher registers itself as this view's touch listener, so a later
        // setOnTouchListener call on this view would replace the gestures.
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.PhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }
}
