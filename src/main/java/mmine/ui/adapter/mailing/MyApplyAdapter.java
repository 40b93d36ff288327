/*
 * Shows the user's copy applications as list rows with apply time, hospital, patient name, fee,
 * status and any refusal reason. The status string picks both the label and which action buttons
 * and fee view are visible. The three action buttons all report to one listener with the tapped
 * view and the row position, so the listener tells them apart by the view. The view fields are
 * shared across rows and are set again on each bind before getStatusText reads them.
 */
package mmine.ui.adapter.mailing;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.baseui.util.date.DateUtil;

import mmine.R;
import mmine.net.res.mailing.MyapplyListRes;

import modulebase.ui.adapter.BaseDataAdapter;
import modulebase.util.MoneyFormatter;

public class MyApplyAdapter extends BaseDataAdapter<MyapplyListRes> {
    public MyApplyAdapter(Context context) {
        super(context, R.layout.item_my_apply);
    }

    /**
     * Hold the views of the row currently being bound. getStatusText changes their visibility, so
     * they only refer to the right row during convertAt.
     */
    private RelativeLayout typeLayout;
    private TextView payView;
    private TextView cancelView;
    private TextView againView;
    private TextView moneyView;

    public interface OnApplyClickListener {
        void onClickApply(View v, int position);
    }

    /**
     * Must be set before a row's action button is tapped, since each click calls it without a null
     * check.
     */
    public OnApplyClickListener listener;

    public void setListener(OnApplyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convertAt(final BaseDataAdapter.ViewHolder holder, final MyapplyListRes item, final int position) {
        // These lookups must run before getStatusText below, which changes the visibility of these
        // fields.
        againView = (TextView) holder.findView(R.id.order_type_again_tv);//重新申请
        cancelView = (TextView) holder.findView(R.id.order_cancel_apply_tv);//取消申请
        payView = (TextView) holder.findView(R.id.order_type_pay_tv);//立即支付
        typeLayout = (RelativeLayout) holder.findView(R.id.order_type_rl);//状态信息布局
        moneyView = (TextView) holder.findView(R.id.order_money_tv);//费用
        holder.setText2(R.id.order_date_tv, "申请时间：" + DateUtil.formatDate(item.getApplyTime(), DateUtil.DATE_FORMAT));
        // getStatusText sets the label and also the visibility of the action buttons and the fee
        // view.
        holder.setText2(R.id.order_state_tv, getStatusText(item.getApplyStatus()));
        holder.setText2(R.id.order_hosname_tv, item.getHosName());//机构名称
        holder.setText2(R.id.order_pat_name_tv, "患者姓名：" + item.getCommpatName());//患者姓名
        try {
            // The fee is the copy fee plus the express fee, passed to the formatter. Any exception
            // is caught and printed, so the fee view keeps whatever text it showed before.
            holder.setText2(R.id.order_money_tv, "费用：￥" + MoneyFormatter.formatMoney(Long.valueOf(item.getCopyFee() + item.getExpressFee())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isEmpty already covers both null and zero length. With no reason the failure line is
        // hidden, so a recycled row does not show another item's reason.
        if (TextUtils.isEmpty(item.getRefuseReason()) || item.getRefuseReason().length() == 0) {
            holder.findView(R.id.order_fail_tv).setVisibility(View.GONE);
        } else {
            holder.setText2(R.id.order_fail_tv, "失败原因：" + item.getRefuseReason());//失败原因
            holder.findView(R.id.order_fail_tv).setVisibility(View.VISIBLE);
        }
        // All three buttons pass their own view and this row's position to the same callback.
        againView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickApply(v, position);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickApply(v, position);
            }
        });
        payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickApply(v, position);
            }
        });
    }

    /**
     * status must be non-null, since a switch on a null String throws NullPointerException. Each
     * case sets all five views, so a recycled row never keeps an earlier row's state. Example:
     * "WAITPAY" shows the cancel and pay buttons, the action bar and the fee, and returns the
     * unpaid label.
     */
    private String getStatusText(String status) {
        String text = "";
        switch (status) {
            // Pending review: only cancel is offered, and the fee is hidden.
            case "APPLYING":
                cancelView.setVisibility(View.VISIBLE);
                againView.setVisibility(View.GONE);
                payView.setVisibility(View.GONE);
                typeLayout.setVisibility(View.VISIBLE);
                moneyView.setVisibility(View.GONE);
                text = "待审核";
                break;
            // Refused: only reapply is offered.
            case "REFUSE":
                cancelView.setVisibility(View.GONE);
                againView.setVisibility(View.VISIBLE);
                payView.setVisibility(View.GONE);
                typeLayout.setVisibility(View.VISIBLE);
                moneyView.setVisibility(View.GONE);
                text = "审核失败";
                break;
            // Cancelled: no action bar and no fee.
            case "CANCEL":
                cancelView.setVisibility(View.GONE);
                againView.setVisibility(View.GONE);
                payView.setVisibility(View.GONE);
                typeLayout.setVisibility(View.GONE);
                moneyView.setVisibility(View.GONE);
                text = "已取消";
                break;
            case "WAITPAY":
                cancelView.setVisibility(View.VISIBLE);
                againView.setVisibility(View.GONE);
                payView.setVisibility(View.VISIBLE);
                typeLayout.setVisibility(View.VISIBLE);
                moneyView.setVisibility(View.VISIBLE);
                text = "待支付";
                break;
            // From this case on, no actions are shown but the fee stays visible.
            case "SHIPPING":
                cancelView.setVisibility(View.GONE);
                againView.setVisibility(View.GONE);
                payView.setVisibility(View.GONE);
                typeLayout.setVisibility(View.GONE);
                moneyView.setVisibility(View.VISIBLE);
                text = "已邮寄";
                break;
            case "PAID":
                cancelView.setVisibility(View.GONE);
                againView.setVisibility(View.GONE);
                payView.setVisibility(View.GONE);
                typeLayout.setVisibility(View.GONE);
                moneyView.setVisibility(View.VISIBLE);
                text = "支付完成";
                break;
            case "COMPLATE":
                cancelView.setVisibility(View.GONE);
                againView.setVisibility(View.GONE);
                payView.setVisibility(View.GONE);
                typeLayout.setVisibility(View.GONE);
                moneyView.setVisibility(View.VISIBLE);
                text = "已完成";
                break;
            // Unknown statuses get an empty label and no actions, with the fee visible.
            default:
                cancelView.setVisibility(View.GONE);
                againView.setVisibility(View.GONE);
                payView.setVisibility(View.GONE);
                typeLayout.setVisibility(View.GONE);
                moneyView.setVisibility(View.VISIBLE);
                text = "";
                break;
        }
        return text;
    }

}
