/*
 * Lists hospitals, with each row showing the hospital name, a nested list of the patient's cards
 * already bound there, and an add label. Each bind builds a fresh HisCardAdapter keyed to that
 * row's hospital id, so a card tap in the nested list posts an event carrying that id. Tapping add
 * opens CardHisHosDetailsActivity with the patient record given at construction and the row's
 * hospital id.
 */
package lorrizo.ui.adapter.cards.his;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.R;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;
import com.list.library.adapter.recycler.BaseRecyclerAdapter;

import java.util.List;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.view.NoScrollViewListView;
import modulebase.util.IntentHelper;

import lorrizo.net.res.hos.HospitalRes;
import lorrizo.ui.activity.cards.his.CardHisHosDetailsActivity;

/**
 * 功能:多卡信息
 */
public class HisHospitalsAdapter extends AbstractRecyclerAdapter<HospitalRes, HisHospitalsAdapter.HospitalHolder> {

    /**
     * Passed unchanged to the details screen on every add tap.
     */
    private IllPatRes patRes;
    private Context context;
    private HisCardAdapter cardAdapter;

    public HisHospitalsAdapter(Context context, IllPatRes patRes) {
        this.patRes = patRes;
        this.context = context;
    }

    @Override
    protected HospitalHolder onCreateHolder(final ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lorrizo_item_his_hos, parent, false);

        return new HospitalHolder(rootView);
    }

    @Override
    protected void onCreateData(HisHospitalsAdapter.HospitalHolder holder, int position) {
        HospitalRes res = getItem(position);
        // A new nested adapter per bind keeps each row's cards and hospital id apart. The field
        // ends up holding only the adapter of the most recently bound row.
        cardAdapter = new HisCardAdapter(context, res.yyid);

        // With no bound cards, both the nested list and its divider are hidden; otherwise both are
        // shown. Every bind sets both, so a recycled row never keeps the previous hospital's
        // visibility.
        if (res.list != null && res.list.size() != 0) {
            //添加已经绑定的住院号
            cardAdapter.setData(res.list);
            holder.cardListView.setAdapter(cardAdapter);
            holder.cardListView.setVisibility(View.VISIBLE);
            holder.dividerLine.setVisibility(View.VISIBLE);

        } else {
            holder.dividerLine.setVisibility(View.GONE);
            holder.cardListView.setVisibility(View.GONE);
        }
        holder.hospitalNameTv.setText(res.yymc);
        holder.addHospitalTv.setOnClickListener(new BaseRecyclerAdapter.ClickListener(position));

    }

    @Override
    public void onViewClick(View v, int position, int type) {

        // Only the add label reacts; clicks from views with any other id are ignored.
        if (v.getId() == R.id.add_hos_tv) {
            HospitalRes res = getItem(position);//医院对象

            Class<CardHisHosDetailsActivity> hosPrescriGo = CardHisHosDetailsActivity.class;
            IntentHelper.startActivityWithBean(hosPrescriGo, patRes, res.yyid);
        }
    }

    public List<HospitalRes> getData() {
        return list;
    }

    class HospitalHolder extends BaseHolder {
        private TextView hospitalNameTv;//医院名称
        private NoScrollViewListView cardListView;
        private TextView addHospitalTv;//添加医院卡号
        private View dividerLine;

        public HospitalHolder(View itemView) {
            super(itemView);
            hospitalNameTv = (TextView) itemView.findViewById(R.id.hos_name_tv);
            cardListView = (NoScrollViewListView) itemView.findViewById(R.id.card_type_lv);
            addHospitalTv = (TextView) itemView.findViewById(R.id.add_hos_tv);//给医院绑定卡信息
            dividerLine = itemView.findViewById(R.id.line);
        }
    }
}
