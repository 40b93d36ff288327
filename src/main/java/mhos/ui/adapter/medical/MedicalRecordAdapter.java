/*
 * Lists checkup reports (MedicalRes) in a list view, with a holder kept in each row's tag. Each
 * row shows the report date after a 报告日期： label, plus the check results text.
 */
package mhos.ui.adapter.medical;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import mhos.R;
import mhos.net.res.medical.MedicalRes;

/**
 * 功能：体检列表的适配器
 */
public class MedicalRecordAdapter extends BaseListAdapter<MedicalRes> {

    @Override
    protected View createItemView(int position, View itemView, ViewGroup parent) {
        MedicalRecordHolder holder = null;
        // A new row is inflated and tagged with its holder. A recycled row reuses the holder from
        // its tag.
        if (itemView == null){
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            itemView = layoutInflater.inflate(R.layout.hos_item_medical, null);
            holder = new MedicalRecordHolder(itemView);

            itemView.setTag(holder);
        }else {
           holder = (MedicalRecordHolder) itemView.getTag();
        }

        MedicalRes res = items.get(position);

        String timeStr = res.reportdate;
        // Values longer than 10 characters keep only their first 10, so a 16-character value shows
        // 10. Shorter, empty or null values pass through unchanged, and null shows as 报告日期：null.
        timeStr = !TextUtils.isEmpty(timeStr) && timeStr.length() > 10 ? timeStr.substring(0, 10) : timeStr;
         holder.timeText.setText("报告日期：" + timeStr);

        holder.resultText.setText(res.checkresults);

        return itemView;
    }

    class MedicalRecordHolder {

        private TextView timeText, detailsText, resultText;

        MedicalRecordHolder(View itemView) {
            timeText = (TextView) itemView.findViewById(R.id.medical_time_tv);
            detailsText = (TextView) itemView.findViewById(R.id.medical_details_tv);
            resultText = (TextView) itemView.findViewById(R.id.medical_res_tv);
        }
    }

}
