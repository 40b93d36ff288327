/*
 * Shows YyghHzxx records as rows with the reserved phone number, the card type with its patid, and
 * a binding-state label. Tapping the label goes through the base adapter's click handling to
 * onViewClick, which hands that record to the registered CardSelectListener. The listener has to
 * be set through setHisCardListener before any label is tapped, because onViewClick calls it
 * directly.
 */
package lorrizo.ui.adapter.cards.his;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.R;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;
import com.list.library.adapter.recycler.BaseRecyclerAdapter;

import java.util.List;

import lorrizo.net.res.hos.YyghHzxx;

/**
 * 功能:多卡信息,详情
 */
public class HisCardDetailsAdapter extends AbstractRecyclerAdapter<YyghHzxx, HisCardDetailsAdapter.CardDetailsHolder> {

    CardSelectListener hisCardListener;

    public void setHisCardListener(CardSelectListener hisCardListener) {
        this.hisCardListener = hisCardListener;
    }

    @Override
    protected CardDetailsHolder onCreateHolder(final ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mpatcatd_item_his_hos_card_details, null);
        return new CardDetailsHolder(rootView);
    }

    @Override
    protected void onCreateData(HisCardDetailsAdapter.CardDetailsHolder holder, int position) {
        final YyghHzxx res = getItem(position);
        holder.phoneTv.setText("院内预留号码  " + res.mobileno);
        // A null patid is shown as empty, instead of the text "null" that string concatenation
        // would produce.
        String number = res.patid == null ? "" : res.patid;
        holder.numberTv.setText(res.getMedCardType() + "  " + number);
        holder.boundTv.setText(res.getBindingStateStr());
        // Only the binding label is clickable. The position captured here is what onViewClick
        // later uses to look up the record again.
        holder.boundTv.setOnClickListener(new BaseRecyclerAdapter.ClickListener(position));

    }

    @Override
    public void onViewClick(View view, int position, int type) {
        YyghHzxx selectedCard = getItem(position);
        hisCardListener.onCardSelected(selectedCard);
    }

    /**
     * Returns the adapter's backing list itself, so changes made through it change what the
     * adapter holds.
     */
    public List<YyghHzxx> getData() {
        return list;
    }

    class CardDetailsHolder extends BaseHolder {
        TextView phoneTv;
        TextView numberTv;
        TextView boundTv;

        public CardDetailsHolder(View v) {
            super(v);
            phoneTv = (TextView) v.findViewById(R.id.card_phone_tv);
            numberTv = (TextView) v.findViewById(R.id.card_number_tv);
            boundTv = (TextView) v.findViewById(R.id.card_bound_tv);
        }
    }

    public interface CardSelectListener {
        void onCardSelected(YyghHzxx selectedCard);
    }
}
