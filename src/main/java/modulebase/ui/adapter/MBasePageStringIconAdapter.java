/*
 * ViewPager adapter whose pages come from MBaseViewPage objects, with parallel lists of titles and
 * icon resource ids indexed by page position. instantiateItem adds a page's view to the container
 * and returns that same view as the page key. isViewFromObject matches keys by identity, and
 * destroyItem removes the view it is given. addItem appends to all three lists together so
 * positions stay aligned. The setters each replace a single list and do not notify the ViewPager.
 */
package modulebase.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import modulebase.ui.pages.MBaseViewPage;

/**
 * 功能：ViewPager适配器
 */
public class MBasePageStringIconAdapter extends PagerAdapter {

    /**
     * 页面
     */
    private ArrayList<MBaseViewPage> listPager;


    /**
     * 页面标题
     */
    private ArrayList<String> titls;

    /**
     * 页面图标
     */
    private ArrayList<Integer> icons;

    /**
     * Starts with empty mutable lists so that addItem can append straight away.
     */
    public MBasePageStringIconAdapter() {
        listPager = new ArrayList<>();
        titls = new ArrayList<>();
        icons = new ArrayList<>();
    }

    /**
     * Stores the given lists themselves. Their lengths should match, because titles and icons are
     * looked up by page position.
     */
    public MBasePageStringIconAdapter(ArrayList<MBaseViewPage> listPager, ArrayList<String> titls, ArrayList<Integer> icons) {
        this.listPager = listPager;
        this.titls = titls;
        this.icons = icons;
    }

    public ArrayList<MBaseViewPage> getListPager() {
        return listPager;
    }

    public void setListPager(ArrayList<MBaseViewPage> listPager) {
        this.listPager = listPager;
    }

    public ArrayList<Integer> getIcons() {
        return icons;
    }

    public void setIcons(ArrayList<Integer> icons) {
        this.icons = icons;
    }

    public ArrayList<String> getTitls() {
        return titls;
    }

    public void setTitls(ArrayList<String> titls) {
        this.titls = titls;
    }

    /**
     * 1. getCount():返回要滑动的VIew的个数

     2.instantiateItem(View container, int position):这个方法用来实例化页卡。当选择创建新页面时，必须调用 container.addview(view) 才能添加view。方法返回一个代表该页的Obj，它的key与@see isViewFromObject(View, Object)返回的key相同

     3.destroyItem(View container, int position, Object object):当选定的页当不是当前页或者相邻的页面时，在 @see #instantiateItem(ViewGroup, int)中调用销毁页面的方法。你必须使用 container 的 removeView(View) 来销毁页卡。因为是 Object 类型，在remove前要 (View)object

     4.isViewFromObject(View arg0, Object arg1) :判断instantiateItem(ViewGroup, int)函数所返回来的Key与一个页面视图是否是 原先的那个关联的。如果是，返回True；否则返回False
     */
    @Override
    public int getCount() {
        // The page count comes only from the page list; the title and icon lists are not checked
        // against it.
        return listPager.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = listPager.get(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException if the title list is shorter than position + 1.
        return titls.get(position);
    }

    /**
     * Appends to all three lists at the same index, boxing the icon into an Integer. No
     * notifyDataSetChanged call is made here, so once the adapter is set on a ViewPager the caller
     * has to notify for the new page to appear.
     */
    public void addItem(MBaseViewPage pager, String titl, int icon) {
        listPager.add(pager);
        titls.add(titl);
        icons.add(icon);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


}
