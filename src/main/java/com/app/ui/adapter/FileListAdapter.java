/*
 * Lists image groups, each with a thumbnail, a name, an image count and a tick on the one selected
 * row. setFiles replaces the list and redraws. setSelectedPosition only records the row, so the
 * caller must trigger a redraw for the tick to move. Thumbnails are loaded through the shared
 * ConfigBuild loader, using each group's description as the image source.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.config.ConfigBuild;
import com.app.res.R;
import com.app.ui.model.ImageGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片文件选择Adapter
 */

public class FileListAdapter extends BaseAdapter {

    private List<ImageGroup> files = new ArrayList<ImageGroup>();

    /**
     * Defaults to 0, so the first row shows the tick until another position is set.
     */
    private int selectedPosition;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setFiles(List<ImageGroup> files) {
        // Keeps the caller's list rather than a copy; a null list would fail in getCount.
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileViewHolder holder;
        View view;
        // Rows are inflated only when no recycled view is offered. Recycled rows reuse the holder
        // stored in their tag, so every field must be set again on each bind.
        if(convertView == null){
            holder = new FileViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.item_file_image,null);
            holder.imageView = (ImageView) view.findViewById(R.id.item_file_iv);
            holder.nameView = (TextView) view.findViewById(R.id.file_name_tv);
            holder.sizeView = (TextView) view.findViewById(R.id.file_size_tv);
            holder.selectView = (ImageView) view.findViewById(R.id.item_file_select_iv);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (FileViewHolder) view.getTag();
        }
        ImageGroup file = files.get(position);
        holder.nameView.setText(file.subtitle);
        // The count is shown as plain digits, so 12 images become "12".
        String sizeTxt = file.count + "";
        holder.sizeView.setText(sizeTxt);
        // GONE rather than INVISIBLE, so unselected rows keep no space for the tick.
        int selectRes = (position==selectedPosition) ? View.VISIBLE : View.GONE;
        holder.selectView.setVisibility(selectRes);
        ConfigBuild build = ConfigBuild.getBuild();
        Context context = parent.getContext();
        build.setImageLoading(context,file.description, holder.imageView);
        return view;
    }

    class FileViewHolder{
        public ImageView imageView;
        public ImageView selectView;
        public TextView nameView;
        public TextView sizeView;
    }
}
