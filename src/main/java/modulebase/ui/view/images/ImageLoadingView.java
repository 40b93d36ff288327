/*
 * Stacks a full-size, center-cropped picture under a centered spinner that starts hidden, and
 * carries the ImagePath the tile shows. The spinner's visibility is the only loading state.
 * showLoading and hideLoading set it and isLoading reads it back, so no separate flag has to be
 * kept in step.
 */
package modulebase.ui.view.images;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * An image with a spinner over it while the picture is being uploaded.
 */
public class ImageLoadingView extends FrameLayout {
    private ImageView imageView;
    private ProgressBar progressBar;
    private ImagePath image;

    public ImageLoadingView(Context context) {
        this(context, null);
    }

    public ImageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        // Added second so the spinner is drawn over the picture; it stays GONE until showLoading.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public ImagePath getImage() {
        return image;
    }

    public void setImage(ImagePath image) {
        this.image = image;
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * ImagesLayout.getLoadingCount counts tiles with this check.
     */
    public boolean isLoading() {
        return progressBar.getVisibility() == View.VISIBLE;
    }
}
