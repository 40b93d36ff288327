/*
 * Binds ConsultInfoDTO items into list rows that show a consult's department, illness, content,
 * praise and read counts, and the answering doctor. Rows are recycled through a ConsultViewHolder
 * kept in the view's tag. bindView sets every varying view on each call, so no state carries over
 * from a previous row. updateCounts lets callers patch the counts and praise mark of one consult
 * in place and then redraw the list.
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
import com.list.library.adapter.basic.BaseListAdapter;

import brirolin.R;
import brirolin.net.res.details.ConsultInfoDTO;

import modulebase.data.consult.ConsultInfo;
import modulebase.data.consult.ConsultPraiseRecord;
import modulebase.image.ImageLoader;
import modulebase.net.res.doc.DocRes;
import modulebase.ui.view.images.ImagesLayout;
import modulebase.util.GenderUtils;

public class ConsultInfoAdapter extends BaseListAdapter<ConsultInfoDTO> {

    /**
     * Stored by setListener; the interface declares no methods.
     */
    public ConsultItemListener listener;
    /**
     * Must be an Activity, because bindView casts it for image loading.
     */
    private Context context;

    public ConsultInfoAdapter(Context c) {
        context = c;
    }

    /**
     * Finds the consult by id and overwrites its read and praise counts; an unknown id changes
     * nothing and triggers no redraw.
     */
    public void updateCounts(String id, String seeCount, String zanCount, boolean isPraised) {
        int index = indexOfConsult(id);
        if (index < 0) return;
        ConsultInfoDTO consultDTO = items.get(index);
        ConsultInfo consultInfo = consultDTO.consultInfo;
        consultInfo.readCount = seeCount;
        consultInfo.praiseCount = zanCount;
        // Praise is only ever added: a true flag attaches a new empty ConsultPraiseRecord, and a
        // false flag leaves any existing record in place.
        if (isPraised) {
            ConsultPraiseRecord consultPraiseRecord = new ConsultPraiseRecord();
            consultDTO.praiseRecord = consultPraiseRecord;
        }
        notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first item whose consult id matches, or -1; consultId must not
     * be null, and every item must carry a consultInfo.
     */
    private int indexOfConsult(String consultId) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            ConsultInfoDTO consultDTO = items.get(i);
            if (consultId.equals(consultDTO.consultInfo.id)) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        ConsultViewHolder holder;
        if (convertView == null) {
            // The two-line cap is set once when the row is created, because recycled holders keep
            // it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult2, null);
            holder = new ConsultViewHolder(convertView);
            holder.contentTv.setMaxLines(2);
            convertView.setTag(holder);
        } else holder = (ConsultViewHolder) convertView.getTag();
        bindView(holder, position);
        return convertView;
    }

    @Override
    protected void dispatchPartClick(int position, int part) {
        items.get(position).getConsultId();
    }

    public void bindView(ConsultViewHolder holder, int position) {
        ConsultInfoDTO consultInfoDTO = items.get(position);
        ConsultInfo consult = consultInfoDTO.consultInfo;
        DocRes userDoc = consultInfoDTO.userDocVo;
        // Tags 1 and 2, the price, the time and the image strip are hidden in every row; tag 3,
        // tag 4, the counts, the content and the doctor area are the parts that can show.
        holder.tag1Tv.setVisibility(View.GONE);
        holder.tag2Tv.setVisibility(View.GONE);
        //professional
        holder.tag3Tv.setText(userDoc == null ? null : userDoc.deptName);
        //suffer
        String illnessName = consult.getIllnessName();
        // The illness tag is hidden when the name is null or empty, so "" gives GONE.
        int state = TextUtils.isEmpty(illnessName) ? View.GONE : View.VISIBLE;
        holder.tag4Tv.setText(illnessName);
        holder.tag4Tv.setVisibility(state);
        //price
        holder.priceTv.setVisibility(View.GONE);
        String seeCount = consult.getReadCount();
        String zanCount = consult.getPraiseCount();
        boolean isPraised = consultInfoDTO.isPraise();

        //praise / read count
        holder.zanTv.setText(zanCount);
        holder.seeTv.setText(seeCount);
        holder.timeTv.setVisibility(View.GONE);
        holder.zanTv.setVisibility(View.VISIBLE);
        // The selected state of the praise count mirrors isPraise for this consult.
        holder.zanTv.setSelected(isPraised);
        holder.seeTv.setVisibility(View.VISIBLE);
        //sketch
        holder.contentTv.setText(consult.consultContent);
        holder.imagesLayout.setVisibility(View.GONE);
        // Both branches set visibility because rows are recycled: a row that last showed a doctor
        // must hide the avatar and name again.
        if (userDoc == null) {
            holder.docHeadIv.setVisibility(View.GONE);
            holder.docNameTv.setVisibility(View.GONE);

        } else {
            String docName = userDoc.docName;
            // The doctor name is colored and followed by a grey fixed label.
            Spanned html = MoneyFormat.getColorSpanned(new String[]{"#3d9bff", "#999999"},
                    new String[]{docName, "回答"});
            // The placeholder image is chosen from the doctor's gender through GenderUtils.
            ImageLoader.loadWithPlaceholder((Activity) context, userDoc.docAvatar, GenderUtils.genderToDocCode(userDoc.docGender), holder.docHeadIv);
            holder.docNameTv.setText(html);
            holder.docHeadIv.setVisibility(View.VISIBLE);
            holder.docNameTv.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(ConsultItemListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's subviews, looked up once per inflated row.
     */
    class ConsultViewHolder {
        private View spaceView;
        //tags
        private TextView tag1Tv;
        private TextView tag2Tv;
        //professional
        private TextView tag3Tv;
        //suffer
        private TextView tag4Tv;
        //price
        private TextView priceTv;
        //unread count
        private TextView unreadTv;
        //sketch
        private TextView contentTv;
        //sketch image
        private ImagesLayout imagesLayout;
        //image
        private ImageView docHeadIv;
        //name
        private TextView docNameTv;
        //time, praise, read
        private TextView timeTv, zanTv, seeTv;

        public ConsultViewHolder(View view) {
            spaceView = view.findViewById(R.id.space_view);
            priceTv = (TextView) view.findViewById(R.id.consult_price_tv);
            unreadTv = (TextView) view.findViewById(R.id.consult_unread_tv);
            tag1Tv = (TextView) view.findViewById(R.id.tag_1_tv);
            tag2Tv = (TextView) view.findViewById(R.id.tag_2_tv);
            tag3Tv = (TextView) view.findViewById(R.id.tag_3_tv);
            tag4Tv = (TextView) view.findViewById(R.id.tag_4_tv);
            contentTv = (TextView) view.findViewById(R.id.consult_text_tv);
            imagesLayout = (ImagesLayout) view.findViewById(R.id.consult_imsge_tv);
            docHeadIv = (ImageView) view.findViewById(R.id.doc_response_head_iv);
            docNameTv = (TextView) view.findViewById(R.id.doc_response_name_iv);
            timeTv = (TextView) view.findViewById(R.id.consult_time_tv);
            zanTv = (TextView) view.findViewById(R.id.consult_zan_tv);
            seeTv = (TextView) view.findViewById(R.id.consult_see_tv);
        }
    }

    public interface ConsultItemListener {
    }
}
