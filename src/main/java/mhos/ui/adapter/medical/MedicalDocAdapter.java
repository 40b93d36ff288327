/*
 * Binds each MedicalDoc in the adapter's list to a row showing the doctor's name, score,
 * department and title, hospital, skill, a consult price with an optional reply count, the average
 * reply time and an avatar. Rows are inflated once and then reused, and a ViewHolder stored in the
 * view's tag means the child views are looked up only when a row is first inflated.
 */
package mhos.ui.adapter.medical;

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
import com.list.library.adapter.basic.BaseListAdapter;

import mhos.net.res.medical.MedicalDoc;

import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;

/**
 * 类描述：医生信息适配器
 */
public class MedicalDocAdapter extends BaseListAdapter<MedicalDoc> {

    /**
     * Used only for loading avatars; rows are inflated with the parent's context instead.
     */
    private Context context;

    public MedicalDocAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View createItemView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // A null v means no recycled row is available, so a new one is inflated and given a
        // holder. Otherwise the stored holder is reused, so every field below must be set on every
        // call to overwrite the previous row's values.
        if (v == null) {
            v = LayoutInflater.from(parent.getContext()).inflate(mhos.AppResources.LayoutRes.hos_item_medical_doc, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else
            holder = (ViewHolder) v.getTag();

        MedicalDoc item = items.get(position);
        holder.nameText.setText(item.docName);
        // TextUtils.isEmpty is true for null as well as empty, so a missing score shows as blank
        // text and never as the word null.
        String score = "";
        if (!TextUtils.isEmpty(item.docScoure))
            score = item.docScoure + "";
        holder.evaluateText.setText(score);

        // A missing or unparsable count falls back to 0, which leaves the suffix empty; a count of
        // "5" gives the suffix "/5", paired with the price from getPicConsultPrice.
        int docReplyCount = NumberParser.parseInt(item.consultCanReplyNumber, 0);
        String docReplyText = "";
        if (docReplyCount > 0) {
            docReplyText = "/" + docReplyCount + "";
        }
        Spanned reservePrice = MoneyFormat.formatPair(new String[]{item.getPicConsultPrice()}, new String[]{docReplyText + ""});
        holder.priceText.setText(reservePrice);
        holder.titleText.setText(item.deptName + "   " + item.docTitle);
        holder.hospitalText.setText(item.hosName);
        holder.skillText.setText(item.docSkill);
        // A null reply time becomes an empty string, and the label is then hidden rather than
        // showing only its prefix.
        String time = item.averageReplyTime;
        if (time == null)
            time = "";
        holder.replyTimeText.setText("平均响应时间:" + time);
        holder.replyTimeText.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);

        // The placeholder image is chosen from the doctor's gender code.
        ImageLoader.loadWithPlaceholder(context, item.docAvatar, GenderUtils.genderToDocCode(item.docGender), holder.avatar);
        return v;
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row, not on every bind.
     */
    class ViewHolder {
        private ImageView avatar;
        private TextView nameText;
        private TextView titleText;
        private TextView hospitalText;
        private TextView skillText;
        private TextView priceText;
        private TextView replyTimeText;
        private TextView evaluateText;

        ViewHolder(View v) {
            avatar = (ImageView) v.findViewById(mhos.AppResources.IdRes.doc_iv);
            nameText = (TextView) v.findViewById(mhos.AppResources.IdRes.doc_name_tv);
            evaluateText = (TextView) v.findViewById(mhos.AppResources.IdRes.doc_evaluate_tv);
            priceText = (TextView) v.findViewById(mhos.AppResources.IdRes.doc_price_tv);
            titleText = (TextView) v.findViewById(mhos.AppResources.IdRes.doc_title_tv);
            hospitalText = (TextView) v.findViewById(mhos.AppResources.IdRes.doc_hos_tv);
            skillText = (TextView) v.findViewById(mhos.AppResources.IdRes.doc_sc_tv);
            replyTimeText = (TextView) v.findViewById(mhos.AppResources.IdRes.doc_time_tv);
        }
    }
}
