/*
 * Binds each prescription order in a RecyclerView list to one row showing a type tag drawable, the
 * order number and the drug type, and opens that order's details screen when a row is tapped. Rows
 * are inflated in onCreateHolder, filled in onCreateData from the item at the bound position, and
 * onItemViewClick reads the same item again to get the id it passes on.
 */
package evnelia.ui.adapter.continuation;

import modulebase.util.TextViewUtils;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import evnelia.R;
import evnelia.net.res.prescriptions.RecipeOrderRes;
import evnelia.ui.activity.prescription.me.MePreDetailsActivity;

import modulebase.util.IntentHelper;

/**
 *    Describe: 处方单适配器
 */

public class ConPreDetailsDrugsAdapter extends AbstractRecyclerAdapter<RecipeOrderRes, ConPreDetailsDrugsAdapter.PreDetailsDrugsHolder> {

    /**
     * Kept for TextViewUtils, which needs a Context to set the tag drawable.
     */
    private Context context;

    public ConPreDetailsDrugsAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected PreDetailsDrugsHolder onCreateHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_continuation_details_drugs, viewGroup, false);
        return new PreDetailsDrugsHolder(view);
    }

    @Override
    protected void onCreateData(PreDetailsDrugsHolder relaxHolder, int position) {
        RecipeOrderRes res = (RecipeOrderRes) getItem(position);

        // The tag drawable is chosen by orderType; the drug-type text is set afterwards on the
        // same TextView.
        if ("".equals(res.orderType)) {
            TextViewUtils.setTextWithDrawable(context, relaxHolder.typeTextView, R.drawable.drugs_tag1, "", 0);
        } else {
            TextViewUtils.setTextWithDrawable(context, relaxHolder.typeTextView, R.drawable.drugs_tag2, "", 0);
        }

        // String concatenation turns the order number into text whatever its type, so a null shows
        // as the word null.
        relaxHolder.numberTextView.setText(res.orderNo + "");
        relaxHolder.typeTextView.setText(res.getDrugType());
    }

    @Override
    public void onItemViewClick(View view, int i) {
        // The order id is passed as the only element of the extras array given to IntentHelper.
        IntentHelper.startActivity(MePreDetailsActivity.class, new String[]{((RecipeOrderRes) getItem(i)).id});
    }


    /**
     * Looks up the row's views once per inflated item so that binding does no findViewById calls.
     */
    class PreDetailsDrugsHolder extends BaseHolder {

        private RelativeLayout prescriptionLayout;
        private TextView typeTextView, numberTextView;

        public PreDetailsDrugsHolder(View itemView) {
            super(itemView);
            prescriptionLayout = (RelativeLayout) itemView.findViewById(R.id.pre_rl);
            typeTextView = (TextView) itemView.findViewById(R.id.pre_type_tv);
            numberTextView = (TextView) itemView.findViewById(R.id.pre_number_tv);
        }
    }

}
