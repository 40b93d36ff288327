/*
 * Shows a photo album as rows of up to four thumbnails, where each list item is one row's list of
 * photos. Binding fills four fixed slots and hides the unused ones while keeping their space.
 * Tapping a thumbnail computes a flat index from the row and column and passes it to the hosting
 * photo activity's preview method. The context must therefore be that activity.
 */
package dranodor.ui.adapter.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import com.list.library.adapter.basic.BaseListAdapter;

import modulebase.image.ImageLoader;

import dranodor.AppResources;
import dranodor.net.res.photos.MDocPhotosRes;
import dranodor.ui.activity.photos.MDocPhotosActivity;

/**
 * description：相册列表适配器，每行最多4张
 */

public class PhotoAdapter extends BaseListAdapter<ArrayList<MDocPhotosRes>> {
    /**
     * Must be an MDocPhotosActivity, because the click listener casts it to call onOptionPreview.
     */
    private Context context;
    public PhotoAdapter(Context context) {
        this.context=context;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        PhotoHolder holder=null;
        if(convertView==null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.mdoc_item_photo, null);
            holder=new PhotoHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (PhotoHolder) convertView.getTag();
        }
        ArrayList<MDocPhotosRes> data=items.get(position);
        int size = data.size();
        // Always loops over exactly four slots; any photos beyond the fourth in a row are not
        // shown.
        for (int i=0;i<4;i++) {
            // For example, a row of 2 photos shows slots 0 and 1 and makes slots 2 and 3
            // invisible.
            if (i>=size) {//未能填满的条目，隐藏另外多余的布局控件；
                holder.photoLayouts[i].setVisibility(View.INVISIBLE);
            }else {
                holder.photoLayouts[i].setVisibility(View.VISIBLE);
                MDocPhotosRes pr= data.get(i);
                // A new listener is set on each bind so a recycled view reports the row and column
                // it shows now.
                holder.photoImages[i].setOnClickListener(new PhotoClickListener(position,i));
                ImageLoader.loadWithPlaceholder(parent.getContext(),pr.url, AppResources.DrawableIds2.default_image,holder.photoImages[i]);
            }
        }
        return convertView;
    }

    /**
     * 点击进行预览回调
     *
     */
    class PhotoClickListener implements View.OnClickListener{

        /**
         * Row is the list position and column is the slot 0 to 3, both fixed when the listener is
         * created.
         */
        private int rowIndex=0;
        private int columnIndex=0;

        public PhotoClickListener(int rowIndex, int columnIndex){
            this.rowIndex = rowIndex;
            this.columnIndex = columnIndex;
        }
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Only the four image ids trigger a preview; the index is row * 4 + column, so row 2,
            // column 1 gives 9.
            if (id == AppResources.Id.photo_1_iv || id == AppResources.Id.photo_2_iv
                    || id == AppResources.Id.photo_3_iv || id == AppResources.Id.photo_4_iv) {
                ((MDocPhotosActivity)context).onOptionPreview(rowIndex*4+columnIndex);
            }
        }
    }

    /**
     * 相片列表条目显示的布局
     *
     */
    class PhotoHolder{
        private RelativeLayout[] photoLayouts;
        private ImageView[] photoImages;

        public PhotoHolder(View view){
            // Four slots indexed by column, matching the bind loop and the click index.
            photoLayouts = new RelativeLayout[4];
            photoImages = new ImageView[4];
            photoLayouts[0] = (RelativeLayout) view.findViewById(AppResources.Id.mdoc_photo_1_rl);
            photoImages[0] = (ImageView) view.findViewById(AppResources.Id.photo_1_iv);

            photoLayouts[1] = (RelativeLayout) view.findViewById(AppResources.Id.mdoc_photo_2_rl);
            photoImages[1] = (ImageView) view.findViewById(AppResources.Id.photo_2_iv);

            photoLayouts[2] = (RelativeLayout) view.findViewById(AppResources.Id.mdoc_photo_3_rl);
            photoImages[2] = (ImageView) view.findViewById(AppResources.Id.photo_3_iv);

            photoLayouts[3] = (RelativeLayout)view.findViewById(AppResources.Id.mdoc_photo_4_rl);
            photoImages[3] = (ImageView) view.findViewById(AppResources.Id.photo_4_iv);
        }
    }
}
