/*
 * Picture carousel built on a ViewPager with one image page per url. A self-rescheduling task
 * moves to the next page every four seconds and wraps round to the first. setUrls resets the pages
 * and restarts the timer; detaching stops it. The pager's touch listener holds off a linked
 * pull-to-refresh while the user drags a page.
 */
package modulebase.ui.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import modulebase.R;
import modulebase.image.ImageLoader;

/**
 * Picture carousel: one page per url, turning on by itself every few seconds. A tap on a page
 * calls onBannerClick with its index; while the user drags it, the surrounding pull-to-refresh
 * is held off.
 */
public class BannerRl extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * Delay between automatic turns, in milliseconds.
     */
    private static final long TURN_DELAY = 4000;
    private final ViewPager viewPager;
    /**
     * The carousel's own copy; the adapter reads it for the count and for each page's image.
     */
    private final List<String> urls = new ArrayList<>();
    private SwipeRefreshLayout swipeLayout;
    /**
     * Re-posts itself after every run, so the loop runs until removeCallbacks stops it.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With zero or one url nothing turns, but the timer keeps running in case urls are set
            // later.
            if (urls.size() > 1) {
                // Wraps to the first page, e.g. with 3 urls the page at index 2 moves to index 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % urls.size());
            }
            postDelayed(this, TURN_DELAY);
        }
    };

    public BannerRl(Context context) {
        this(context, null);
    }

    public BannerRl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerRl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new BannerAdapter());
        // Lets the carousel see drags so it can hold off pull-to-refresh.
        viewPager.setOnTouchListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrls(List<String> list) {
        // Copies the caller's list, so later changes to that list do not reach the pages.
        urls.clear();
        urls.addAll(list);
        // Because getItemPosition returns POSITION_NONE, every page is rebuilt from the new urls.
        viewPager.getAdapter().notifyDataSetChanged();
        // Removed first so repeated calls never run two timers at once.
        removeCallbacks(turn);
        postDelayed(turn, TURN_DELAY);
    }

    public void setSwipeLayout(SwipeRefreshLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    /** Override to act on a tap on the page at index. */
    public void onBannerClick(int index) {
    }

    @Override
    public void onClick(View v) {
        // The tag is the page index set in instantiateItem.
        onBannerClick((Integer) v.getTag());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (swipeLayout != null) {
            int action = event.getAction();
            // Refresh is off while a finger is down or moving and comes back on lift or cancel, so
            // a sideways drag cannot start a refresh.
            swipeLayout.setEnabled(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL);
        }
        // Returning false leaves the event to the ViewPager, so swiping still works.
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer once the view is gone; it starts again only with the next setUrls.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Stores the index that onClick passes to onBannerClick.
            imageView.setTag(position);
            imageView.setOnClickListener(BannerRl.this);
            // Shows the default banner image until the url loads.
            ImageLoader.loadWithPlaceholder(container.getContext(), urls.get(position), R.mipmap.default_banner_image, imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so notifyDataSetChanged rebuilds them all.
            return POSITION_NONE;
        }
    }
}
