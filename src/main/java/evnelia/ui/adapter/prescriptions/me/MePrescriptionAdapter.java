/*
 * Renders prescription orders as a list, one card per RecipeOrderRes, and turns each order's
 * status and take mode into a set of visible action buttons. onCreateData first hides all eight
 * buttons and then shows only those the status allows. For orders under audit, the system string
 * passed to the constructor further filters which buttons appear. Tapping a card opens
 * MePreDetailsActivity with the order id. onViewClick passes button taps to the
 * PrescriptionActionListener with the tapped view's id and the order, so setPreListener has to be
 * called before the list is used.
 */
package evnelia.ui.adapter.prescriptions.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.date.DateUtil;
import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import evnelia.R;
import evnelia.net.res.prescriptions.RecipeOrderRes;
import evnelia.ui.activity.prescription.me.MePreDetailsActivity;

import modulebase.image.ImageLoader;
import modulebase.ui.view.button.CommonButton;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;

/**
 * Keeps the context for image loading and the system string that decides which take-mode buttons
 * an order under audit offers.
 */
public class MePrescriptionAdapter extends AbstractRecyclerAdapter<RecipeOrderRes, MePrescriptionAdapter.PrescriptionViewHolder> {

    private Context context;

    /**
     * Public field that setPreListener also assigns; onViewClick calls it without a check.
     */
    public PrescriptionActionListener listener;

    public void setPreListener(PrescriptionActionListener listener) {
        this.listener = listener;
    }

    /**
     * Matched by substring in onCreateData: "ALL" enables all three take-mode buttons, otherwise
     * "DELIVER", "SELF" and "HOS" each enable one. It must not be null, because contains is called
     * on it for AUDIT orders.
     */
    private String system;

    public MePrescriptionAdapter(Context context, String system) {
        this.context = context;
        this.system = system;
    }

