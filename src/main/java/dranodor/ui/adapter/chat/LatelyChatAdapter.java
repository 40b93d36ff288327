package dranodor.ui.adapter.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.date.DateUtil;
import com.list.library.adapter.basic.BaseListAdapter;

import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;

import dranodor.R;
import dranodor.net.res.chat.FollowMessage;
import dranodor.net.res.chat.FollowMessageVo;

/**
 * Adapter for the recent chats list; each row shows a doctor and the last message exchanged with
 * that doctor.
 */
public class LatelyChatAdapter extends BaseListAdapter<FollowMessageVo> {

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        DocViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lately_chat_doc,null);
            holder = new DocViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (DocViewHolder) convertView.getTag();
        }

        FollowMessageVo lately = items.get(position);

        // Without userDoc, a recycled row keeps the previous doctor's avatar, name and department.
        if(lately.userDoc!=null){
            ImageLoader.loadWithPlaceholder(parent.getContext(), lately.userDoc.docAvatar,GenderUtils.genderToDocCode(lately.userDoc.docGender),holder.avatar);
            holder.nameView.setText(lately.userDoc.docName);
            holder.deptView.setText(lately.userDoc.deptName);
        }

        // The code assumes getFollowMessage() never returns null. A missing createTime shows an
        // empty time.
        FollowMessage lastMessage = lately.getFollowMessage();
        holder.lastMsgView.setText(lastMessage.getLastChatContent());
        String time = lastMessage.createTime != null ? DateUtil.formatTime(lastMessage.createTime) : "";
        holder.timeView.setText(time);


        //未读消息
        int unRead = lately.unReadCount;
        if (unRead == 0) {
            holder.unreadView.setVisibility(View.GONE);
        } else {
            // Counts above 99 are shown as 99.
            if (unRead > 99) unRead = 99;
            holder.unreadView.setText(String.valueOf(unRead));
            holder.unreadView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class DocViewHolder{
        ImageView avatar;
        TextView nameView,deptView,timeView,lastMsgView,unreadView;

        DocViewHolder(View view){
            avatar = (ImageView) view.findViewById(R.id.doc_iv);
            unreadView =(TextView) view.findViewById(R.id.chat_msg_unread_tv);
            nameView =(TextView) view.findViewById(R.id.doc_name_tv);
            deptView =(TextView) view.findViewById(R.id.doc_dept_tv);
            lastMsgView = (TextView) view.findViewById(R.id.chat_msg_tv);
            timeView = (TextView) view.findViewById(R.id.chat_time_tv);
        }
    }
}
