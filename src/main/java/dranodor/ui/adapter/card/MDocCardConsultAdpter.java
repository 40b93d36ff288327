/*
 * Binds a list of consult records, each pairing a doctor record with consult details, into
 * RecyclerView rows showing the consult text, department, illness, read count and praise state.
 * setitemLikes changes the matching record in place after a praise action and then redraws the
 * list. onItemViewClick opens a details screen whose class the application resolves by name,
 * passing the consult id as an extra argument.
 */
package dranodor.ui.adapter.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import modulebase.data.consult.ConsultInfo;
import modulebase.data.consult.ConsultsRes;
import modulebase.net.res.doc.DocRes;
import modulebase.ui.activity.BaseApplication;
import modulebase.util.IntentHelper;

import dranodor.AppResources;

/**
 * description：咨询
 */

public class MDocCardConsultAdpter extends AbstractRecyclerAdapter<ConsultsRes, MDocCardConsultAdpter.ConsultHolder> {

    /**
     * Used only in onItemViewClick, to resolve the details activity class by name.
     */
    BaseApplication application;
    public MDocCardConsultAdpter(BaseApplication application) {
        this.application=application;
    }

    @Override
    protected ConsultHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so any layout_ attributes on the root of the row
        // layout are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.mdoc_item_consult, null);
        return new ConsultHolder(view);
    }

    @Override
    protected void onCreateData(ConsultHolder holder, int pos) {
        ConsultsRes data=list.get(pos);
        // Every record needs a non-null userDocVo and consultInfo, because their fields are read
        // below without a check.
        DocRes doc=data.userDocVo;
        ConsultInfo info=data.consultInfo;
        holder.consultMsgTv.setText(info.consultContent);
        holder.deptTv.setText(doc.deptName);
        holder.illTv.setText(info.illnessName);
        holder.seesTv.setText("看过  "+info.readCount);
        holder.praiseTv.setText(info.praiseCount);
        holder.praiseTv.setSelected(data.isPraise());
        // The divider is hidden only on the first row, so no line is drawn above the top item.
        holder.line.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 点赞
     * @param consultId 咨询id
     * @param readCount 阅读数
     * @param praiseCount 点赞数
     */
    public void setitemLikes(String consultId,String readCount,String praiseCount,boolean praise) {
        // Linear scan that stops at the first record whose id matches, so a second record with the
        // same id keeps its old values; each record's id must be non-null for equals.
        for (ConsultsRes res : list) {
            String id=res.getConsultId();
            if (id.equals(consultId)) {
                res.setPraise(praise);
                res.consultInfo.readCount=readCount;
                res.consultInfo.praiseCount=praiseCount;
                // The whole list is redrawn rather than just the changed row.
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onItemViewClick(View view, int pos) {
        ConsultsRes otherRes=list.get(pos);
        ConsultInfo info=otherRes.consultInfo;
        // Extra arguments passed to the details screen: the consult id, then the literal "1".
        String[] strings={info.id,"1",};
        IntentHelper.startActivity(application.classFor("BriroLinDetailsActivity"),strings);
    }


    class ConsultHolder extends BaseHolder {
        private View line;
        private TextView consultMsgTv;
        private TextView deptTv;
        private TextView illTv;
        private TextView praiseTv;
        private TextView seesTv;

        ConsultHolder(View view) {
            super(view);
            line = view.findViewById(AppResources.Id.line);
            consultMsgTv = (TextView) view.findViewById(AppResources.Id.consult_msg_tv);
            deptTv = (TextView) view.findViewById(AppResources.Id.consult_dept_tv);
            illTv =(TextView) view.findViewById(AppResources.Id.consult_ill_tv);
            praiseTv = (TextView) view.findViewById(AppResources.Id.msg_praise_tv);
            seesTv = (TextView) view.findViewById(AppResources.Id.msg_sees_tv);
        }
    }
}
