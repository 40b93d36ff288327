/*
 * Binds each HospitalCard into a row showing its type label and hosPatid. Tapping a row posts a
 * HospitalCardItem on the default EventBus, aimed at CardHisHosActivity, so a subscriber can open
 * that card. The hospital id given at construction is stamped onto the card before the event is
 * posted.
 */
package lorrizo.ui.adapter.cards.his;

import android.content.Context;
import android.view.View;

import app.resources.R;

import modulebase.net.res.pat.HospitalCard;
import modulebase.ui.adapter.BaseDataAdapter;

import lorrizo.ui.activity.cards.his.CardHisHosActivity;
import lorrizo.ui.event.HospitalCardItem;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:多卡信息，多卡信息之诊疗卡信息
 */
public class HisCardAdapter extends BaseDataAdapter<HospitalCard> {

    /**
     * Copied into the hosId of every tapped card; it is set only in the constructor.
     */
    private String hospitalId;//当前医院编号

    public HisCardAdapter(Context context, String hospitalId) {
        super(context, R.layout.lorrizo_item_his_hos_card);
        this.hospitalId = hospitalId;
    }

    @Override
    public void convertAt(final ViewHolder holder, final HospitalCard card, int position) {

        holder.setText2(R.id.card_type_tv, card.getHosPatidTypeString() + "：");
        holder.setText2(R.id.card_number_tv, card.hosPatid);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HospitalCardItem cardItem = new HospitalCardItem();
                cardItem.viewType = 2;
                cardItem.targetClass = CardHisHosActivity.class;
                cardItem.card = card;
                // The item holds the same HospitalCard reference as the adapter's list, so this
                // sets hosId on the adapter's own data, not on a copy.
                cardItem.card.hosId = hospitalId;
                EventBus.getDefault().post(cardItem);
            }
        });
    }
}
