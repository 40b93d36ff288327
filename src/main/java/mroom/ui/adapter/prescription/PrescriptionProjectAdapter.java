/*
 * Shows prescription project rows in a list view, each with the name, unit price, count and unit,
 * and the row total. Row views are reused through a holder stored in the view's tag. The last row
 * shows a spacer in place of the dashed divider.
 */
package mroom.ui.adapter.prescription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.view.line.DashLineView;

import com.list.library.adapter.basic.BaseListAdapter;

import mroom.R;
import mroom.ui.bean.PrescriptionProjects;

public class PrescriptionProjectAdapter extends BaseListAdapter<PrescriptionProjects> {

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        ProjectViewHolder viewHolder = null;
        // A fresh view gets a new holder stored in its tag; a recycled view reuses the stored
        // holder, so the row's children are looked up only once.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_project, null);
            viewHolder = new ProjectViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProjectViewHolder) convertView.getTag();
        }
        PrescriptionProjects data = items.get(position);
        // Count and unit are joined with no space, for example a count of 2 and unit "盒" give
        // "2盒".
        viewHolder.nameTv.setText(data.projectName+" ("
                + MoneyFormat.format((Object) data.projectPrice) +" X "+ data.projectCount+data.projectUnit+")");
        viewHolder.priceTv.setText(MoneyFormat.format((Object) data.projectTotal));

        // Exactly one of the spacer and the dashed line is visible: the spacer only on the last
        // row, the line on every other row; a single item counts as the last row.
        int spaceVis = position==items.size()-1?View.VISIBLE:View.GONE;
        viewHolder.space.setVisibility(spaceVis);

        int lineVis = position!=items.size()-1?View.VISIBLE:View.GONE;
        viewHolder.line.setVisibility(lineVis);
        return convertView;
    }

    class ProjectViewHolder {
        TextView priceTv;
        TextView nameTv;
        DashLineView line;
        View space;
        ProjectViewHolder(View view){
            priceTv = (TextView) view.findViewById(R.id.project_price_tv);
            nameTv  = (TextView) view.findViewById(R.id.project_name_tv);
            line  = (DashLineView) view.findViewById(R.id.project_line);
            space  = view.findViewById(R.id.project_space);
        }
    }
}
