/*
 * Shows check reports as reusable list rows. setReportData replaces the items and stores one
 * hospital name that every row shows. createItemView fills each row from the item at its position
 * and reuses the holder tagged on a recycled view.
 */
package mhos.ui.adapter.check;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import java.util.List;

import mhos.AppResources;
import mhos.net.res.check.CheckReportResult;

/**
 * Description:检查报告适配器
 */

public class CheckReportAdapter extends BaseListAdapter<CheckReportResult> {
    /**
     * Shared by all rows rather than read from each item, and null until setReportData is first
     * called.
     */
    private String hospitalName;

    /**
     * The items and the hospital name are replaced together, so each new list comes with its own
     * hospital name.
     */
    public void setReportData(List<CheckReportResult> items, String hospitalName) {
        super.setItems(items);
        this.hospitalName = hospitalName;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        ReportHolder holder;
        // A new row is inflated only when there is no recycled view to reuse. The holder is stored
        // as the view's tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.hos_item_checks, null);
            holder = new ReportHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReportHolder) convertView.getTag();
        }
        // The report name and date come from the assay fields of CheckReportResult, and the
        // patient name from its name field.
        CheckReportResult item = items.get(position);
        holder.reportNameTv.setText(item.assayitemname);
        holder.hosTv.setText(hospitalName);
        holder.patNameTv.setText(item.name);
        holder.dateTv.setText(item.checkdate);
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
