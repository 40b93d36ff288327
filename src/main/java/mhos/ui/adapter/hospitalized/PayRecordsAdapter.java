/*
 * Lists payment records (PayDetaile) in a list view, one row each. The amount is formatted by
 * MoneyFormat and the payment time is shown as received. Rows are reused through a holder stored
 * in the view tag.
 */
package mhos.ui.adapter.hospitalized;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.list.library.adapter.basic.BaseListAdapter;

import mhos.R;
import mhos.net.res.hospitalized.PayDetaile;

/**
 * 功能描述：
 *   缴费记录适配器
 *
 */
public class PayRecordsAdapter extends BaseListAdapter<PayDetaile> {

    @Override
    protected View createItemView(int position, View itemView, ViewGroup parent) {
        PayRecordsHolder holder = null;
        // Only a freshly inflated row builds a holder. A recycled row reads the holder this same
        // branch stored in its tag.
        if (itemView == null){
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            itemView = layoutInflater.inflate(R.layout.hos_item_hospitalized_pay_records, null);
            holder = new PayRecordsHolder(itemView);

            itemView.setTag(holder);
        }else {
           holder = (PayRecordsHolder) itemView.getTag();
        }

        PayDetaile data = items.get(position);
        holder.payPriceText.setText(MoneyFormat.format(data.payAmount));
        // payedTime is shown exactly as it arrives, with no formatting.
        holder.payTimeText.setText(data.payedTime);

        return itemView;
    }

    class PayRecordsHolder{

        // 缴费金额，时间
        TextView payPriceText, payTimeText;

        PayRecordsHolder(View itemView) {
            payPriceText = (TextView) itemView.findViewById(R.id.pay_price_tv);
            payTimeText = (TextView) itemView.findViewById(R.id.pay_time_tv);
        }
    }

}
