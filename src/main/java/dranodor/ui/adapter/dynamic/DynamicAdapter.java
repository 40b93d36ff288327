/*
 * Feeds a RecyclerView that scrolls without end through a short list of activity items. It reports
 * Integer.MAX_VALUE items and maps each adapter position back into the data list with a modulo.
 * Each row shows a bracketed module label, the content text and the doctor avatar. setData must
 * run before clearData, and the adapter keeps the caller's list itself, not a copy.
 */
package dranodor.ui.adapter.dynamic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import modulebase.image.ImageLoader;

import dranodor.AppResources;
import dranodor.net.res.dynamic.DynamicRes;

/**
 * description：Dynamic循环滚动的列表
 */

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.DynamicHolder> {
    public Context context;
    /**
     * Stays null until setData is called.
     */
    private List<DynamicRes> data;

    public DynamicAdapter(Context context) {
        this.context = context;
    }

    //接受外部传进来的数据，用来改变循环列表中的数据；
    public void setData(List<DynamicRes> data) {
        // Stores the caller's list reference, so clearData later empties that same list.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public DynamicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.mdoc_item_loop_dynamic, parent, false);
        return new DynamicHolder(view);
    }

    @Override
    public void onBindViewHolder(DynamicHolder holder, int position) {
        // With null or empty data the row is left unbound, so a recycled holder keeps showing
        // whatever it showed before.
        if (data != null && data.size() != 0) {
            // For example, with 3 items, position 7 gives 7 % 3 = 1, so the second item is shown.
            int currentPosition = position % data.size();
            DynamicRes dynamicRes = data.get(currentPosition);
            holder.titleTv.setText("["+dynamicRes.getModuleDiyStr()+"]");
            holder.contentTv.setText(dynamicRes.content);
            ImageLoader.loadWithPlaceholder(context,dynamicRes.docAvatar,AppResources.DrawableIds2.default_doc_head,holder.headImageIv);
        }
    }

    @Override
    public int getItemCount() {
        // A constant huge count makes the list effectively endless; onBindViewHolder wraps every
        // position back into range.
        return Integer.MAX_VALUE;
    }


    /**
     * setData must have been called first, because data is used here without a null check.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    //列表条目内部使用类
    class DynamicHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        ImageView headImageIv;
        TextView contentTv;

        public DynamicHolder(View view) {
            super(view);
            titleTv = (TextView) view.findViewById(AppResources.Id.title_tv);
            headImageIv = (ImageView) view.findViewById(AppResources.Id.head_image_iv);
            contentTv = (TextView) view.findViewById(AppResources.Id.content_tv);
        }
    }


}
