/*
 * Photo activity for a grid of several pictures. Existing attachments are shown as tiles carrying
 * their server ids. Each picture picked from the gallery is uploaded on its own, and each finished
 * or failed upload is matched back to its tile by tag through onComplete. getLoadingCount tells
 * callers whether uploads are still running.
 */
package modulebase.ui.activity;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.loading.AttaRes;
import modulebase.ui.view.images.ImagePath;

/**
 * Photo activity for a grid of several pictures that are uploaded one by one; the ids of the
 * uploaded ones go with the form.
 */
public class MBasePhotoMoreActivity extends MBaserPhotoOptionActivity {

    /** Shows attachments the server already holds. */
    protected void setImageShow(List<AttaRes> list) {
        // Builds one tile per attachment from its url and server id.
        List<ImagePath> paths = new ArrayList<>();
        for (AttaRes res : list) {
            ImagePath path = new ImagePath();
            path.url = res.getUrl();
            // Carries the server id, which ends up with the form like the ids of new uploads.
            path.urlId = res.id;
            paths.add(path);
        }
        imagesView.setImages(paths);
    }

    /** The gallery, several pictures at a time. */
    @Override
    public void onPhotoChoose() {
        // The second argument is passed as null.
        getImageManager().pickPhoto(9, null);
    }

    /** How many pictures are still being uploaded. */
    protected int getLoadingCount() {
        // Delegates to the grid; callers check it for zero before using the ids.
        return imagesView.getLoadingCount();
    }

    /** An upload ended: its tile learns the url and id, or stops loading when it failed. */
    @Override
    protected void onImageUpComplete(AttaRes data, String tag) {
        // The parent's handling runs first, whether or not the upload succeeded.
        super.onImageUpComplete(data, tag);
        if (data == null) {
            // A null result marks a failed upload; the tile with this tag gets no url or id.
            onComplete(tag, null, null);
            return;
        }
        // The tile matching the tag gets the server url and id of the uploaded file.
        onComplete(tag, data.getUrl(), data.id);
    }
}
