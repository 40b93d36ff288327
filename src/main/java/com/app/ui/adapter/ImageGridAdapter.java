/*
 * Shows a grid of images that the user ticks on and off, with an optional camera tile in the first
 * cell and an upper limit on how many are picked. Selection lives in two parallel lists, the image
 * objects and their source paths: views check the path list, while toggles and restores update
 * both. Paths from setSelectedImages whose image cannot be deleted are locked, and toggling them
 * shows the ConfigBuild refusal message instead. Each change rewrites the preview label and the
 * action bar counter, so setPreviewText and setActionBar must be called before any selection is
 * set or toggled, and computeItemSize before the first row is inflated.
 */
package com.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.config.ConfigBuild;
import com.app.config.entity.ImageEntity;
import com.app.res.R;
import com.app.ui.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片Adapter
 */

public class ImageGridAdapter extends BaseAdapter {

    private List<ImageEntity> images = new ArrayList<ImageEntity>();
    /**
     * Kept in step with selectedPaths: tick state is read from the paths, and the returned
     * selection comes from this list.
     */
    private ArrayList<ImageEntity> selectedImages = new ArrayList<ImageEntity>();
    private ArrayList<String> selectedPaths = new ArrayList<String>();

    /**
     * Filled by setSelectedImages and never cleared in this class, so locks from earlier calls
     * stay in force.
     */
    private ArrayList<String> lockedPaths = new ArrayList<String>();// 选择的时禁止更改的

    private Context context;
    private ActionBar actionBar;
    private TextView previewText;
    private AbsListView.LayoutParams itemLayoutParams;
    private int columnCount;
    private String title;
    private boolean showCamera;
    /**
     * Counts every selected image, locked ones included.
     */
    private int  maxSelect;
    /**
     * When true, getView hides the tick and attaches no click listener, so nothing can be toggled.
     */
    private boolean readOnly;



    public ImageGridAdapter(Context context, int maxSelect, boolean readOnly, boolean showCamera) {
        super();
        this.context = context;
        this.maxSelect = maxSelect;
        this.showCamera = showCamera;
        this.readOnly = readOnly;
    }

    /**
     * Locked paths are refused first. Otherwise the loop finds the image by path; a selected one
     * is removed from both lists, and a new one is added only while fewer than maxSelect are
     * picked. Example with maxSelect 9 and 9 picked: unticking one still works because the limit
     * check is skipped for selected images, but ticking a tenth shows the limit toast and changes
     * nothing.
     */
    private void toggleItem(int position) {
        // 判断是否是禁用的
        ImageEntity image = images.get(position);
        if(lockedPaths.contains(image.imagePathSource)){
            // 不允许更改状态
            ConfigBuild.getBuild().interdictMsg(context, image);
            return;
        }
        boolean isSelected = false;
        int index = 0;
        String currentPath = image.imagePathSource;// 选择的path
        for(int i=0;i<selectedImages.size();i++){
            ImageEntity selectedImage = selectedImages.get(i);
            String path = selectedImage.imagePathSource;
            // If no entry matches, the loop ends with isSelected false and index is not used.
            isSelected = currentPath.equals(path);
            if(isSelected){
                index = i;
                break;
            }
        }
        // 更新选择的图片
        if(isSelected){
            selectedImages.remove(index);
            selectedPaths.remove(currentPath);
        }

        // 判断是否超过最大选择数量
        if(!isSelected && selectedImages.size()>=maxSelect){
            Toast.makeText(context, R.string.image_select_max_error,Toast.LENGTH_LONG).show();
            return;
        }
        if(!isSelected){
            selectedImages.add(image);
            selectedPaths.add(currentPath);
        }
        // Reached only after a real change; the refused cases above return before it.
        refreshHeader();
        // 更新所有
        notifyDataSetChanged();
    }

    private void refreshHeader(){
        int selectedCount = selectedImages.size();// 选择的数量
        // Example: 3 picked gives "预览(3)" and none gives an empty label; with an empty title and
        // maxSelect 9, the bar reads " ( 3/9 ) ".
        String previewTxt = selectedCount>0?"预览("+selectedCount+")":"";
        previewText.setText(previewTxt);
        String actionText = TextUtils.isEmpty(title) ? "" : title;
        actionText = actionText + " ( " + selectedImages.size() + "/" + maxSelect + " ) ";
        actionBar.setOptionText(actionText);
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * Splits the screen width, less 4dp of spacing, into three equal cells and makes each cell
     * square. Example: at 1080px and density 3, 4dp is 12px, so each side is (1080 - 12) / 3 =
     * 356px.
     */
    public void computeItemSize(Activity activity) {
        int horizontalSpacing = 4;
        Resources resources = activity.getResources();
        DisplayMetrics metrics =resources.getDisplayMetrics();
        Display display =activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        float totalSpacingInPixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalSpacing, metrics);
        int itemWidth = (int) (width -  totalSpacingInPixel) / 3;
        itemLayoutParams = new AbsListView.LayoutParams(itemWidth, itemWidth);
    }

