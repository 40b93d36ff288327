/*
 * Binds check result lines into RecyclerView rows. onCreateHolder inflates a row and looks up its
 * views once, and onCreateData hands each position to setViewData. setViewData writes the row
 * number, item name, reference range, unit and a result whose arrow and colour depend on the
 * result state.
 */
package mhos.ui.adapter.check;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import mhos.AppResources;
import mhos.net.res.check.CheckDetailResult;

/**
 * Description:检验项目
 */

public class HosCheckVerifyDetailsAdapter extends AbstractRecyclerAdapter<CheckDetailResult, HosCheckVerifyDetailsAdapter.VerifyDetailHolder> {

    @Override
    protected HosCheckVerifyDetailsAdapter.VerifyDetailHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it, because the RecyclerView attaches the row itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.hos_item_check_verify_detail, parent, false);
        HosCheckVerifyDetailsAdapter.VerifyDetailHolder holder = new HosCheckVerifyDetailsAdapter.VerifyDetailHolder(convertView);
        return holder;
    }

    @Override
    protected void onCreateData(HosCheckVerifyDetailsAdapter.VerifyDetailHolder holder, int position) {
        setViewData(holder, position);
    }

    /**
     * Fills one row. For example, position 0 shows "1", and a result "5.2" with state "高" shows as
     * "5.2 ↑" in colour 0xffF15A4A.
     */
    private void setViewData(HosCheckVerifyDetailsAdapter.VerifyDetailHolder holder, int position) {
        CheckDetailResult item = list.get(position);
        holder.noTv.setText(position + 1 + "");
        holder.projectTv.setText(item.assayitemname);
        holder.consultTv.setText(item.refrange);
        holder.unitTv.setText(item.unit);
        // equals is called on this value, so getResultstate is expected to return a non-null
        // string.
        String state = item.getResultstate();
        String result = item.result;
        // Default colour for any state other than "高" or "低". It is reset on every bind so a
        // recycled row does not keep an earlier row's arrow colour.
        int colorId = 0xff333333;
        if (state.equals("高")) {
            result = result + " ↑";
            colorId = 0xffF15A4A;
        }
        if (state.equals("低")) {
            result = result + " ↓";
            colorId = 0xff2AB6B3;
        }
        holder.resultTv.setTextColor(colorId);
        holder.resultTv.setText(result);
        // The divider is hidden on the first row and shown on all others, so lines appear only
        // between rows.
        holder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    class VerifyDetailHolder extends BaseHolder {
        TextView noTv;
        TextView projectTv;
        TextView resultTv;
        TextView consultTv;
        TextView unitTv;
        View lineView;

        public VerifyDetailHolder(View convertView) {
            super(convertView);
            noTv = (TextView) convertView.findViewById(AppResources.IdRes.no_tv);
            projectTv = (TextView) convertView.findViewById(AppResources.IdRes.project_tv);
            unitTv = (TextView) convertView.findViewById(AppResources.IdRes.expUnit_tv);
            resultTv = (TextView) convertView.findViewById(AppResources.IdRes.result_tv);
            consultTv = (TextView) convertView.findViewById(AppResources.IdRes.consult_tv);
            lineView = convertView.findViewById(AppResources.IdRes.line_view);
        }
    }
}
