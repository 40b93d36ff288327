/*
 * Lists estimated charges from ChargesBean items with a total, under a note that payment is due
 * once medical staff have fixed the home visit time. showCosts relies on the views bound by
 * initViews.
 */
package dranodor.ui.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Spanned;
import android.widget.ListView;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;

import java.math.BigDecimal;
import java.util.List;

import modulebase.ui.win.popup.BasePopupWindow;
import dranodor.R;
import dranodor.net.res.nurse.ChargesBean;
import dranodor.ui.adapter.nurse.EstimatedCostAdapter;

public class EstimatedCostPopup extends BasePopupWindow {

    private TextView moneyView;
    private TextView estimatedCostView;
    private ListView costListView;
    private EstimatedCostAdapter costAdapter;

    public EstimatedCostPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mdoc_popup_estimated_cost);
        bindViews();
    }

    private void bindViews() {
        moneyView = (TextView) findView(R.id.money_tv);
        estimatedCostView = (TextView) findView(R.id.estimated_cost_tv);
        costListView = (ListView) findView(R.id.estimated_cost_lv);
        costAdapter = new EstimatedCostAdapter(activity);
        costListView.setAdapter(costAdapter);
    }

    @SuppressLint("SetTextI18n")
    public void showCosts(List<ChargesBean> list, BigDecimal money) {
        Spanned spanned = MoneyFormat.getColorSpanned(new String[]{"#666666", "#4A90E2", "#666666"}, new String[]{"费用将在医护人员为您", "确定上门服务时间后", "支付"});
        estimatedCostView.setText(spanned);
        costAdapter.replaceAll(list);
        // The total is the BigDecimal's string form after a yuan sign, so a value built from
        // "12.50" shows as "￥12.50" with its scale kept.
        moneyView.setText("￥" + money);
    }
}
