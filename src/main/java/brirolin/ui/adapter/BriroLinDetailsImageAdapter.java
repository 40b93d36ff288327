/*
 * Shows a consult's image URLs as thumbnails in a RecyclerView. After setMe(true), each cell loads
 * its URL, and a tap opens a preview of the whole list at that position. Otherwise every cell
 * shows a privacy placeholder and taps do nothing.
 */
package brirolin.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import java.util.ArrayList;

import brirolin.R;
import modulebase.common.photo.PhotoManager;
import modulebase.image.ImageLoader;

public class BriroLinDetailsImageAdapter extends AbstractRecyclerAdapter<String, BriroLinDetailsImageAdapter.ViewHodler> {
    private Context context;
    private PhotoManager photoManager;
    /**
     * False by default, so images stay hidden unless setMe(true) is called before binding.
     */
    private boolean isMe;

    public BriroLinDetailsImageAdapter(Context c) {
        context = c;
    }

    public void setMe(boolean b) {
        isMe = b;
    }

    @Override
    protected ViewHodler onCreateHolder(ViewGroup parent, int position) {
        return new ViewHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_iamge, null));
    }

    @Override
    protected void onCreateData(ViewHodler hodler, int pos) {
        String s = list.get(pos);
        // Without isMe the URL is never loaded, only the fixed privacy image.
        if (!isMe) hodler.consultDetailPicIv.setImageResource(R.mipmap.default_privacy);
        else ImageLoader.loadWithPlaceholder(context, s, R.mipmap.default_image, hodler.consultDetailPicIv);

    }

    @Override
    public void onItemViewClick(View v, int pos) {
        if (!isMe) return;
        // Created on the first permitted tap and reused after that; the context given to the
        // constructor must be an Activity for this cast.
        if (photoManager == null) {
            photoManager = new PhotoManager((Activity) context);
        }
        // The backing list must be an ArrayList for this cast to succeed.
        photoManager.previewImages((ArrayList<String>) list, pos);
    }

    public class ViewHodler extends BaseHolder {
        private ImageView consultDetailPicIv;

        public ViewHodler(View view) {
            super(view);
            consultDetailPicIv = (ImageView) view.findViewById(R.id.consult_detail_pic_iv);
        }
    }
}
