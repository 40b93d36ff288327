/*
 * Shows a grid image picker. Image folders are loaded asynchronously through the ImageManager
 * singleton. The user can pick images, or switch folders through a popup anchored to the footer,
 * and newly captured photos are inserted into the folder lists. initViews either only prepares a
 * photo file (photograph-only mode) or wires the views and starts loading. The load callback and
 * onImageCaptured both end in showImages, which stores the groups back into ImageManager and
 * refills the adapter from the group at currentIndex. Fields such as options, imageAdapter,
 * popupWindow and currentIndex are inherited and shared by all these methods.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.image.ImageFileHelper;
import com.app.image.ImageManager;
import com.app.image.PhotoPathStore;
import com.app.res.R;
import modulebase.util.Logger;
import com.app.config.entity.ImageEntity;
import com.app.ui.adapter.FileListAdapter;
import com.app.ui.adapter.ImageGridAdapter;
import com.app.ui.model.ImageGroup;
import com.app.ui.model.ImageSettings;
import com.app.ui.view.ActionBar;
import com.app.ui.view.ImageGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IncidentActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

    private String tag="IncidentActivity";

    @Override
    protected void initViews(Intent intent) {
        Logger.logError(tag,"onCreate");
        // In photograph-only mode no grid is built: a stored photo path is reused if present,
        // otherwise a new file is created under saveDir, and initViews returns before any view
        // lookup.
        if(options.isOnlyPhotograph){
            String fileName= PhotoPathStore.getPath(this, PhotoPathStore.KEY);
            if(!TextUtils.isEmpty(fileName)){
                imageFile=new File(fileName);
            }else{
                imageFile= ImageFileHelper.create(this,options,saveDir);
            }
            return;
        }
        TextView dateTxt=findViewById(R.id.time_tv);   // 显示图片的时间
        fileNameView=findViewById(R.id.file_name_tv);
        fileNameView.setOnClickListener(this);
        previewView=findViewById(R.id.preview_tv);
        previewView.setOnClickListener(this);
        footerView=findViewById(R.id.footer_rl);
        actionBar=findViewById(R.id.actionbar);
        actionBar.init(this,options,this);
        actionBar.setOnClickListener(this);

        footerView.setOnClickListener(this);

        ImageGridView image_grid=findViewById(R.id.image_gv);

        // Zero is passed as the selection limit unless multi-select is on, in which case the
        // configured maximum is used.
        int imageSize=0;
        if(options.isMore){
            imageSize=options.configBuildMore.getImageSelectMaximum();
        }
        imageAdapter=new ImageGridAdapter(this,imageSize,options.isCrop,options.showCamera);
        imageAdapter.computeItemSize(this);

        imageAdapter.setPreviewText(previewView);
        imageAdapter.setActionBar(actionBar,options.configBarCommon.getOption());

        image_grid.setAdapter(imageAdapter);

        ArrayList<ImageEntity> images=options.getImages();
        imageAdapter.setImages(images);

        image_grid.setShowView(dateTxt);  // 显示当前图片的时间
        image_grid.setOnItemClickListener(this);

        // Crop mode hides the preview button and switches the action bar to mode 3.
        if(options.isCrop){
            previewView.setVisibility(View.GONE);
            actionBar.setMode(3);
        }
        // Loading starts last, so the adapter and views already exist when the callback fills
        // them.
        loadImages();
    }

    private void loadImages(){
        // The callback is set before init so that the result of loading can reach
        // ImageLoadCallback.
        ImageManager.getInstance().setLoadCallback(new ImageLoadCallback());
        ImageManager.getInstance().init(this,options.showCamera);
    }

    // 拍照完成
    @Override
    protected void onImageCaptured(File file) {  //拍照之后调用
        ImageEntity captured=ImageManager.getInstance().getImageEntity(this,Uri.fromFile(file));
        // If the image store has no entry for the new file, a minimal entity is built from the
        // file path, with the parent directory as its file name.
        if(captured==null){
            String parentName=file.getParent();
            captured=new ImageEntity();
            captured.imagePathSource=file.getPath();
            captured.imageFileName=parentName;
        }
        // When the camera tile is shown it occupies position 0, so the new photo goes to position
        // 1 to appear first among the images.
        int index=options.showCamera?1:0;
        List<ImageGroup> groups=ImageManager.getInstance().getGroups();

        String parentName=file.getParent();
        ImageGroup group;
        boolean isFound=false;
        // Group 0 collects all images, so the photo is always added there without changing its
        // count; the loop then stops at the first later group titled with the parent directory and
        // increments its count. For example, with groups [all, /DCIM/Camera] and file
        // /DCIM/Camera/a.jpg, the photo is added to both and the second count rises by one.
        for(int i=0;i<groups.size();i++){
            group=groups.get(i);
            if(i==0){   //第一个文件夹,所有图片文件的集合
                group.images.add(index,captured);
            }
            else if(parentName.equals(group.title)){
                group.images.add(index,captured);
                group.count++;
                isFound=true;
                break;
            }
        }
        // When no folder group matches, a new group holding just this image is appended to the end
        // of the list.
        if(!isFound){
            //新建文件夹数据
            group=ImageManager.getInstance().createGroup(new ArrayList<ImageEntity>(),true,1);
            group.images.add(index,captured);
            group.count++;
            groups.add(group);
        }
        showImages(groups);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.action_option){

            ArrayList<ImageEntity> images=imageAdapter.getSelectedImages();
            if(images.size()==0){
                return;
            }

            startForResult(201,images);
        }
        else if(id==R.id.action_back){
            onBackPressed();
        }
        else if(id==R.id.file_name_tv){
            togglePopup();
        } else if(id==R.id.preview_tv){
            ArrayList<ImageEntity> images=imageAdapter.getSelectedImages();
            if(images.size()==0){
                return;
            }
            ImageSettings settings=new ImageSettings();
            settings.pageSize=2;
            settings.images=images;
            startPreview(settings);
        }
    }


    /**
     * The popup is built lazily on the first toggle and sized from the footer's current width, so
     * the footer must already be laid out. Its height is 80% of that width, e.g. 1000 px gives 800
     * px. Each opening reloads the folder list from ImageManager, and folder clicks come back
     * through onItemClick.
     */
    private void togglePopup(){
        if(popupWindow==null){
            popupWindow=new ListPopupWindow(this);
            folderAdapter=new FileListAdapter();
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setAdapter(folderAdapter);
            int width=footerView.getWidth();
            popupWindow.setContentWidth(width);
            popupWindow.setWidth(width);
            popupWindow.setHeight((int)(width*0.8D));
            popupWindow.setAnchorView(footerView);
            popupWindow.setModal(true);
            popupWindow.setOnItemClickListener(this);
        }
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }else{
            List<ImageGroup> list=ImageManager.getInstance().getGroups();
            folderAdapter.setFiles(list);
            popupWindow.show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.logError(tag,"onDestroy");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both the grid and the folder popup send clicks here; only the grid's id toggles an
        // image, and any other parent is treated as a folder choice.
        if(parent.getId()==R.id.image_gv){  //选择的图片
            toggleImage(position);
        }else{   //选择的文件夹
            selectFolder(position);
        }
    }
    private void showImages(List<ImageGroup> groups){
        // With only the all-images group there is nothing to switch to, so the footer that opens
        // the folder popup is hidden.
        if(groups.size()==1){
            footerView.setVisibility(View.GONE);
        }
        ImageManager.getInstance().setGroups(groups);
        //记录当前文件夹数据
        ImageGroup group=groups.get(currentIndex);
        imageAdapter.setColumnCount(currentIndex);
        imageAdapter.setImages(group.images);  // 加载图片
    }

    class ImageLoadCallback implements ImageManager.OnLoadListener{
        @Override
        public void onImagesLoaded(List<ImageGroup> groups) {
            // The progress indicator is hidden in both outcomes; a null list means loading failed
            // and only a toast is shown, leaving the grid untouched.
            findViewById(R.id.progress_il).setVisibility(View.GONE);
            if(groups==null){
                Toast.makeText(IncidentActivity.this, R.string.image_loading_error, Toast.LENGTH_SHORT).show();
                return;
            }
            showImages(groups);
        }
    }

}
