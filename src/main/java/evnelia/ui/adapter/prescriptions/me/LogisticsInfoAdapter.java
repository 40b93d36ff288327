/*
 * Binds each LogisticsInfoRes to one evnelia_item_logistics row and shows only its logisticsName.
 */
package evnelia.ui.adapter.prescriptions.me;

import android.content.Context;

import evnelia.R;
import evnelia.net.res.logistics.LogisticsInfoRes;
import modulebase.ui.adapter.BaseDataAdapter;

/**
 * 描述：物流信息adapter
 */
public class LogisticsInfoAdapter extends BaseDataAdapter<LogisticsInfoRes> {

    public LogisticsInfoAdapter(Context context) {
        super(context, R.layout.evnelia_item_logistics);
    }

    @Override
    public void convertAt(ViewHolder viewHolder, LogisticsInfoRes item, int position) {
        // Only the logistics name is drawn for each row, and every other field of the response is
        // ignored here.
        viewHolder.setText2(R.id.logistics_name_tv,item.logisticsName);
    }
}
