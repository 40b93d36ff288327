/*
 * Builds list rows for SysDocVo entries. createItemView reuses a convertView when one is given,
 * keeping its looked-up views in a DocAttentionHolder stored as the view's tag. It then writes the
 * doctor's name, department and title, hospital, skill, score badge, offered services, average
 * reply time and avatar. Service flags from getServices are packed from the first of four text
 * slots onward, and each slot gets the icon of the service it shows. removeDoc drops the first
 * item whose doctor id matches.
 */
package dranodor.ui.adapter.attention;

import modulebase.util.TextViewUtils;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;
import modulebase.net.res.doc.DocRes;

import dranodor.AppResources.DrawableIds2;
import dranodor.AppResources.Id;
import dranodor.AppResources.Layout;
import dranodor.net.res.docs.SysDocVo;

/**
 * 功能：关注的医生列表的adapter
 */

public class DocAttentionAdapter extends BaseListAdapter<SysDocVo> {

    private Context context;
    /**
     * Labels matched by index with serviceIcons and passed together with them to
     * setTextWithDrawable.
     */
    private String[] serviceNames =new String[]{"","","",""};
    // one icon a service of SysDocVo.getServices: picture, video, outpatient (plus), phone
    private int[] serviceIcons = new int[]{DrawableIds2.doc_consult_image, DrawableIds2.doc_consult_video,
            DrawableIds2.doc_consult_plus, DrawableIds2.doc_consult_phone};
    /**
     * Stored for TextViewUtils when it styles the service slots.
     */
    public DocAttentionAdapter(Context context) {
        this.context=context;
    }

    /**
     * Stops at the first entry whose userDocVO.id equals docId, so only one of any duplicates
     * goes. docId must be non-null because equals is called on it, while a null item id simply
     * fails to match.
     */
    public void removeDoc(String docId){
        for (int i = 0; i < items.size(); i++) {
            if(docId.equals(items.get(i).userDocVO.id)){
                items.remove(i);
                break;
            }
        }
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        DocAttentionHolder docAttentionHolder;
        // A fresh row gets a new holder saved as its tag, and a recycled row hands its holder
        // back, so findViewById runs once per row view.
        if (convertView == null) {
            convertView =LayoutInflater.from(parent.getContext()).inflate(Layout.item_doc_attention,null);
            docAttentionHolder=new DocAttentionHolder(convertView);
            convertView.setTag(docAttentionHolder);
        }else {
            docAttentionHolder=(DocAttentionHolder)convertView.getTag();
        }
        SysDocVo sysDocVo = items.get(position);
        DocRes userDocVO = sysDocVo.userDocVO;
        docAttentionHolder.docName.setText(userDocVO.docName);
        // Department and title share one line, joined by four spaces.
        docAttentionHolder.deptTv.setText(sysDocVo.userDocVO.deptName+"    "+sysDocVo.userDocVO.docTitle);
        docAttentionHolder.hosTv.setText(userDocVO.hosName);
        docAttentionHolder.msgTv.setText(userDocVO.docSkill);
        // With no score, the badge is hidden and the empty-state view is shown in its place.
        if(TextUtils.isEmpty(userDocVO.docScoure)){
            docAttentionHolder.docTag.setVisibility(View.GONE);
            docAttentionHolder.docTagEmpty.setVisibility(View.VISIBLE);
        }else {
            // Parses the score string. Above 1 it is shown as text, so "4.8" displays 4.8, while
            // "1" or "0.5" leaves the badge visible but blank.
            if(Float.valueOf(userDocVO.docScoure)>1){
                docAttentionHolder.docTag.setText(userDocVO.docScoure+"");
            }else {
                docAttentionHolder.docTag.setText("");
            }
            docAttentionHolder.docTag.setVisibility(View.VISIBLE);
            docAttentionHolder.docTagEmpty.setVisibility(View.GONE);
        }


        TextView[] textViews = docAttentionHolder.serviceViews;
        boolean[] serveBea = sysDocVo.getServices();//服务标识
        int textIndex = 0;  //文本index
        // i walks the service flags and textIndex points at the next free slot, so only offered
        // services take slots, in flag order. For example, flags {false, true, false, true} put
        // the video icon in slot 0 and the phone icon in slot 1.
        for (int i = 0; i < serveBea.length; i++) {//侵入式改变textView的样式，添加icon的
            if(serveBea[i]){
                TextViewUtils.setTextWithDrawable(context,textViews[textIndex],serviceIcons[i],serviceNames[i],0);
                textViews[textIndex].setVisibility(View.VISIBLE);
                textIndex++;
            }
        }

        // Leftover slots, 2 and 3 in that example, become INVISIBLE rather than GONE, so they keep
        // their space. The reset is needed because a recycled row may have shown more services
        // before.
        for (int i = textIndex; i < textViews.length; i++) {//未用到的隐藏起来
            textViews[i].setVisibility(View.INVISIBLE);
        }

        // If no service is offered, the whole slot row is removed from the layout.
        docAttentionHolder.serveLayout.setVisibility(textIndex==0?View.GONE:View.VISIBLE);

        String averageReplyTime = sysDocVo.averageReplyTime;
        docAttentionHolder.timeTv.setText("平均响应时间"+averageReplyTime);
        // The text is always set, and the view is hidden when averageReplyTime is null or empty.
        docAttentionHolder.timeTv.setVisibility(TextUtils.isEmpty(averageReplyTime)?View.GONE:View.VISIBLE);
        // Avatar placeholder is chosen from the doctor's gender code.
        ImageLoader.loadWithPlaceholder(parent.getContext(), sysDocVo.userDocVO.docAvatar, GenderUtils.genderToDocCode(sysDocVo.userDocVO.docGender), docAttentionHolder.docHead);
        return convertView;
    }


    class DocAttentionHolder {
        private ImageView docHead;
        private TextView docName;
        private TextView docTag;
        private TextView docTagEmpty;
        private TextView deptTv;
        private TextView hosTv;
        private TextView msgTv;
        private TextView timeTv;
        /**
         * Four slots that createItemView fills in order, each with the icon of one offered
         * service.
         */
        private TextView[] serviceViews = new TextView[4];
        private LinearLayout serveLayout;
        DocAttentionHolder(View convertView) {
            docHead = (ImageView)convertView.findViewById(Id.doc_iv);
            docName = (TextView)convertView.findViewById(Id.doc_name_tv);
            docTag = (TextView)convertView.findViewById(Id.doc_tag_tv);
            docTagEmpty = (TextView)convertView.findViewById(Id.doc_tag_empty_tv);
            deptTv = (TextView)convertView.findViewById(Id.doc_dept_tv);
            hosTv = (TextView)convertView.findViewById(Id.doc_hos_tv);
            msgTv = (TextView)convertView.findViewById(Id.doc_msg_tv);
            serveLayout = (LinearLayout)convertView.findViewById(Id.doc_serve_ll);
            serviceViews[0] = (TextView)convertView.findViewById(Id.doc_serve_1_tv);
            serviceViews[1]  = (TextView)convertView.findViewById(Id.doc_serve_2_tv);
            serviceViews[2]  = (TextView)convertView.findViewById(Id.doc_serve_3_tv);
            serviceViews[3]  = (TextView)convertView.findViewById(Id.doc_serve_4_tv);
            timeTv = (TextView)convertView.findViewById(Id.doc_time_tv);

        }
    }
}
