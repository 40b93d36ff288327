/*
 * Shows the booking-success screen without the title bar and requests the material-fee setting
 * through SysCommentRequest. A 6200 result with the value "N" hides textView4; a 6301 result shows
 * the error and marks loading as failed. Tapping success_tv returns to NetNurseMainActivity
 * through IntentHelper.startActivityClearTop.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.view.View;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import dranodor.AppResources;
import dranodor.net.manager.info.SysCommentRequest;

public class SuccessAppointmentActivity extends MBaseNormalBar implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.mdoc_actviity_success_appointment,true);
        initViews();
        barViewGone();
        initViews();
        doRequest();
    }

    @Override
    protected void doRequest() {
        SysCommentRequest request = new SysCommentRequest(this);
        request.setMaterialFeeKey();
        request.request();
    }

    private void initViews(){
        findViewById(AppResources.Id.success_tv).setOnClickListener(this);
    }

    @Override
    public void onBack(int id, Object data, String message, String state) {
        switch (id){
            case 6200:
                // Only the exact value "N" hides the text; any other value leaves it visible.
                if("N".equals(data)){
                    findViewById(AppResources.Id.textView4).setVisibility(View.GONE);
                }
                loadingSucceed();
                break;
            case 6301:
                ToastUtils.showToast(message);
                loadingFailed();
                break;
        }
        super.onBack(id, data, message, state);
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        if(id == AppResources.Id.success_tv){
            IntentHelper.startActivityClearTop(NetNurseMainActivity.class);
        }
    }
}
