/*
 * Pages through images full screen in one of two modes and lets the user tick each page. Mode 1
 * pages over every source image and adds or removes entities in the selected list. Any other mode
 * pages over the selected list itself and keeps its entries, so getSelectedImages filters them by
 * the isOption flag; only mode 2 flips that flag. A path list built from the initial selection
 * backs isSelected and getSelectedCount, and taps on a page go to tapListener if one is set at tap
 * time.
 */
package com.app.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.app.config.ConfigBuild;
import com.app.config.entity.ImageEntity;
import com.app.ui.widget.photoview.PhotoView;
import com.app.ui.widget.photoview.PhotoViewAttacher.PhotoTapListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览图片Adapter
 */

public class ImagePagerAdapter extends PagerAdapter {

    // 全部图片
    private List<ImageEntity> sourceImages = new ArrayList<ImageEntity>();
    // 选中的图片
    private ArrayList<ImageEntity> selectedImages = new ArrayList<ImageEntity>();
    /**
     * Counts ticked images in both modes; in mode 2 it can be shorter than selectedImages, whose
     * entries are not removed.
     */
    private ArrayList<String> selectedPaths = new ArrayList<String>();

    private Activity activity;
    private int mode;
    /**
     * 图片点击监听
     */
    public PhotoTapCallback tapListener;

    /**
     *
     * @param activity activity
     * @param mode 预览模式
     * @param images1 全部图片
     * @param images2 选中的图片
     */
    public ImagePagerAdapter(Activity activity, int mode, List<ImageEntity> images1, ArrayList<ImageEntity> images2) {
        super();
        this.activity = activity;
        this.mode = mode;
        this.sourceImages = images1;
        this.selectedImages = images2;
        // Both lists are kept rather than copied, so toggles change the caller's lists; images2
        // must not be null because its size is read here.
        int size = selectedImages.size();
        for(int i=0;i<size;i++){
            ImageEntity image = selectedImages.get(i);
            String path = image.imagePathSource;
            this.selectedPaths.add(path);
        }
    }

    /**
     * Maps a page to an image in the list the current mode pages over.
     */
    private ImageEntity getImageAt(int position){
        ImageEntity image;
        if(mode==1){
            image = sourceImages.get(position);
        }else{
            image = selectedImages.get(position);
        }
        return image;
    }

    /**
     * Mode 1 returns the live list as is. Otherwise a new list holds only entries still flagged
     * isOption; for example, three selected with one unticked in mode 2 gives two.
     */
    public ArrayList<ImageEntity> getSelectedImages() {
        if(mode!=1){
            ArrayList<ImageEntity> result = new ArrayList<ImageEntity>();
            int size = selectedImages.size();
            for(int i=0;i<size;i++){
                ImageEntity image = selectedImages.get(i);
                if(image.isOption){
                    result.add(image);
                }
            }
            return result;
        }
        return selectedImages;
    }

    public void setTapListener(PhotoTapCallback tapListener) {
        this.tapListener = tapListener;
    }

    /**
     * 是否能删除
     */
    public boolean canDelete(int position){
        // Images whose isDelete is false show the ConfigBuild refusal message and report false.
        ImageEntity image = getImageAt(position);
        if(!image.isDelete){ // 不能删除
            ConfigBuild.getBuild().interdictMsg(activity,image);
            return false;
        }
        return true;
    }

    public int getSelectedCount(){
        return selectedPaths.size();
    }

    public boolean isSelected(int position){
        ImageEntity image = getImageAt(position);
        return selectedPaths.contains(image.imagePathSource);
    }

    /**
     * 状态反转 选择-取消选择
     * @param position 当前图片位置
     * @return 是否是选择 true-选择 false-取消选择
     */
    public boolean toggleSelection(int position){
        // A mode other than 1 or 2 changes nothing and returns true.
        boolean isUnSelect = false;
        String path;
        switch (mode){
            case 1:
                ImageEntity sourceImage = sourceImages.get(position);
                path = sourceImage.imagePathSource;
                isUnSelect = selectedPaths.contains(path);
                String selectedPath;
                // Unticking removes the path and the first entity with the same path from the
                // selected list.
                if(isUnSelect){// 已经选择了 取消操作
                    selectedPaths.remove(path);
                    int selectedSize = selectedImages.size();
                    for(int i=0;i<selectedSize;i++){
                        ImageEntity image = selectedImages.get(i);
                        selectedPath = image.imagePathSource;
                        if(path.equals(selectedPath)){
                            selectedImages.remove(i);
                            break;
                        }
                    }
                }else{// 没有选择 选择操作
                    // Ticking flags the source image, then appends the same object to the selected
                    // list and its path to the path list.
                    sourceImage.isOption = true;
                    selectedImages.add(sourceImage);
                    selectedPaths.add(path);
                }
                break;
            case 2:
                ImageEntity selectedImage = selectedImages.get(position);
                path = selectedImage.imagePathSource;
                isUnSelect = selectedPaths.contains(path);
                // The entry stays in the list so its page does not disappear; only its flag and
                // its path membership change.
                if(isUnSelect){// 已经选择了 取消操作
                    selectedImage.isOption = false;
                    selectedPaths.remove(path);
                }else{
                    selectedImage.isOption = true;
                    selectedPaths.add(path);
                }
                break;
        }
        // True means the page is now ticked, and false that it was unticked.
        return !isUnSelect;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if(mode==1){
            return sourceImages.size();
        }
        return selectedImages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh PhotoView is made for each page and added to the container, and destroyItem
        // removes it again.
        PhotoView photoView = new PhotoView(activity);
        ImageEntity image = getImageAt(position);
        String imagePath = image.imagePathSource;
        ConfigBuild build = ConfigBuild.getBuild();
        build.setImageLoading(activity,imagePath,photoView);

        photoView.setOnPhotoTapListener(new PhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v2) {
                // Checked at tap time, so a listener set after the page was built still receives
                // taps.
                if(tapListener!=null){
                    tapListener.onPhotoTap(view, v, v2);
                }
            }
        });
        container.addView(photoView);

        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
