/*
 * Binds DocRes entries to doctor rows showing avatar, name, department, hospital, service count
 * and score. Tapping a row opens MDocCardActivity with that doctor's id.
 */
package dranodor.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import modulebase.net.res.doc.DocRes;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.image.ImageLoader;

import dranodor.AppResources;
import dranodor.ui.activity.card.MDocCardActivity;

/**
 * 描述: 医生列表
 */
public class MDocsAdapter extends AbstractRecyclerAdapter<DocRes, MDocsAdapter.DocHolder> {
    private Context context;
    public MDocsAdapter(Context context){
        this.context=context;
        // Turns on the base adapter's item-click handling, which is what routes taps to
        // onItemViewClick.
        setOnItemClickListener(true);
    }

    @Override
    protected MDocsAdapter.DocHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout parameters are not resolved
        // against the list.
        View view= LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.mdoc_item_doc,null);
        return new MDocsAdapter.DocHolder(view);
    }

    @Override
    protected void onCreateData(MDocsAdapter.DocHolder holder, int position) {
        DocRes res = list.get(position);
        // The placeholder image is chosen from the doctor's gender code and shown until the avatar
        // loads.
        ImageLoader.loadWithPlaceholder(context,res.docAvatar,GenderUtils.genderToDocCode(res.docGender),holder.avatarView);
        holder.nameView.setText(res.docName);
        holder.deptNameView.setText(res.deptName);
        holder.hosNameView.setText(res.hosName);
        holder.serviceNumView.setText(res.getServeNum());
        // A null or empty score is shown as "无" instead of a blank field.
        if (TextUtils.isEmpty(res.docScoure)){
            holder.evaluateView.setText("无");
        }else{
            holder.evaluateView.setText(res.docScoure);
        }
    }

    @Override
    public void onItemViewClick(View view, int position) {
        // The doctor's id is passed as the single string argument of the launched activity.
        IntentHelper.startActivity(MDocCardActivity.class,new String[]{list.get(position).id});
    }

    /**
     * Looks up each row view once when the holder is created, so onCreateData only sets values.
     */
    class DocHolder extends BaseHolder{
        private ImageView avatarView;
        private TextView nameView;
        private TextView hosNameView;
        private TextView deptNameView;
        private TextView serviceNumView;
        private TextView evaluateView;
        public DocHolder(View itemView) {
            super(itemView);
            avatarView= (ImageView) itemView.findViewById(AppResources.Id.doc_ic);
            nameView= (TextView) itemView.findViewById(AppResources.Id.doc_name_tv);
            hosNameView= (TextView) itemView.findViewById(AppResources.Id.doc_hos_name_tv);
            deptNameView= (TextView) itemView.findViewById(AppResources.Id.doc_dept_name_tv);
            serviceNumView= (TextView) itemView.findViewById(AppResources.Id.doc_service_number_tv);
            evaluateView= (TextView) itemView.findViewById(AppResources.Id.doc_service_evaluate_tv);
        }
    }
}
