/*
 * Base activity for taking or picking photos through a bottom popup and uploading them with one
 * shared FileUploadTask. The popup reports camera, album or cancel in onPopupBack, which records
 * resType. onActivityResult then either feeds the ImagesLayout grid, once setImags has switched
 * that mode on, or turns PhotoManager's result into an ImageEntity list for the onImages hooks.
 * Uploads start from onImageUploding or setImagesShow, each letting subclasses adjust the task in
 * onImageUpRest just before request, and they end in onBack as flag 800 with an AttaRes or flag
 * 801 with null.
 */
package modulebase.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.app.config.entity.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import modulebase.net.upload.FileUploadTask;
import modulebase.net.res.loading.AttaRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.view.images.ImageLoadingView;
import modulebase.ui.view.images.ImagePath;
import modulebase.ui.view.images.ImagesLayout;
import modulebase.ui.win.popup.PhotoPopup;
import modulebase.util.Logger;
import modulebase.common.photo.PhotoManager;

import res.AvatarResources;

/**
 * 描述：拍照选择照片功能 含上传
 */
public class MBaserPhotoOptionActivity extends MBaseNormalBar {

    /**
     * Anchor view that the popup is shown against; set by initPhotoOption.
     */
    private View view;
    private PhotoPopup popupPhotoOption;
    private FileUploadTask uploadingManager;
    private PhotoManager imageManager;
    private int resType;


    public void initPhotoOption() {
        ViewGroup contentView = (ViewGroup)
                findViewById(android.R.id.content);
        // Takes the first child of the content frame, which is the root of the layout set with
        // setContentView, so call this after the layout is set.
        View root = contentView.getChildAt(0);
        initPhotoOption(root);
    }

    public void initPhotoOption(View view) {
        this.view = view;
        popupPhotoOption = new PhotoPopup(this);
        popupPhotoOption.setPopupCallback(this);
    }

    /**
     * 获取管理类
     */
    public PhotoManager getImageManager() {
        // Created lazily.
        if (imageManager == null) {
            imageManager = new PhotoManager(this);
        }
        return imageManager;
    }

