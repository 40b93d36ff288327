/*
 * Shows payment records in a ListView-style list. Each row has the doctor's avatar and name, trade
 * time, income item, pay type and amount. Rows are recycled through a holder stored in the view's
 * tag, so every field is written again on each call and no stale value can remain.
 */
package mmine.ui.adapter.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;
import com.library.baseui.util.date.DateUtil;
import com.list.library.adapter.basic.BaseListAdapter;

import mmine.R;
import mmine.net.res.pay.PayRecordRes;

import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;

public class PayRecordAdapter extends BaseListAdapter<PayRecordRes> {

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        PayRecordHolder holder = null;
        // A new view gets a fresh holder saved in its tag. A recycled view hands back the holder
        // built earlier, so findViewById runs once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_record, null);
            holder = new PayRecordHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PayRecordHolder) convertView.getTag();
        }
        // items is the adapter's backing list, and position must be inside it.
        PayRecordRes bean = items.get(position);
        //头像
        ImageLoader.loadWithPlaceholder(parent.getContext(),
                bean.docAvatar,
                GenderUtils.defaultDocHead(),
                holder.avatarView);
        //名称
        holder.nameView.setText(bean.docName);
        //支付时间
        holder.timeView.setText(DateUtil.formatDate(bean.tradeTime,DateUtil.DATE_TIME_FORMAT));
        //项目
        holder.projectView.setText(bean.getIncomeProject());
        //支付方式
        holder.payTypeView.setText(bean.getPayType());
        //支付金额
        double money = NumberParser.parseDouble(bean.tradeAmount, 0) / 100;
        // tradeAmount is parsed as a double, falling back to 0 when it cannot be parsed, and
        // divided by 100 before formatting. For example, "1250" becomes 12.5.
        holder.amountView.setText(MoneyFormat.format(money));
        return convertView;
    }


    /**
     * Caches the row's views. projectView comes from pay_type_tv and payTypeView from
     * pat_status_tv, which matches the binding above.
     */
    class PayRecordHolder {
        //头像
        private ImageView avatarView;
        //名称
        private TextView nameView;
        //时间
        private TextView timeView;
        //项目
        private TextView projectView;
        //支付方式
        private TextView payTypeView;
        //支付金额
        private TextView amountView;

        PayRecordHolder(View view) {
            avatarView = (ImageView) view.findViewById(R.id.doc_iv);
            nameView = (TextView) view.findViewById(R.id.doc_name_tv);
            timeView = (TextView) view.findViewById(R.id.pay_time_tv);
            projectView = (TextView) view.findViewById(R.id.pay_type_tv);
            payTypeView = (TextView) view.findViewById(R.id.pat_status_tv);
            amountView = (TextView) view.findViewById(R.id.pay_tv);
        }
    }
}
