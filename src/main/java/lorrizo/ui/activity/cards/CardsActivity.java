/*
 * Shows the user's list of patients, loaded through the base class's onPatReq, and opens a
 * patient's detail screen on tap. The save-bar "添加" button opens the add screen unless five
 * patients already exist. The list is then kept current through EventBus events posted by the add,
 * detail and update screens. It registers for events after the first request and unregisters in
 * onDestroy.
 */
package lorrizo.ui.activity.cards;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.resources.R;

import java.util.Collections;

import com.list.library.listener.OnItemClickListener;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.event.IllPatEvent;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import lorrizo.ui.event.IllPatListItem;
import lorrizo.ui.adapter.cards.CardsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述:我的就诊人
 */
public class CardsActivity extends CardBaseDataActivity {
    private RecyclerView viewRv;
    private CardsAdapter adapter;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_rc, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "常用就诊人");
        viewRv = (RecyclerView) findViewById(R.id.rc);
        viewRv.setBackgroundColor(0xfff5f5f5);
        viewRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardsAdapter();
        viewRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener());
        doRequest();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void doRequest() {
        onPatReq("087202");
    }

    @Override
    protected void option() {
        // Relies on pats from the base class; the limit check uses an exact match to five.
        if (pats.size() == 5) {
            ToastUtils.showToast("就诊人最多5个，无法添加更多");
        } else {
            IntentHelper.startActivity(CardAddActivity.class);
        }
    }

    /**
     * Called once the base class has patients. Only then does the "添加" button appear and the
     * adapter get filled.
     */
    @Override
    protected void cardsShow() {
        loadingSucceed();
        setBarTvText(2, 0xff0893FF, "添加");
        adapter.setData(pats);
    }

    class ItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClickListener(View view, int position) {
            index = position;
            IllPatRes item = adapter.getItem(index);
            // Passes the tapped patient along with its list position as a string extra.
            IntentHelper.startActivityWithBean(CardDetailsActivity.class, item, position + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatListItem item) {
        // Both handlers ignore events whose allowed-class list does not include this screen.
        if (!item.isAllowed(getClass().getName()))
            return;
        // viewType 1 reloads the whole list from the server.
        if (item.viewType == 1)
            doRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatEvent event) {
        if (!event.isAllowed(getClass().getName()))
            return;
        IllPatRes pat = event.patient;
        // Code 1 appends a new patient, and code 3 removes one by id. Every other code, including
        // 4 to 6 from the update screen, replaces the matching patient in place.
        switch (event.code) {
            case 1:
                adapter.addData(Collections.singletonList(pat));
                break;
            case 3:
                adapter.onCardDelete(pat.id);
                break;
            default:
                adapter.onCardUpdate(pat);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