    /**
     * 打开图片选择
     */
    public void onPhotoOption() {
        // Creates the popup on first use; setTitle has no such check and needs the popup to exist
        // already.
        if (popupPhotoOption == null) {
            initPhotoOption();
        }
        popupPhotoOption.showAtGravity(view, Gravity.BOTTOM);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setTitle(String title) {
        popupPhotoOption.setTitle(title);
    }

    /**
     * 实体方式，当有缓存路径时候，请使用路径，没有则使用 二进制
     */
    protected void onImages(List<ImageEntity> paths, int type) {//存储地址和二进制，处理上传
        // The type (1 camera, 2 album, 3 for result code 204) is dropped by default; override this
        // form to use it.
        onImages(paths);
    }

    /**
     * 图片选择结果回调
     */
    protected void onImages(List<ImageEntity> list) {
    }

    protected void onImageUploding(List<ImageEntity> sucess, List<String> lose) {
        if (uploadingManager == null) {
            uploadingManager = new FileUploadTask(this);
        }
        // Cancels uploads for the paths the caller dropped before any new ones start.
        if (lose != null && lose.size() > 0) {
            uploadingManager.cancelTasks(lose);
        }
        if (sucess == null || sucess.size() == 0) {
            return;
        }
        for (int i = 0; i < sucess.size(); i++) {
            String path = sucess.get(i).imagePathSource;
            // Reports one flag per path: 2 when the path is empty or the file is missing, 3 when
            // that path is already uploading, and 1 when a new upload starts.
            if (TextUtils.isEmpty(path)) {//没有上传地址
                onImageUploading(2, path);
            } else if (uploadingManager.isUploading(path)) {//重复上传
                onImageUploading(3, path);
            } else {
                File file = new File(path);
                if (!file.exists()) {
                    onImageUploading(2, path);
                } else {
                    onImageUploading(1, path);
                    // The single task instance is reused in the order setFile, then the
                    // onImageUpRest hook, then request, so parameters set in the hook apply to
                    // this file.
                    uploadingManager.setFile(file);
                    onImageUpRest(uploadingManager);
                    uploadingManager.request();
                }
            }
        }
    }

    //在图片上传之前，对上传参数重新设值
    protected void onImageUpRest(FileUploadTask loadingManager) {
    }

    /**
     * 图片准备上传时候回调
     *
     * @param flag 状态
     * @param path 上传地址
     */
    protected void onImageUploading(int flag, String path) {
    }

    /**
     * 当中间页 回调时使用
     */
    protected void onInputHide() {
    }


    /**
     * 图片上传完成回调
     *
     * @param data 上传结果，失败时为 null
     * @param tag
     */
    protected void onImageUpComplete(AttaRes data, String tag) {

    }

    @Override
    public void onBack(int flag, Object data, String cod, String show) {
        switch (flag) {
            case 800:
                // Flag 800 carries the AttaRes, and show is passed on as the tag.
                onImageUpComplete((AttaRes) data, show);
                Logger.logError("上传图片成功", data + "");
                break;
            case 801:
                Logger.logError("上传图片失败", "");
                onImageUpComplete(null, show);
                break;
        }
        // The superclass receives an empty show text for every flag, not the one given here.
        super.onBack(flag, data, cod, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In grid mode every result goes to ImagesLayout, and the checks below are skipped.
        if (isImageViewType) {//ImageView 模式
            List<ImageEntity> list = imagesView.onImagesResult(requestCode, resultCode, data);
            setImagesShow(list);
            return;
        }
        // 0 is Activity.RESULT_CANCELED, and 203 is ignored the same way, so onImages is not
        // called for either code.
        if (resultCode == 203 || resultCode == 0) {
            return;
        }
        if (imageManager == null) {
            imageManager = new PhotoManager(this);
        }
        List<ImageEntity> list = imageManager.onActivityResult(
                requestCode, resultCode, data);
        // Hooks get an empty list rather than null when PhotoManager returns nothing.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Result code 204 reports type 3; otherwise the type from the last popup choice is used, 2
        // for album and 1 for camera, or 0 if no choice has been made yet.
        if (resultCode == 204) {
            onImages(list, 3);
        } else {
            onImages(list, resType);
        }
    }

    //----------------------------------------------------------

    @Override
    public void onPopupBack(int sid, int flag, Object data) {
        switch (flag) {
            case 0://相册
                resType = 2;
                // onPhotoChoose is empty here, so the album option does nothing unless a subclass
                // overrides it.
                onPhotoChoose();
                break;
            case 1://相机
                resType = 1;
                onPhotoTake();
                break;
            case 2://取消
                onPhotoCancel();
                break;
        }
    }

    public void onPhotoTake() {
        getImageManager().takePhoto();
    }

    public void onPhotoChoose() {

    }

    public void onPhotoCancel() {

    }

    //************************图片门限模式*********************************************/
    protected ImagesLayout imagesView;

    /**
     * 设置为图片单元方式
     *
     * @param isDismissAdd true 没有添加按钮
     */
    protected void setImags(boolean isDismissAdd) {
        // The flag is set before the null check, so the mode is on after any call, but only the
        // first call looks up and initializes images_view.
        isImageViewType = true;
        if (imagesView != null) {
            return;
        }
        imagesView = (ImagesLayout) findViewById(AvatarResources.id.images_view);
        imagesView.init(this, isDismissAdd);
        imagesView.setOnImageTypeListener(new ImageTypeListener());
    }


    class ImageTypeListener implements ImagesLayout.ImageTypeCallback {

        @Override
        public void onImageTypeChanged(int typeRes) {
            // Only type 2 from the grid triggers onInputHide; other type changes are ignored.
            if (typeRes != 2) {
                return;
            }
            onInputHide();
        }
    }

    //----------------------------------------

    protected void onComplete(String path, String info, String msg) {
        imagesView.setComplete(path, info, msg);
    }

    /**
     * 显示 图片
     *
     * @param paths 图片列表
     */
    protected void setImagesShow(List<ImageEntity> paths) {
        if (paths == null) {
            return;
        }
        // Takes the key map before and after applying the new list and collects keys that are only
        // in the old map as lose; for example, old keys a and b with new keys b and c give lose =
        // [a], so only a's upload is cancelled.
        HashMap<String, ImagePath> old = imagesView.getImages();
        imagesView.setImagesPath(paths);
        HashMap<String, ImagePath> nows = imagesView.getImages();
        //这里处理 处理图片 上传 且原图片有上传图片时候 只取消 它上传
        List<String> lose = new ArrayList<String>();
        for (Map.Entry<String, ImagePath> item : old.entrySet()) {
            String key = item.getKey();
            if (nows.get(key) != null) {
                continue;
            }
            lose.add(key);
        }
        int indexs = 0;
        while (indexs < nows.size() && old.size() != 0) {//删除的值，清除已存在
            old.remove(nows.get(indexs));
            indexs++;
        }
        if (uploadingManager == null) {
            uploadingManager = new FileUploadTask(this);
        }
        uploadingManager.cancelTasks(lose);//清理掉删除的 操作
        for (int i = 0; i < nows.size(); i++) {
            ImageLoadingView view = imagesView.getImageView(i);
            ImagePath imgePath = view.getImage();
            String path = imgePath.path;
            // A view needs no upload when it has no local path or already holds a url; one still
            // uploading just shows its spinner, a missing file hides it, and otherwise a new
            // upload starts in the same setFile, hook, request order as onImageUploding.
            if (TextUtils.isEmpty(path) || !TextUtils.isEmpty(imgePath.url)) {//没有上传地址
                view.hideLoading();
            } else if (uploadingManager.isUploading(path)) {//重复上传
                view.showLoading();
            } else {
                File file = new File(path);
                if (!file.exists()) {
                    view.hideLoading();
                } else {
                    view.showLoading();
                    uploadingManager.setFile(file);
                    onImageUpRest(uploadingManager);
                    uploadingManager.request();
                }
            }

        }
    }

    /**
     * False until setImags runs; when true, onActivityResult hands results to imagesView instead
     * of PhotoManager.
     */
    private boolean isImageViewType = false;//当为true 时候，内部执行流程和原来的有差异

    protected List<ImagePath> getImageList() {
        return imagesView.getImagePaths();
    }

    /**
     * 获取已上传图片的url
     */
    protected ArrayList<String> getUrls() {
        // Walks the views by index over the path count and keeps only non-empty urls, in grid
        // order.
        List<ImagePath> pas = imagesView.getImagePaths();
        Logger.logError("图片", "------------------");
        ArrayList<String> paths = new ArrayList<String>();
        for (int i = 0; i < pas.size(); i++) {
            ImagePath pat = imagesView.getImageView(i).getImage();
            String url = pat.url;
            if (TextUtils.isEmpty(url)) {
                continue;
            } else {
                Logger.logError("图片id", url);
                paths.add(url);
            }
        }
        return paths;
    }

    /**
     * Same walk as getUrls, but it collects each image's non-empty urlId.
     */
    protected ArrayList<String> getIds() {
        List<ImagePath> pas = imagesView.getImagePaths();
        Logger.logError("图片", "------------------");
        ArrayList<String> paths = new ArrayList<String>();
        for (int i = 0; i < pas.size(); i++) {
            ImagePath pat = imagesView.getImageView(i).getImage();
            String urlId = pat.urlId;
            if (TextUtils.isEmpty(urlId)) {
                continue;
            } else {
                Logger.logError("图片id", urlId);
                paths.add(urlId);
            }
        }
        return paths;
    }

}
