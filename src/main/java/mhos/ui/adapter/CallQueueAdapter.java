/*
 * Binds a list of CallInfo queue entries into rows showing the doctor, the number now being
 * called, the user's own number, how many people are ahead and a reminder switch. Row views are
 * inflated once and their subviews cached in a QueueHolder kept in the view tag. Toggling the
 * switch reports to the CheckChangeListener given through setItemPartClickListener, so that
 * listener has to be set before the user can toggle. The host then calls updateRemindNum to store
 * the reminder on the item and redraw. markCheckIgnored and the switch listener share the
 * ignoreCheck flag, which lets the host swallow one switch event.
 */
package mhos.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;
import com.list.library.adapter.basic.BaseListAdapter;

import mhos.AppResources.IdRes;
import mhos.AppResources.LayoutRes;
import mhos.net.res.queues.CallInfo;

import modulebase.image.ImageLoader;
import modulebase.util.ToastUtils;
import modulebase.ui.view.switchs.SwitchCheckView;

public class CallQueueAdapter extends BaseListAdapter<CallInfo> {
    private Activity activity;
    private CheckChangeListener checkListener;
    /**
     * One-shot flag: while true, the next switch change that passes the own-number check clears it
     * instead of reaching checkListener.
     */
    private boolean ignoreCheck;

    public CallQueueAdapter(Activity activity) {
        this.activity = activity;
        ignoreCheck = false;
    }

    /**
     * 更新提醒人数
     */
    public void updateRemindNum(boolean check, String remindNum, int position) {
        // Unchecking stores null rather than the passed count. The redraw then re-reads
        // isHaveRemind and remindnum for the row, so position must be a valid index into items.
        if (check)
            items.get(position).remindnum = remindNum;
        else
            items.get(position).remindnum = null;
        notifyDataSetChanged();
    }

    /**
     * isEnable为false时，忽略下一次CheckBox事件
     */
    public void markCheckIgnored(boolean isEnable) {
        // Only false sets the flag. Passing true does not clear a flag that is already set; it
        // just redraws.
        if (!isEnable) {
            ignoreCheck = true;
        }
        this.notifyDataSetChanged();
    }

