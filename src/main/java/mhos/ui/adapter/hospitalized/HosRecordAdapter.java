/*
 * Shows hospital stay records (Hzzyxx) in a list view and reuses row views through a holder kept
 * in each view's tag. Each row gets admission and discharge times, the stay type text, ward, bed
 * and a tag view colored from the record.
 */
package mhos.ui.adapter.hospitalized;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import mhos.R;
import mhos.net.res.hospitalized.Hzzyxx;

/**
 * 功能描述：
 *   住院列表适配器
 *
 */
public class HosRecordAdapter extends BaseListAdapter<Hzzyxx> {

     @Override
    protected View createItemView(int position, View itemView, ViewGroup parent) {
         HosRecordHolder holder = null;
        // A new row is inflated and its holder stored as the tag. A recycled row gets its holder
        // back from the tag, so findViewById runs once per view.
        if (itemView == null){
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            itemView = layoutInflater.inflate(R.layout.hos_record_item, null);
            holder = new HosRecordHolder(itemView);

            itemView.setTag(holder);
        }else {
           holder = (HosRecordHolder) itemView.getTag();
        }

        Hzzyxx info = items.get(position);

        holder.inHosTimeText.setText(info.begintime);
        holder.outHosTimeText.setText(info.endtime);
        holder.hosTypeText.setText(info.getHosTypeString());
        // Empty or null ward and bed values show as blank. Otherwise the ward gets a trailing
        // full-width colon and the bed a trailing 床, so bed id 12 shows "12床".
        holder.patDeptText.setText(TextUtils.isEmpty(info.wardname) ? "" : info.wardname + "：");
        holder.bedNumberText.setText(TextUtils.isEmpty(info.bedid) ? "" : info.bedid + "床");
        // The value from getHosTypeTag goes straight to setBackgroundColor, so it is used as a
        // color int.
        holder.tagView.setBackgroundColor(info.getHosTypeTag());

        return itemView;
    }

    // 住院记录item的holder
    class HosRecordHolder {

        // 住院时间，出院时间，类型，科室，床号，标签
        TextView inHosTimeText, outHosTimeText, hosTypeText, patDeptText, bedNumberText;
        View tagView;

        HosRecordHolder(View itemView) {
            inHosTimeText = (TextView) itemView.findViewById(R.id.in_hostime_tv);
            outHosTimeText = (TextView) itemView.findViewById(R.id.out_hostime_tv);
            hosTypeText = (TextView) itemView.findViewById(R.id.hos_type_tv);
            patDeptText = (TextView) itemView.findViewById(R.id.pat_dept_tv);
            bedNumberText = (TextView) itemView.findViewById(R.id.bed_number_tv);
            tagView = itemView.findViewById(R.id.tag_view);
        }
    }

}
