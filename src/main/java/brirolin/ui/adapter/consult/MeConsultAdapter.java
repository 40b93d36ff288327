/*
 * Backs the list of a user's consults and keeps it in step with live updates. Callers report
 * replies, reads, closes, cancels, refunds and service starts by consult id. Each method finds the
 * row with indexOfConsult and changes its ConsultInfo fields, and most of them move the row to the
 * top before redrawing. In mode 0 the adapter shows unread badges and posts DocEvents to
 * ConsultMePage: code 3 when the id is not in the list, code 4 when a read consult gets a reply
 * from someone else, and code 5 when an unread consult is read. Mode 1 hides the badges and posts
 * nothing.
 */
package brirolin.ui.adapter.consult;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;
import com.library.baseui.util.date.DateUtil;
import com.list.library.adapter.basic.BaseListAdapter;

import java.util.Date;
import java.util.List;

import brirolin.R;
import brirolin.net.res.details.ConsultInfoDTO;
import brirolin.ui.consult.ConsultMePage;

import modulebase.data.consult.ConsultInfo;
import modulebase.image.ImageLoader;
import modulebase.net.res.doc.DocRes;
import modulebase.ui.event.DocEvent;
import modulebase.ui.view.images.ImagesLayout;
import modulebase.util.GenderUtils;

import org.greenrobot.eventbus.EventBus;

public class MeConsultAdapter extends BaseListAdapter<ConsultInfoDTO> {

    private Context context;
    /**
     * Compared with 0 for event posting and with 1 for hiding unread badges.
     */
    private int mode;

    public MeConsultAdapter(Context c, int mode) {
        context = c;
        this.mode = mode;
    }

    /**
     * Marks one consult read and stores its reply count without moving the row.
     */
    public void markReadReply(String consultId, String replyCount) {
        int index = indexOfConsult(consultId);
        // An id missing from the list is reported to ConsultMePage as code 3 before the method
        // returns.
        if (mode == 0 && index == -1) {
            DocEvent docEvent = new DocEvent();
            docEvent.code = 3;
            docEvent.targetClass = ConsultMePage.class;
            EventBus.getDefault().post(docEvent);
        }

        if (index == -1) return;
        ConsultInfoDTO consultInfoDTO = items.get(index);
        ConsultInfo consult = consultInfoDTO.consultInfo;
        if (mode == 0) {
            // Code 5 is posted only on a change from unread to read, so reading a consult that is
            // already read sends nothing.
            if (!consultInfoDTO.isRead()) {
                DocEvent docEvent = new DocEvent();
                docEvent.code = 5;
                docEvent.targetClass = ConsultMePage.class;
                EventBus.getDefault().post(docEvent);
            }
        }
        // The count is normalised through parseInt: "07" becomes "7", and null or non-numeric text
        // becomes "0".
        consult.replyCount = "" + NumberParser.parseInt(replyCount, 0);
        consult.isRead = "true";
        consultInfoDTO.noReadReplyCount = 0;
        notifyDataSetChanged();
    }

    public void removeConsult(String consultId) {
        int index = indexOfConsult(consultId);
        if (index == -1) return;
        items.remove(index);
        notifyDataSetChanged();
    }

    /**
     * markClosed, markCancelled and markRefunded follow one pattern: set the status code ("4",
     * "-1" or "6"), move the row to index 0, redraw, and return false only when the id is absent.
     */
    public boolean markClosed(String consultId) {
        int index = indexOfConsult(consultId);
        if (index == -1) return false;
        ConsultInfoDTO consult = items.get(index);
        consult.consultInfo.consultStatus = "4";
        items.remove(index);
        items.add(0, consult);
        notifyDataSetChanged();
        return true;
    }

    public boolean markCancelled(String id) {
        int index = indexOfConsult(id);
        if (index == -1) return false;
        ConsultInfoDTO consult = items.get(index);
        consult.consultInfo.consultStatus = "-1";
        items.remove(index);
        items.add(0, consult);
        notifyDataSetChanged();
        return true;
    }

