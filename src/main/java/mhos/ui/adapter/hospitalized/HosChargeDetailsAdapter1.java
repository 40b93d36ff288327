/*
 * Binds a hospital stay cost list into a RecyclerView, one CostList per row. Each row shows either
 * a header (a name and an amount in the summary layout) or a cost line (name, subtotal, and unit
 * price times quantity). setViewData fills the holder from the entry at that position and also
 * reads the entry before it to decide the divider. The todayCharge text set from outside is read
 * only while row 0 is being bound.
 */
package mhos.ui.adapter.hospitalized;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import mhos.R;
import mhos.net.res.hospitalized.CostList;

/**
 * 功能描述：
 *   住院费用清单适配器
 *
 */
public class HosChargeDetailsAdapter1 extends AbstractRecyclerAdapter<CostList, HosChargeDetailsAdapter1.ChargeDetailsHolder> {

    /**
     * This is formatted with MoneyFormat only at bind time, so a later change shows up only after
     * row 0 is bound again.
     */
    private String todayCharge;

    public void setTodayCharge(String todayCharge) {
        this.todayCharge = todayCharge;
    }

    @Override
    protected ChargeDetailsHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_hospitalized_charge_details, parent,false);
        return new ChargeDetailsHolder(itemView);
    }

    @Override
    protected void onCreateData(ChargeDetailsHolder holder, int position) {
        setViewData(holder, position);
    }

    /**
     * 设置holder数据
     * @param holder
     * @param position
     */
    private void setViewData(ChargeDetailsHolder holder, int position){
        CostList data = list.get(position);

        // 当日费用合计
        if (position == 0){
            // The isGroup and else branches below run after this block and set the same views
            // again, so the final text and visibility of row 0 come from whichever of them
            // applies.
            holder.todayChargeHintText.setText("当日费用合计");
            holder.todayChargeValueText.setText(MoneyFormat.format(todayCharge));

            holder.todayChargeLayout.setVisibility(View.VISIBLE);
            holder.projectChargeLayout.setVisibility(View.GONE);
            holder.projectLineView.setVisibility(View.GONE);
        }

        // 分组标题
        if (data.isGroup){
            // Group entries reuse the summary layout for their own chargeName and amount. For a
            // group at row 0 this replaces the texts set just above.
            holder.todayChargeHintText.setText(data.chargeName);
            holder.todayChargeValueText.setText(MoneyFormat.format(data.amount));

            holder.todayChargeLayout.setVisibility(View.VISIBLE);
            holder.projectChargeLayout.setVisibility(View.GONE);
            holder.projectLineView.setVisibility(View.GONE);
        }

        // 详细内容
        else {
            holder.projectNameText.setText(data.costName);
            holder.projectChargeValueText.setText(MoneyFormat.format(data.costSubtotal));

            // 规格处理
            String chargeFormatStr = data.costUnit;
            // A unit is wrapped in parentheses, and an empty or null unit adds nothing. Quantity 3
            // with unit "box" ends in "x3(box)"; without a unit it ends in "x3".
            if (!TextUtils.isEmpty(chargeFormatStr)){
                chargeFormatStr = "(" + chargeFormatStr + ")";
            } else {
                chargeFormatStr = "";
            }
            holder.projectCountText.setText(MoneyFormat.format(data.costUnitPrice) + "x" + data.costQuantity + chargeFormatStr);

            // Holders are reused between group rows and cost rows, so each cost line must switch
            // the summary layout off and the item layout on.
            holder.todayChargeLayout.setVisibility(View.GONE);
            holder.projectChargeLayout.setVisibility(View.VISIBLE);
        }

        // 详细项目分割线设置
        boolean haveSpace = position != 0 && data.isGroup;
        // The gap appears only above group headers that are not the first row. A group at position
        // 5 gets it, a group at position 0 does not, and cost lines never do.
        holder.projectSpaceView.setVisibility(haveSpace ? View.VISIBLE : View.GONE);

        // 详细内容间分割线设置
        boolean upData = position > 0 ? list.get(position-1).isGroup : false;
        // This runs after both branches and overrides the line visibility they set. The line is
        // hidden only when the previous entry is a group, and row 0 always shows it.
        holder.projectLineView.setVisibility(upData ? View.GONE : View.VISIBLE);
    }

    // 费用明细
    class ChargeDetailsHolder extends BaseHolder {

        // 项目分割线
        View projectLineView, projectSpaceView;

        // 费用清单
        LinearLayout todayChargeLayout;
        TextView todayChargeHintText, todayChargeValueText;

        // 详细内容清单
        RelativeLayout projectChargeLayout;
        TextView projectNameText, projectCountText, projectChargeValueText;

        /**
         * Looks up each view once per inflated row. The casts require today_charge_ll to be a
         * LinearLayout and project_charge_ll to be a RelativeLayout in the layout.
         */
        public ChargeDetailsHolder(View itemView) {
            super(itemView);
            projectLineView = itemView.findViewById(R.id.project_line_view);
            projectSpaceView = itemView.findViewById(R.id.project_space_view);

            todayChargeLayout = (LinearLayout) itemView.findViewById(R.id.today_charge_ll);
            todayChargeHintText = (TextView) itemView.findViewById(R.id.today_charge_hint_tv);
            todayChargeValueText = (TextView) itemView.findViewById(R.id.today_charge_value_tv);

            projectChargeLayout = (RelativeLayout) itemView.findViewById(R.id.project_charge_ll);
            projectNameText = (TextView) itemView.findViewById(R.id.project_name_tv);
            projectChargeValueText = (TextView) itemView.findViewById(R.id.project_charge_value_tv);
            projectCountText = (TextView) itemView.findViewById(R.id.project_count_tv);
        }
    }

}
