/*
 * Lists doctors' plus requests. Each row has an avatar, name, optional title, creation time, a
 * colored status and an unread marker that shows while the patient has no read time. Tapping a row
 * opens the plus detail screen with the request id and whether it was unread. markRead stamps a
 * read time on one request locally, so its marker disappears without a reload. Rows are recycled
 * through a holder stored in the view tag.
 */
package mmine.ui.adapter.plus;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.date.DateUtil;
import com.list.library.adapter.basic.BaseListAdapter;

import java.util.Date;

import mmine.R;
import mmine.net.res.plus.DocPlusRes;
import mmine.ui.activity.plus.MMInePlusDetailActivity;

import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;

//Plus列表 Adapter
public class PlusAdapter extends BaseListAdapter<DocPlusRes> {

    /**
     * Finds the first item whose id equals patReader, sets its read time to now, and stops.
     * patReader must be non-null, since equals is called on it. The list is refreshed even when no
     * id matched.
     */
    public void markRead(String patReader) {

        for (int i = 0; i < items.size(); i++) {
            DocPlusRes bean = items.get(i);
            if (patReader.equals(bean.id)) {
                // Any non-empty text counts as read, since both the row binding and the click only
                // check patReadTime for emptiness.
                bean.patReadTime = DateUtil.formatDate(new Date(), DateUtil.FULL_TIME_FORMAT);
                break;
            }
        }
        notifyDataSetChanged();
    }


    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        PlusHolder holder = null;
        // A new view gets a fresh holder saved in its tag; a recycled view reuses the holder built
        // earlier.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.plus_item, null);
            holder = new PlusHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PlusHolder) convertView.getTag();
        }
        DocPlusRes bean = items.get(position);
        //姓名
        holder.nameView.setText(bean.docName);
        //申请时间
        holder.timeView.setText("发起时间:" + DateUtil.formatDate(bean.createTime, DateUtil.DATE_TIME_FORMAT));

        View countView = holder.countView;
        ImageView avatarView = holder.avatarView;

        //头像
        ImageLoader.loadWithPlaceholder(parent.getContext(),
                bean.docAvatar,
                GenderUtils.defaultDocHead(),
                avatarView);

        TextView tagView = holder.tagView;
        // The title is hidden when null or empty, so a recycled row does not show the previous
        // doctor's title.
        if (TextUtils.isEmpty(bean.docTitle)) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setText(bean.docTitle);
            tagView.setVisibility(View.VISIBLE);
        }

        TextView stateView = holder.stateView;
        // These defaults apply to any status other than the three below: empty text in the refuse
        // color.
        int stateColor = R.color.plus_refuse;
        String numStatus = bean.numStatus;
        String stateText = "";
        // The three checks are separate ifs; at most one can match, because numStatus can equal
        // only one of the strings.
        if ("APPLYING".equals(numStatus)) {
            stateColor = R.color.plus_undeal;
            stateText = "申请中";
        }
        if ("AGREED".equals(numStatus)) {
            stateColor = R.color.plus_agree;
            stateText = "已同意";
        }
        if ("REFUSED".equals(numStatus)) {
            stateColor = R.color.plus_refuse;
            stateText = "已拒绝";
        }
        stateView.setText(stateText);
        stateView.setTextColor(parent.getContext().getResources().getColor(stateColor));

        // An empty or null patReadTime means unread, which shows the marker.
        countView.setVisibility(TextUtils.isEmpty(bean.patReadTime) ? View.VISIBLE : View.GONE);
        // A new listener on each bind carries this row's position.
        convertView.setOnClickListener(new PlusClickListener(position));
        return convertView;
    }

    class PlusHolder {
        //头像
        private ImageView avatarView;
        //未读数量
        private TextView countView;
        //姓名
        private TextView nameView;
        //职称
        private TextView tagView;
        //时间
        private TextView timeView;
        //状态
        private TextView stateView;

        public PlusHolder(View convertView) {
            avatarView = (ImageView) convertView.findViewById(R.id.headicon_iv);
            countView = (TextView) convertView.findViewById(R.id.count_tv);
            nameView = (TextView) convertView.findViewById(R.id.user_name_tv);
            tagView = (TextView) convertView.findViewById(R.id.pat_tag_tv);
            timeView = (TextView) convertView.findViewById(R.id.create_time_tv);
            stateView = (TextView) convertView.findViewById(R.id.state_tv);
        }
    }

    class PlusClickListener implements View.OnClickListener {
        int position;

        public PlusClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Reads the item at click time, so a markRead made since binding is seen. The unread
            // flag is passed as "true" or "false" after the fixed "2" and the id.
            DocPlusRes item = getItem(position);
            boolean unread = TextUtils.isEmpty(item.patReadTime);
            IntentHelper.startActivity(MMInePlusDetailActivity.class, new String[]{"2", item.id, String.valueOf(unread)});
        }
    }
}
