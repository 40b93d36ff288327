/*
 * Binds messages to recycler rows that show an unread badge, a title, a time, a body and an
 * optional picture, and lets callers mark messages as read. Read state is kept on the MessageBean
 * objects in the list, so once a bean is marked read and the adapter notified, the next bind hides
 * its badge.
 */
package maccount.ui.adapter.message;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.date.DateUtil;
import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import java.util.List;

import maccount.AppRes2;
import maccount.net.res.message.MessageBean;

import modulebase.image.ImageLoader;

public class MessageBoxAdapter extends AbstractRecyclerAdapter<MessageBean, MessageBoxAdapter.MessageHolder> {

    /**
     * Marks only the first message whose id matches and refreshes just that row; if nothing
     * matches, nothing changes. Ids in the list must not be null, because equals is called on
     * them.
     */
    public void updateReadData(String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id.equals(id)) {
                list.get(i).isread = true;
                notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * Marks every message read and asks for a full refresh. With an empty list, the loop body
     * never runs, so no refresh is requested.
     */
    public void updateReadAllData() {
        for (MessageBean bean : list) {
            if (!bean.isread) {
                bean.isread = true;
            }
            notifyDataSetChanged();
        }
    }


    @Override
    protected MessageBoxAdapter.MessageHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(AppRes2.LayoutRes.maccount_item_message, null);
        MessageBoxAdapter.MessageHolder holder = new MessageBoxAdapter.MessageHolder(v);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreateData(MessageBoxAdapter.MessageHolder holder, int position) {
        MessageBean bean = list.get(position);
        // A count of zero shows empty badge text instead of "0". Whether the badge shows depends
        // on isread, not on the count.
        holder.dotView.setText(bean.countUnread == 0 ? "" : bean.countUnread + "");
        holder.dotView.setVisibility(bean.isread ? View.GONE : View.VISIBLE);
        holder.titleView.setText(bean.messageTitle);
        holder.timeView.setText(DateUtil.formatDate(bean.createTime, DateUtil.TIME_PATTERN));
        // A null or empty body shows a fixed fallback text. Otherwise each backslash followed by n
        // in the stored text becomes a real line break.
        holder.contentView.setText(TextUtils.isEmpty(bean.messageBody) ? "消息" : bean.messageBody.replace("\\n", "\n"));
        // Holders are reused, so visibility is set in both branches to clear a picture left over
        // from an earlier message.
        if (TextUtils.isEmpty(bean.picUrl)) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(holder.imageView.getContext(), bean.picUrl,
                    AppRes2.MipmapRes.default_doc_head, holder.imageView);
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's edits change what the adapter
     * shows.
     */
    public List<MessageBean> getData() {
        return list;
    }

    class MessageHolder extends BaseHolder {

        TextView dotView, titleView, timeView, contentView;
        ImageView imageView;

        MessageHolder(View itemView) {
            super(itemView);
            dotView = (TextView) itemView.findViewById(AppRes2.IdRes.message_dot_tv);
            titleView = (TextView) itemView.findViewById(AppRes2.IdRes.message_title_tv);
            timeView = (TextView) itemView.findViewById(AppRes2.IdRes.message_time_tv);
            contentView = (TextView) itemView.findViewById(AppRes2.IdRes.message_content_tv);
            imageView = (ImageView) itemView.findViewById(AppRes2.IdRes.message_iv);
        }
    }


}
