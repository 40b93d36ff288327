/*
 * Lists doctors and department entries for registration, with isDoc deciding which kind a row is.
 * Doctor rows show title and introduction text with a gender-based placeholder avatar, while other
 * rows show hospital and department names with a department icon. Each row shows a label and color
 * for its schedule state. Two divider views are toggled by comparing the row's kind with the
 * previous item's kind.
 */
package mhos.ui.adapter.registration;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import mhos.AppResources;
import mhos.net.res.registered.YyghYyysVo;
import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;

/**
 * 科室医生适配器
 */

public class RegisterDoctorAdapter extends BaseListAdapter<YyghYyysVo> {

    private Context context;

    public RegisterDoctorAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        DoctorListHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.hos_item_dept_docs_expert, null);
            holder = new DoctorListHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DoctorListHolder) convertView.getTag();
        }
        YyghYyysVo vo = items.get(position);
        holder.nameView.setText(vo.ysxm);

        // Null or empty text becomes "", so setText below gets a plain string.
        String yszc = TextUtils.isEmpty(vo.yszc) ? "" : vo.yszc;
        String ysjs = TextUtils.isEmpty(vo.ysjs) ? "" : vo.ysjs;
        boolean isDoc = vo.isDoc();

        // For non-doctor entries, the same two text views carry the hospital name and the
        // department name instead.
        if (!isDoc) {
            yszc = vo.yymc;
            ysjs = vo.ksmc;
        }

        holder.workView.setText(yszc);
        holder.goodsView.setText(ysjs);
        holder.otherView.setText(getStateLabel(vo.schstate));
        holder.otherView.setTextColor(getStateColor(vo.schstate));

        // Doctor avatars fall back to an icon chosen from the gender code, while entries without a
        // doctor use the fixed department icon.
        int icon = !isDoc ? AppResources.MipmapRes.hos_dept : GenderUtils.genderToDocCode(vo.ysxb);
        ImageLoader.loadWithPlaceholder(context, vo.yszpwjm, icon, holder.avatarView);

        if (!isDoc) {
            // When the first row is not a doctor, it shows line1 and hides line2. Position 0 has
            // no previous item, so the rules below leave this choice alone.
            if (position == 0) {
                holder.line1View.setVisibility(View.VISIBLE);
                holder.line2View.setVisibility(View.GONE);
            }
        }

        // Only the previous item's kind matters. For example, a doctor following a non-doctor
        // shows line1, a doctor following a doctor shows line2, and consecutive non-doctors show
        // line2.
        boolean hasPrevious = position > 0;
        boolean previousIsDept2 = false;
        if (hasPrevious) {
            YyghYyysVo previous = items.get(position - 1);
            previousIsDept2 = !previous.isDoc();
        }

        if (previousIsDept2 && !isDoc) {
            holder.line1View.setVisibility(View.GONE);
            holder.line2View.setVisibility(View.VISIBLE);
        }
        if (previousIsDept2 && isDoc) {
            holder.line1View.setVisibility(View.VISIBLE);
            holder.line2View.setVisibility(View.GONE);
        }
        if (!previousIsDept2 && isDoc) {
            holder.line1View.setVisibility(View.GONE);
            holder.line2View.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Returns one color for state "2" and another for every other value, including null.
     */
    public int getStateColor(String schstate) {
        boolean schstateFull = "2".equals(schstate);
        if (schstateFull) {
            return 0xff999999;
        }
        if (!schstateFull) {
            return 0xff0893FF;
        }
        return 0xffff0000;
    }

    /**
     * Maps the codes "0" to "4" to their labels. Any other code, or null, gives "" and leaves the
     * state view blank.
     */
    public String getStateLabel(String schstate) {
        String schstate_ = "";
        if ("0".equals(schstate)) {
            schstate_ = "无";
        }
        if ("1".equals(schstate)) {
            schstate_ = "停诊";
        }
        if ("2".equals(schstate)) {
            schstate_ = "已满";
        }
        if ("3".equals(schstate)) {
            schstate_ = "即将";
        }
        if ("4".equals(schstate)) {
            schstate_ = "预约";
        }
        return schstate_;
    }

    class DoctorListHolder {
        View line1View, line2View;
        ImageView avatarView;
        TextView otherView;
        TextView nameView;
        TextView workView;
        TextView goodsView;

        DoctorListHolder(View view) {
            line1View = view.findViewById(AppResources.IdRes.line_1_view);
            line2View = view.findViewById(AppResources.IdRes.line_2_view);
            avatarView = (ImageView) view.findViewById(AppResources.IdRes.user_iv);
            otherView = (TextView) view.findViewById(AppResources.IdRes.user_other_tv);
            nameView = (TextView) view.findViewById(AppResources.IdRes.name_tv);
            workView = (TextView) view.findViewById(AppResources.IdRes.user_work_tv);
            goodsView = (TextView) view.findViewById(AppResources.IdRes.user_goods_tv);
        }
    }
}
