/*
 * Drives a RefreshList inside a SwipeRefreshLayout in a resumed Robolectric activity. Every
 * onLoading call is recorded in loads: true for a refresh, false for a next page. Scrolling is
 * faked by calling the list's own scroll listener, read by reflection from AbsListView. Pulling is
 * faked the same way through the swipe layout's refresh listener. setLoadMore(true) must be called
 * before a page is asked for; each page is asked for once, until onRenovationComplete.
 */
package com.list.library.view.refresh.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.list.library.listener.LoadingListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Paging: reaching the end asks for the next page once until it is in; a pull asks to refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshListTest {

    /**
     * One entry per onLoading call, in order, which is how the tests count requests.
     */
    private final List<Boolean> loads = new ArrayList<>();
    private SwipeRefreshLayout swipe;
    private RefreshList list;

    @Before
    public void setUp() {
        // setup() brings the activity to resumed, so the views attach to a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        swipe = new SwipeRefreshLayout(activity);
        list = new RefreshList(activity);
        swipe.addView(list);
        activity.setContentView(swipe);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c")));
        list.setOpenRefresh();
        list.setOnLoadingListener(new LoadingListener() {
            @Override
            public void onLoading(boolean isRefresh) {
                loads.add(isRefresh);
            }
        });
        // The raw 480 and 800 carry no mode bits, so they act as unspecified measure specs. Idling
        // the main looper then runs posted work so the rows exist before a test scrolls.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a private field declared on the given type rather than on the owner's runtime class,
     * so inherited fields of AbsListView and SwipeRefreshLayout can be reached.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private void scrollToEnd() throws Exception {
        // The listener the list installed on itself; the cast fails if there is none.
        AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) field(list, AbsListView.class, "mOnScrollListener");
        // First visible 0, three visible, three in total: the last row is on screen. The idle
        // state follows, as at the end of a real fling.
        scroll.onScroll(list, 0, 3, 3);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void loadingMoreAsksForTheNextPageOncePerPage() throws Exception {
        scrollToEnd();
        // Without setLoadMore(true), reaching the end asks for nothing.
        assertEquals(new ArrayList<Boolean>(), loads);

        list.setLoadMore(true);
        scrollToEnd();
        // Reaching the end a second time before completion must not ask again.
        scrollToEnd();
        assertEquals(Arrays.asList(false), loads);

        // Completion allows loading more again, so the next arrival at the end asks once more.
        list.onRenovationComplete();
        scrollToEnd();
        assertEquals(Arrays.asList(false, false), loads);
    }

    @Test
    public void pullingDownRefreshesAndCompletionStopsTheSpinner() throws Exception {
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) field(swipe, SwipeRefreshLayout.class, "mListener");
        // Refreshing is switched on by hand because onRefresh is called directly rather than
        // through a gesture, so there is a spinner for completion to stop.
        swipe.setRefreshing(true);
        pull.onRefresh();
        assertEquals(Arrays.asList(true), loads);
        list.onRenovationComplete();
        assertFalse(swipe.isRefreshing());
    }
}
