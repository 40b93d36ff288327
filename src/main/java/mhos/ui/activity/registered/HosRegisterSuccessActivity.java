/*
 * Confirms a completed registration by showing the password carried in the "bean" extra, and leads
 * on to the order details. The button opens RegisteredOrderDetailsActivity with the hospital id,
 * order id and record id, then closes this screen.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.widget.TextView;

import mhos.R;
import mhos.ui.activity.order.RegisteredOrderDetailsActivity;
import mhos.ui.bean.PayRegistrationSucceedData;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

public class HosRegisterSuccessActivity extends MBaseNormalBar {

    TextView psw;

    private PayRegistrationSucceedData registrationSucceedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_register_success1);
        setBarColor();
        setBarBack();
        setBarTvText(1,"预约挂号");
        psw= (TextView)findViewById(R.id.psw);
        findViewById(R.id.button_cv).setOnClickListener(this);
        // The bean extra must be present, since its pwd is shown as-is.
        registrationSucceedData= (PayRegistrationSucceedData)getObjectExtra("bean");
        psw.setText(registrationSucceedData.pwd);
    }

    @Override
    protected void onClick(int id) {
        if (id==R.id.button_cv){
            IntentHelper.startActivity(RegisteredOrderDetailsActivity.class,
                    new String[]{
                            registrationSucceedData.hosId,
                            registrationSucceedData.orderId,
                            registrationSucceedData.id});
            // Finishing means Back from the details screen does not return here.
            finish();
        }
    }


}