    public boolean markRefunded(String id) {
        int index = indexOfConsult(id);
        if (index == -1) return false;
        ConsultInfoDTO consult = items.get(index);
        consult.consultInfo.consultStatus = "6";
        items.remove(index);
        items.add(0, consult);
        notifyDataSetChanged();
        return true;
    }

    public boolean markServing(String id) {
        int index = indexOfConsult(id);
        if (index == -1) return false;
        ConsultInfoDTO consultInfoDTO = items.get(index);
        ConsultInfo consult = consultInfoDTO.consultInfo;
        // Video consults move to status "2" and all others to "1".
        if ("VIDEO".equals(consult.consultType)) consult.consultStatus = "2";
        else consult.consultStatus = "1";
        items.remove(index);
        items.add(0, consultInfoDTO);
        notifyDataSetChanged();
        return true;
    }

    /**
     * Records a new reply by userId and returns false when the consult is not listed.
     */
    public boolean addReply(String consultId, String userId) {
        int index = indexOfConsult(consultId);

        if (mode == 0 && index == -1) {
            DocEvent docEvent = new DocEvent();
            docEvent.code = 3;
            docEvent.targetClass = ConsultMePage.class;
            EventBus.getDefault().post(docEvent);
        }

        if (index == -1) return false;
        ConsultInfoDTO consultInfoDTO = items.get(index);
        ConsultInfo consult = consultInfoDTO.consultInfo;
        // The reply counts as self when userId is the consult's creator, the user of this list.
        boolean isSelfReply = userId != null && userId.equals(consult.creatorId);
        // String.valueOf keeps a null count from throwing; it becomes "null", which falls back to
        // 0, so the count restarts at 1. A count of "2" becomes "3".
        int replys = NumberParser.parseInt(String.valueOf(consult.replyCount), 0) + 1;
        consult.replyCount = String.valueOf(replys);
        consult.lastReplyTime = new Date();
        // Any reply sets status "3" and the reply time to now, whoever wrote it.
        consult.consultStatus = "3";

        // A self reply moves the row to the top but leaves its read state alone and posts no
        // event.
        if (isSelfReply) {
            //是自己回复的
            items.remove(index);
            items.add(0, consultInfoDTO);
            notifyDataSetChanged();
            return true;
        }

        //别人回复
        boolean isRead = consultInfoDTO.isRead();
        // Only a read consult flips to unread with one unread reply; a consult that is already
        // unread keeps its existing noReadReplyCount.
        if (isRead) {
            //更改为未读
            consult.isRead = "false";
            consultInfoDTO.noReadReplyCount = 1;
        }
        // Code 4 follows the same read-to-unread change, so repeated replies to an unread consult
        // post it only once.
        if (mode == 0 && isRead) {
            DocEvent docEvent = new DocEvent();
            docEvent.code = 4;
            docEvent.targetClass = ConsultMePage.class;
            EventBus.getDefault().post(docEvent);
        }
        items.remove(index);
        items.add(0, consultInfoDTO);
        notifyDataSetChanged();
        return true;
    }

