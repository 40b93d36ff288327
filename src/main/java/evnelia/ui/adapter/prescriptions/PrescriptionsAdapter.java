/*
 * Binds each historical prescription to a row showing department, doctor, audit date formatted
 * with AUDIT_TIME_PATTERN, and the patient's gender, age and name. The diagnosis and the view tv3
 * are shown together only when a diagnosis is present.
 */
package evnelia.ui.adapter.prescriptions;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.library.baseui.util.date.DateUtil;

import evnelia.R;
import evnelia.net.res.prescriptions.PrescriptionsHosRes;

import modulebase.ui.adapter.BaseDataAdapter;
import modulebase.util.GenderUtils;

/**
 * Describe:历史处方适配器
 */

public class PrescriptionsAdapter extends BaseDataAdapter<PrescriptionsHosRes> {

    public PrescriptionsAdapter(Context context) {
        super(context, R.layout.item_historical_prescriptions);
    }


    @Override
    public void convertAt(ViewHolder holder, PrescriptionsHosRes prescriptionsHosRes, int position) {
        holder.setText2(R.id.doc_dept_tv, prescriptionsHosRes.deptName);
        holder.setText2(R.id.doc_name_tv, prescriptionsHosRes.docName);
        holder.setText2(R.id.date_tv, DateUtil.formatDate(prescriptionsHosRes.auditTime, DateUtil.AUDIT_TIME_PATTERN));
        holder.setText2(R.id.pat_sex_tv, GenderUtils.genderToText(prescriptionsHosRes.compatGender));
        // Concatenation turns the age into text whatever its type; a null age would show as the
        // word null.
        holder.setText2(R.id.pat_age_tv, prescriptionsHosRes.compatAge + "");
        holder.setText2(R.id.pat_name_tv, prescriptionsHosRes.compatName);
        // Both branches set visibility on both views, so a recycled row never keeps the state of
        // the row it showed before; isEmpty also treats a null diagnosis as absent.
        if (!TextUtils.isEmpty(prescriptionsHosRes.diagnosis)) {
            holder.setText2(R.id.tvdisease, prescriptionsHosRes.diagnosis);
            holder.findView(R.id.tvdisease).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv3).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.tv3).setVisibility(View.GONE);
            holder.findView(R.id.tvdisease).setVisibility(View.GONE);
        }
    }
}