    @Override
    protected View createItemView(final int position, View itemView, ViewGroup parent) {
        QueueHolder holder;
        // A row is inflated only when no recycled view is offered. Otherwise the holder saved in
        // the tag is reused, so the findViewById lookups run once per row view.
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.hos_item_pat_queue, null);
            holder = new QueueHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (QueueHolder) itemView.getTag();
        }
        final CallInfo info = items.get(position);

        //医生信息
        ImageLoader.loadWithPlaceholder(activity, "", info.getDocPic(), holder.docImage);
        holder.docNameTv.setText(info.getDocName());
        holder.deptTv.setText(info.deptname);

        //发号信息
        holder.presentNumberTv.setText(buildNumberHtml("", "".equals(info.newnumber) ? "" : info.newnumber));
        holder.timeTv.setText(info.getTime());
        holder.numberTv.setText((TextUtils.isEmpty(info.docid) ? "" : "") + info.ghnumber + "");
        holder.frontNumberTv.setText(MoneyFormat.getColorSpanned(new String[]{"", ""}, new String[]{info.beforenum, ""}));

        // The count of people ahead picks the layout. For example, "3" shows the call layout, "1"
        // shows the waiting hint, "0" shows the arrival hint, and "-2" shows the passed-number
        // hint with its own text colour. Text that does not parse falls back to the 0 passed here.
        int beforeNum = NumberParser.parseInt(info.beforenum, 0);
        if (beforeNum <= 1) {
            holder.callLayout.setVisibility(View.GONE);
            holder.arriveLayout.setVisibility(View.VISIBLE);
            String arriveHint = "";
            if (beforeNum == 1) {
                arriveHint = "" + beforeNum + "人,请耐心等待";
            }
            if (beforeNum == 0) {
                arriveHint = "您已到号，请尽快就诊";
            }
            // A negative count means the user's number has already been passed.
            if (beforeNum < 0) {
                arriveHint = "您已过号，请尽快就诊";
                holder.arriveTv.setTextColor(Color.parseColor(""));
            }
            holder.arriveTv.setText(arriveHint);
        } else {
            holder.callLayout.setVisibility(View.VISIBLE);
            holder.arriveLayout.setVisibility(View.GONE);
        }

        //提醒信息
        if (!info.isHaveRemind()) {
            holder.remindTv.setText("开启叫号提醒");
        } else {
            holder.remindTv.setText(info.remindnum + "");
        }

        // The spacer is shown only on the last row; with 5 items, only position 4 shows it.
        holder.spaceView.setVisibility(position + 1 == items.size() ? View.VISIBLE : View.GONE);
        // the listener of the item this recycled row showed before must not hear the new state
        holder.remindSwitch.setOnCheckedChangeListener(null);
        holder.remindSwitch.setChecked(info.isHaveRemind());
        // The new listener captures this row's info and position, so its callbacks always refer to
        // the item bound here.
        holder.remindSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the user's own number is the one being called, the change is refused: a
                // toast is shown, the switch is flipped back, and the host is not told.
                if (info.ghnumber.equals(info.newnumber)) {
                    ToastUtils.showToast("当前就是您的叫号，无法提醒");
                    buttonView.setChecked(!isChecked);
                    return;
                }
                // A pending ignore is consumed by exactly one change, after which later changes
                // reach checkListener again.
                if (ignoreCheck) {
                    ignoreCheck = false;
                } else {
                    checkListener.onRemindChanged(isChecked, position);
                }
            }
        });

        return itemView;
    }

    /**
     * Wraps the title in two nested small tags, then adds a line break and the number;
     * Html.fromHtml turns the markup into a styled Spanned.
     */
    private Spanned buildNumberHtml(String title, String number) {
        return Html.fromHtml("<html><body><small><small>" + title + "</small></small><br/>" + number + "</body></html>");
    }

    /**
     * Receives the switch's new state and the row position. It is called only from the switch
     * listener, and only when the change is neither refused nor ignored.
     */
    public interface CheckChangeListener {
        void onRemindChanged(boolean check, int position);
    }

    public void setItemPartClickListener(CheckChangeListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Holds the row's subviews, looked up once in the constructor so rebinding avoids repeated
     * searches.
     */
    class QueueHolder {
        ImageView docImage;
        TextView presentNumberTv;
        TextView docNameTv;
        TextView deptTv;
        TextView timeTv;
        TextView numberTv;
        FrameLayout arriveLayout;
        TextView arriveTv;
        LinearLayout callLayout;
        TextView frontNumberTv;
        SwitchCheckView remindSwitch;
        TextView remindTv;
        View spaceView;

        QueueHolder(View v) {
            //doc
            docImage = (ImageView) v.findViewById(IdRes.doc_iv);
            presentNumberTv = (TextView) v.findViewById(IdRes.pat_number_present_tv);
            docNameTv = (TextView) v.findViewById(IdRes.doc_name_tv);
            deptTv = (TextView) v.findViewById(IdRes.doc_dept_tv);
            //number
            timeTv = (TextView) v.findViewById(IdRes.pat_number_time_tv);
            numberTv = (TextView) v.findViewById(IdRes.pat_number_tv);
            arriveTv = (TextView) v.findViewById(IdRes.pat_number_arrive_tv);
            arriveLayout = (FrameLayout) v.findViewById(IdRes.pat_number_arrive_fl);
            callLayout = (LinearLayout) v.findViewById(IdRes.pat_number_call_ll);
            frontNumberTv = (TextView) v.findViewById(IdRes.pat_number_front_tv);
            //remind
            remindSwitch = (SwitchCheckView) v.findViewById(IdRes.pat_number_cb);
            remindTv = (TextView) v.findViewById(IdRes.pat_number_warn_tv);
            //other
            spaceView = v.findViewById(IdRes.space_view);
        }
    }
}
