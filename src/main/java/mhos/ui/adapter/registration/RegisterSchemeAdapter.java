/*
 * Shows one schedule slot per doctor or department entry. Doctor rows show the name with the
 * title, and other rows show "普通号". Each row reads its slot from getScheme to fill the time, state
 * text and price. Mode 1 moves the fee from the price view into the state view. Divider lines
 * follow the previous item's kind, and the first row hides both.
 */
package mhos.ui.adapter.registration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.list.library.adapter.basic.BaseListAdapter;

import mhos.AppResources;
import mhos.net.res.registered.WsScheme;
import mhos.net.res.registered.YyghYyysVo;
import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;

public class RegisterSchemeAdapter extends BaseListAdapter<YyghYyysVo> {

    private Context context;
    /**
     * Compared only with 1, so any other value keeps the price in the price view.
     */
    private int mode;

    public RegisterSchemeAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        DoctorTimeHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.hos_item_dept_docs_time, null);
            holder = new DoctorTimeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DoctorTimeHolder) convertView.getTag();
        }
        YyghYyysVo vo = items.get(position);
        boolean isDoc = vo.isDoc();
        // A null title becomes "", so the concatenation below does not produce the text "null".
        String yszc = vo.yszc == null ? "" : vo.yszc;


        if (isDoc) {
            // The full-width space separates the name and the title inside the formatted pair.
            Spanned text = MoneyFormat.formatPair(new String[]{vo.ysxm}, new String[]{"\u3000" + yszc});
            holder.nameView.setText(text);
        } else {
            holder.nameView.setText("普通号");
        }

        String bz_ = vo.ysjs;
        // An empty or null introduction is replaced by "暂未填写" before the "擅长：" prefix is added.
        if (TextUtils.isEmpty(bz_)) {
            bz_ = "暂未填写";
        }

        if (isDoc) {
            holder.goodsView.setText("擅长：" + bz_);
        } else {
            holder.goodsView.setText(vo.yymc);
        }

        holder.goodsView.setVisibility(View.GONE);

        // Every row reads its time, state and fee from this scheme object.
        WsScheme scheme = vo.getScheme();

        String schstate = scheme.getSchstate();
        String schState = getStateText(schstate);

        holder.stateView.setText(schState);

        // Only state "0" colors the state text and shows the fee followed by "元". Any other state
        // greys the text and clears the price.
        if ("0".equals(schstate)) {
            holder.stateView.setTextColor(0xff0893FF);
            holder.priceView.setText(scheme.fee + "元");
        } else {
            holder.stateView.setTextColor(0xff999999);
            holder.priceView.setText("");
        }

        holder.numberView.setText(scheme.getTime());

        int icon = !isDoc ? AppResources.MipmapRes.hos_dept : GenderUtils.genderToDocCode(vo.ysxb);
        ImageLoader.loadWithPlaceholder(context, vo.yszpwjm, icon, holder.avatarView);

        // In mode 1 the price view is always emptied. For state "0" the fee moves into the state
        // view with its own color; for example, a fee of 10 shows "10元" there instead of the state
        // label.
        if (mode == 1) {
            holder.priceView.setText("");
        }

        if (mode == 1) {
            if ("0".equals(schstate)) {
                holder.stateView.setText(scheme.fee + "元");
                holder.stateView.setTextColor(0xffe8541e);
            }
        }

        // The divider rules depend on the previous item: a non-doctor after a non-doctor shows
        // line2, a doctor after a non-doctor shows line1, and a doctor after a doctor shows line2.
        boolean hasPrevious = position > 0;
        boolean previousIsDept = false;
        if (hasPrevious) {
            YyghYyysVo previous = items.get(position - 1);
            previousIsDept = !previous.isDoc();
        }

        if (previousIsDept && !isDoc) {
            holder.line2View.setVisibility(View.VISIBLE);
            holder.line1View.setVisibility(View.GONE);
        }
        if (previousIsDept && isDoc) {
            holder.line2View.setVisibility(View.GONE);
            holder.line1View.setVisibility(View.VISIBLE);
        }
        if (!previousIsDept && isDoc) {
            holder.line2View.setVisibility(View.VISIBLE);
            holder.line1View.setVisibility(View.GONE);
        }

        // Runs last so it overrides the rules above, which means the top row shows no divider.
        if (position == 0) {
            holder.line2View.setVisibility(View.GONE);
            holder.line1View.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Maps "0" to "3" to labels. Unknown codes, or null, return three full-width spaces rather
     * than an empty string.
     */
    public String getStateText(String schstate) {
        String schstate_ = "\u3000\u3000\u3000";
        if ("0".equals(schstate)) {
            schstate_ = "预约";
        }

        if ("1".equals(schstate)) {
            schstate_ = "停诊";
        }
        if ("2".equals(schstate)) {
            schstate_ = "已结束";
        }
        if ("3".equals(schstate)) {
            schstate_ = "已满";
        }
        return schstate_;
    }

    class DoctorTimeHolder {
        View line1View, line2View;
        ImageView avatarView;
        TextView stateView;
        TextView priceView;
        TextView nameView;
        TextView goodsView;
        TextView numberView;

        DoctorTimeHolder(View view) {
            line1View = view.findViewById(AppResources.IdRes.line_1_view);
            line2View = view.findViewById(AppResources.IdRes.line_2_view);
            avatarView = (ImageView) view.findViewById(AppResources.IdRes.user_iv);
            stateView = (TextView) view.findViewById(AppResources.IdRes.user_state_tv);
            priceView = (TextView) view.findViewById(AppResources.IdRes.user_price_tv);
            nameView = (TextView) view.findViewById(AppResources.IdRes.name_tv);
            goodsView = (TextView) view.findViewById(AppResources.IdRes.user_goods_tv);
            numberView = (TextView) view.findViewById(AppResources.IdRes.user_number_tv);
        }
    }
}
