/*
 * Lists delivery orders as rows of invoice, patient, receiver and address text, and switches the
 * courier details, action buttons and hint according to shippingStatus. createItemView reuses a
 * tagged ExpressHolder and, for the SHIPPING and COMPLATE states, attaches PartClickListener
 * objects carrying the row position to the action views. dispatchPartClick turns the clicked view
 * id into a numeric code and passes it with the position to the ExpressClickListener given through
 * setClickListener, which has to be set before any such click. removeById drops the first record
 * with a matching id and redraws.
 */
package lorrizo.ui.adapter.express;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.R;
import com.list.library.adapter.basic.BaseListAdapter;

import lorrizo.net.res.express.ExpressRes;

public class ExpressAdapter extends BaseListAdapter<ExpressRes> {

    private ExpressClickListener clickListener;

    /**
     * The stored id is the receiver of equals, so the argument may be null but each stored record
     * needs an id; only the first match is removed, and the list is refreshed even when none
     * matches.
     */
    public void removeById(String id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id.equals(id)) {
                items.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        ExpressHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express, null);
            holder = new ExpressHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExpressHolder) convertView.getTag();
        }

        final ExpressRes res = items.get(position);
        holder.invoiceNoTv.setText("发票号：" + res.invoiceNo);
        //就诊人病案号
        holder.medicalRecordTv.setText("病案号：" + res.medicalRecordNo);
        holder.medicalRecordTv.setVisibility(View.GONE);
        //就诊人姓名
        holder.patientNameTv.setText("就诊人：" + res.compatName);
        //收货人
        holder.receiverTv.setText("收货人：" + res.shippingName + "    \n手机号：" + res.shippingMobile);
        //收货地址
        holder.addressTv.setText("收货地址：" + res.areaName + res.shippingAddress);

        // Each bind starts every status-driven view as GONE and applies the final visibility at
        // the end, so a recycled row from another state shows nothing stale; a status other than
        // the three handled ones leaves all four hidden.
        int expressVisible = View.GONE;
        int buttonVisible = View.GONE;
        int hintVisible = View.GONE;

        String shippingStatus = res.shippingStatus;
        if ("WAIT".equals(shippingStatus)) {//待配送
            holder.hintTv.setText("药房正在发药，请耐心等待");
            hintVisible = View.VISIBLE;
        }

        // Only SHIPPING shows the button row, with the service, confirm-receipt and logistics
        // views all wired to this row's position.
        if ("SHIPPING".equals(shippingStatus)) {//配送中
            String logistics = res.getLogisticsCompany();
            // Without a company name the four-space gap is dropped too, so the label reads only
            // the status word.
            logistics = TextUtils.isEmpty(logistics) ? "" : logistics + "    ";
            holder.expressNameTv.setText(logistics + "配送中");
            holder.expressNumberTv.setText("单号：" + res.logisticsNo);
            holder.logisticsTv.setOnClickListener(new PartClickListener(position));
            holder.serviceTv.setOnClickListener(new PartClickListener(position));
            holder.completeTv.setOnClickListener(new PartClickListener(position));
            expressVisible = View.VISIBLE;
            buttonVisible = View.VISIBLE;
        }

        // COMPLATE shows the courier details and the confirmed hint but keeps the button row
        // hidden; only the logistics view gets a click listener.
        if ("COMPLATE".equals(shippingStatus)) {//已签收
            String logistics = res.getLogisticsCompany();
            logistics = TextUtils.isEmpty(logistics) ? "" : logistics + "    ";
            holder.expressNameTv.setText(logistics);
            holder.expressNumberTv.setText("单号：" + res.logisticsNo);
            holder.expressNumberLayout.setVisibility(View.VISIBLE);
            holder.hintTv.setText("已确认收货");
            holder.logisticsTv.setOnClickListener(new PartClickListener(position));
            hintVisible = View.VISIBLE;
            expressVisible = View.VISIBLE;
        }

        holder.expressNumberLayout.setVisibility(expressVisible);
        holder.expressNameTv.setVisibility(expressVisible);
        holder.buttonLayout.setVisibility(buttonVisible);
        holder.hintTv.setVisibility(hintVisible);

        // The line view appears only on the last row, checked against getCount() at bind time.
        holder.lineView.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    protected void dispatchPartClick(int position, int viewId) {
        // Codes sent to the listener are 1 for customer service, 2 for confirm receipt and 3 for
        // logistics; any other view id is ignored.
        if (viewId == R.id.express_serice_tv) {//客服
            clickListener.onChildClick(1, position);
        } else if (viewId == R.id.express_complete_tv) {//确认收货
            clickListener.onChildClick(2, position);
        } else if (viewId == R.id.express_logistics_tv) {//查看物流
            clickListener.onChildClick(3, position);
        }
    }

    class ExpressHolder {

        TextView invoiceNoTv;
        TextView medicalRecordTv;
        TextView patientNameTv;
        TextView receiverTv;
        TextView addressTv;
        TextView expressNameTv;
        RelativeLayout expressNumberLayout;
        TextView expressNumberTv;
        TextView logisticsTv;
        LinearLayout buttonLayout;
        TextView serviceTv;
        TextView completeTv;
        TextView hintTv;

        View lineView;

        ExpressHolder(View itemView) {
            invoiceNoTv = itemView.findViewById(R.id.drug_number_tv);
            medicalRecordTv = itemView.findViewById(R.id.pat_ill_tv);
            patientNameTv = itemView.findViewById(R.id.pat_name_tv);
            receiverTv = itemView.findViewById(R.id.take_name_tv);
            addressTv = itemView.findViewById(R.id.take_addr_tv);
            expressNameTv = itemView.findViewById(R.id.express_name_tv);
            expressNumberLayout = itemView.findViewById(R.id.express_number_rl);
            expressNumberTv = itemView.findViewById(R.id.express_number_tv);
            logisticsTv = itemView.findViewById(R.id.express_logistics_tv);
            buttonLayout = itemView.findViewById(R.id.express_btn_ll);
            serviceTv = itemView.findViewById(R.id.express_serice_tv);
            completeTv = itemView.findViewById(R.id.express_complete_tv);
            hintTv = itemView.findViewById(R.id.express_hint_tv);

            lineView = itemView.findViewById(R.id.line_view);
        }
    }

    /**
     * which carries the 1, 2 or 3 code from dispatchPartClick, and position is the row index in
     * items.
     */
    public interface ExpressClickListener {
        void onChildClick(int which, int position);
    }

    public void setClickListener(ExpressClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
