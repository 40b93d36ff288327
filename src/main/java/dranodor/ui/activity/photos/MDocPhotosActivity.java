/*
 * Lists a doctor's photos page by page, for the doctor id passed as "arg0". DocPhotoManager sends
 * each request and delivers the result to onBack under tag 300. onBack groups each page into rows
 * of four for PhotoAdapter and also keeps a flat copy in datas. onOptionPreview uses that flat
 * list to open the full-size viewer at a given photo. Pull-to-refresh resets paging so the next
 * result replaces the data instead of appending.
 */
package dranodor.ui.activity.photos;

import android.graphics.Color;
import android.os.Bundle;

import com.list.library.view.refresh.swipe.RefreshList;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

import dranodor.AppResources;
import dranodor.net.manager.photo.DocPhotoManager;
import dranodor.net.res.photos.MDocPhotosRes;
import dranodor.ui.adapter.photo.PhotoAdapter;
import dranodor.ui.bean.PhotoOptionBean;

/**
 * 描述: 医生相册
 */
public class MDocPhotosActivity extends MBaseNormalBar {
    private RefreshList lv;
    private PhotoAdapter adapter;
    private DocPhotoManager manager;
    /**
     * Flat list of every loaded photo in load order; preview positions index into this list, not
     * into the adapter's rows.
     */
    private List<MDocPhotosRes> datas =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.mbase_view_list_swipe,true);
        setBarColor();
        setBarBack();
        setBarTvText(1,"医生相册");

        lv= (RefreshList) findViewById(AppResources.Id.lv);
        lv.setBackgroundColor(Color.WHITE);
        lv.setOpenRefresh();
        lv.setOnLoadingListener(new RefreshLoadingListener());

        setLayoutRefresh(lv.getSwipeLayout());
        adapter=new PhotoAdapter(this);
        lv.setAdapter(adapter);


        manager=new DocPhotoManager(this);
        // The doctor id must be set before the first doRequest call below.
        manager.setDocId(getStringExtra("arg0"));

        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onBack(int threadTag, final Object obj, String digest, String error_code) {
        switch (threadTag){
            // Tag 300 carries a page of photos; every other tag is treated as a failed load.
            case 300:
                List<MDocPhotosRes> items= (List<MDocPhotosRes>) obj;
                // A null result counts as an empty page, so grouping yields no rows and the lists
                // stay consistent.
                if (items==null)items=new ArrayList<>();
                List<ArrayList<MDocPhotosRes>> group=onData(items);
                // The first page replaces both the adapter rows and datas; later pages append to
                // both, keeping them in step.
                if (manager.isFirstPage()){
                    adapter.setItems(group);
                    datas=items;
                }else{
                    adapter.addItems(group);
                    datas.addAll(items);
                }
                // Load-more stays enabled only while the manager reports another page.
                lv.setLoadMore(manager.hasNextPage());
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        // These run for every tag, success or failure, so the dialog and refresh indicator always
        // end.
        dialogDismiss();
        lv.onRenovationComplete();
        super.onBack(threadTag, obj, digest, error_code);
    }

    // 每4张照片分为一行
    private List<ArrayList<MDocPhotosRes>> onData(List<MDocPhotosRes> photos){
        // Example: 10 photos give rows of 4, 4 and 2. Each page is grouped on its own, so a page
        // whose size isn't a multiple of 4 leaves a short row before the next page's rows.
        List<ArrayList<MDocPhotosRes>> group=new ArrayList<>();
        ArrayList<MDocPhotosRes> items=new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            items.add(photos.get(i));
            if ((i+1)%4==0){
                group.add(items);
                items=new ArrayList<>();
            }
        }
        if (items.size()>0){
            group.add(items);
        }
        return group;
    }

    /***
     * 监听
    */
    class RefreshLoadingListener implements com.list.library.listener.LoadingListener {
        @Override
        public void onLoading(boolean isReload) {
            // Resetting to the first page makes onBack take its replace branch rather than append.
            if (isReload) manager.resetPage();
            doRequest();
        }
    }

    /**
     * position is taken as an index into datas. The bean gets its own copy of the list, so later
     * loads here don't change what the viewer was given.
     */
    public void onOptionPreview(int position) {
        List<MDocPhotosRes> photos=new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            photos.add(datas.get(i));
        }

        PhotoOptionBean bean=new PhotoOptionBean();
        bean.index=position;
        bean.photos=photos;
        IntentHelper.startActivityWithBean(MDocPhotoUpdateActivity.class,bean);
    }
}
