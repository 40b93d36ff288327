/*
 * Binds a list of GhBespeakList orders to RecyclerView rows, picking the status bubble, buttons
 * and description text from getOrderSateType() and getWlmzSateType(). Call numbers from
 * setNumbersData are merged into the orders by matching each number's id to the order's ddid, then
 * the rows are rebound. Rows in state 9 that still have time left run a CountDownTimer. Each tick
 * rewrites the description and writes the remaining seconds back into the order, and on finish the
 * timer sets ddzt to "3" and refreshes the list. The holder keeps its timer so that the next bind
 * cancels it. Clicks go through ItemClickListener, which maps the view id and the current state to
 * OrderActionListener callbacks, so setOnOrderListener must be called before any row can be
 * clicked.
 */
package mroom.ui.adapter.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.CardView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.date.DateUtil;
import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import modulebase.ui.view.button.CommonButton;

import mroom.R;
import mroom.net.res.order.GhBespeakList;
import mroom.net.res.order.OrderCallNumber;

/**
 * 预约单
 */

public class MRoomOrderAdapter extends AbstractRecyclerAdapter<GhBespeakList, MRoomOrderAdapter.OrderViewHolder> {

    /**
     * Holds the timer most recently created by countDown; onCreateData copies it into the holder
     * right after starting it, and the holder's copy is the one cancelled on rebind.
     */
    private CountDownTimer countDownTimer;

    /**
     * Callbacks fired by ItemClickListener; which one fires depends on the clicked view id and,
     * for the status bubble, on the order's state type.
     */
    public interface OrderActionListener {
        void onItemClick(GhBespeakList data);

        /**
         * 取消预约
         */
        void onCancelReservation(GhBespeakList data);

        /**
         * @param isVideo 立即就医或者进入病间
         */
        void onVideoClick(boolean isVideo, GhBespeakList data);

        /**
         * 签到
         */
        void onSignIn(GhBespeakList data);

        void onService(GhBespeakList data);

        void onEvaluate(GhBespeakList data);

        void onPay(GhBespeakList data);
    }

    private Context context;
    /**
     * Shared scratch value for the styled description text; onCreateData and the countdown tick
     * each assign it just before passing it to setText.
     */
    private Spanned spanned;

    /**
     * ItemClickListener calls this with no null check, so it must be set before the user can click
     * a row.
     */
    private OrderActionListener listener;

    public void setOnOrderListener(OrderActionListener listener) {
        this.listener = listener;
    }


    public MRoomOrderAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * 更新呼号
     */
    public void setNumbersData(List<OrderCallNumber> numbers) {
        // Merges into the adapter's own list, then rebinds every row so the new calling numbers
        // show.
        setNumbersData(numbers, list);
        notifyDataSetChanged();
    }

    /**
     * 更新呼号
     */
    public void setNumbersData(List<OrderCallNumber> numbers, List<GhBespeakList> orders) {
        // A null numbers list leaves every order unchanged; orders itself must not be null.
        if (numbers == null)
            return;
        // Lookup from order id to calling number; if an id appears twice, the later entry wins.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < numbers.size(); i++) {
            OrderCallNumber number = numbers.get(i);
            map.put(number.id, number.callingNo);
        }