    public void setPreviewText(TextView textView){
        this.previewText = textView;
    }

    public void setActionBar(ActionBar bar,String title){
        this.actionBar = bar;
        this.title = title;
    }

    /**
     * Adopts the caller's list as the live selection, rebuilds the path list from it and locks
     * every image whose isDelete is false. The list is not copied, so later toggles change the
     * caller's list too.
     */
    public void setSelectedImages(ArrayList<ImageEntity> selectedImages){
        selectedPaths = new ArrayList<String>();
        for(int i=0;i<selectedImages.size();i++){
            ImageEntity imageEntity = selectedImages.get(i);
            String imagePath = imageEntity.imagePathSource;
            selectedPaths.add(imagePath);
            if(!imageEntity.isDelete){
                lockedPaths.add(imagePath);
            }
        }
        this.selectedImages = selectedImages;
        refreshHeader();
        notifyDataSetChanged();
    }

    public void setImages(List<ImageEntity> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    /**
     * Flags every selected image through isOption, then returns the live list itself.
     */
    public ArrayList<ImageEntity> getSelectedImages(){
        for(int i=0;i<selectedImages.size();i++){
            selectedImages.get(i).isOption = true;
        }
        return selectedImages;
    }

    /**
     * Copies the incoming list first, so that passing the adapter's own selection list does not
     * empty it in the clears below before it is read. Only images flagged isOption are restored.
     * Null clears the selection and redraws without updating the header, and locks are left as
     * they are.
     */
    public void restoreSelection(ArrayList<ImageEntity> images){
        if(images!=null){
            images = new ArrayList<ImageEntity>(images);
        }
        selectedImages.clear();
        selectedPaths.clear();
        if(images==null){
            notifyDataSetChanged();
            return;
        }
        for(int i=0;i<images.size();i++){
            ImageEntity image = images.get(i);
            if(image.isOption){
                selectedImages.add(image);
                selectedPaths.add(image.imagePathSource);
            }
        }
        refreshHeader();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        if(position>-1 && position<images.size()){
            return images.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if(convertView == null){
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int itemId = R.layout.item_image;
            view = inflater.inflate(itemId,null);
            holder.imageView = (ImageView) view.findViewById(R.id.item_image_iv);
            holder.textView = (TextView) view.findViewById(R.id.item_image_tv);
            holder.selectView = (ImageView) view.findViewById(R.id.item_image_select_iv);
            // Size is applied only when a row is first inflated; recycled rows keep the size they
            // were created with.
            view.setLayoutParams(itemLayoutParams);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        ImageEntity image = images.get(position);
        // The camera tile still reads the image at position 0, so the list must hold an entry
        // there when showCamera is set.
        if(position==0 && showCamera){
            holder.textView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.drawable.images_select_camera);
        }else{
            holder.textView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            ConfigBuild configBuild = ConfigBuild.getBuild();
            Context context = parent.getContext();
            configBuild.setImageLoading(context,image.imagePathSource,holder.imageView);
        }
        // 选择图片
        if(readOnly){
            holder.selectView.setVisibility(View.GONE);
        }else{
            if(position==0 && showCamera){
                holder.selectView.setVisibility(View.GONE);
            }else{
                // Tick state comes from the path list, so an image counts as picked when any
                // selected entry has the same source path.
                boolean isSelected = selectedPaths.contains(image.imagePathSource);
                int res = isSelected ? R.drawable.image_select_true : R.drawable.image_select_false;
                holder.selectView.setImageResource(res);
                holder.selectView.setVisibility(View.VISIBLE);
            }
            // A new listener on each bind, because a recycled view would otherwise keep the
            // position of the row it showed before.
            holder.selectView.setOnClickListener(new ItemClickListener(position));
        }

        return view;
    }

    class ViewHolder{
        public ImageView imageView;
        public TextView textView;
        public ImageView selectView;
    }

    class ItemClickListener implements View.OnClickListener{

        private int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            toggleItem(position);
        }
    }
}
