/*
 * Fills one queue row per call record with a name and a colored "当前 … 号" line built from the
 * record's current number.
 */
package mhos.ui.adapter.queue;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;

import mhos.AppResources;
import mhos.net.res.queues.CallInfo;
import modulebase.ui.adapter.BaseDataAdapter;

public class DocQueueAdapter extends BaseDataAdapter<CallInfo> {

    private Spanned tipText;

    public DocQueueAdapter(Context context) {
        super(context, AppResources.LayoutRes.hos_item_queues_doc);
    }

    @Override
    public void convertAt(ViewHolder holder, CallInfo bean, int position) {
        // Falls back to the department name when the doctor name is empty or null, so a
        // department-level queue still shows a heading.
        holder.setText2(AppResources.IdRes.doc_name_tv, TextUtils.isEmpty(bean.docname) ? bean.deptname : bean.docname);
        // The three text parts pair with the three colors by index, so the middle part, newnumber,
        // gets the distinct color.
        tipText = MoneyFormat.getColorSpanned(new String[]{"#666666", "#4A90E2", "#666666"}, new String[]{"当前", bean.newnumber, "号"});
        TextView newNum = (TextView) holder.findView(AppResources.IdRes.pat_number_tv);
        newNum.setText(tipText);
    }
}
