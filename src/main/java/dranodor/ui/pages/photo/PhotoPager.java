/*
 * Shows one photo with its description. onViewCreated inflates the layout, fills in the text (with
 * fallback wording when the description is empty) and finds the image view. onInitData then loads
 * the photo URL into that view with a default placeholder.
 */
package dranodor.ui.pages.photo;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import modulebase.image.ImageLoader;
import modulebase.ui.pages.MBaseViewPage;

import dranodor.AppResources;
import dranodor.net.res.photos.MDocPhotosRes;

public class PhotoPager extends MBaseViewPage {
    private MDocPhotosRes photo;
    /**
     * Found in onViewCreated and used in onInitData, so that lookup must run first.
     */
    private ImageView photoView;

    public PhotoPager(Context context, MDocPhotosRes photoRes) {
        super(context);
        this.photo = photoRes;
    }

    @Override
    protected void onViewCreated() {
        setContentView(AppResources.Layout.mdoc_page_photo);
        TextView descriptionTv = (TextView) findViewById(AppResources.Id.max_editext);
        String description = photo.description;
        descriptionTv.setText(TextUtils.isEmpty(description) ? "暂无图片描述" : description);
        photoView = (ImageView) findViewById(AppResources.Id.photo_iv);
    }

    @Override
    public void onInitData() {
        ImageLoader.loadWithPlaceholder(context, photo.url, AppResources.DrawableIds2.default_image, photoView);
    }
}
