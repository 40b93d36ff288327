/*
 * Renders home-nursing orders as cards whose visible sections and buttons depend on the order's
 * appointmentStatus, and passes button taps to an OrderListener. onCreateData first fills the
 * fields every order shares and hides the action buttons and fee list. The status switch then
 * shows or hides layouts and gives each button a ClickListener that carries a numeric action code.
 * onViewClick turns a tap on one of the three action buttons into setOnOrderClick(code, order), so
 * orderListener must be set before any button is tapped. The type given at construction only
 * changes what getChildCount reports.
 */
package dranodor.ui.adapter.nurse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.baseui.util.date.DateUtil;
import com.library.baseui.util.number.MoneyFormat;
import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;
import com.list.library.adapter.recycler.BaseRecyclerAdapter.ClickListener;

import modulebase.ui.view.NoScrollViewListView;
import modulebase.ui.view.button.CommonButton;
import modulebase.util.GenderUtils;

import dranodor.AppResources;
import dranodor.net.res.nurse.NetOrdersDetailsRes;

public class NetNurseOrderAdapter extends AbstractRecyclerAdapter<NetOrdersDetailsRes, NetNurseOrderAdapter.NetNurseOrderHolder> {
    /**
     * Set by the constructor; when it is 0, getChildCount caps the reported count.
     */
    public int type;
    /**
     * Captured in onCreateHolder and reused in onCreateData to build the nested cost and
     * consumable adapters.
     */
    private Context context;
    /**
     * The nested adapters are rebuilt on each bind that needs them, so these fields only hold the
     * most recently created one.
     */
    private CostsAdapter costsAdapter;
    private ConsumablesAdapter consumablesAdapter;
    /**
     * Scratch value for the colored hint text on infoButton in the WAIT_PAY case and the
     * unpaid-consumables case.
     */
    private Spanned spanned;
    public NetNurseOrderAdapter(int type) {
        this.type = type;
    }

    @Override
    public int getChildCount() {

        // With type 0 and more than one order it reports a single child, so 3 orders give 1; with
        // type 0 and one order, or with any other type, the base count is used.
        return type == 0 && list.size() > 1 ? 1 : super.getChildCount();
    }

    public interface OrderListener {
        /**
         * which is the action code fixed when the button was bound: 0 cancel, 1 contact customer
         * service, 2 pay the service fee, 3 book again, 4 evaluate, 5 pay for consumables.
         */
        void setOnOrderClick(int which, NetOrdersDetailsRes res);
    }

    public OrderListener orderListener;

    /**
     * Must be called before any action button is tapped, since onViewClick calls orderListener
     * directly.
     */
    public void setOnOrderListener(OrderListener listener) {
        this.orderListener = listener;
    }

