/*
 * Renders a flat list of fee detail entries. Each entry's type picks one of four looks inside the
 * same row view: a title with a separator line for 1, a second-style item line with an optional
 * icon for 3, a category line for 4, and the default item line for any other type. Each row shows
 * at most one of the three message blocks, and the last row also shows a bottom spacer.
 */
package mroom.ui.adapter.prescription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.list.library.adapter.basic.BaseListAdapter;

import mroom.AppResources;
import mroom.net.res.prescription.InvoiceDetailInfo;

/**
 * @describe 处方费用明细列表适配器
 */

public class InvoiceDetailAdapter extends BaseListAdapter<InvoiceDetailInfo> {
    @Override
    protected View createItemView(int pos, View v, ViewGroup parent) {
        DetailViewHolder holder;
        // The row view is inflated once, and its holder is stored as the tag for reuse.
        if (null == v) {
            v = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layouts.item_prescription_details, null);
            holder = new DetailViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (DetailViewHolder) v.getTag();
        }

        InvoiceDetailInfo detailInfo = items.get(pos);

        // Every branch sets the line, the title and all three message blocks, because a recycled
        // view keeps the visibility of whichever type it showed before.
        switch (detailInfo.type) {
            case 1://主标题
                holder.titleTv.setText(detailInfo.title);

                holder.lineV.setVisibility(View.VISIBLE);
                holder.titleTv.setVisibility(View.VISIBLE);

                holder.msg1Ll.setVisibility(View.GONE);
                holder.msg2Ll.setVisibility(View.GONE);
                holder.msg3Ll.setVisibility(View.GONE);
                break;
            case 3:
                holder.name2Tv.setText(detailInfo.itemDesc);
                holder.msg2Tv.setText(MoneyFormat.format((Object) detailInfo.fee));

                // A negative index hides the icon with INVISIBLE, which keeps its space in the
                // layout. For example, index 0 shows the icon and -1 hides it.
                holder.icon2Iv.setVisibility(detailInfo.index >= 0 ? View.VISIBLE : View.INVISIBLE);

                holder.lineV.setVisibility(View.GONE);
                holder.titleTv.setVisibility(View.GONE);

                holder.msg1Ll.setVisibility(View.GONE);
                holder.msg2Ll.setVisibility(View.VISIBLE);
                holder.msg3Ll.setVisibility(View.GONE);
                break;
            case 4:
                // Type 4 shows itemCateDesc, whereas types 3 and the default show itemDesc.
                holder.name3Tv.setText(detailInfo.itemCateDesc);
                holder.msg3Tv.setText(MoneyFormat.format((Object) detailInfo.fee));

                holder.lineV.setVisibility(View.GONE);
                holder.titleTv.setVisibility(View.GONE);

                holder.msg1Ll.setVisibility(View.GONE);
                holder.msg2Ll.setVisibility(View.GONE);
                holder.msg3Ll.setVisibility(View.VISIBLE);
                break;
            // Covers type 2, and also 0 or any type value not matched above.
            default:
                holder.name1Tv.setText(detailInfo.itemDesc);
                holder.msg1Tv.setText(MoneyFormat.format((Object) detailInfo.fee));

                holder.lineV.setVisibility(View.GONE);
                holder.titleTv.setVisibility(View.GONE);

                holder.msg1Ll.setVisibility(View.VISIBLE);
                holder.msg2Ll.setVisibility(View.GONE);
                holder.msg3Ll.setVisibility(View.GONE);
                break;
        }

        // For example, with 5 items only position 4 shows the spacer. The spacer is hidden again
        // whenever the view is reused for another position.
        holder.spaceV.setVisibility(pos == items.size() - 1 ? View.VISIBLE : View.GONE);
        return v;
    }

    /**
     * msg1Ll and msg2Ll are cast to RelativeLayout and msg3Ll to LinearLayout, so the layout must
     * use those types or the holder throws ClassCastException. icon1Iv is looked up but never
     * changed.
     */
    class DetailViewHolder {
        TextView titleTv, name1Tv, msg1Tv, name2Tv, msg2Tv, name3Tv, msg3Tv;
        ImageView icon1Iv, icon2Iv;

        View lineV, msg2Ll, spaceV;
        View msg1Ll, msg3Ll;

        DetailViewHolder(View view) {
            titleTv = (TextView) view.findViewById(AppResources.Id.prescription_title_tv);
            lineV = view.findViewById(AppResources.Id.prescription_line);

            msg1Ll = (RelativeLayout) view.findViewById(AppResources.Id.prescription_msg_1_ll);
            icon1Iv = (ImageView) view.findViewById(AppResources.Id.prescription_1_iv);
            msg1Tv = (TextView) view.findViewById(AppResources.Id.prescription_msg_1_tv);
            name1Tv = (TextView) view.findViewById(AppResources.Id.prescription_name_1_tv);

            msg2Ll = (RelativeLayout) view.findViewById(AppResources.Id.prescription_msg_2_ll);
            icon2Iv = (ImageView) view.findViewById(AppResources.Id.prescription_2_iv);
            msg2Tv = (TextView) view.findViewById(AppResources.Id.prescription_msg_2_tv);
            name2Tv = (TextView) view.findViewById(AppResources.Id.prescription_name_2_tv);

            msg3Ll = (LinearLayout) view.findViewById(AppResources.Id.prescription_msg_3_ll);
            name3Tv = (TextView) view.findViewById(AppResources.Id.prescription_name_3_tv);
            msg3Tv = (TextView) view.findViewById(AppResources.Id.prescription_msg_3_tv);

            spaceV = view.findViewById(AppResources.Id.prescription_space);
        }

    }
}
