/*
 * Shows a registration result screen and forwards to the order details. The "bean" extra is read
 * in onCreate but only used when the button is pressed, supplying the hospital id, order id and
 * record id in that order.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;

import mhos.R;
import mhos.net.res.registered.GhBespeakList;
import mhos.ui.activity.order.RegisteredOrderDetailsActivity;
import mhos.ui.bean.PayRegistrationSucceedData;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

public class HosRegisterTakeActivity extends MBaseNormalBar {

    private PayRegistrationSucceedData registrationSucceedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_register_take);
        setBarColor();
        setBarBack();
        setBarTvText(1,"预约挂号");
        findViewById(R.id.button_tv).setOnClickListener(this);
        registrationSucceedData= (PayRegistrationSucceedData)getObjectExtra("bean");
    }


    @Override
    protected void onClick(int id) {
        if (id==R.id.button_tv){
            new GhBespeakList();

            IntentHelper.startActivity(RegisteredOrderDetailsActivity.class,
                    new String[]{
                            registrationSucceedData.hosId,
                            registrationSucceedData.orderId,
                            registrationSucceedData.id});
            // The screen closes after forwarding, so it is not left on the back stack.
            finish();
        }
    }


}
