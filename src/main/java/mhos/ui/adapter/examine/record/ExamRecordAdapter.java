/*
 * Fills each hos_item_exa_me row from an ExamDataRes: the creation time formatted with
 * DateUtil.FORMAT_DATE, the patient name, and a type line and an item line. The type and item
 * lines are both prefixed with the result of res.getExamType().
 */
package mhos.ui.adapter.examine.record;

import android.content.Context;

import com.library.baseui.util.date.DateUtil;

import mhos.AppResources;
import mhos.net.res.exa.ExamDataRes;
import modulebase.ui.adapter.BaseDataAdapter;

public class ExamRecordAdapter extends BaseDataAdapter<ExamDataRes> {

    public ExamRecordAdapter(Context context) {
        super(context, AppResources.LayoutRes.hos_item_exa_me);
    }

    @Override
    public void convertAt(ViewHolder holder, ExamDataRes res, int position) {
        holder.setText2(AppResources.IdRes.date_tv, DateUtil.formatDate(res.createTime, DateUtil.FORMAT_DATE));
        holder.setText2(AppResources.IdRes.pat_name_tv, res.commpatName);
        // The same getExamType() prefix is put before both the type label and the item label.
        holder.setText2(AppResources.IdRes.type_tv, res.getExamType() + "类型：" + res.inspectionTypeName);
        holder.setText2(AppResources.IdRes.project_tv, res.getExamType() + "项目：" + res.inspectionItemName);
    }
}
