/*
 * A three-tab header bound to a ViewPager, both taken from an inflated layout. Only the
 * two-argument constructor inflates and binds the views. addPages appends views and rebuilds the
 * adapter. Swiping to a page calls setSelectIndex, which simulates a click on the matching tab.
 * The click handler moves the pager and swaps the chosen tab's title text for an icon. Clicks and
 * page changes feed each other, but ViewPager does not fire onPageSelected for the page it already
 * shows, so the exchange stops after one round.
 */
package dranodor.ui.view.tab.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import dranodor.AppResources;

public class HomeViewPagerLayout extends LinearLayout implements View.OnClickListener {
    private FrameLayout tab1Layout;
    private TextView tab1Text;
    private ImageView tab1Icon;
    private FrameLayout tab2Layout;
    private TextView tab2Text;
    private ImageView tab2Icon;
    private FrameLayout tab3Layout;
    private TextView tab3Text;
    private ImageView tab3Icon;


    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    /**
     * The adapter hands out these exact instances, so each view can appear on only one page.
     */
    private ArrayList<View> pageViews=new ArrayList<View>();

    private void bindViews() {
        tab1Layout = (FrameLayout) findViewById(AppResources.Id.tab_1_fl);
        tab1Text = (TextView) findViewById(AppResources.Id.tab_1_tv);
        tab1Icon = (ImageView) findViewById(AppResources.Id.tab_1_iv);

        tab2Layout = (FrameLayout) findViewById(AppResources.Id.tab_2_fl);
        tab2Text = (TextView) findViewById(AppResources.Id.tab_2_tv);
        tab2Icon = (ImageView) findViewById(AppResources.Id.tab_2_iv);

        tab3Layout = (FrameLayout) findViewById(AppResources.Id.tab_3_fl);
        tab3Text = (TextView) findViewById(AppResources.Id.tab_3_tv);
        tab3Icon = (ImageView) findViewById(AppResources.Id.tab_3_iv);

        // onClick tells the tabs apart by these FrameLayout ids.
        tab1Layout.setOnClickListener(this);
        tab2Layout.setOnClickListener(this);
        tab3Layout.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(AppResources.Id.home_view_pager);
    }

    public HomeViewPagerLayout(Context context) {
        // Nothing is inflated or bound here, so the tab and pager fields stay null. addPages and
        // setSelectIndex would then throw.
        super(context);
    }

    public HomeViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent attaches the inflated views as children, which lets bindViews
        // find them with findViewById.
        LayoutInflater.from(context).inflate(AppResources.Layout.mdoc_layout_home_tab, this);
        bindViews();
    }

    public void addPages(View... views){
        Collections.addAll(pageViews, views);
        // Each call creates a new adapter and registers one more page-change listener, so n calls
        // leave n listeners that all call setSelectIndex.
        setupPager();
    }

    private void setupPager(){
        pagerAdapter=new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The stored view itself is returned as the page key, and isViewFromObject matches
                // it by identity.
                View view=pageViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view stays in pageViews, so the same instance is added again when its page
                // comes back.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View v, Object o) {
                return v==o;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Swiping is routed through the tab click so the header follows the visible page.
                setSelectIndex(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setSelectIndex(int index){
        // Indices at or past the page count fall back to 0. For example, with 2 pages, index 2
        // becomes 0. An index of 3 or more with enough pages, or a negative index, matches no case
        // and changes nothing.
        int pindex=index >= pageViews.size()? 0 : index;
        switch (pindex){
            case 0:
                // performClick runs onClick with this tab's view, so the selection logic lives in
                // one place.
                tab1Layout.performClick();
                break;
            case 1:
                tab2Layout.performClick();
                break;
            case 2:
                tab3Layout.performClick();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==AppResources.Id.tab_1_fl){
            viewPager.setCurrentItem(0);
            // The selected tab shows its icon in place of its title text, while the other tabs
            // show text with their icons hidden.
            tab1Icon.setBackgroundResource(AppResources.DrawableIds2.mdoc_home_tab_title1_true);
            tab1Icon.setVisibility(VISIBLE);
            tab2Icon.setVisibility(GONE);
            tab3Icon.setVisibility(GONE);

            tab1Text.setVisibility(GONE);
            tab2Text.setVisibility(VISIBLE);
            tab3Text.setVisibility(VISIBLE);

        }else if(id==AppResources.Id.tab_2_fl){
            viewPager.setCurrentItem(1);
            tab2Icon.setBackgroundResource(AppResources.DrawableIds2.mdoc_home_tab_title2_true);
            tab2Icon.setVisibility(VISIBLE);
            tab1Icon.setVisibility(GONE);
            tab3Icon.setVisibility(GONE);

            tab2Text.setVisibility(GONE);
            tab1Text.setVisibility(VISIBLE);
            tab3Text.setVisibility(VISIBLE);
        }else if(id==AppResources.Id.tab_3_fl){
            viewPager.setCurrentItem(2);
            tab3Icon.setBackgroundResource(AppResources.DrawableIds2.mdoc_home_tab_title3_true);
            tab3Icon.setVisibility(VISIBLE);
            tab1Icon.setVisibility(GONE);
            tab2Icon.setVisibility(GONE);

            tab3Text.setVisibility(GONE);
            tab1Text.setVisibility(VISIBLE);
            tab2Text.setVisibility(VISIBLE);
        }
    }
}
