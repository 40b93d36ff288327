/*
 * Lists WsResNum booking numbers inside DeptNumberPopup and hands the tapped one back to the popup
 * through onNumberSelected. Each row shows the number and its time in a single text view.
 */
package mroom.ui.adapter.registered;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import mroom.R;
import mroom.net.res.registered.WsResNum;
import mroom.ui.dept.DeptNumberPopup;

/**
 * 科室预约时间选择适配器
 */
public class PopupDeptNumberAdapter extends AbstractRecyclerAdapter<WsResNum, PopupDeptNumberAdapter.NumberHolder> {

    /**
     * Receives the chosen WsResNum when a row is tapped.
     */
    private DeptNumberPopup popupView;

    public PopupDeptNumberAdapter(DeptNumberPopup popupView) {
        this.popupView = popupView;
    }

    @Override
    protected NumberHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dept_number, null);
        return new NumberHolder(view);
    }

    @Override
    protected void onCreateData(NumberHolder holder, int position) {
        WsResNum wsResNum = list.get(position);
        // Text is numno, 号, four spaces, then numtime; numno 12 with numtime 08:30 gives 12号
        // 08:30.
        holder.timeText.setText(wsResNum.numno + "号    " + wsResNum.numtime);

    }

    @Override
    public void onItemViewClick(View view, int position) {
        popupView.onNumberSelected(list.get(position));
    }

    class NumberHolder extends BaseHolder {

        TextView timeText;

        NumberHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.time_tv);
        }
    }
}
