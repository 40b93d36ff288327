/*
 * Binds paid invoices into the shared item_prescription row: date with location, an optional type
 * tag, category, invoice number and formatted total, always labeled as paid. The value of
 * getType() decides which of the three action buttons appear. Taps on those buttons or on the row
 * go through PartClickListener to dispatchPartClick, which turns them into action codes 2 to 5 on
 * the page passed to the constructor.
 */
package mroom.ui.adapter.prescription;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.list.library.adapter.basic.BaseListAdapter;

import lorrizo.net.req.express.InvoiceInfo;

import mroom.AppResources;
import mroom.ui.prescription.PrescriptionDistributionPage;

/**
 * @describe 缴费列表适配器
 */

public class InvoiceAdapter extends BaseListAdapter<InvoiceInfo> {

    /**
     * Receives every tap through handleAction; dispatchPartClick dereferences it, so it must be
     * non-null.
     */
    private PrescriptionDistributionPage listener;

    public InvoiceAdapter(PrescriptionDistributionPage listener) {
        this.listener = listener;
    }

    @Override
    protected View createItemView(int pos, View v, ViewGroup parent) {
        InvoiceViewHolder holder;
        // Each row view is inflated once, and its holder is kept as the view tag so recycled views
        // skip the lookups.
        if (v == null) {
            v = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layouts.item_prescription, null);
            holder = new InvoiceViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (InvoiceViewHolder) v.getTag();
        }

        InvoiceInfo invoice = items.get(pos);

        holder.titleTv.setText(invoice.invDate + " " + invoice.admLoc);

        String tag = invoice.invoiceType;
        holder.tagTv.setText(tag);
        // The tag is hidden when invoiceType is null or empty.
        holder.tagTv.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);

        holder.projectTv.setText("收费项目：" + invoice.getInvoiceCateDesc());

        holder.billTv.setText("发票号　：" + invoice.invNo);

        // The cast to Object selects the Object-taking overload of MoneyFormat.format.
        holder.priceTv.setText("合计金额：" + MoneyFormat.format((Object) invoice.totalAmount));
        holder.waitPayTv.setText("已支付");

        // All four buttons are hidden first, because a recycled view keeps the previous row's
        // visibility. The switch below then reveals only what this type needs, and payTv stays
        // hidden.
        holder.examineTv.setVisibility(View.GONE);
        holder.hosTv.setVisibility(View.GONE);
        holder.homeTv.setVisibility(View.GONE);
        holder.payTv.setVisibility(View.GONE);

        // New listeners are made on each bind so a recycled view reports the current position.
        holder.examineTv.setOnClickListener(new PartClickListener(pos));
        holder.hosTv.setOnClickListener(new PartClickListener(pos));
        holder.homeTv.setOnClickListener(new PartClickListener(pos));
        v.setOnClickListener(new PartClickListener(pos));

        // Type 3 or -10 shows examine, home and hospital. Type 1 shows only examine. Type 2 shows
        // home and hospital. Any other type shows none.
        switch (invoice.getType()) {
            case -10:
            case 3:
                holder.examineTv.setVisibility(View.VISIBLE);
                holder.homeTv.setVisibility(View.VISIBLE);
                holder.hosTv.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.examineTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.homeTv.setVisibility(View.VISIBLE);
                holder.hosTv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        return v;
    }

    @Override
    protected void dispatchPartClick(int pos, int viewId) {
        super.dispatchPartClick(pos, viewId);
        // Reads the item by the position the listener was created with.
        InvoiceInfo invoice = items.get(pos);
        // Examine maps to 2, hospital to 3 and home to 4. Anything else, in practice the row
        // itself, maps to 5. payTv gets no listener here, so it produces no code.
        if (viewId == AppResources.Id.prescription_examine_tv)
            listener.handleAction(2, invoice);
        else if (viewId == AppResources.Id.prescription_hos_tv)
            listener.handleAction(3, invoice);
        else if (viewId == AppResources.Id.prescription_home_tv)
            listener.handleAction(4, invoice);
        else
            listener.handleAction(5, invoice);
    }

    /**
     * Caches the row's text views once per inflated view.
     */
    class InvoiceViewHolder {
        TextView titleTv, tagTv, projectTv, billTv, priceTv, examineTv,
                 hosTv, homeTv, payTv, waitPayTv;

        InvoiceViewHolder(View contentView) {
            titleTv = (TextView) contentView.findViewById(AppResources.Id.prescription_title_tv);
            tagTv = (TextView) contentView.findViewById(AppResources.Id.prescription_tag_tv);
            projectTv = (TextView) contentView.findViewById(AppResources.Id.prescription_project_tv);
            billTv = (TextView) contentView.findViewById(AppResources.Id.prescription_bill_tv);
            priceTv = (TextView) contentView.findViewById(AppResources.Id.prescription_price_tv);

            examineTv = (TextView) contentView.findViewById(AppResources.Id.prescription_examine_tv);
            hosTv = (TextView) contentView.findViewById(AppResources.Id.prescription_hos_tv);
            homeTv = (TextView) contentView.findViewById(AppResources.Id.prescription_home_tv);
            payTv = (TextView) contentView.findViewById(AppResources.Id.prescription_pay_tv);
            waitPayTv = (TextView) contentView.findViewById(AppResources.Id.prescription_wait_pay_tv);
        }
    }
}
