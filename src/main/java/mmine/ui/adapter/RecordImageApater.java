/*
 * Fills a record's image grid with thumbnails loaded from each attachment URL, showing a default
 * image until each one loads. Tapping a thumbnail collects the URLs of every attachment in the
 * list and opens a full-screen preview that starts at the tapped image.
 */
package mmine.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import java.util.ArrayList;

import mmine.R;
import modulebase.image.ImageLoader;
import modulebase.net.res.loading.AttaRes;
import modulebase.common.photo.PhotoManager;

/**
 * 病历照片
 */

public class RecordImageApater extends AbstractRecyclerAdapter<AttaRes, RecordImageApater.ImageHolder> {
    private Activity context;
    /**
     * Created once per adapter and reused for every preview.
     */
    private PhotoManager imageSelectManager;

    public RecordImageApater(Activity context) {
        this.context = context;
        imageSelectManager = new PhotoManager(context);
    }

    @Override
    protected ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_item, null, false);
        return new ImageHolder(v);
    }

    @Override
    protected void onCreateData(ImageHolder holder, int position) {
        AttaRes attaRes = list.get(position);
        ImageView imageView = holder.imageView;
        ImageLoader.loadWithPlaceholder(context, attaRes.attaFileUrl, R.mipmap.default_image, imageView);
    }

    @Override
    public void onItemViewClick(View v, int position) {
        AttaRes attaRes = list.get(position);

        //显示大图
        ArrayList<String> ls = new ArrayList<>();
        // URLs keep list order, so the tapped position points at the same image. For example,
        // tapping the third of five thumbnails previews all five URLs starting at index 2.
        for (AttaRes bean : list) {
            ls.add(bean.attaFileUrl);
        }
        imageSelectManager.previewImages(ls, position);
    }

    class ImageHolder extends BaseHolder {

        private ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.record_item_iv);
        }
    }
}
