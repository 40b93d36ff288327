/*
 * Saved-address list for managing addresses. It relies on the base class for loading and shows an
 * add prompt when the list is empty. The bar button or the prompt opens the create form. Delete,
 * add and modify events from that form trigger a reload of the list.
 */
package lorrizo.ui.activity.express;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

import app.resources.R;

import lorrizo.net.res.express.ExpressAddrRes;
import lorrizo.ui.adapter.express.ExpressAddrAdapter;
import lorrizo.ui.event.ExpressAddrItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的地址列表
 */

public class ExpressAddrsActivity extends BaseExpressAddrActivity implements AdapterView.OnItemClickListener {
    private ListView lv;
    private LinearLayout addrAddLl;
    private ExpressAddrAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The first load comes from the query the base onCreate starts; its result is applied in
        // onBack once it arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_addrs, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "我的地址");
        setBarTvText(2, 0xff3b9dff, "新建地址");
        lv = (ListView) findViewById(R.id.lv);
        addrAddLl = (LinearLayout) findViewById(R.id.addr_add_ll);
        findViewById(R.id.addr_add_ll).setOnClickListener(this);
        // The adapter is built with argument 1, unlike the chooser screen, which uses the
        // no-argument constructor.
        adapter = new ExpressAddrAdapter(1);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedPosition(position);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onBack(int type, String code, Object object) {
        // Type 0 replaces the list, preselects the default and shows the add prompt only when the
        // list is empty; type 1 appends one address and hides the prompt.
        switch (type) {
            case 0:
                List<ExpressAddrRes> items = (List<ExpressAddrRes>) object;
                adapter.setItems(items);
                adapter.selectDefault();
                addrAddLl.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                break;
            case 1:
                adapter.addItem((ExpressAddrRes) object);
                addrAddLl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onClick(int id) {
        // Only the add prompt is handled here; the bar button reaches option() through the base
        // class.
        if (id == R.id.addr_add_ll) {
            option();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrItem items) {
        if (!items.isAllowed(getClass().getName()))
            return;
        if (items.viewType == 0 || items.viewType == 1 || items.viewType == 2) {
            // doRequest also calls queryAddresses, so each matching event starts the query twice.
            manager.queryAddresses();
            doRequest();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
