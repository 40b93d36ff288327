/*
 * Binds each hospital card into the lorrizo_item_pat_card layout, showing its hosPatid followed by
 * the text from getHosPatidTypeString in card_tv.
 */
package lorrizo.ui.adapter.cards;

import android.content.Context;

import app.resources.R;

import java.util.List;

import modulebase.net.res.pat.HospitalCard;
import modulebase.ui.adapter.BaseDataAdapter;

public class HospitalCardAdapter extends BaseDataAdapter<HospitalCard>{
    public HospitalCardAdapter(Context context, List<HospitalCard> data) {
        super(context, data, R.layout.lorrizo_item_pat_card);
    }

    @Override
    public void convertAt(ViewHolder viewHolder, HospitalCard hospitalCard, int position) {
        // No separator is added, so the id and the type text run together.
        viewHolder.setText2(R.id.card_tv,hospitalCard.hosPatid+hospitalCard.getHosPatidTypeString());
    }
}
