/*
 * Lists the drugs of a Western-medicine prescription, one row per RecipeOrderInfo, with name,
 * specification, quantity, usage, frequency, days, stock and remarks. Most optional fields are
 * drawn only when their source data is present, and items are read straight from the inherited
 * list. The price is formatted from the unit price but kept invisible. The constructor that takes
 * a status sets the isPrice flag from that status.
 */
package evnelia.ui.adapter.prescriptions.me;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import evnelia.R;
import evnelia.net.res.prescriptions.RecipeOrderInfo;

public class PreDetailsWesternAdapter extends AbstractRecyclerAdapter<RecipeOrderInfo, PreDetailsWesternAdapter.ViewHolder> {
    /**
     * Stays true unless the adapter was built with status "ISSUE" or "AUDIT".
     */
    private boolean isPrice = true;

    public PreDetailsWesternAdapter() {
        super();
    }

    public PreDetailsWesternAdapter(String status) {
        super();
        // TextUtils.equals accepts null, so a null status leaves isPrice true.
        if (TextUtils.equals("ISSUE", status) || TextUtils.equals("AUDIT", status)) {
            isPrice = false;
        }
    }

    @Override
    protected ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.evnelia_item_pre_details_western, parent, false));
    }

    @Override
    protected void onCreateData(ViewHolder viewHolder, int position) {
        RecipeOrderInfo recipeOrderInfo = list.get(position);
        viewHolder.drugNameTv.setText(recipeOrderInfo.drugName);
        String specStr;
        // A null specification becomes "" so the later setText never gets null.
        specStr = recipeOrderInfo.drugSpecification;
        if (specStr == null) {
            specStr = "";
        }


        int amount = recipeOrderInfo.amount;
        // These setText calls clear their view in an else branch, so a recycled row does not keep
        // the earlier row's text when a field is missing here.
        if (recipeOrderInfo.recipeHosDrug != null) {
            String orign = "库存 :" + recipeOrderInfo.recipeHosDrug.inventory;
            viewHolder.drugOriginTv.setText(orign);
        } else {
            viewHolder.drugOriginTv.setText("");
        }
        // The specification is shown only when dosageUnit is non-empty, and the text may still be
        // "" after the null check above.
        if (!TextUtils.isEmpty(recipeOrderInfo.dosageUnit)) {
            viewHolder.drugSpecificationTv.setText(specStr);
        } else {
            viewHolder.drugSpecificationTv.setText("");
        }
        if (!TextUtils.isEmpty(recipeOrderInfo.drugUnit)) {
            viewHolder.drugNumberTv.setText("　　x" + amount + recipeOrderInfo.drugUnit);
        } else {
            viewHolder.drugNumberTv.setText("");
        }
        // The unit price is divided by 100.0 before MoneyFormat, so 1250 becomes 12.5. The next
        // line hides the view with INVISIBLE, which keeps its space in the row.
        viewHolder.drugPriceTv.setText(MoneyFormat.format(recipeOrderInfo.drugUnitPrice / 100.0D));

        viewHolder.drugPriceTv.setVisibility(View.INVISIBLE);//隐藏价格
        // All three fields are needed. For example, admission "口服", dosage "1" and dosageUnit "片"
        // give "口服  1片/次".
        if (!TextUtils.isEmpty(recipeOrderInfo.admission) && !TextUtils.isEmpty(recipeOrderInfo.dosage) && !TextUtils.isEmpty(recipeOrderInfo.dosageUnit)) {
            String str = recipeOrderInfo.admission + "  " + recipeOrderInfo.dosage + recipeOrderInfo.dosageUnit + "/次";
            viewHolder.drugUseTv.setText(str);
        } else {
            viewHolder.drugUseTv.setText("");
        }
        if (!TextUtils.isEmpty(recipeOrderInfo.frequencyName)) {
            viewHolder.drugDosageUnitTv.setText(recipeOrderInfo.frequencyName + "");
        }

        // A useDays of 0 is treated as not given, so no duration text is set.
        if (recipeOrderInfo.useDays != 0) {
            viewHolder.drugUseDaysTv.setText("用药" + recipeOrderInfo.useDays + "天");
        }
        String remark = recipeOrderInfo.remarks;
        // GONE collapses the remark line when there is no remark, so the row shrinks instead of
        // keeping a blank gap.
        if (!TextUtils.isEmpty(remark)) {
            viewHolder.drugRemarkTv.setText("补充说明：" + remark);
            viewHolder.drugRemarkTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.drugRemarkTv.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each child view once when the row is inflated, so binding reuses them.
     */
    public class ViewHolder extends BaseHolder {

        private TextView drugPriceTv;
        private TextView drugNameTv;
        private TextView drugSpecificationTv;
        private TextView drugNumberTv;
        private TextView drugUseTv;
        private TextView drugRemarkTv;
        private TextView drugDosageUnitTv;
        private TextView drugUseDaysTv;
        private TextView drugOriginTv;

        public ViewHolder(View itemView) {
            super(itemView);
            drugPriceTv = itemView.findViewById(R.id.drug_price_tv);
            drugNameTv = itemView.findViewById(R.id.drug_name_tv);
            drugSpecificationTv = itemView.findViewById(R.id.drug_specification_tv);
            drugNumberTv = itemView.findViewById(R.id.drug_number_tv);
            drugUseTv = itemView.findViewById(R.id.drug_use_tv);
            drugRemarkTv = itemView.findViewById(R.id.drug_remark_tv);
            drugDosageUnitTv = itemView.findViewById(R.id.drug_dosage_unit_tv);
            drugUseDaysTv = itemView.findViewById(R.id.drug_use_days_tv);
            drugOriginTv = itemView.findViewById(R.id.drug_origin_tv);
        }
    }
}
