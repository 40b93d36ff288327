/*
 * Lists the drugs of a Chinese-medicine prescription, one row per RecipeOrderInfo. Each row shows
 * the drug name, the dose with its unit, the stock from the attached hospital drug record, and the
 * administration method unless it is "煎服".
 */
package evnelia.ui.adapter.prescriptions.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import evnelia.R;
import evnelia.net.res.prescriptions.RecipeOrderInfo;

public class PreDetailsChineseAdapter extends AbstractRecyclerAdapter<RecipeOrderInfo, PreDetailsChineseAdapter.ChineseDetailsViewHolder> {

    @Override
    protected ChineseDetailsViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ChineseDetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.evnelia_item_pre_chinese_details, parent, false));
    }

    @Override
    protected void onCreateData(ChineseDetailsViewHolder viewHolder, int position) {

        RecipeOrderInfo recipeOrderInfo = getItem(position);
        viewHolder.drugNameTv.setText(recipeOrderInfo.drugName);
        // Dose and unit are joined with no separator, so dosage "10" with drugUnit "g" shows
        // "10g".
        viewHolder.unitTv.setText(recipeOrderInfo.dosage + recipeOrderInfo.drugUnit);
        // recipeHosDrug is read without a null check, so every item bound here needs one.
        viewHolder.originTv.setText("库存 :" + recipeOrderInfo.recipeHosDrug.inventory);
        // INVISIBLE keeps the usage slot's space so the row layout does not shift. The else branch
        // sets VISIBLE again because a recycled holder may have been hidden by an earlier "煎服"
        // row.
        if ("煎服".equals(recipeOrderInfo.admission)) {
            viewHolder.usageTv.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.usageTv.setText(recipeOrderInfo.admission);
            viewHolder.usageTv.setVisibility(View.VISIBLE);
        }

    }

    class ChineseDetailsViewHolder extends BaseHolder {

        public TextView drugNameTv;

        public TextView unitTv;

        public TextView usageTv;

        public TextView originTv;

        public ChineseDetailsViewHolder(View itemView) {
            super(itemView);
            drugNameTv = itemView.findViewById(R.id.drug_name_tv);
            unitTv = itemView.findViewById(R.id.unit_tv);
            usageTv = itemView.findViewById(R.id.drug_usage_tv);
            originTv = itemView.findViewById(R.id.drug_origin_tv);
        }
    }
}
