/*
 * Shows a doctor's photos full size in a swipeable pager. The photo list and the starting index
 * come from the PhotoOptionBean passed under "bean". onPages builds one page per photo and opens
 * at that index. The bar title then tracks the current position as "(n/total)".
 */
package dranodor.ui.activity.photos;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageAdapter;
import modulebase.ui.pages.MBaseViewPage;

import dranodor.AppResources;
import dranodor.net.res.photos.MDocPhotosRes;
import dranodor.ui.bean.PhotoOptionBean;
import dranodor.ui.pages.photo.PhotoPager;

/**
 * 描述: 大图放大查看
 */
public class MDocPhotoUpdateActivity extends MBaseNormalBar {
    private ViewPager vp;
    private List<MDocPhotosRes> photos;
    private MBasePageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.mdoc_activity_photo_update);
        setBarColor();
        setBarBack();

        // vp must be assigned before onPages, which attaches the adapter and sets the current item
        // on it.
        vp = (ViewPager) findViewById(AppResources.Id.vp);
        onPages();

        // The listener is added after onPages has already selected the start item, so that first
        // selection never reaches onPageSelected.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of five photos shows "(3/5)".
                setBarTvText(1,"("+(position+1)+"/"+ photos.size()+")");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onPages(){
        PhotoOptionBean bean= (PhotoOptionBean) getObjectExtra("bean");
        photos=bean.photos;
        ArrayList<MBaseViewPage> pages=new ArrayList<>();
        int index=bean.index;
        // The first title is set here by hand, because the page listener is not yet registered
        // when setCurrentItem runs below.
        setBarTvText(1,"("+(index+1)+"/"+ photos.size()+")");
        for (int i = 0; i < photos.size(); i++) {
            MDocPhotosRes res = photos.get(i);
            // One page per photo, in list order, so a pager position equals the photo's index in
            // photos.
            pages.add(new PhotoPager(this, res));
        }
        adapter=new MBasePageAdapter();
        adapter.setData(pages);
        vp.setAdapter(adapter);
        // false skips the scroll animation, so the screen opens directly on the chosen photo.
        vp.setCurrentItem(index,false);
    }
}
