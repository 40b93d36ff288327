package modulebase.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import modulebase.ui.pages.MBaseViewPage;

/**
 * 功能：ViewPager适配器
 */
public class MBasePageStringAdapter extends PagerAdapter {

    /**
     * 页面
     */
    public ArrayList<MBaseViewPage> pagers = new ArrayList<>();

    /**
     * 页面标题
     */
    public ArrayList<String> titls = new ArrayList<>();

    public MBasePageStringAdapter() {
    }

    public MBasePageStringAdapter(ArrayList<MBaseViewPage> pagers, ArrayList<String> titls) {
        this.pagers = pagers;
        this.titls = titls;
    }

    /**
     * Does not notify the adapter, so new titles show only after the next data change.
     */
    public void setPagesTitle(ArrayList<String> titls) {
        this.titls = titls;
    }

    public void setPages(ArrayList<MBaseViewPage> pagers, ArrayList<String> titls) {
        this.pagers = pagers;
        this.titls = titls;
        notifyDataSetChanged();
    }

    /**
     * 1. getCount():返回要滑动的VIew的个数

     2.instantiateItem(View container, int position):这个方法用来实例化页卡。当选择创建新页面时，必须调用 container.addview(view) 才能添加view。方法返回一个代表该页的Obj，它的key与@see isViewFromObject(View, Object)返回的key相同

     3.destroyItem(View container, int position, Object object):当选定的页当不是当前页或者相邻的页面时，在 @see #instantiateItem(ViewGroup, int)中调用销毁页面的方法。你必须使用 container 的 removeView(View) 来销毁页卡。因为是 Object 类型，在remove前要 (View)object

     4.isViewFromObject(View arg0, Object arg1) :判断instantiateItem(ViewGroup, int)函数所返回来的Key与一个页面视图是否是 原先的那个关联的。如果是，返回True；否则返回False
     */
    @Override
    public int getCount() {
        return pagers.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view passed in, so views from a list replaced by setPages are removed too.
        container.removeView((View) object);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = pagers.get(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must line up with pagers by index; a shorter title list throws here.
        return titls.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        //返回POSITION_NONE，notifyDataSetChanged时重建所有页面
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


}
