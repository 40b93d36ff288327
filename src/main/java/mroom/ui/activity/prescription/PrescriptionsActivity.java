/*
 * Hosts two tabbed pages, the pending page IllPatListPage and the paid page
 * PrescriptionDistributionPage, both given the patient from the "bean" extra and the hospital code
 * from "arg0". A ShippingCountTask request fetches how many orders are in delivery. The result
 * comes back through onBack, with action 300 carrying the count and 301 signalling failure. The
 * banner shows that count or a record label and opens ExpressActivity when tapped.
 * setDistributionCount adds a change to the count and setDistributionRest fetches it again. A
 * CountPage event with count 1 reloads both pages.
 */
package mroom.ui.activity.prescription;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageStringAdapter;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;

import lorrizo.ui.activity.express.ExpressActivity;

import mroom.R;
import mroom.net.invoice.ShippingCountTask;
import mroom.ui.prescription.IllPatListPage;
import mroom.ui.prescription.PrescriptionDistributionPage;
import mroom.ui.visit.CountPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrescriptionsActivity extends MBaseNormalBar {


    ShippingCountTask manager;
    private TextView distributionTv;
    private ImageView distributionIv;
    private MBasePageStringAdapter adapter;

    /**
     * Number of orders in delivery; setDistributionCount(int) keeps it at zero or above.
     */
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescriptions, true);
        setBarTvText(1, "处方检查");
        setBarBack();
        setBarColor();

        findViewById(R.id.prescription_distribution_rl).setOnClickListener(this);
        distributionTv = (TextView) findViewById(R.id.prescription_distribution_tv);
        distributionIv = (ImageView) findViewById(R.id.prescription_distribution_iv);

        TabLayout tab = (TabLayout) findViewById(R.id.view_pager_indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        // getViews and getTitles must list pages in the same order; the CountPage handler relies
        // on index 0 being pending and 1 being paid.
        adapter = new MBasePageStringAdapter(getViews(), getTitles());
        pager.setAdapter(adapter);
        tab.setupWithViewPager(pager);

        manager = new ShippingCountTask(this);
        EventBus.getDefault().register(this);

        // Called after manager is built, since doRequest uses it.
        doRequest();
    }


    @Override
    protected void doRequest() {
        manager.request();
    }

    //重新获取配送数量
    public void setDistributionRest(int count) {
        // The argument is ignored; the count is fetched again from the server.
        doRequest();
    }

    public void setDistributionCount(int count) {
        // The argument is a change, not a total; e.g. count 1 with -2 gives -1, which is clamped
        // to 0, so the banner shows the record label.
        this.count += count;
        if (this.count < 0) {
            this.count = 0;
        }
        setDistributionCount();
    }


    private void setDistributionCount() {
        // Zero shows the plain delivery-record label; any other count shows the in-delivery
        // message with the number.
        if (count == 0) {
            distributionIv.setImageResource(R.mipmap.prescription_distribution_record);
            distributionTv.setText("药品配送记录");
        } else {
            distributionIv.setImageResource(R.mipmap.prescription_distribution);
            distributionTv.setText("您有" + count + "个订单正在配送中");
        }
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.prescription_distribution_rl) {
            IntentHelper.startActivity(ExpressActivity.class);
        }
    }

    private ArrayList<MBaseViewPage> getViews() {
        IllPatRes patRes = (IllPatRes) getObjectExtra("bean");
        String hoscode = getStringExtra("arg0");
        ArrayList<MBaseViewPage> pagerList = new ArrayList<>();
        pagerList.add(new IllPatListPage(this, patRes, hoscode));
        pagerList.add(new PrescriptionDistributionPage(this, patRes, hoscode));
        return pagerList;
    }

    private ArrayList<String> getTitles() {
        ArrayList<String> listValues = new ArrayList<>();
        listValues.add("待支付");
        listValues.add("已支付");
        return listValues;
    }

    @Override
    public void onBack(int action, Object obj, String orderId, String money) {
        switch (action) {
            case 300:
                loadingSucceed();
                // A null result ends loading but leaves count and the banner unchanged; otherwise
                // the cast unboxes an Integer.
                if (obj == null) break;
                count = (int) obj;
                setDistributionCount();
                break;
            case 301:
                loadingFailed();
                break;
        }
        // The base handler still runs for every action, including ones handled above.
        super.onBack(action, obj, orderId, money);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CountPage countPage) {
        if (!countPage.isAllowed(getClass().getName())) return;
        if (countPage.count != 1) return;
        // Both pages reload, as a payment can move orders from one tab to the other.
        adapter.pagers.get(0).doRequest();
        adapter.pagers.get(1).doRequest();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
