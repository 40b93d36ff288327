/*
 * Binds the drug lines of a prescription, using a different item layout and a different set of
 * fields for recipeType WESTERN_RECIPE than for any other type. The constructor picks the layout
 * and convertAt makes the same check on the stored recipeType, so the view ids it writes always
 * exist in the inflated layout.
 */
package evnelia.ui.adapter.continuation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import evnelia.R;
import evnelia.net.res.prescriptions.RecipeOrderInfo;

import modulebase.ui.adapter.BaseDataAdapter;

/**
 *    Describe: 处方详情 ---药品详情
 */

public class RecipeDrugsAdapter extends BaseDataAdapter<RecipeOrderInfo> {


    /**
     * Fixed for the adapter's lifetime, because the layout chosen from it in the constructor
     * cannot change afterwards.
     */
    private String recipeType;

    public RecipeDrugsAdapter(Context context, String recipeType) {
        // TextUtils.equals is null-safe, so a null recipeType selects the second layout.
        super(context, TextUtils.equals(recipeType, "WESTERN_RECIPE") ?
                R.layout.item_hist_con_pres_wes_drugs : R.layout.item_hist_con_pres_chin_drugs);
        this.recipeType = recipeType;
    }

    @Override
    public void convertAt(ViewHolder holder, RecipeOrderInfo info, int position) {
        holder.setText2(R.id.drug_name_tv, info.drugName);

        if (TextUtils.equals("WESTERN_RECIPE", recipeType)) {
            holder.setText2(R.id.drug_specification_tv, info.drugSpecification);
            holder.setText2(R.id.drug_unit_tv, info.drugUnit);
            holder.setText2(R.id.amount_tv, info.amount + "");
            holder.setText2(R.id.drug_number_tv, info.admission);
            holder.setText2(R.id.drug_remark_tv, info.remarks);
        } else {
            // Dosage and unit are joined with no separator into one text.
            holder.setText2(R.id.unit_tv, info.dosage+info.drugUnit);
            // "".equals is null-safe: a null admission takes the else branch and is shown. The
            // else branch sets VISIBLE again so a recycled row hidden earlier reappears.
            if ("".equals(info.admission)){
                // INVISIBLE keeps the view's space in the row, so the layout does not shift.
                holder.setVisibility2(R.id.drug_usage_tv,View.INVISIBLE);
            }else {
                holder.setText2(R.id.drug_usage_tv, info.admission);
                holder.setVisibility2(R.id.drug_usage_tv,View.VISIBLE);
            }
        }
    }
}
