/*
 * Shows three queue pages of one hospital in tabs. onCreate reads the patient and hospital from
 * the intent, posts them as a sticky event for the personal queue page, builds the pages in a
 * fixed order and registers for events last. A queue reminder event reloads page 0 and switches to
 * it. onDestroy unregisters and removes the sticky event.
 */
package mhos.ui.activity.queue;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import mhos.R;
import mhos.ui.data.IndexPopupData;
import mhos.ui.data.PatientPopupData;
import mhos.ui.queue.page.DeptQueuePage;
import mhos.ui.queue.page.MyQueuePage;
import mhos.ui.queue.page.OrdinaryQueuePage;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageStringAdapter;
import modulebase.ui.pages.MBaseViewPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排队叫号: the patient's own queue, the expert queues by department and the ordinary queues of
 * one hospital. Started with the patient ("bean"), the hospital id (arg0) and name (arg1).
 */
public class HosQueuesActivity extends MBaseNormalBar {
    ViewPagerNotSlide viewPager;
    private MBasePageStringAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_queues);
        setBarColor();
        setBarBack();
        // The patient may be null if the intent carries no bean; it is passed on unchecked in the
        // sticky event.
        IllPatRes pat = (IllPatRes) getObjectExtra("bean");
        String hosId = getStringExtra("arg0");
        String hosName = getStringExtra("arg1");
        setBarTvText(1, "排队叫号");

        // MyQueuePage takes its patient and hospital from this sticky event when it registers.
        PatientPopupData patData = new PatientPopupData();
        // targetClass marks the event for MyQueuePage.
        patData.targetClass = MyQueuePage.class;
        patData.patient = pat;
        // The event's name and content fields carry the hospital id and the hospital name.
        patData.name = hosId;
        patData.content = hosName;
        // Posting before the pages are built means MyQueuePage finds the event as soon as it
        // registers.
        EventBus.getDefault().postSticky(patData);

        ArrayList<MBaseViewPage> views = new ArrayList<>();
        // Order matters: index 0 must stay MyQueuePage, because onBack reloads pagers.get(0).
        views.add(new MyQueuePage(this));
        views.add(new DeptQueuePage(this, hosId));
        views.add(new OrdinaryQueuePage(this, hosId));
        // The titles line up with the pages by index.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("我的叫号");
        titles.add("专家叫号");
        titles.add("普通叫号");
        adapter = new MBasePageStringAdapter(views, titles);
        viewPager = (ViewPagerNotSlide) findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        TabLayout indicator = (TabLayout) findViewById(R.id.view_pager_indicator);
        indicator.setupWithViewPager(viewPager);
        // Registering last means the adapter and viewPager already exist when an event arrives.
        EventBus.getDefault().register(this);
    }

    /**
     * A queue reminder (index 1) reloads the patient's own queue and shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IndexPopupData data) {
        // Events meant for another screen or with any index other than 1 are ignored.
        if (!data.isAllowed(this) || data.index != 1) return;
        adapter.pagers.get(0).doRequest();
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Removing the sticky event keeps a stale patient from reaching a later MyQueuePage.
        EventBus.getDefault().removeStickyEvent(PatientPopupData.class);
        super.onDestroy();
    }
}
