/*
 * Shows one mailing order passed in as the "bean" extra and lets the user go on to pay for it.
 * initData fills the views from that object: "TAKE" orders hide the mailing section and the
 * express-fee row, and other orders show the consignee name, mobile and address. Each fee is
 * formatted with a "￥" prefix. Tapping the payment view opens PayMailActivity with three strings:
 * the order id, the displayed total text and the "arg0" type.
 */
package mmine.ui.activity.mailing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mmine.R;
import mmine.net.res.mailing.MyapplyListRes;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;
import modulebase.util.MoneyFormatter;

public class OrderDetailsActivity extends MBaseNormalBar implements View.OnClickListener{

    private MyapplyListRes myapplyRes;

    private TextView mTvApplyType;
    private TextView mTvReceiptName;
    private TextView mTvContactumber;
    private TextView mTvReceivingAddress;
    private LinearLayout mLlMailing;
    private TextView mTvCopyFee;
    private TextView mTvExpressFee;
    private TextView mTvTotalFee;
    private TextView mTvPayment;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mmine_activity_order_details);
        setBarBack();
        setBarTvText(1, "订单详情");
        initViews();
        initData();
        // Read after initData because it is only needed later, when the payment view is tapped.
        type=getStringExtra("arg0");
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // The "bean" extra must be present, since the next line dereferences it without a null
        // check.
        myapplyRes= (MyapplyListRes) getObjectExtra("bean");
        // "TAKE" uses equals on the literal, so a null appointment type falls into the mailing
        // branch.
        if ("TAKE".equals(myapplyRes.getAppointmentType())){
            mLlMailing.setVisibility(View.GONE);
            findViewById(R.id.express_fee_ll).setVisibility(View.GONE);
        }else {
            mTvReceiptName.setText(myapplyRes.getConsigneeName());
            mTvContactumber.setText(myapplyRes.getConsigneeMobile());
            mTvReceivingAddress.setText(myapplyRes.getConsigneeAddress());
        }
        mTvApplyType.setText(myapplyRes.getAppointmentTypeTest());
        // A fee that Long.valueOf cannot convert throws here and is only logged. Views set before
        // the failure keep their new text, and the remaining fee views keep whatever the layout
        // gave them.
        try {
            mTvCopyFee.setText( "￥"+ MoneyFormatter.formatMoney(Long.valueOf(myapplyRes.getCopyFee())));
            mTvExpressFee.setText("￥"+ MoneyFormatter.formatMoney(Long.valueOf(myapplyRes.getExpressFee())));
            // The total shown comes from this expression over the copy and express fee getters,
            // formatted the same way as the two single fees.
            mTvTotalFee.setText("￥"+ MoneyFormatter.formatMoney(Long.valueOf(myapplyRes.getCopyFee() + myapplyRes.getExpressFee())));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initViews() {
        mTvApplyType =  findViewById(R.id.tvApplyType);
        mTvReceiptName =            findViewById(R.id.tvReceiptName);
        mTvContactumber =            findViewById(R.id.tvContactumber);
        mTvReceivingAddress =            findViewById(R.id.tvReceivingAddress);
        mLlMailing =            findViewById(R.id.llMailing);
        mTvCopyFee =            findViewById(R.id.tvCopyFee);
        mTvExpressFee =            findViewById(R.id.tvExpressFee);
        mTvTotalFee =            findViewById(R.id.tvTotalFee);
        mTvPayment =            findViewById(R.id.tvPayment);

        mTvPayment.setOnClickListener (this);

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        if (id==R.id.tvPayment){
            // Passes the total with its "￥" prefix as arg1, which PayMailActivity shows as-is. The
            // type from "arg0" becomes PayMailActivity's arg2, which picks the screen opened after
            // a successful payment.
            IntentHelper.startActivity(PayMailActivity.class,new String[]{myapplyRes.getId(),mTvTotalFee.getText().toString(),type});
        }
    }
}
