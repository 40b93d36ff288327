/*
 * Shows patient cards in a recycler list and lets callers patch that list in place after edits
 * made elsewhere. Each update method scans list for the first entry whose id matches, changes a
 * field or replaces or removes that entry, then redraws every row with notifyDataSetChanged.
 * onCreateHolder inflates item_card and CardHolder caches its views. onCreateData fills those
 * views from the entry at the bound position, including a real-name badge that depends on the id
 * type.
 */
package lorrizo.ui.adapter.cards;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.R;
import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.view.button.CommonButton;

public class CardsAdapter extends AbstractRecyclerAdapter<IllPatRes, CardsAdapter.CardHolder> {

    /**
     * Only the first entry with a matching id is changed; if none matches, the list is left as is
     * but the full refresh still runs. The methods below use the same scan.
     */
    public void onUpdatePhone(String id, String phone){
        for (int i=0;i<list.size();i++){
            IllPatRes res = list.get(i);
            if (id.equals(res.id)){
                res.commpatMobile = phone;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void onUpdateName(String id, String name){
        for (int i=0;i<list.size();i++){
            IllPatRes res = list.get(i);
            if (id.equals(res.id)){
                res.commpatName = name;
                break;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * The break ends the scan right after removal, so the shift of later entries to lower indexes
     * never reaches the loop.
     */
    public void onCardDelete(String id){
        for (int i=0;i<list.size();i++){
            IllPatRes res = list.get(i);
            if (id.equals(res.id)){
                list.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void onUpdateNumber(String id, String number){
        for (int i=0;i<list.size();i++){
            IllPatRes res = list.get(i);
            if (id.equals(res.id)){
                res.commpatIdcard = number;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the given object itself in place of the old one rather than copying fields; update.id
     * must match an existing entry for anything to change.
     */
    public void onCardUpdate(IllPatRes update){
        String id = update.id;
        for (int i=0;i<list.size();i++){
            IllPatRes res = list.get(i);
            if (id.equals(res.id)){
                list.set(i, update);
                break;
            }
        }
        notifyDataSetChanged();
    }


    @Override
    protected CardHolder onCreateHolder(ViewGroup parent, int type) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, null);
        return new CardHolder(root);
    }

    @Override
    protected void onCreateData(CardHolder holder, int position) {
        IllPatRes illPat = list.get(position);
        holder.nameTv.setText(illPat.commpatName);
        // Gender and age share one text view, joined by four spaces.
        holder.dataTv.setText(illPat.getPatGender()+"    "+illPat.getPatAge());
        // An empty or null id number shows the placeholder text instead of a blank.
        String idCard = TextUtils.isEmpty(illPat.commpatIdcard) ? "缺失" : illPat.commpatIdcard;
        holder.idTv.setText(idCard);
        holder.phoneTv.setText(illPat.commpatMobile);
        holder.cardIdTv.setText(illPat.getILlNumberInfo());
        // The spacer shows only under the last row; it is set on every bind so a reused holder
        // does not keep a stale state.
        holder.spaceView.setVisibility(holder.getAdapterPosition() == list.size() - 1 ? View.VISIBLE : View.GONE);

        holder.cardTypeTv.setText(illPat.getCertType() + "：");

        // Real-name badges apply only to the CN id type: authStatus true shows realNameBtn, false
        // shows noRealNameBtn, and any other type hides both. Every branch sets both buttons
        // because holders are reused.
        if ("CN".equals(illPat.commpatIdcardType)){
            holder.noRealNameBtn.setVisibility(illPat.authStatus ? View.GONE : View.VISIBLE);
            holder.realNameBtn.setVisibility(illPat.authStatus ? View.VISIBLE : View.GONE);
        }else {
            holder.noRealNameBtn.setVisibility(View.GONE);
            holder.realNameBtn.setVisibility(View.GONE);
        }
    }

    class CardHolder extends BaseHolder {

        RelativeLayout cardLayout;
        ImageView arrowIcon;
        TextView nameTv;
        TextView dataTv;
        TextView idTv;
        TextView phoneTv;
        TextView cardIdTv;
        TextView cardTypeTv;
        View spaceView;

        CommonButton realNameBtn;
        CommonButton noRealNameBtn;

        public CardHolder(View itemView) {
            super(itemView);

            cardLayout = itemView.findViewById(R.id.card_rl);
            arrowIcon = itemView.findViewById(R.id.arrow_iv);

            nameTv = itemView.findViewById(R.id.pat_name_tv);
            dataTv = itemView.findViewById(R.id.pat_data_tv);
            idTv = itemView.findViewById(R.id.pat_id_tv);
            phoneTv = itemView.findViewById(R.id.pat_phone_tv);
            cardIdTv = itemView.findViewById(R.id.pat_card_id_tv);

            spaceView = itemView.findViewById(R.id.space_view);

            realNameBtn = itemView.findViewById(R.id.real_name_cb);
            noRealNameBtn = itemView.findViewById(R.id.no_real_name_cb);

            cardTypeTv = itemView.findViewById(R.id.pat_card_type_txt_tv);
        }
    }
}
