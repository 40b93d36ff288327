/*
 * Lists a patient's unpaid project fees, shows the price of the current selection, and passes the
 * selected items to a payment activity. onViewCreated builds the list adapter, which is given this
 * page, and the unpaid-fee request, then starts the request. onBack fills the adapter with the
 * result. The public showPrice updates the price text and the select-all icon and stores a rounded
 * total. onClick later puts that total, together with the adapter's identification numbers, into
 * the payment data.
 */
package mhos.ui.pay.project;

import modulebase.util.TextViewUtils;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.jalvalio.utils.JsonUtil;

import java.util.List;

import mhos.AppResources;
import mhos.net.pay.ProjectPayUnpaidRequest;
import mhos.net.res.paydata.ProjectPayRes;
import mhos.ui.activity.pay.HosPayExamineActivity;
import mhos.ui.adapter.examine.ProjectPayListAdapter;
import mhos.ui.bean.PayExamineData;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.util.ToastUtils;

public class ExamineProjectPayPage extends MBaseViewPage implements View.OnClickListener {

    TextView priceText;
    ListView listView;
    TextView allPriceText;
    private ProjectPayListAdapter adapter;

    private ProjectPayUnpaidRequest payRequest;
    private IllPatRes patient;
    private View payButton;
    private List<ProjectPayRes> items;
    private String hosId, cardNo;
    /**
     * The last non-zero price passed to showPrice, rounded to three decimals; it is copied into
     * the payment data when the pay button is tapped.
     */
    private double total;

    public ExamineProjectPayPage(Context context, IllPatRes patient, String hosId, String cardNo) {
        super(context, true);
        this.patient = patient;
        this.hosId = hosId;
        this.cardNo = cardNo;
    }

    @Override
    protected void onViewCreated() {
        setContentView(AppResources.LayoutRes.hos_pager_examine_project_pay);

        allPriceText = (TextView) findViewById(AppResources.IdRes.pay_price_all_tv);//可点击视图
        priceText = (TextView) findViewById(AppResources.IdRes.pay_price_tv);

        listView = (ListView) findViewById(AppResources.IdRes.lv);
        payButton = findViewById(AppResources.IdRes.pay_tv);
        payButton.setOnClickListener(this);
        payButton.setVisibility(View.GONE);

        // This is the same view as allPriceText; tapping it toggles select-all.
        findViewById(AppResources.IdRes.pay_price_all_tv).setOnClickListener(this);

        adapter = new ProjectPayListAdapter(this, hosId);
        listView.setAdapter(adapter);

        // The price starts at zero until showPrice is called.
        priceText.setText(MoneyFormat.format(0.0));
        payButton.setVisibility(View.VISIBLE);

        payRequest = new ProjectPayUnpaidRequest(this);
        payRequest.setUnpaidParams(hosId, patient.patId, patient.id, patient.getCompatRecordNumber());
        doRequest();
    }

    @Override
    public void doRequest() {
        payRequest.request();
    }

    /**
     * A price of exactly 0 shows zero with the unselected icon and leaves total unchanged.
     */
    public void showPrice(double price, boolean showAll, boolean canEdit) {
        if (price == 0) {
            priceText.setText(MoneyFormat.format(0.0));
            TextViewUtils.setTextWithDrawable(context, allPriceText, AppResources.DrawableRes.pay_option_false, "", 0);
        } else {
            // Rounds to three decimals: 12.3456 becomes 12345.6, rounds to 12346 and is stored as
            // 12.346.
            double value = price * 1000;
            int money = (int) Math.round(value);
            total = money / 1000.000;
            priceText.setText(MoneyFormat.format(total));
            // canEdit takes priority over showAll; with neither set, the unselected icon is kept.
            int back = AppResources.DrawableRes.pay_option_false;
            if (canEdit)
                back = AppResources.DrawableRes.pay_option_fixation;
            else if (showAll)
                back = AppResources.DrawableRes.pay_option_true;
            TextViewUtils.setTextWithDrawable(context, allPriceText, back, "", 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.IdRes.pay_price_all_tv) {//全选
            // With an empty list there is nothing to toggle, so the click is ignored.
            if (adapter.getCount() == 0)
                return;
            adapter.toggleAll();
        } else if (id == AppResources.IdRes.pay_tv) {
            String keys = adapter.getIdentificationNumbers();
            // An empty key string means nothing is selected, so the user is told the total cannot
            // be 0 and payment is not opened.
            if ("".equals(keys)) {
                ToastUtils.showToast("总金额不能为0");
                return;
            }
            PayExamineData data = new PayExamineData();
            data.hosId = hosId;
            data.payKey = keys;
            data.type = "1";
            data.patName = patient.commpatName;
            data.patId = patient.patId;
            data.patCardId = patient.id;
            // total holds the value from the most recent showPrice call with a non-zero price.
            data.price = total;
            data.hosPatid = patient.getCompatRecordNumber();
            Logger.logError("", JsonUtil.toJson(data));
            IntentHelper.startActivityWithBean(HosPayExamineActivity.class, data);
        }
    }

    @Override
    public void onBack(int action, Object resObj, String url, String resJson) {
        // The url passed on to the base class is cleared on success and left as given for other
        // actions.
        String msgTv = url;
        switch (action) {
            case 300:
                items = (List<ProjectPayRes>) resObj;
                msgTv = "";
                loadingSucceed();
                adapter.setPayList(items);
                // The pay button is shown only when the adapter has rows; with none, the button is
                // hidden and the price reset to zero.
                if (adapter.getCount() > 0)
                    payButton.setVisibility(View.VISIBLE);
                else {
                    payButton.setVisibility(View.GONE);
                    priceText.setText(MoneyFormat.format(0.0));
                }
                loadingSucceed();
                break;
            // Any other action marks the page as failed.
            default:
                loadingFailed();
                break;
        }
        super.onBack(action, resObj, msgTv, resJson);
    }
}
