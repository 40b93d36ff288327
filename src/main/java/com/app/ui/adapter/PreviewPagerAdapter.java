/*
 * Pages through a list of chosen images full screen and lets the user delete a page when its image
 * allows it. canDelete shows the ConfigBuild refusal for images whose isDelete is false,
 * removeImage drops a page, and taps go to tapListener when one is set.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.app.config.ConfigBuild;
import com.app.config.entity.ImageEntity;
import com.app.ui.widget.photoview.PhotoView;
import com.app.ui.widget.photoview.PhotoViewAttacher.PhotoTapListener;

import java.util.ArrayList;

/**
 * 选择图片预览Adapter
 */

public class PreviewPagerAdapter extends PagerAdapter {

    private ArrayList<ImageEntity> images = new ArrayList<ImageEntity>();
    private Context context;
    /**
     * 图片点击监听
     */
    public PhotoTapCallback tapListener;
    /**
     * 构造方法
     * @param context context
     * @param images 选择的图片集合
     */
    public PreviewPagerAdapter(Context context, ArrayList<ImageEntity> images) {
        super();
        this.context = context;
        // Keeps the caller's list rather than a copy, so removeImage also removes from it and
        // getImages returns that same list.
        this.images = images;
    }

    public ArrayList<ImageEntity> getImages(){
        return images;
    }

    public void setTapListener(PhotoTapCallback tapListener) {
        this.tapListener = tapListener;
    }

    /**
     * 是否能删除
     */
    public boolean canDelete(int position){
        ImageEntity image = images.get(position);
        if(!image.isDelete){ // 不能删除
            ConfigBuild.getBuild().interdictMsg(context,image);
            return false;
        }
        return true;
    }

    /**
     * Removes without looking at isDelete; canDelete is the separate check.
     */
    public void removeImage(int position){
        images.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be rebuilt after a change, so pages stay in step with the list
        // after removeImage shifts it.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        ImageEntity image = images.get(position);
        ConfigBuild.getBuild().setImageLoading(context, image.imagePathSource, photoView);

        photoView.setOnPhotoTapListener(new PhotoTapHandler());
        container.addView(photoView);

        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // 点击事件
    class PhotoTapHandler implements PhotoTapListener{

        @Override
        public void onPhotoTap(View view, float v1, float v2) {
            // The listener is looked up at tap time, so it may be set after the pages were built.
            if(tapListener==null){
                return;
            }
            tapListener.onPhotoTap(view, v1, v2);
        }
    }
}
