/*
 * Shows each pharmacy in a list with its name on one line and its distance and address together on
 * a second line.
 */
package evnelia.ui.adapter.pharmacy;

import android.content.Context;

import evnelia.R;
import evnelia.net.res.prescriptions.SysHos;

import modulebase.ui.adapter.BaseDataAdapter;

/**
 *    Describe: 药房适配器
 */

public class PharmacyAdapter extends BaseDataAdapter<SysHos> {

    public PharmacyAdapter(Context context) {
        super(context, R.layout.evnelia_item_pharmacy);
    }

    @Override
    public void convertAt(ViewHolder holder, SysHos sysHos, int position) {
        holder.setText2(R.id.pharmacy_name_tv, sysHos.hosName);
        // Distance and address share one TextView, separated by two spaces.
        holder.setText2(R.id.distance_tv, sysHos.getDistan() + "  " + sysHos.hosAddress);
    }
}
