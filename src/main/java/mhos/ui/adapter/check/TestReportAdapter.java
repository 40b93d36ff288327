/*
 * Shows inspection reports as reusable list rows. setReportData stores the items and one hospital
 * name that every row shows. createItemView fills each row from the inspection fields of the item
 * at its position, reusing the holder tagged on a recycled view.
 */
package mhos.ui.adapter.check;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import java.util.List;

import mhos.AppResources;
import mhos.net.res.check.TestReportResult;

/**
 * Description:检验报告列表适配器
 */

public class TestReportAdapter extends BaseListAdapter<TestReportResult> {
    /**
     * Public, so callers can also set it directly. The new value only shows once the rows are
     * redrawn.
     */
    public String hospitalName;

    /**
     * Swaps in a new item list along with the hospital name shown on each of its rows.
     */
    public void setReportData(List<TestReportResult> items, String hospitalName) {
        super.setItems(items);
        this.hospitalName = hospitalName;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        ReportHolder holder;
        // Rows are inflated only when no recycled view is passed in. The holder kept in the tag
        // avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.hos_item_checks, null);
            holder = new ReportHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReportHolder) convertView.getTag();
        }
        // Unlike the check report list, the name and date here come from inspectitemname and
        // inspectdate.
        TestReportResult item = items.get(position);
        holder.reportNameTv.setText(item.inspectitemname);
        holder.hosTv.setText(hospitalName);
        holder.patNameTv.setText(item.name);
        holder.dateTv.setText(item.inspectdate);
        return convertView;
    }

    class ReportHolder {
        TextView reportNameTv;
        TextView hosTv;
        TextView patNameTv;
        TextView dateTv;
        View spaceView;

        ReportHolder(View convertView) {
            reportNameTv = (TextView) convertView.findViewById(AppResources.IdRes.report_namen_tv);
            hosTv = (TextView) convertView.findViewById(AppResources.IdRes.report_hos_tv);
            patNameTv = (TextView) convertView.findViewById(AppResources.IdRes.pat_name_tv);
            dateTv = (TextView) convertView.findViewById(AppResources.IdRes.report_data_tv);
            spaceView = convertView.findViewById(AppResources.IdRes.space_view);
        }
    }
}
