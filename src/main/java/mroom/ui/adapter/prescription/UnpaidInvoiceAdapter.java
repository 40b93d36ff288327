/*
 * Binds unpaid invoices into the same item_prescription row used for paid ones, hiding the invoice
 * number and the three action buttons and marking each row as pending payment. A tap on the pay
 * button opens RecipePayActivity with patient identifiers, compatId, the admission row id and the
 * amount as string extras. Any other tap on the row attaches the patient to the item and opens
 * PrescriptionDetailsAwaitActivity with it. The patient and compatId come from the constructor and
 * are shared by every row.
 */
package mroom.ui.adapter.prescription;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.list.library.adapter.basic.BaseListAdapter;

import modulebase.net.res.pat.IllPatRes;
import modulebase.util.IntentHelper;

import mroom.AppResources;
import mroom.net.res.prescription.InvoiceUnpaidInfo;
import mroom.ui.activity.pay.RecipePayActivity;
import mroom.ui.activity.prescription.PrescriptionDetailsAwaitActivity;

/**
 * @describe 待支付发票列表适配器
 */

public class UnpaidInvoiceAdapter extends BaseListAdapter<InvoiceUnpaidInfo> {

    /**
     * Shared by all rows; dispatchPartClick reads its fields, so it must be non-null before any
     * tap.
     */
    private IllPatRes patRes;
    private String compatId;

    public UnpaidInvoiceAdapter(IllPatRes illPatRes, String compatId) {
        this.patRes = illPatRes;
        this.compatId = compatId;
    }

    @Override
    protected View createItemView(int pos, View v, ViewGroup parent) {
        UnpaidViewHolder holder;
        if (v == null) {
            // The row view is inflated once, and its holder is stored as the tag for reuse.
            v = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layouts.item_prescription, null);
            holder = new UnpaidViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (UnpaidViewHolder) v.getTag();
        }

        InvoiceUnpaidInfo unpaidInfo = items.get(pos);

        holder.titleTv.setText(unpaidInfo.admDate + " " + unpaidInfo.admLoc);

        String tag = unpaidInfo.insuType;
        holder.tagTv.setText(tag);
        // The tag is hidden when insuType is null or empty.
        holder.tagTv.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);

        holder.projectTv.setText("收费项目：" + unpaidInfo.insuName);
        // billTv is hidden on every bind, and nothing here shows it again.
        holder.billTv.setVisibility(View.GONE);

        holder.priceTv.setText("合计金额：" + MoneyFormat.format((Object) unpaidInfo.amtSum));
        holder.waitPayTv.setText("待支付");

        // These three buttons are hidden on every bind. payTv keeps the visibility the layout
        // gives it.
        holder.examineTv.setVisibility(View.GONE);
        holder.hosTv.setVisibility(View.GONE);
        holder.homeTv.setVisibility(View.GONE);

        // New listeners are made on each bind so a recycled view reports the current position.
        holder.payTv.setOnClickListener(new PartClickListener(pos));
        v.setOnClickListener(new PartClickListener(pos));
        return v;
    }

    @Override
    protected void dispatchPartClick(int partId, int viewId) {
        super.dispatchPartClick(partId, viewId);
        InvoiceUnpaidInfo unpaidInfo = items.get(partId);
        //点击支付进入缴费页，其余点击进入详情页
        if (viewId == AppResources.Id.prescription_pay_tv) {
            // The extras are positional: record number, patient res id, patId, compatId, admRowid,
            // then amtSum.
            IntentHelper.startActivity(RecipePayActivity.class,
                    new String[]{patRes.getCompatRecordNumber(), patRes.id, patRes.patId, compatId, unpaidInfo.admRowid, unpaidInfo.amtSum});
        } else {
            // Writes the patient onto the list item itself before passing it, so the details page
            // receives it together with the bean.
            unpaidInfo.patRes = patRes;
            IntentHelper.startActivityWithBean(PrescriptionDetailsAwaitActivity.class, unpaidInfo, compatId);
        }
    }

    class UnpaidViewHolder {
        TextView titleTv, tagTv, projectTv, billTv, priceTv, examineTv,
                 hosTv, homeTv, payTv, waitPayTv;

        UnpaidViewHolder(View contentView) {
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