        for (int i = 0; i < orders.size(); i++) {
            GhBespeakList ghBespeak = orders.get(i);
            // An order with no entry, or with an empty number, keeps its previous callingNo, so a
            // missing update never blanks a number already shown.
            String drNo = map.get(ghBespeak.ddid);
            if (!TextUtils.isEmpty(drNo)) {
                ghBespeak.callingNo = drNo;
            }
        }
    }

    /**
     * Replaces only the first order whose ddid equals data.ddid (data.ddid must not be null); if
     * none matches, the list is unchanged but is still refreshed.
     */
    public void setOrderUpdate(GhBespeakList data) {
        List<GhBespeakList> orders = list;
        String ddid = data.ddid;
        for (int i = 0; i < orders.size(); i++) {
            GhBespeakList item = orders.get(i);
            if (ddid.equals(item.ddid)) {
                orders.set(i, data);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected OrderViewHolder onCreateHolder(ViewGroup parent, int typeCode) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, null);
        return new OrderViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreateData(OrderViewHolder holder, final int position) {
        // Fields are bound from the order at this position at bind time; clicks later look the
        // order up again by position.
        final GhBespeakList data = list.get(position);
        //类型
        int ni = position == 0 ? View.VISIBLE : View.GONE;
        // Only the first row shows the divider line above it.
        holder.lineView.setVisibility(ni);
        // When ysxm is empty the type label falls back to a fixed ordinary-ticket text.
        holder.orderTypeTv.setText(TextUtils.isEmpty(data.ysxm) ? "普通号" : data.ysxm);

        // For example, with yyxh "5" and hysj "09:30" this gives getJzrq() + getTime() + "  5号
        // (约09:30)".
        String timeStr = data.getJzrq() + data.getTime() + "  " + data.yyxh + "号" + "    (约" + data.hysj + ")";
        //就诊信息
        holder.patMakeTimeTv.setText(timeStr);

        holder.orderVideoTv.setVisibility(View.GONE);

        int sateType = data.getOrderSateType();
        //气泡
        CardView stateCard = holder.orderStateCard;
        //气泡文字
        TextView sateTv = holder.orderStateTv;
        //状态
        TextView reservation = holder.orderReservationStateTv;
        //订单描述
        CommonButton desBtn = holder.descriptionButton;
        //服务
        CommonButton payBtn = holder.serviceButton;
        //签到
        TextView sinIntv = holder.signInTv;
        //就诊码
        TextView patNoTv = holder.payNumberTv;

        // Every view is reset to its default text, selection and visibility before the switch,
        // because holders are reused; otherwise a view shown for one order's state would stay
        // visible after the holder is rebound to an order in another state.
        sateTv.setText("取消预约");
        sateTv.setSelected(false);
        sinIntv.setSelected(false);
        patNoTv.setSelected(false);
        reservation.setText(data.getOrderSate());//预约状态

        sinIntv.setVisibility(View.GONE);//签到按钮
        stateCard.setVisibility(View.GONE);//状态气泡按钮
        payBtn.setVisibility(View.GONE);//服务按钮
        desBtn.setVisibility(View.GONE);
        holder.orderVideoTv.setVisibility(View.GONE);//视频按钮
        patNoTv.setVisibility(View.GONE);//就诊码按钮
        // Stops the countdown left from this holder's previous bind so it no longer writes into
        // this reused row.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }

        //视频按钮
        if (sateType == 1 || sateType == 6 || sateType == 7 || (sateType == 9 && data.getWlmzSateType() == 1))
            holder.orderVideoTv.setVisibility(View.VISIBLE);

        // Just before this, the video entry is made visible for states 1, 6 and 7, and for state 9
        // when getWlmzSateType() is 1; the switch then shows the bubble, description and action
        // views for each state, and states outside 1–12 keep the reset defaults.
        switch (sateType) {
            case 1://待签到
                reservation.setSelected(false);
                stateCard.setSelected(true);
                sateTv.setTextColor(context.getResources().getColor(R.color.color_red));
                holder.orderStateCard.setVisibility(View.VISIBLE);
                holder.descriptionButton.setVisibility(View.VISIBLE);
                // Both branches set the same description text; getWlmzSateType() 1 shows the
                // visit-code view, and any other value shows the sign-in view.
                if (1 == data.getWlmzSateType()) {
                    spanned = MoneyFormat.getColorSpanned(
                            new String[]{"#666666", "#4A90E2", "#666666", "#4A90E2", "#666666"},
                            new String[]{"您还需要在", "就诊当日", "完成", "签到，", "医生才能为您接诊"});
                    holder.payNumberTv.setVisibility(View.VISIBLE);
                } else {
                    spanned = MoneyFormat.getColorSpanned(
                            new String[]{"#666666", "#4A90E2", "#666666", "#4A90E2", "#666666"},
                            new String[]{"您还需要在", "就诊当日", "完成", "签到，", "医生才能为您接诊"});
                    holder.signInTv.setVisibility(View.VISIBLE);
                }
                holder.descriptionButton.setText(spanned);


                break;
            // States 2, 3, 4, 8, 10, 11 and 12 render the same way: status text selected and the
            // service button shown.
            case 2:
                reservation.setSelected(true);
                holder.serviceButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                reservation.setSelected(true);
                holder.serviceButton.setVisibility(View.VISIBLE);

                break;
            case 4:
                reservation.setSelected(true);
                holder.serviceButton.setVisibility(View.VISIBLE);
                break;
            // The bubble label changes to the evaluate text, and ItemClickListener sends the
            // bubble click to onEvaluate for this state.
            case 5://待评价
                reservation.setSelected(true);
                holder.orderStateCard.setVisibility(View.VISIBLE);
                sateTv.setText("去评价");
                sateTv.setSelected(true);
                break;
            // Same choice between visit-code and sign-in as state 1, but the chosen view is also
            // selected; the bubble stays hidden in this state.
            case 6://待就诊
                reservation.setSelected(false);
                holder.serviceButton.setVisibility(View.VISIBLE);
                if (1 == data.getWlmzSateType()) {
                    holder.payNumberTv.setVisibility(View.VISIBLE);
                    holder.payNumberTv.setSelected(true);
                } else {
                    holder.signInTv.setVisibility(View.VISIBLE);
                    holder.signInTv.setSelected(true);
                }
                holder.descriptionButton.setVisibility(View.VISIBLE);
                spanned = MoneyFormat.getColorSpanned(
                        new String[]{"#666666", "#4A90E2", "#666666", "#4A90E2", "#666666"},
                        new String[]{"请", "尽早在今日就诊时间", "完成", "签到，", "即可进入候诊件候诊"});
                holder.descriptionButton.setText(spanned);


                break;
            case 7://候诊
                // The number shown is the callingNo merged in by setNumbersData.
                spanned = MoneyFormat.getColorSpanned(
                        new String[]{"#666666", "#4A90E2", "#666666"},
                        new String[]{"当前已叫到", String.valueOf(data.callingNo), "号，请提前进入视频诊间候诊"});
                holder.descriptionButton.setText(spanned);
                holder.descriptionButton.setVisibility(View.VISIBLE);
                stateCard.setSelected(false);
                sateTv.setText("进入候诊");
                sateTv.setTextColor(context.getResources().getColor(R.color.colorff));
                reservation.setSelected(false);
                holder.orderStateCard.setVisibility(View.VISIBLE);
                holder.serviceButton.setVisibility(View.VISIBLE);

                break;
            case 8:
                reservation.setSelected(true);
                holder.serviceButton.setVisibility(View.VISIBLE);
                break;
            case 9://待付款
                reservation.setSelected(false);
                holder.descriptionButton.setVisibility(View.VISIBLE);
                holder.orderStateCard.setVisibility(View.VISIBLE);
                // If getRemainTime() is false, the row gets a live countdown with a white bubble
                // label; if it is true, the description reads as a payment timeout and the bubble
                // is selected and greyed.
                if (!data.getRemainTime()) {
                    stateCard.setSelected(false);
                    sateTv.setTextColor(Color.parseColor("#ffffff"));
                    // A new timer starts on every bind of a state-9 row; the holder keeps it so
                    // the next bind of this view cancels it.
                    countDown(data, holder.descriptionButton);
                    holder.countDownTimer = countDownTimer;
                } else {
                    holder.descriptionButton.setText("支付超时");
                    stateCard.setSelected(true);
                    sateTv.setTextColor(Color.parseColor("#999999"));
                }
                sateTv.setText("立即支付");
                break;
            case 10:
                reservation.setSelected(true);
                holder.serviceButton.setVisibility(View.VISIBLE);
                break;
            case 11:
                reservation.setSelected(true);
                holder.serviceButton.setVisibility(View.VISIBLE);
                break;
            case 12:
                reservation.setSelected(true);
                holder.serviceButton.setVisibility(View.VISIBLE);
                break;
        }
        // These summary fields are filled the same way for every state.
        holder.patIllTv.setText(data.ksmc);
        holder.patNameTv.setText("就诊人：" + data.getPatInfo());
        holder.patChargeTv.setText("挂号费：" + MoneyFormat.format((Object) data.getGhf()));
        //事件
        holder.orderCard.setOnClickListener(new ItemClickListener(position));
        holder.orderStateCard.setOnClickListener(new ItemClickListener(position));
        holder.orderVideoTv.setOnClickListener(new ItemClickListener(position));
        holder.signInTv.setOnClickListener(new ItemClickListener(position));
        holder.serviceButton.setOnClickListener(new ItemClickListener(position));
        holder.payNumberTv.setOnClickListener(new ItemClickListener(position));

    }

    /**
     * View references for one order row, plus the countdown currently driving its description;
     * countDownTimer starts null and is set only for state-9 rows with time left.
     */
    class OrderViewHolder extends BaseHolder {
        //分割
        View lineView;
        //摘要卡片
        CardView orderCard;
        //摘要项1类型
        TextView orderTypeTv;
        //摘要视频问诊
        TextView orderVideoTv;
        //摘要就诊科室
        TextView patIllTv;
        //摘要就诊时间
        TextView patMakeTimeTv;
        //摘要就诊人
        TextView patNameTv;
        //摘要挂号费
        TextView patChargeTv;
        //摘要状态卡片
        CardView orderStateCard;
        //摘要状态显示
        TextView orderStateTv;
        //摘要预约状态
        TextView orderReservationStateTv;
        //订单描述
        CommonButton descriptionButton;
        //服务
        CommonButton serviceButton;
        //签到
        TextView signInTv;
        //就诊码
        TextView payNumberTv;
        //倒计时
        CountDownTimer countDownTimer;

        public OrderViewHolder(View view) {
            super(view);
            lineView = view.findViewById(R.id.line_1_view);
            orderCard = (CardView) view.findViewById(R.id.order_card);
            orderTypeTv = (TextView) view.findViewById(R.id.order_type_tv);
            orderVideoTv = (TextView) view.findViewById(R.id.order_video_tv);
            patIllTv = (TextView) view.findViewById(R.id.pat_ill_tv);
            patMakeTimeTv = (TextView) view.findViewById(R.id.pat_make_time_tv);
            patNameTv = (TextView) view.findViewById(R.id.pat_name_tv);
            patChargeTv = (TextView) view.findViewById(R.id.pat_charge_tv);
            orderStateCard = (CardView) view.findViewById(R.id.order_state_card);
            orderStateTv = (TextView) view.findViewById(R.id.order_state_tv);
            orderReservationStateTv = (TextView) view.findViewById(R.id.order_reservation_state_tv);
            descriptionButton = (CommonButton) view.findViewById(R.id.description_cb);
            serviceButton = (CommonButton) view.findViewById(R.id.service_cb);
            signInTv = (TextView) view.findViewById(R.id.sing_in_tv);
            payNumberTv = (TextView) view.findViewById(R.id.pay_number_tv);

        }
    }

    /**
     * @desc 倒计时
     */
    private void countDown(final GhBespeakList data, final TextView payEt) {
        // The duration is remainTime seconds in milliseconds, so remainTime must parse as a long
        // or Long.valueOf throws; for example "90" gives 90000 ms, and the 1 ms interval asks for
        // ticks as often as the timer delivers them.
        countDownTimer = new CountDownTimer(1000L * Long.valueOf(data.remainTime), 1) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are formatted as minutes and seconds; for example,
                // 90000 ms left shows 01分:30秒.
                spanned = MoneyFormat.getColorSpanned(
                        new String[]{"#666666", "#4A90E2", "#666666"},
                        new String[]{"请在", DateUtil.formatDate(new Date(millisUntilFinished),"mm分:ss秒"), "内完成支付"});
                payEt.setText(spanned);
                // Writes the remaining whole seconds back into the order, for example 45500 ms
                // becomes "45", so a later rebind restarts the countdown from what is left rather
                // than from the first value.
                data.remainTime = millisUntilFinished / 1000 + "";
            }

            @Override
            public void onFinish() {
                //倒计时结束，更新预约状态
                data.ddzt = "3";
                // The refresh is queued on the view's message queue, so it runs after onFinish has
                // returned.
                payEt.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        };
        countDownTimer.start();
    }

    public class ItemClickListener implements View.OnClickListener {

        /**
         * Index into the adapter list, read at click time.
         */
        int position = -1;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Reads the order and its state at click time, not at bind time.
            final GhBespeakList order = list.get(position);
            int id = view.getId();
            int orderStatus = order.getOrderSateType();
            if (id == R.id.order_card) {//卡片
                listener.onItemClick(order);
            } else if (id == R.id.order_video_tv) {//视频问诊按钮
                listener.onVideoClick(true, order);
            } else if (id == R.id.order_state_card) {//状态
                // Bubble clicks: states 1 or 6 cancel, 5 evaluates, 7 enters waiting through
                // onVideoClick(false), and 9 pays; any other state does nothing.
                if (orderStatus == 1 || orderStatus == 6) {
                    listener.onCancelReservation(order);
                } else if (orderStatus == 5) {
                    listener.onEvaluate(order);
                } else if (orderStatus == 7) {
                    listener.onVideoClick(false, order);
                } else if (orderStatus == 9) {
                    listener.onPay(order);
                }
            } else if (id == R.id.pay_number_tv) {//就诊码
                // The visit-code view also goes to onPay.
                listener.onPay(order);
            } else if (id == R.id.sing_in_tv) {//签到
                listener.onSignIn(order);
            } else if (id == R.id.service_cb) {//就诊后服务
                listener.onService(order);

            }
        }
    }

    /**
     * Returns the adapter's own list reference, so changes made through it affect what is shown
     * after the next refresh.
     */
    public List<GhBespeakList> getData() {
        return list;
    }
}
