/*
 * Binds waiting-queue entries to rows showing the avatar, a masked name, the queue number and, in
 * mode 0, the waiting status. The entry whose patId matches the one given at construction is drawn
 * in a highlight colour.
 */
package mroom.ui.adapter.waiting;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import modulebase.image.ImageLoader;
import modulebase.ui.adapter.BaseDataAdapter;

import mroom.R;
import mroom.net.res.waiting.WaitingsRes;

public class WaitingAdapter extends BaseDataAdapter<WaitingsRes> {

    private Context context;
    private String patId;
    /**
     * Any value other than 1 behaves like 0 in convertAt.
     */
    private int mode;//0为候诊界面,1为同步患者样式

    public WaitingAdapter(Context context, String patId,int mode){
        super(context, R.layout.mroom_item_waitings);
        this.context = context;
        this.patId = patId;
        this.mode = mode;
    }

    /**
     * Leaves mode at its default of 0, so the status text is shown.
     */
    public WaitingAdapter(Context context,String patId){
        super(context,R.layout.mroom_item_waitings);
        this.context = context;
        this.patId = patId;
    }


    @Override
    public void convertAt(ViewHolder holder, WaitingsRes res, int position) {

        ImageLoader.loadWithPlaceholder(context, res.patAvatar, R.mipmap.default_pat_man, (ImageView) holder.findView(R.id.pat_head_iv));
        // Only the first character of the name is kept, then "**"; an empty compatName shows
        // only "**".
        holder.setText2(R.id.pat_name_tv, res.compatName.substring(0, Math.min(1, res.compatName.length()))+"**");
        TextView tvName = (TextView) holder.findView( R.id.pat_name_tv);
        // res.patId must not be null; only an exact string match gets the highlight colour, and
        // every other row is reset to the normal colour because rows are reused.
        if (res.patId.equals(patId)){
            tvName.setTextColor(context.getResources().getColor(R.color.mbaseHomophony1));
        }else {
            tvName.setTextColor(context.getResources().getColor(R.color.color33));
        }
        holder.setText2(R.id.number_tv, res.outpatientNo+"号");

        // Mode 1 hides the status view; mode 0 sets its text, though it does not make it visible
        // again.
        if(mode==1){
            holder.setVisibility2(R.id.waiting_state_tv, View.GONE);
        }else{
            holder.setText2(R.id.waiting_state_tv, res.getWaitingStatus());

        }
    }
}