    private int indexOfConsult(String consultId) {
        // Null or empty ids match nothing; a listed item whose stored id is null would throw,
        // because equals is called on it.
        if (TextUtils.isEmpty(consultId)) return -1;
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            ConsultInfoDTO consultDTO = items.get(i);
            if (consultDTO.consultInfo.id.equals(consultId)) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        MeViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_query_me, null);
            vh = new MeViewHolder(convertView);
            convertView.setTag(vh);
        } else vh = (MeViewHolder) convertView.getTag();
        ConsultInfoDTO consultDTO = items.get(position);
        ConsultInfo consult = consultDTO.consultInfo;
        // The badge is visible for unread consults, but mode 1 hides it regardless.
        int state, isRead = consultDTO.isRead() ? View.GONE : View.VISIBLE;
        state = mode == 1 ? View.GONE : isRead;
        vh.unreadTv.setVisibility(state);
        vh.typeTv.setText(consult.getConsultType());
        // payFee is in cents and is joined to "" first, so a null fee becomes "null" and falls
        // back to 0; a fee of 2500 shows as 25.
        double price = NumberParser.parseDouble("" + consult.payFee, 0d) / 100;
        vh.priceTv.setText(MoneyFormat.format(price));
        vh.stateTv.setText(consult.getConsultStatus());
        vh.msgTv.setText(consult.consultContent);
        DocRes userDoc = consultDTO.userDocVo;
        if (userDoc != null) {
            vh.docHeadIv.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder((Activity) context, userDoc.docAvatar, GenderUtils.genderToDocCode(userDoc.docGender), vh.docHeadIv);
            vh.docNameTv.setText(userDoc.docName);
        }
        // A video consult in status "3" shows its planned start time instead of the date and reply
        // count.
        if ("3".equals(consult.consultStatus) && "VIDEO".equals(consult.consultType)) {
            String planTime = consult.getPlanTime();
            // The highlight starts at index 4, right after the four-character prefix, and its end
            // bound is 4 + planTime.length() - 1; for "10:00" that gives 4 to 8.
            Spanned colorRed = MoneyFormat.highlight("#EC6768", "视频将于" + planTime + "开始", 4, planTime.length() + 4 - 1);
            vh.replyTv.setText(colorRed);
        } else {
            // A null lastReplyTime gives the no-answer text; otherwise the reply count is appended
            // to the creation date.
            String replyInfo = consult.lastReplyTime == null ? " | 暂未回答" : " | " + consult.getReplyCount() + "条回复";
            String date = DateUtil.formatDate(consult.createTime) + replyInfo;
            vh.replyTv.setText(date);
        }
        // Without a doctor, the avatar is hidden and the name field shows the standard department
        // name; the non-null branch above restores the avatar's visibility for recycled rows.
        if (userDoc == null) {
            vh.docHeadIv.setVisibility(View.GONE);
            vh.docNameTv.setText(consultDTO.stdDeptName);
        }
        List<String> imageUrls = consultDTO.getImageUrls();
        int size = imageUrls.size();
        // With no images, the strip is hidden and the method returns early, so recycled rows don't
        // keep showing earlier images.
        if (size == 0) {
            vh.imagesLayout.setVisibility(View.GONE);
            return convertView;
        }
        if (imageUrls != null && size > 0) {
            vh.imagesLayout.setImages((Activity) context, imageUrls, 3, false);
            vh.imagesLayout.setVisibility(View.VISIBLE);
        } else {
            vh.imagesLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's subviews, looked up once per inflated row.
     */
    static class MeViewHolder {

        //unread count
        private TextView unreadTv;
        //title
        private TextView typeTv;
        //price
        private TextView priceTv;
        //state
        private TextView stateTv;
        //content
        private TextView msgTv;
        //image
        private ImagesLayout imagesLayout;
        //doc image
        private ImageView docHeadIv;
        //name
        private TextView docNameTv;
        //reply
        private TextView replyTv;

        MeViewHolder(View view) {
            unreadTv = (TextView) view.findViewById(R.id.consult_unread_tv);
            typeTv = (TextView) view.findViewById(R.id.consult_type_tv);
            priceTv = (TextView) view.findViewById(R.id.consult_price_tv);
            stateTv = (TextView) view.findViewById(R.id.consult_state_tv);
            msgTv = (TextView) view.findViewById(R.id.consult_msg_tv);
            imagesLayout = (ImagesLayout) view.findViewById(R.id.images_view);
            docHeadIv = (ImageView) view.findViewById(R.id.doc_iv);
            docNameTv = (TextView) view.findViewById(R.id.doc_name_tv);
            replyTv = (TextView) view.findViewById(R.id.doc_reply_tv);
        }
    }
}
