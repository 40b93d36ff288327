/*
 * Shows the attachment images of a registration in a RecyclerView, tracks each image's upload
 * state and hands out the collected ids and urls. The owner reports progress with onImageUploading
 * and completion with onImageUpComplete; both match items by localUrl and refresh only that row. A
 * row with neither url nor id is the add slot. Tapping it opens the photo options of a
 * MBaserPhotoOptionActivity, while tapping an image with an id previews the non-empty urls through
 * PhotoManager. isUploading is true only for a non-empty list whose items all have upState 0.
 */
package mroom.ui.adapter.registered;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import java.util.ArrayList;
import java.util.List;

import modulebase.image.ImageLoader;
import modulebase.net.res.loading.AttaRes;
import modulebase.ui.activity.MBaserPhotoOptionActivity;
import modulebase.ui.view.images.ImageLoadingView;

import mroom.R;
import modulebase.common.photo.PhotoManager;

/**
 * 挂号图片列表适配器
 */
public class RegistrationImageAdapter extends AbstractRecyclerAdapter<modulebase.net.res.loading.AttaRes, RegistrationImageAdapter.ImageHolder> {

    private PhotoManager imageManager;
    private Context context;
    /**
     * Only 0 or 1 lets a tap open the preview; other values leave images untappable for preview.
     */
    private int type;

    public RegistrationImageAdapter(Context context, RecyclerView recyclerView, int type, PhotoManager imageManager) {
        this.context = context;
        // Installs spacing and turns off change animations on the given RecyclerView, so frequent
        // notifyItemChanged calls for upload progress redraw rows in place rather than
        // cross-fading; the view's item animator must be a SimpleItemAnimator or the cast throws.
        recyclerView.addItemDecoration(new Decoration());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        this.type = type;
        this.imageManager = imageManager;
    }

    public List<modulebase.net.res.loading.AttaRes> getData() {
        // Returns the adapter's own list itself, so changes the caller makes to it affect this
        // adapter.
        return list;
    }

    public void onImageUpComplete(modulebase.net.res.loading.AttaRes beanUp, String localUrl) {
        // Updates only the first item whose localUrl matches; localUrl must be non-null here
        // because equals is called on it.
        for (int i = 0; i < list.size(); i++) {
            modulebase.net.res.loading.AttaRes bean = list.get(i);
            if (!localUrl.equals(bean.localUrl)) continue;
            // upState 0 marks the image as finished, so onCreateData hides its loading view; id,
            // url and image are copied in from beanUp.
            bean.upState = 0;
            bean.id = beanUp.id;
            bean.attaFileUrl = beanUp.attaFileUrl;
            bean.image = beanUp.image;
            notifyItemChanged(i);
            break;
        }
    }

    public void onImageUploading(int state, String localUrl) {
        // A null localUrl becomes empty so equals cannot throw; it then matches only items whose
        // localUrl is empty.
        if (localUrl == null) localUrl = "";
        // Keeps 1 and 3 as they are and folds every other value into 0; for example state 2 is
        // stored as 0 and the row's loading view is hidden.
        switch (state) {
            case 1:
                state = 1;
                break;
            case 3:
                state = 3;
                break;
            default:
                state = 0;
        }

        for (int i = 0; i < list.size(); i++) {
            modulebase.net.res.loading.AttaRes bean = list.get(i);
            if(!localUrl.equals(bean.localUrl)) continue;
            bean.upState = state;
            notifyItemChanged(i);
            break;
        }
    }

    public ArrayList<String> getIds() {
        // Collects non-empty ids in list order, skipping the add slot and any image that has no id
        // yet.
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            modulebase.net.res.loading.AttaRes res = list.get(i);
            String id = res.id;
            if(TextUtils.isEmpty(id)) continue;
            ids.add(id);
        }
        return ids;
    }

    public ArrayList<String> getPaths() {
        // Collects non-empty getUrl() values in list order, skipping entries without a url such as
        // the add slot.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            modulebase.net.res.loading.AttaRes res = list.get(i);
            String path = res.getUrl();
            if(TextUtils.isEmpty(path)) continue;
            paths.add(path);
        }
        return paths;
    }

    @Override
    protected ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mroom_item_registration_images, parent, false);
        return new ImageHolder(view);
    }

    @Override
    protected void onCreateData(ImageHolder holder, int position) {
        modulebase.net.res.loading.AttaRes attaRes = list.get(position);
        String url = attaRes.getUrl();
        // An item with neither url nor id is the add slot: it gets the add icon and returns before
        // the loading view or image loader are touched.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(attaRes.id)) {
            holder.imageView.setImageResource(R.mipmap.default_image_add);
            return;
        }
        // Only upState 1 shows the loading overlay; 0 and 3 both hide it.
        if (attaRes.upState != 1)
            holder.imageView.hideLoading();
        else holder.imageView.showLoading();

        ImageLoader.loadWithPlaceholder(context, url, R.mipmap.default_image, holder.imageView.getImageView());
    }

    @Override
    public void onItemViewClick(View view, int position) {
        modulebase.net.res.loading.AttaRes aRes = list.get(position);
        // An empty id covers the add slot and any image still waiting for an id; only inside a
        // MBaserPhotoOptionActivity does such a tap open the photo options.
        String id = aRes.id;

        // 添加照片
        if (TextUtils.isEmpty(id) && context instanceof MBaserPhotoOptionActivity) {
            ((MBaserPhotoOptionActivity) context).onPhotoOption();
            ((MBaserPhotoOptionActivity) context).setTitle("选择照片");
            return;
        }
        // Reached with an empty id only when the context is not a MBaserPhotoOptionActivity, and
        // such taps do nothing.
        if (TextUtils.isEmpty(id)) return;

        // 查看照片
        ArrayList<String> urls = new ArrayList<>();
        // The preview gets every non-empty url in list order together with the tapped row's
        // position.
        for (modulebase.net.res.loading.AttaRes res : list) {
            String url = res.getUrl();
            if (TextUtils.isEmpty(url)) continue;
            urls.add(url);
        }

        // Types 0 and 1 make the same call; any other type shows no preview.
        if (type == 0) imageManager.previewImages(urls, position);
        if (type == 1) imageManager.previewImages(urls, position);
    }

    /**
     * 列表不为空且所有照片的上传状态都为0时返回true
     */
    public boolean isUploading() {
        // Starts false and becomes true only when the loop reaches the last index without
        // breaking; upStates [0, 0] give true, [0, 1] break at index 1 and give false, and an
        // empty list never enters the loop.
        boolean isUploading = false;
        for (int i = 0; i < list.size(); i++) {
            modulebase.net.res.loading.AttaRes aRes = list.get(i);
            if (aRes.upState != 0) {
                isUploading = false;
                break;
            }
            if (i == list.size() - 1) isUploading = true;
        }
        return isUploading;
    }


    /**
     * Holds the ImageLoadingView, which exposes both the loading overlay and the inner ImageView
     * used for loading.
     */
    class ImageHolder extends BaseHolder {
        ImageLoadingView imageView;

        ImageHolder(View itemView) {
            super(itemView);
            imageView = (ImageLoadingView) itemView.findViewById(R.id.image_iv);
        }
    }

    /**
     * 设置间距
     */
    public class Decoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Offsets are raw pixels: the first item gets 30 on the left and every item 30 on the
            // right, so neighbours sit 30 apart and both ends keep a 30 margin.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) outRect.left = 30;
            outRect.right = 30;
        }
    }
}
