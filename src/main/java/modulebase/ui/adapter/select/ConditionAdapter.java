/*
 * Adapter for a list of condition strings that binds each string to one TextView. The text gets
 * one literal color when its position equals selectedPosition and another literal color otherwise.
 * Rows are reused through a holder kept in the row's tag, and the layout is inflated only when
 * there is no convertView.
 */
package modulebase.ui.adapter.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import res.AvatarResources;
import com.list.library.adapter.basic.BaseListAdapter;

public class ConditionAdapter extends BaseListAdapter<String> {

    /**
     * -1 matches no row index, so no row is highlighted while the field holds it.
     */
    private int selectedPosition = -1;

    @Override
    protected View createItemView(final int i, View convertView, ViewGroup parent) {
        ConditionViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ConditionViewHolder();
            // Inflated with a null parent, so no parent layout params are generated for the item's
            // root element.
            convertView = LayoutInflater.from(parent.getContext()).inflate(AvatarResources.Layout.mbase_item_option_condition, null);
            viewHolder.textView = (TextView) convertView.findViewById(AvatarResources.Id.dept_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ConditionViewHolder) convertView.getTag();
        }

        String item = items.get(i);
        viewHolder.textView.setText(item);
        // Both branches set a color, so a recycled row does not keep a previous highlight.
        if (selectedPosition == i) {
            viewHolder.textView.setTextColor(0xff30cfd0);
        } else {
            viewHolder.textView.setTextColor(0xff333333);
        }
        return convertView;
    }

    class ConditionViewHolder {

        TextView textView;
    }
}