    @Override
    protected NetNurseOrderHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with no parent, unlike the other adapters here, which pass parent with
        // attachToRoot false.
        View view = LayoutInflater.from(context).inflate(AppResources.Layout.mdoc_item_net_order, null);
        return new NetNurseOrderHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreateData(NetNurseOrderHolder holder, int position) {
        // Fields set before the switch are shared by every status; the switch only adjusts
        // visibility, labels and listeners on top of them.
        NetOrdersDetailsRes res = list.get(position);
        holder.projectNameView.setText(res.serveTitle);//服务名称
        holder.orderStateView.setText(res.orderState());//状态
        holder.nurseNameView.setText(res.docName);//护士姓名.
        holder.nurseDeptView.setText(res.deptName);//科室名称
        holder.titleNameView.setText(res.docTitle);//职称
        // Only the last card shows footView as a closing gap; every other bind hides it again
        // because holders are reused.
        if (position == getItemCount() - 1) {//最后一条，分隔
            holder.footView.setVisibility(View.VISIBLE);
        } else {
            holder.footView.setVisibility(View.GONE);
        }
        // Holders are recycled across orders of different status, so these views start hidden on
        // every bind and each case turns on only what it needs.
        holder.medicalStaffView.setVisibility(View.GONE);
        holder.selectButton.setVisibility(View.GONE);
        holder.unselectButton.setVisibility(View.GONE);
        holder.cancelButton.setVisibility(View.GONE);
        holder.serviceProjectLayout.setVisibility(View.GONE);//默认服务费用为gone
        holder.timeView.setText(DateUtil.formatDate(res.serverTime, DateUtil.DATE_TIME_FORMAT));//时间
        // Joins name, gender text and age with two spaces, so a 45-year-old gives "name  gender
        // 45岁".
        holder.patInfoView2.setText(res.compatName + "  " + GenderUtils.genderToText(res.compatGender) + "  " + res.compatAge + "岁");//病人信息
        holder.serviceAddressView.setText("服务地址：" + res.consigneeAddress);//服务地址
        holder.serviceAddressView.setVisibility(View.VISIBLE);
        // A missing expected start time shows "无" instead of passing null to formatDate.
        if (res.hopeTime == null) {//预约期望开始时间
            holder.expectedTimeView.setText("无");
        } else {
            holder.expectedTimeView.setText(DateUtil.formatDate(res.hopeTime, DateUtil.DATE_TIME_FORMAT));
        }
        // The application time uses formatDate's default pattern, while the other times use
        // DATE_TIME_FORMAT.
        holder.applicationTimeView.setText(DateUtil.formatDate(res.createTime) + "申请");
        holder.totalCostView.setText("￥" + res.getServeFee());//总费用

        holder.startTimeView.setText(DateUtil.formatDate(res.startTime, DateUtil.DATE_TIME_FORMAT));//开始服务时间
        holder.endTimeView.setText(DateUtil.formatDate(res.endTime, DateUtil.DATE_TIME_FORMAT));//结束服务时间
        holder.patInfoLayout2.setVisibility(View.VISIBLE);//病人信息
        // With no status, only the shared fields and the reset above apply, so no action button is
        // shown.
        if (TextUtils.isEmpty(res.appointmentStatus)) {
            return;
        }
        // A status that matches no case keeps just the shared setup.
        switch (res.appointmentStatus) {
            // Awaiting assessment: the expected time and the cancel button are shown, and cancel
            // carries code 0.
            case "WAIT_ASSESS"://代评估
                holder.totalCostLayout.setVisibility(View.GONE);
                holder.nurseLayout.setVisibility(View.GONE);
                holder.infoButton.setVisibility(View.GONE);
                holder.timeLayout.setVisibility(View.GONE);
                holder.startTimeLayout.setVisibility(View.GONE);
                holder.endTimeLayout.setVisibility(View.GONE);
                holder.consumablesLayout.setVisibility(View.GONE);
                holder.expectedTimeLayout.setVisibility(View.VISIBLE);
                holder.unselectButton.setVisibility(View.GONE);
                holder.selectButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.cancelButton.setOnClickListener(new ClickListener(position, 0));
                break;
            // Awaiting payment: nurse details, a hint, the itemized service charges, and two
            // buttons, contact service (code 1) and pay (code 2); patient info and address are
            // hidden.
            case "WAIT_PAY"://待支付
                holder.nurseLayout.setVisibility(View.VISIBLE);
                holder.infoButton.setVisibility(View.VISIBLE);
                holder.totalCostLayout.setVisibility(View.GONE);
                holder.timeLayout.setVisibility(View.VISIBLE);
                holder.startTimeLayout.setVisibility(View.GONE);
                holder.endTimeLayout.setVisibility(View.GONE);
                holder.expectedTimeLayout.setVisibility(View.GONE);
                holder.consumablesLayout.setVisibility(View.GONE);
                holder.patInfoLayout2.setVisibility(View.GONE);
                holder.serviceAddressView.setVisibility(View.GONE);
                holder.unselectButton.setVisibility(View.VISIBLE);
                holder.selectButton.setVisibility(View.VISIBLE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.serviceProjectLayout.setVisibility(View.VISIBLE);//显示审批通过服务费用

                // Three colored pieces with the middle one in blue: pay the service fee first, and
                // consumables are settled after the service.
                spanned = MoneyFormat.getColorSpanned(new String[]{"#666666", "#0893FF", "#666666"},
                        new String[]{"请您", "先支付服务费用", "医疗耗材费用将会在服务后结算"});
                holder.infoButton.setText(spanned);
                holder.unselectButton.setText("联系客服");
                holder.selectButton.setText("支付费用");
                holder.unselectButton.setOnClickListener(new ClickListener(position, 1));
                holder.selectButton.setOnClickListener(new ClickListener(position, 2));
                // A new CostsAdapter is made on every WAIT_PAY bind and filled with this order's
                // charges, so a reused holder shows only the current order's list.
                costsAdapter = new CostsAdapter(context, true);
                costsAdapter.setData(res.charges);
                holder.serviceProjectList.setAdapter(costsAdapter);
                holder.serviceFeeView.setText("￥" + res.getServeFee());
                break;
            // Approved and waiting for service: the only button offered is contact service (code
            // 1).
            case "WAIT_SERVE"://审批通过待服务
                holder.expectedTimeLayout.setVisibility(View.GONE);
                holder.totalCostLayout.setVisibility(View.GONE);
                holder.startTimeLayout.setVisibility(View.GONE);
                holder.endTimeLayout.setVisibility(View.GONE);
                holder.consumablesLayout.setVisibility(View.GONE);
                holder.timeLayout.setVisibility(View.VISIBLE);
                holder.unselectButton.setVisibility(View.VISIBLE);
                holder.selectButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.unselectButton.setText("联系客服");
                holder.unselectButton.setOnClickListener(new ClickListener(position, 1));
                holder.infoButton.setVisibility(View.GONE);
                // An empty entityName keeps the patient info and address visible; otherwise they
                // are replaced by the staff-on-the-way message.
                if (TextUtils.isEmpty(res.entityName)) {
                    holder.patInfoLayout2.setVisibility(View.VISIBLE);
                    holder.serviceAddressView.setVisibility(View.VISIBLE);
                } else {
                    holder.medicalStaffView.setVisibility(View.VISIBLE);
                    holder.medicalStaffView.setText("医护人员正在前来路上...");
                    holder.patInfoLayout2.setVisibility(View.GONE);
                    holder.serviceAddressView.setVisibility(View.GONE);
                }
                break;
            // In service: the start time turns blue and the end time row is relabeled as the
            // expected completion time.
            case "GOING"://服务中
                holder.timeLayout.setVisibility(View.GONE);
                holder.totalCostLayout.setVisibility(View.GONE);
                holder.endTimeLayout.setVisibility(View.VISIBLE);
                holder.consumablesLayout.setVisibility(View.GONE);
                holder.startTimeLayout.setVisibility(View.VISIBLE);
                holder.infoButton.setVisibility(View.GONE);
                holder.nurseLayout.setVisibility(View.VISIBLE);
                holder.startTimeTextView.setTextColor(Color.parseColor("#0893FF"));
                holder.startTimeView.setTextColor(Color.parseColor("#0893FF"));
                holder.endTimeTextView.setText("预计完成时间：");
                holder.unselectButton.setVisibility(View.VISIBLE);
                holder.selectButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.unselectButton.setText("联系客服");
                holder.unselectButton.setOnClickListener(new ClickListener(position, 1));
                holder.totalCostLayout.setVisibility(View.GONE);
                holder.expectedTimeLayout.setVisibility(View.GONE);
                holder.patInfoLayout2.setVisibility(View.GONE);
                holder.serviceAddressView.setVisibility(View.GONE);
                break;
            // WAIT_COMMENT and FINISH share one layout and differ only in whether the evaluate
            // button appears.
            case "WAIT_COMMENT"://待评价
            case "FINISH":
                holder.timeLayout.setVisibility(View.GONE);
                holder.totalCostLayout.setVisibility(View.GONE);
                holder.serviceAddressView.setVisibility(View.GONE);
                holder.expectedTimeLayout.setVisibility(View.GONE);
                holder.startTimeLayout.setVisibility(View.VISIBLE);
                holder.endTimeLayout.setVisibility(View.VISIBLE);
                holder.unselectButton.setVisibility(View.VISIBLE);
                holder.cancelButton.setVisibility(View.GONE);
                // consumablePayStatus is a Boolean, and only an explicit false leads to the
                // pay-consumables view; null and true both take the else branch and show "再次预约".
                if (res.consumablePayStatus != null && !res.consumablePayStatus) {
                    holder.selectButton.setVisibility(View.VISIBLE);
                    holder.selectButton.setText("支付费用");
                    holder.unselectButton.setText("联系客服");
                    // Code 5 asks the listener to pay for consumables, distinct from code 2 for
                    // the service fee.
                    holder.selectButton.setOnClickListener(new ClickListener(position, 5));
                    holder.unselectButton.setOnClickListener(new ClickListener(position, 1));
                    spanned = MoneyFormat.getColorSpanned(new String[]{"#666666", "#0893FF"},
                            new String[]{"服务已完成，请您", "支付医疗耗材费用"});
                    holder.infoButton.setText(spanned);
                    holder.infoButton.setVisibility(View.VISIBLE);
                    holder.consumablesLayout.setVisibility(View.VISIBLE);
                    holder.timeLayout.setVisibility(View.GONE);
                    holder.totalCostLayout.setVisibility(View.GONE);
                    holder.patInfoLayout2.setVisibility(View.GONE);
                    // The consumables list, its fee and the ellipsis are filled only when the
                    // order carries a consumables list.
                    if (res.consumables != null) {
                        consumablesAdapter = new ConsumablesAdapter(context);
                        consumablesAdapter.setLimited(true);
                        consumablesAdapter.setData(res.consumables);
                        holder.consumablesList.setAdapter(consumablesAdapter);
                        holder.consumablesFeeView.setText("￥" + res.getConsumableFee());
                        // More than two consumables shows the three-dot ellipsis, so 3 items show
                        // it and 2 hide it.
                        if (consumablesAdapter.items.size() > 2) {
                            holder.ellipsisView.setVisibility(View.VISIBLE);
                        } else {
                            holder.ellipsisView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // No consumables are left to pay here, so the card offers booking again with
                    // code 3.
                    holder.consumablesLayout.setVisibility(View.GONE);
                    holder.infoButton.setVisibility(View.GONE);
                    holder.unselectButton.setText("再次预约");
                    holder.unselectButton.setOnClickListener(new ClickListener(position, 3));
                    // Only WAIT_COMMENT adds the evaluate button with code 4; FINISH hides it.
                    if ("WAIT_COMMENT".equals(res.appointmentStatus)) {//去评价
                        holder.selectButton.setVisibility(View.VISIBLE);
                        holder.selectButton.setText("评价");
                        holder.selectButton.setOnClickListener(new ClickListener(position, 4));
                    } else {
                        holder.selectButton.setVisibility(View.GONE);
                    }
                }

                break;
            // Cancelled or refused: the expected time stays visible, and every action button and
            // cost section is hidden, including totalCostView itself.
            case "CANCEL"://取消
            case "REFUSE"://拒绝
                holder.expectedTimeLayout.setVisibility(View.VISIBLE);
                holder.unselectButton.setVisibility(View.GONE);
                holder.selectButton.setVisibility(View.GONE);
                holder.totalCostView.setVisibility(View.GONE);
                holder.timeLayout.setVisibility(View.GONE);
                holder.totalCostLayout.setVisibility(View.GONE);
                holder.endTimeLayout.setVisibility(View.GONE);
                holder.startTimeLayout.setVisibility(View.GONE);
                holder.infoButton.setVisibility(View.GONE);
                holder.consumablesLayout.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onViewClick(View view, int position, int state) {
        // Only taps on the left, right and cancel buttons are forwarded; other clicks reaching
        // this method are ignored.
        int id = view.getId();
        NetOrdersDetailsRes res = list.get(position);
        if (id == AppResources.Id.order_unselect_cb || id == AppResources.Id.order_select_cb || id == AppResources.Id.order_cancel_cb) {
            // state is the code given to that button's ClickListener in onCreateData, so the same
            // button can send different actions for different statuses.
            orderListener.setOnOrderClick(state, res);
        }
    }

    /**
     * Holds every view of the order card, looked up once so each bind only changes text,
     * visibility and listeners.
     */
    class NetNurseOrderHolder extends BaseHolder {
        private TextView projectNameView;//服务名称
        private TextView orderStateView;//状态
        private TextView patInfoView1; //病人信息
        private TextView patInfoView2;
        private TextView nurseNameView;//护士名称
        private TextView titleNameView;//护士职称
        private TextView nurseDeptView;//护士科室
        private TextView timeView;//时间
        private TextView serviceAddressView;//服务地址
        private TextView expectedTimeView;//预约开始时间
        private LinearLayout expectedTimeLayout;//预约开始时间布局
        private TextView applicationTimeView;//申请时间
        /**
         * The left and right buttons are reused for different actions per status; each case sets
         * their text and code.
         */
        private CommonButton unselectButton;//左按钮
        private CommonButton selectButton;//右按钮
        private CommonButton cancelButton;
        /**
         * Used as a colored hint line; no case gives it a listener.
         */
        private CommonButton infoButton;
        private TextView totalCostView;//总费用

        private LinearLayout patInfoLayout2;

        private LinearLayout nurseLayout;
        private LinearLayout consumablesLayout;//耗材
        private LinearLayout serviceProjectLayout;//审批通过服务列表
        private NoScrollViewListView serviceProjectList;//服务列表
        private TextView serviceFeeView;//服务费用
        private TextView consumablesFeeView;
        private NoScrollViewListView consumablesList;
        private LinearLayout timeLayout;
        private LinearLayout totalCostLayout;
        private LinearLayout startTimeLayout;
        private TextView startTimeView;//服务开始时间
        private TextView startTimeTextView;//服务开始时间文字
        private TextView endTimeTextView;//服务结束时间文字
        private LinearLayout endTimeLayout;//结束时间布局
        private TextView endTimeView;//服务结束时间
        private TextView ellipsisView;//耗材三个点
        private TextView medicalStaffView;//"医护人员正在前来路上..."
        private View footView;

        /**
         * Looks up each view by id in the card layout; the casts require those ids to have
         * matching view types.
         */
        public NetNurseOrderHolder(View itemView) {
            super(itemView);
            projectNameView = (TextView) itemView.findViewById(AppResources.Id.project_name_tv);//服务名称
            orderStateView = (TextView) itemView.findViewById(AppResources.Id.order_state_tv);//状态
            patInfoView1 = (TextView) itemView.findViewById(AppResources.Id.pat_info_tv1);//病人信息
            patInfoView2 = (TextView) itemView.findViewById(AppResources.Id.pat_info_tv2);//病人信息
            nurseNameView = (TextView) itemView.findViewById(AppResources.Id.nurse_name_tv);//护士名称
            titleNameView = (TextView) itemView.findViewById(AppResources.Id.title_name_tv);//护士职称
            nurseDeptView = (TextView) itemView.findViewById(AppResources.Id.nurse_dept_tv);//科室信息
            timeView = (TextView) itemView.findViewById(AppResources.Id.time_tv);//时间
            serviceAddressView = (TextView) itemView.findViewById(AppResources.Id.service_address_tv);//服务地址
            expectedTimeView = (TextView) itemView.findViewById(AppResources.Id.expected_time_tv);//预约开始时间
            expectedTimeLayout = (LinearLayout) itemView.findViewById(AppResources.Id.expected_time_ll);//预约开始时间
            applicationTimeView = (TextView) itemView.findViewById(AppResources.Id.application_time_tv);//申请时间
            unselectButton = (CommonButton) itemView.findViewById(AppResources.Id.order_unselect_cb);//左按钮
            selectButton = (CommonButton) itemView.findViewById(AppResources.Id.order_select_cb);//右按钮
            cancelButton = (CommonButton) itemView.findViewById(AppResources.Id.order_cancel_cb);//取消预约按钮
            infoButton = (CommonButton) itemView.findViewById(AppResources.Id.order_info_cb);//详细信息
            totalCostView = (TextView) itemView.findViewById(AppResources.Id.total_cost_tv);//总费用

            patInfoLayout2 = (LinearLayout) itemView.findViewById(AppResources.Id.pat_info_ll2);

            nurseLayout = (LinearLayout) itemView.findViewById(AppResources.Id.nurse_ll);
            consumablesLayout = (LinearLayout) itemView.findViewById(AppResources.Id.consumables_ll);//耗材信息
            serviceProjectLayout = (LinearLayout) itemView.findViewById(AppResources.Id.service_project_ll);//服务费用
            serviceProjectList = (NoScrollViewListView) itemView.findViewById(AppResources.Id.service_project_lv);//服务列表
            serviceFeeView = (TextView) itemView.findViewById(AppResources.Id.service_fee_count_tv);
            consumablesFeeView = (TextView) itemView.findViewById(AppResources.Id.consumables_fee_count_tv);
            consumablesList = (NoScrollViewListView) itemView.findViewById(AppResources.Id.consumables_lv);
            timeLayout = (LinearLayout) itemView.findViewById(AppResources.Id.time_ll);//时间布局
            totalCostLayout = (LinearLayout) itemView.findViewById(AppResources.Id.total_cost_ll);//总费用布局
            startTimeLayout = (LinearLayout) itemView.findViewById(AppResources.Id.start_time_ll);
            startTimeView = (TextView) itemView.findViewById(AppResources.Id.start_time_tv);
            startTimeTextView = (TextView) itemView.findViewById(AppResources.Id.start_time_text_tv);
            endTimeTextView = (TextView) itemView.findViewById(AppResources.Id.end_time_text_tv);
            endTimeLayout = (LinearLayout) itemView.findViewById(AppResources.Id.end_time_ll);
            endTimeView = (TextView) itemView.findViewById(AppResources.Id.end_time_tv);
            ellipsisView = (TextView) itemView.findViewById(AppResources.Id.ellipsis_tv);//耗材信息三个省略点
            medicalStaffView = (TextView) itemView.findViewById(AppResources.Id.medical_staff_tv);//"医护人员正在前来路上..."
            footView = itemView.findViewById(AppResources.Id.foot_view);
        }
    }
}
