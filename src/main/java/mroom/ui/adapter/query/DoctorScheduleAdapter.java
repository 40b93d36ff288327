/*
 * Shows schedule entries that are either a doctor or a department, as decided by isDoc(). Doctors
 * get their name, specialty text, and department with title; departments get the department name
 * and a fixed general-ticket label. Every row shows the hospital name, a state label from
 * formatState that is darker only for state 4, and an avatar whose placeholder depends on isDoc
 * and gender. The divider line is hidden on the last row.
 */
package mroom.ui.adapter.query;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;

import mroom.AppResources;
import mroom.net.res.registered.YyghYyysVo;

/**
 * @describe 医生号源列表适配器
 */

public class DoctorScheduleAdapter extends BaseListAdapter<YyghYyysVo> {
    @Override
    protected View createItemView(int pos, View v, ViewGroup parent) {
        DoctorViewHolder holder;
        if (null == v) {
            v = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layouts.item_dept_docs_time, null);
            holder = new DoctorViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (DoctorViewHolder) v.getTag();
        }

        YyghYyysVo scheduleInfo = items.get(pos);
        boolean isDoc = scheduleInfo.isDoc();

        // A null or empty ysjs shows a placeholder text. A null yszc becomes empty, because string
        // concatenation would otherwise print "null".
        String expert = TextUtils.isEmpty(scheduleInfo.ysjs) ? "暂未填写" : scheduleInfo.ysjs;
        String docVip = scheduleInfo.yszc == null ? "" : scheduleInfo.yszc;
        if (isDoc) {
            holder.nameTv.setText(scheduleInfo.ysxm);
            holder.goodsTv.setText("擅长：" + expert);
            holder.goodsTv.setVisibility(View.VISIBLE);
            holder.typeTv.setText(scheduleInfo.ksmc + "   " + docVip);
        } else {
            holder.nameTv.setText(scheduleInfo.ksmc);
            holder.typeTv.setText("普通号");
            // goodsTv is set visible or gone on both paths, since a recycled row may have shown
            // the other kind.
            holder.goodsTv.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(scheduleInfo.yymc)) {
            // The default name is written back into the item, so the model keeps it after this
            // bind.
            scheduleInfo.yymc = "示例医院";
        }
        holder.hosTv.setText(scheduleInfo.yymc);

        //号源状态：0未排班，1停诊，2已满，3即将，4预约
        String state = scheduleInfo.schstate;
        String doctorState = formatState(state);
        // Only state "4" gets the darker text color; all other states, including null, get the
        // lighter one.
        if ("4".equals(state)) {
            holder.stateTv.setText(doctorState);
            holder.stateTv.setTextColor(0xff666666);
        } else {
            holder.stateTv.setText(doctorState);
            holder.stateTv.setTextColor(0xffaaaaaa);
        }

        //最后一项隐藏分割线
        holder.lineV.setVisibility(pos == items.size() - 1 ? View.GONE : View.VISIBLE);

        // Departments use the dept_service placeholder, and doctors use a code derived from ysxb.
        int type = !isDoc ? AppResources.Layout.dept_service : GenderUtils.genderToDocCode(scheduleInfo.ysxb);
        ImageLoader.loadWithPlaceholder(parent.getContext(), scheduleInfo.yszpwjm, type, holder.avatarIv);
        return v;
    }

    public String formatState(String state) {
        // Any value other than "0" to "4", including null, keeps this full-width space. The checks
        // are independent, but at most one can match.
        String doctorState="　";
        if( "0".equals(state)){
            doctorState="未排班";
        }
        if( "1".equals(state)){
            doctorState="停诊";
        }
        if( "2".equals(state)){
            doctorState="已满";
        }
        if( "3".equals(state)){
            doctorState="即将";
        }
        if( "4".equals(state)){
            doctorState="预约";
        }

        return doctorState;
    }

    class DoctorViewHolder {
        ImageView avatarIv;
        TextView nameTv;
        TextView typeTv;
        TextView hosTv;
        TextView stateTv;
        TextView goodsTv;
        View lineV;

        public DoctorViewHolder(View contentView) {
            avatarIv = (ImageView) contentView.findViewById(AppResources.Id.user_iv);
            stateTv = (TextView) contentView.findViewById(AppResources.Id.doc_state_tv);
            nameTv = (TextView) contentView.findViewById(AppResources.Id.make_name_tv);
            typeTv = (TextView) contentView.findViewById(AppResources.Id.make_type_tv);
            hosTv = (TextView) contentView.findViewById(AppResources.Id.make_hos_tv);
            goodsTv = (TextView) contentView.findViewById(AppResources.Id.make_goods_tv);
            lineV = contentView.findViewById(AppResources.Id.line_1_v);
        }
    }
}
