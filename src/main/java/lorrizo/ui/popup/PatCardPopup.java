/*
 * Shows a patient's hospital cards and reports the tapped card to an OnHospitalCardSelected
 * listener, then closes. setPat must follow initViews because it attaches the adapter to the
 * ListView found there. The add button opens CardHisHosActivity with the current patient. Because
 * setOnClickListener(this) is used without declaring the interface here, BasePopupWindow must
 * itself implement View.OnClickListener, and its onClick runs first.
 */
package lorrizo.ui.popup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import modulebase.net.res.pat.HospitalCard;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.win.popup.BasePopupWindow;

import lorrizo.ui.activity.cards.his.CardHisHosActivity;
import lorrizo.ui.adapter.cards.HospitalCardAdapter;

import app.resources.R;
import modulebase.util.IntentHelper;

/**
 * his-就诊卡
 */
public class PatCardPopup extends BasePopupWindow implements AdapterView.OnItemClickListener {
    public IllPatRes pat;

    private HospitalCardAdapter adapter;
    private ListView listView;
    private TextView cancelTv,addHosNumTv;
    private OnHospitalCardSelected listener;

    public void setListener(OnHospitalCardSelected listener) {
        this.listener = listener;
    }

    public PatCardPopup(Activity activity) {
        super(activity);
        // Reassigns the inherited activity field to the same activity passed to super.
        this.activity = activity;
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.lorrizo_popup_pat_card);
        findViews();
    }

    private void findViews(){
        listView = (ListView) findView(R.id.lv);
        cancelTv = (TextView) findView(R.id.cancel_tv);
        addHosNumTv = (TextView) findView(R.id.add_hos_num);
        cancelTv.setOnClickListener(this);
        addHosNumTv.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    public void setPat(IllPatRes pat) {
        this.pat = pat;
        // The first call creates the adapter with the card list and attaches it. Every call, the
        // first included, then pushes the current patient's list through setData.
        if (adapter==null){
            adapter= new HospitalCardAdapter(activity,pat.hospitalCardList);
            listView.setAdapter(adapter);
        }
        adapter.setData(pat.hospitalCardList);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id==R.id.add_hos_num){
            // The popup stays open while the activity starts, and pat must already be set by
            // setPat.
            IntentHelper.startActivityWithBean(CardHisHosActivity.class,pat);
        }else {
            // Any other registered view, in practice the cancel text, just closes the popup.
            dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // setListener must be called before a card row is tapped.
        listener.onSelected(adapter.getItem(position));
        dismiss();
    }

    public interface OnHospitalCardSelected{
        void onSelected(HospitalCard card);
    }
}
