/*
 * Shows registration orders as list rows, each with a status label and action buttons chosen from
 * the order's state code. markCancelled and handleOrderStatus change the state of one matching
 * order and redraw the list. countPendingPayments counts down the remaining payment time of orders
 * in state 15 each time it is called. Button taps pass through PartClickListener to
 * dispatchPartClick, which sends the order and an action code to the OnOrderClickListener set on
 * the adapter.
 */
package mhos.ui.adapter.order;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;

import com.list.library.adapter.basic.BaseListAdapter;

import mhos.AppResources;
import mhos.net.res.registered.GhBespeakList;
import mhos.ui.activity.order.RegisteredOrderDetailsActivity;
import mhos.ui.data.BespeakPopupData;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:挂号记录列表适配器
 */
public class RegisteredOrderAdapter extends BaseListAdapter<GhBespeakList> {

    /**
     * Must be set through setOnOrderClickListener before any button can be tapped, because
     * dispatchPartClick calls it without a null check.
     */
    private OnOrderClickListener listener;

    /**
     * 待支付改为已取消
     *
     * @param orderId 订单号
     */
    public void markCancelled(String orderId) {
        // Only the first order whose orderid equals orderId is changed. orderId must be non-null,
        // and the list is redrawn even when nothing matches.
        for (int i = 0; i < items.size(); i++) {
            GhBespeakList item = items.get(i);
            if (orderId.equals(item.orderid)) {
                item.orderState = "3";
                item.setState(3);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 支付成功后更新订单状态
     *
     * @param orderId   订单号
     * @param messageid 预约id
     */
    public void handleOrderStatus(String orderId, String messageid) {
        //修改订单状态
        for (int i = 0; i < items.size(); i++) {
            // Each item is checked against messageid first, then against orderId, and the loop
            // stops at the first item that matches either. For example, if an earlier item's id
            // equals messageid, that item becomes state 9 and an item further down with the
            // matching orderid is left unchanged.
            GhBespeakList item = items.get(i);
            if (!TextUtils.isEmpty(item.id) && item.id.equals(messageid)) {
                item.orderState = "1";
                item.setState(9);
                break;
            } else if (!TextUtils.isEmpty(item.orderid) && item.orderid.equals(orderId)) {
                item.orderState = "7";
                item.setState(7);

                //挂号成功刷新挂号详情
                BespeakPopupData data = new BespeakPopupData();
                data.bespeak = item;
                data.index = 4;
                data.addClasses(new Class[]{RegisteredOrderDetailsActivity.class});
                EventBus.getDefault().post(data);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 统计未支付的列表数据
     */
    public int countPendingPayments() {
        // Each call lowers the remaining time of every state 15 order, so the caller decides the
        // tick rate. An order whose time reaches 0 on this call is not counted. For example, two
        // pending orders with times 5 and 1 end at 4 and 0, and the method returns 1. Orders in
        // state 0 are neither counted nor decremented here.
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            GhBespeakList item = items.get(i);
            if (item.getState() == 15) {
                count++;
                //设置时间减1
                item.setTimeSubtract();
                if (item.getTime() == 0) {
                    count--;
                }
            }
        }
        notifyDataSetChanged();
        return count;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.item_pat_order, null);
            holder = new OrderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        GhBespeakList item = items.get(position);
        // Picks which group of action buttons is shown. 3 is the default and shows the re-register
        // button unless the state switch chooses another type.
        int type = 3;
        holder.timeTv.setText(item.getAMPM());
        String docName = item.docname;
        if (TextUtils.isEmpty(docName)) {
            docName = "普通号";
        }
        String deptname = item.deptname;
        // A null department becomes an empty string, so the text never shows "null".
        if (deptname == null) {
            deptname = "";
        }
        holder.msgTv.setText(deptname + "    " + docName);
        holder.hosTv.setText(item.getHospitalname());
        holder.patTv.setText(item.patname);
        holder.priceTv.setText(MoneyFormat.format(item.treatfee));
        String state = "";
        // New listeners are set on every bind so that a recycled row reports its current position,
        // not the one it was first built for.
        holder.cancelTv.setOnClickListener(new PartClickListener(position));
        holder.againTv.setOnClickListener(new PartClickListener(position));
        holder.takeTv.setOnClickListener(new PartClickListener(position));
        holder.payTv.setOnClickListener(new PartClickListener(position));
        holder.lineTv.setOnClickListener(new PartClickListener(position));
        // Every action view is hidden first, so a recycled row keeps no buttons from its previous
        // state. The switches below then turn on only the views this state needs.
        holder.payTimeTv.setVisibility(View.GONE);
        holder.cancelTv.setVisibility(View.GONE);
        holder.againTv.setVisibility(View.GONE);
        holder.payTv.setVisibility(View.GONE);
        holder.takeTv.setVisibility(View.GONE);
        holder.getTv.setVisibility(View.GONE);
        holder.lineTv.setVisibility(View.GONE);
        switch (item.getState()) {
            case 0:
            case 15://待支付
                int time = item.getTime();
                // A pending order whose time has run out is shown as cancelled and keeps type 3. A
                // state 0 order is also moved to state 15 here.
                if (time == 0) {
                    state = "已取消";
                    item.setState(15);
                } else {
                    state = "待支付";
                    type = 4;

                    //转换时间字符串
                    Spanned sp = null;
                    // The time is split into minutes and seconds, with the seconds padded to two
                    // digits. For example, 125 gives "2:05". Negative values are clamped, so -5
                    // gives "0:00".
                    int m = time / 60;
                    int s = time % 60;
                    if (m < 0) {
                        m = 0;
                    }
                    if (s < 0) {
                        s = 0;
                    }
                    String timeStr = m + ":" + s;
                    if (s < 10) {
                        timeStr = m + ":0" + s;
                    }
                    // Parallel arrays of colours and text segments for
                    // MoneyFormat.getColorSpanned, so only the countdown in the middle segment is
                    // highlighted.
                    String[] ss = new String[3];
                    String[] cc = new String[3];
                    ss[0] = "#333333";
                    ss[1] = "#FCCC35";
                    ss[2] = "#333333";

                    cc[0] = "请在";
                    cc[1] = timeStr;
                    cc[2] = "内完成支付";
                    sp = MoneyFormat.getColorSpanned(ss, cc);

                    holder.payTimeTv.setText(sp);
                    holder.payTimeTv.setVisibility(View.VISIBLE);
                }
                break;
            case 1://已预约
                // A booked order shows the cancel button. Because of type 2, it also gets the
                // take-number styling below.
                type = 2;
                state = "已预约";
                holder.cancelTv.setVisibility(View.VISIBLE);
                break;
            case 2://待就诊
                state = "待就诊";
                type = 2;
                break;
            case 3://已取消
                state = "已取消";
                break;
            case 4://停诊取消
                state = "停诊取消";
                type = 0;
                break;
            case 5://已就诊
                state = "已就诊";
                break;
            case 6://已逾期
                state = "已逾期";
                break;
            case 7://挂号成功
                state = "已挂号";
                type = 5;
                // A successful registration shows the re-register button here. Type 5 then also
                // shows the queue button.
                holder.againTv.setVisibility(View.VISIBLE);
                holder.againTv.setOnClickListener(new PartClickListener(position));
                break;
            case 8://挂号失败
                state = "挂号失败";
                break;
            case 9://已挂号
                state = "已挂号";
                type = 5;
                break;
            case 10://挂号失败
                state = "挂号失败";
                break;
            case 11://已取消
                state = "已取消";
                break;
            case 12://停诊取消
                state = "停诊取消";
                type = 0;
                break;
            case 13://已就诊
                state = "已就诊";
                break;
            case 14://已逾期
                state = "已逾期";
                break;
            default:
                type = 0;
                break;
        }
        holder.stateTv.setText(state);
        // Maps the type to the action buttons. 0 hides the whole button bar, 4 shows pay with its
        // countdown, and 5 shows the queue button.
        switch (type) {
            case 0:
                holder.typeLayout.setVisibility(View.GONE);
                break;
            case 1:
                holder.cancelTv.setVisibility(View.VISIBLE);
                holder.typeLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.takeTv.setVisibility(View.VISIBLE);
                holder.typeLayout.setVisibility(View.VISIBLE);
                holder.takeTv.setText(item.payFeeText());
                holder.takeTv.setBackgroundResource(item.getState() == 1
                        ? AppResources.DrawableRes.order_cancel_btn_bg : AppResources.DrawableRes.order_btn_bg);
                holder.takeTv.setVisibility(View.GONE);
                break;
            case 3:
                holder.againTv.setVisibility(View.VISIBLE);
                holder.typeLayout.setVisibility(View.VISIBLE);
                break;
            case 4://待支付
                holder.payTv.setVisibility(View.VISIBLE);
                holder.typeLayout.setVisibility(View.VISIBLE);
                holder.payTimeTv.setVisibility(View.VISIBLE);
                break;
            case 5://已挂号
                holder.lineTv.setVisibility(View.VISIBLE);
                holder.typeLayout.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }

    @Override
    protected void dispatchPartClick(int position, int partId) {
        GhBespeakList item = items.get(position);
        if (partId == AppResources.IdRes.order_type_cancel_tv) {
            listener.onOrderClick(1, item);
        } else if (partId == AppResources.IdRes.order_type_again_tv) {
            listener.onOrderClick(2, item);
        } else if (partId == AppResources.IdRes.order_type_pay_tv) {
            listener.onOrderClick(3, item);
        } else if (partId == AppResources.IdRes.order_type_take_tv) {
            listener.onOrderClick(4, item);
        } else if (partId == AppResources.IdRes.order_type_line_tv) {
            listener.onOrderClick(5, item);
        }
    }

    class OrderViewHolder {
        TextView timeTv;
        TextView stateTv;
        TextView msgTv;
        TextView hosTv;
        TextView patTv;
        RelativeLayout typeLayout;
        TextView payTimeTv;
        TextView cancelTv;
        TextView getTv;
        TextView payTv;
        TextView takeTv;
        TextView againTv;
        TextView priceTv;
        TextView lineTv;

        OrderViewHolder(View convertView) {
            timeTv = (TextView) convertView.findViewById(AppResources.IdRes.order_time_tv);
            stateTv = (TextView) convertView.findViewById(AppResources.IdRes.order_state_tv);
            msgTv = (TextView) convertView.findViewById(AppResources.IdRes.order_msg_tv);
            hosTv = (TextView) convertView.findViewById(AppResources.IdRes.order_hos_tv);
            patTv = (TextView) convertView.findViewById(AppResources.IdRes.order_pat_tv);
            typeLayout = (RelativeLayout) convertView.findViewById(AppResources.IdRes.order_type_rl);
            payTimeTv = (TextView) convertView.findViewById(AppResources.IdRes.order_pay_time_tv);
            cancelTv = (TextView) convertView.findViewById(AppResources.IdRes.order_type_cancel_tv);
            getTv = (TextView) convertView.findViewById(AppResources.IdRes.order_type_get_tv);
            payTv = (TextView) convertView.findViewById(AppResources.IdRes.order_type_pay_tv);
            takeTv = (TextView) convertView.findViewById(AppResources.IdRes.order_type_take_tv);
            againTv = (TextView) convertView.findViewById(AppResources.IdRes.order_type_again_tv);
            priceTv = (TextView) convertView.findViewById(AppResources.IdRes.order_price_tv);
            lineTv = (TextView) convertView.findViewById(AppResources.IdRes.order_type_line_tv);
        }
    }

    //接口用来处理各种事件
    public interface OnOrderClickListener {
        /**
         * @param type          1取消,2再次挂号,3支付,4取号,5排队
         * @param ghBespeakList 被点击的订单
         */
        void onOrderClick(int type, GhBespeakList ghBespeakList);
    }

    /**
     * Replaces any earlier listener. It is needed before the first button tap.
     */
    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }
}