    @Override
    protected PrescriptionViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new PrescriptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.evnelia_item_prescripts, parent, false));
    }

    @Override
    protected void onCreateData(PrescriptionViewHolder viewHolder, int position) {

        // Holders are recycled and the switch below only turns buttons on, so every button is
        // hidden first. Without this reset, a row could keep buttons left over from the order that
        // used the holder before.
        viewHolder.selfTakingCb.setVisibility(View.GONE);
        viewHolder.hosTakingCb.setVisibility(View.GONE);
        viewHolder.homeCb.setVisibility(View.GONE);
        viewHolder.receivingCb.setVisibility(View.GONE);
        viewHolder.takeMedicineCb.setVisibility(View.GONE);
        viewHolder.replacementModeCb.setVisibility(View.GONE);
        viewHolder.takeMedicineNoticeCb.setVisibility(View.GONE);
        viewHolder.againCb.setVisibility(View.GONE);
        // Each button gets a fresh ClickListener that carries this row's position, so a recycled
        // holder reports the current row and not an older one.
        viewHolder.selfTakingCb.setOnClickListener(new ClickListener(position));
        viewHolder.hosTakingCb.setOnClickListener(new ClickListener(position));
        viewHolder.homeCb.setOnClickListener(new ClickListener(position));
        viewHolder.receivingCb.setOnClickListener(new ClickListener(position));
        viewHolder.takeMedicineCb.setOnClickListener(new ClickListener(position));
        viewHolder.replacementModeCb.setOnClickListener(new ClickListener(position));
        viewHolder.takeMedicineNoticeCb.setOnClickListener(new ClickListener(position));
        viewHolder.againCb.setOnClickListener(new ClickListener(position));
        RecipeOrderRes item = getItem(position);
        viewHolder.timeTv.setText("开具日期：" + DateUtil.formatDate(item.createTime, DateUtil.DATE_FORMAT));
        viewHolder.stateTv.setText(item.getOrderStatus());
        viewHolder.diagnosisTv.setText("诊        断：" + item.diagnosis);
        viewHolder.typeTv.setText(item.getOrderPresType());
        viewHolder.drugTypeTv.setText(item.getDrugType());
        viewHolder.docTv.setText("处方医生：" + item.docName + "  " + item.deptName);
        // With compatName "A" and compatAge 30, this gives "患者资料：A  " followed by the gender text
        // from GenderUtils and "  30岁".
        viewHolder.patInfoTv.setText("患者资料：" + item.compatName + "  " + GenderUtils.genderToText(item.compatGender) + "  " + item.compatAge + "岁");
        // A switch on a String throws NullPointerException when status is null. COMPLETE and any
        // status not listed leave every button hidden.
        switch (item.status) {
            case "WAITTAKE":
                // Only the self pickup modes SELF and HOS_SELF get the replacement-mode button
                // while the order waits to be taken; other modes show nothing.
                if ("SELF".equals(item.takeMode) || "HOS_SELF".equals(item.takeMode)) {
                    viewHolder.replacementModeCb.setVisibility(View.VISIBLE);
                }
                break;
            case "SHIPPING"://配送中
                // Pickup modes get the take-medicine button, LOGISTICS gets the receiving button,
                // and any other take mode shows neither.
                if ("SELF".equals(item.takeMode) || "HOS_SELF".equals(item.takeMode)) {
                    viewHolder.takeMedicineCb.setVisibility(View.VISIBLE);
                } else if ("LOGISTICS".equals(item.takeMode)) {
                    viewHolder.receivingCb.setVisibility(View.VISIBLE);
                }
                break;
            case "AUDIT":// 审核中
                // contains matches substrings, so "ALL" anywhere overrides the rest. For example,
                // system "SELF,HOS" shows the self-taking and hospital-taking buttons but not
                // home.
                if (system.contains("ALL")) {
                    viewHolder.selfTakingCb.setVisibility(View.VISIBLE);
                    viewHolder.homeCb.setVisibility(View.VISIBLE);
                    viewHolder.hosTakingCb.setVisibility(View.VISIBLE);
                } else {
                    if (system.contains("DELIVER")) {
                        viewHolder.homeCb.setVisibility(View.VISIBLE);
                    }
                    if (system.contains("SELF")) {
                        viewHolder.selfTakingCb.setVisibility(View.VISIBLE);
                    }
                    if (system.contains("HOS")) {
                        viewHolder.hosTakingCb.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "COMPLETE":// 完成
                break;
        }
        // 状态
        if (item.getOrderStateImage() == 0) {
            viewHolder.stateTv.setVisibility(View.VISIBLE);
            viewHolder.orderStateIv.setVisibility(View.GONE);
        } else {
            ImageLoader.loadObject(context, item.getOrderStateImage(), viewHolder.orderStateIv);
            viewHolder.orderStateIv.setVisibility(View.VISIBLE);
            viewHolder.stateTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemViewClick(View view, int position) {
        RecipeOrderRes preDateRes = getItem(position);
        // The order id is passed as the only element of the string array handed to IntentHelper.
        IntentHelper.startActivity(MePreDetailsActivity.class, new String[]{preDateRes.id});
    }

    @Override
    public void onViewClick(View view, int position, int id) {
        RecipeOrderRes preDateRes = getItem(position);
        // The action code is the tapped view's resource id, for example R.id.receiving_cb, so the
        // listener tells the buttons apart by id.
        listener.onPrescriptionAction(view.getId(), preDateRes);
    }

    /**
     * Looks up every child view once per inflated row, so binding a row does no view searches.
     */
    class PrescriptionViewHolder extends BaseHolder {

        private TextView timeTv;
        private TextView stateTv;
        private TextView diagnosisTv;
        private TextView typeTv;
        private TextView drugTypeTv;
        private TextView docTv;
        private TextView patInfoTv;
        private ImageView orderStateIv;

        private CommonButton selfTakingCb;
        private CommonButton hosTakingCb;
        private CommonButton homeCb;
        private CommonButton receivingCb;
        private CommonButton takeMedicineCb;
        private CommonButton replacementModeCb;
        private CommonButton takeMedicineNoticeCb;
        private CommonButton againCb;

        public PrescriptionViewHolder(View itemView) {
            super(itemView);
            this.timeTv = itemView.findViewById(R.id.pres_time_tv);
            this.stateTv = itemView.findViewById(R.id.pres_state_tv);
            this.diagnosisTv = itemView.findViewById(R.id.pres_diagnosis_tv);
            this.typeTv = itemView.findViewById(R.id.pres_type_tv);
            this.drugTypeTv = itemView.findViewById(R.id.pres_drug_type_tv);
            this.docTv = itemView.findViewById(R.id.pres_doc_tv);
            this.patInfoTv = itemView.findViewById(R.id.pres_pat_info_tv);
            this.stateTv = itemView.findViewById(R.id.pres_state_tv);
            this.orderStateIv = itemView.findViewById(R.id.order_state_iv);
            this.selfTakingCb = itemView.findViewById(R.id.self_taking_cb);
            this.hosTakingCb = itemView.findViewById(R.id.hos_taking_cb);
            this.homeCb = itemView.findViewById(R.id.home_cb);
            this.receivingCb = itemView.findViewById(R.id.receiving_cb);
            this.takeMedicineCb = itemView.findViewById(R.id.take_medicine_cb);
            this.replacementModeCb = itemView.findViewById(R.id.replacement_mode_cb);
            this.takeMedicineNoticeCb = itemView.findViewById(R.id.take_medicine_notice_cb);
            this.againCb = itemView.findViewById(R.id.again_cb);
        }
    }

    /**
     * Receives button taps from order cards, where action is the tapped button's view id and
     * recipeOrderRes is that card's order.
     */
    public interface PrescriptionActionListener {
        void onPrescriptionAction(int action, RecipeOrderRes recipeOrderRes);
    }
}
