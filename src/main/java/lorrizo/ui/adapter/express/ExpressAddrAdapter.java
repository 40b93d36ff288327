/*
 * Lists delivery addresses with an optional single-choice marker, tracked as one index in
 * selectedPosition, where -1 means nothing is chosen. Callers change the choice through
 * setSelectedPosition or selectDefault, and every change redraws all rows so only the matching
 * row's icon is selected. Each row also opens ExpressAddrCreateActivity with its address for
 * editing.
 */
package lorrizo.ui.adapter.express;

import android.annotation.SuppressLint;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.R;
import com.library.baseui.util.number.MoneyFormat;
import com.list.library.adapter.basic.BaseListAdapter;

import modulebase.util.IntentHelper;

import lorrizo.net.res.express.ExpressAddrRes;
import lorrizo.ui.activity.express.ExpressAddrCreateActivity;

public class ExpressAddrAdapter extends BaseListAdapter<ExpressAddrRes> {

    /**
     * An index into items rather than an id, so it keeps pointing at the same slot if the list
     * changes.
     */
    private int selectedPosition = -1;
    /**
     * 1 hides the selection icon; the no-arg constructor leaves it at 0, which shows it.
     */
    private int selectMode;

    public ExpressAddrAdapter() {
    }

    public ExpressAddrAdapter(int selectMode) {
        this.selectMode = selectMode;
    }

    public void addItem(ExpressAddrRes item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Selects the first address flagged isDefault; if there is none, the previous selection stays
     * as it was.
     */
    public void selectDefault(){

        for (int i=0;i<items.size();i++){
            ExpressAddrRes addr = items.get(i);
            if (addr.isDefault){
                selectedPosition = i;
                break;
            }
        }

        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        AddrHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_addr_option, null);
            holder = new AddrHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AddrHolder) convertView.getTag();
        }

        final ExpressAddrRes addr = items.get(position);
        holder.nameTv.setText("联系人：" + addr.name + "   " + addr.mobile);

        // mode 1 only shows the addresses, without selection icon
        if (selectMode == 1){
            holder.optionIcon.setVisibility(View.GONE);
        }else {
            holder.optionIcon.setVisibility(View.VISIBLE);
            // The selected state is set on every bind so a recycled row drops an earlier
            // selection.
            holder.optionIcon.setSelected(selectedPosition == position);
        }

        // The default address gets a two-colour label: the 默认 prefix goes with the first colour,
        // and the area plus address goes with the second.
        if (addr.isDefault){
            Spanned prefix = MoneyFormat.getColorSpanned(
                    new String[]{"#4A90E2","#666666"},
                    new String[]{"默认",addr.areaName + " " + addr.address});
            holder.addressTv.setText(prefix);
        }else {
            holder.addressTv.setText(addr.areaName + " " + addr.address);
        }

        // A new listener is set on each bind so a recycled row edits the address it now shows, not
        // the one it first held.
        holder.updateAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startActivityWithBean(ExpressAddrCreateActivity.class, addr);
            }
        });

        return convertView;
    }

    class AddrHolder {

        ImageView optionIcon;
        TextView nameTv;
        TextView addressTv;
        TextView phoneTv;
        TextView updateAddressTv;

        AddrHolder(View itemView) {
            optionIcon = itemView.findViewById(R.id.addr_option_iv);
            nameTv = itemView.findViewById(R.id.user_name_tv);
            phoneTv = itemView.findViewById(R.id.user_phone_tv);
            addressTv = itemView.findViewById(R.id.user_addr_tv);
            updateAddressTv = itemView.findViewById(R.id.update_address_tv);
        }
    }
}
