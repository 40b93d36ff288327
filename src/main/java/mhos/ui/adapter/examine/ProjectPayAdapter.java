/*
 * Turns ProjectPayInfoRes entries into PayCompleteDetailsData rows and draws each row according to
 * its type. Type 1 is a group header with an amount, type 2 is a project row with unit price,
 * unit, quantity and computed total, and type 3 is a plain name and price item. setData produces
 * only type 2 rows, one per entry. Each bind first hides every section and then shows the ones its
 * type needs, so a recycled row never keeps sections from an earlier type. createItemView uses
 * android.icu DecimalFormat, which is why it carries the API 24 target.
 */
package mhos.ui.adapter.examine;

import android.annotation.TargetApi;
import android.icu.text.DecimalFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.view.line.DashLineView;
import com.list.library.adapter.basic.BaseListAdapter;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import mhos.AppResources.IdRes;
import mhos.AppResources.LayoutRes;
import mhos.net.res.paydata.ProjectPayInfoRes;
import mhos.ui.bean.PayCompleteDetailsData;

public class ProjectPayAdapter extends BaseListAdapter<PayCompleteDetailsData> {
    private DecimalFormat decimalFormat;

    /**
     * A null list returns without touching the current items. Otherwise the rows from buildItems
     * for each index are joined in order and replace the adapter contents through setItems.
     */
    public void setData(List<ProjectPayInfoRes> projectPayInfoRes, String paykind) {
        List<PayCompleteDetailsData> items = new ArrayList<>();
        if (projectPayInfoRes == null) return;
        for (int i = 0; i < projectPayInfoRes.size(); i++) {
            items.addAll(buildItems(projectPayInfoRes, i));
        }
        super.setItems(items);
    }

    private List<PayCompleteDetailsData> buildItems(List<ProjectPayInfoRes> projectPayInfoRes, int position) {
        List<PayCompleteDetailsData> temp = new ArrayList<>();
        // Null or empty input gives an empty list. Otherwise the result is exactly one type 2 row,
        // copying projecttype, price, unit and itemnumber from the entry at position.
        if (projectPayInfoRes == null || projectPayInfoRes.size() == 0) return temp;
        PayCompleteDetailsData data = new PayCompleteDetailsData();
        data.type = 2;
        data.projectName = projectPayInfoRes.get(position).projecttype;
        data.projectPrice = projectPayInfoRes.get(position).price;
        data.unit = projectPayInfoRes.get(position).unit;
        data.quantity = projectPayInfoRes.get(position).itemnumber;
        temp.add(data);
        return temp;
    }

    @Override
    @TargetApi(24)
    protected View createItemView(int position, View itemView, ViewGroup parent) {
        PayHolder holder;
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.hos_item_project_pay_complete_details, null);
            holder = new PayHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (PayHolder) itemView.getTag();
        }

        PayCompleteDetailsData data = items.get(position);
        // Every section starts hidden, so the switch below only has to turn on what its type uses.
        holder.groupLineView.setVisibility(View.GONE);
        holder.groupImaginaryView.setVisibility(View.GONE);
        holder.projectLineView.setVisibility(View.GONE);
        holder.groupNameTv.setVisibility(View.GONE);
        holder.projectRl.setVisibility(View.GONE);
        holder.itemRl.setVisibility(View.GONE);

        switch (data.type) {
            case 1:
                holder.groupNameTv.setText(data.title);
                holder.menryTv.setText(data.projectPrice);
                holder.groupNameTv.setVisibility(View.VISIBLE);
                // The group divider appears only above headers that are not the first row.
                if (position > 0) {
                    holder.groupLineView.setVisibility(View.VISIBLE);
                }
                break;

            case 2:
                // project name
                holder.projectNameTv.setText(data.projectName);
                // price
                BigDecimal price = new BigDecimal(Double.parseDouble(data.projectPrice));
                BigDecimal quantity = new BigDecimal(Double.parseDouble(data.quantity));

                BigDecimal result = quantity.multiply(price);
                // The "0.00" pattern always renders the unit price with two decimals, for example
                // 12.5 becomes "12.50", before MoneyFormat.format is applied.
                decimalFormat = new DecimalFormat("0.00");

                holder.itemNameTv.setText(MoneyFormat.format(decimalFormat.format(price)) + "/" + data.unit + "" + data.quantity);

                String sumMenry = "";

                // NumberFormat.getInstance follows the default locale, so grouping separators can
                // appear. It shows at least two fraction digits and by default at most three:
                // 1234.5 becomes "1,234.50" in an English locale.
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMinimumFractionDigits(2);
                sumMenry = numberFormat.format(result);

                holder.projectPriceTv.setText(sumMenry);

                holder.projectRl.setVisibility(View.VISIBLE);
                holder.projectLineView.setVisibility(View.GONE);
                holder.itemRl.setVisibility(View.VISIBLE);
                break;

            // Type 3 fills and shows only the item section.
            case 3:
                holder.itemNameTv.setText(data.projectName);
                holder.itemPriceTv.setText(MoneyFormat.format(data.projectPrice));
                holder.itemRl.setVisibility(View.VISIBLE);
                break;

            // Unknown types leave every section hidden, so the row shows nothing.
            default:
                break;
        }
        return itemView;
    }

    /**
     * Caches the subviews of all three sections, because one layout serves every row type.
     */
    class PayHolder {
        TextView menryTv, groupNameTv, projectNameTv, projectPriceTv, itemNameTv, itemPriceTv;
        View groupImaginaryView, groupLineView, projectLineView;
        RelativeLayout projectRl, itemRl;

        PayHolder(View v) {
            menryTv = (TextView) v.findViewById(IdRes.menry_tv);
            groupLineView = v.findViewById(IdRes.group_line_view);
            groupNameTv = (TextView) v.findViewById(IdRes.group_name_tv);
            groupImaginaryView = (DashLineView) v.findViewById(IdRes.group_imaginary_view);

            projectLineView = v.findViewById(IdRes.project_line_view);
            projectRl = (RelativeLayout) v.findViewById(IdRes.project_rl);
            projectNameTv = (TextView) v.findViewById(IdRes.project_name_tv);
            projectPriceTv = (TextView) v.findViewById(IdRes.project_price_tv);

            itemRl = (RelativeLayout) v.findViewById(IdRes.item_rl);
            itemNameTv = (TextView) v.findViewById(IdRes.item_name_tv);
            itemPriceTv = (TextView) v.findViewById(IdRes.item_price_tv);
        }
    }
}
