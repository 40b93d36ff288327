/*
 * Pop-up that lists a prescription's orders in a height-capped list and closes when its dismiss
 * view is tapped. showPrescriptions loads the orders into the adapter made in the constructor,
 * switches on the adapter's item clicks and attaches the adapter.
 */
package evnelia.ui.view.popup;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import evnelia.R;
import evnelia.net.res.prescriptions.RecipeOrderRes;
import evnelia.ui.adapter.continuation.ConPreDetailsDrugsAdapter;
import evnelia.ui.view.MaxHeightRecyclerView;

import modulebase.ui.win.popup.BasePopupWindow;

public class PrescriptionPopup extends BasePopupWindow implements AdapterView.OnItemClickListener {

    /**
     * MaxHeightRecyclerView lets a maxHeight set in the layout cap this list, so long
     * prescriptions scroll inside the pop-up.
     */
    public MaxHeightRecyclerView recyclerView;
    public ConPreDetailsDrugsAdapter drugsAdapter;

    public PrescriptionPopup(Activity activity) {
        super(activity);
        drugsAdapter = new ConPreDetailsDrugsAdapter(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.evnelia_popup_look_pres);
        recyclerView = (MaxHeightRecyclerView) findView(R.id.pre_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        findView(R.id.dismiss).setOnClickListener(this);
    }

    public void showPrescriptions(List<RecipeOrderRes> dataList) {
        drugsAdapter.setData(dataList);
        drugsAdapter.setOnItemClickListener(true);
        recyclerView.setAdapter(drugsAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the dismiss view is registered with this listener, so any click here closes the
        // pop-up.
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
    }
}
