/*
 * Shows a popup that offers the user's own hospital's prescriptions or an outside prescription for
 * the patient set through setPatRes. Each choice closes the popup and opens the matching screen
 * with that patient attached, and the dismiss button only closes it.
 */
package evnelia.ui.choice;

import android.app.Activity;
import android.view.View;

import evnelia.R;
import evnelia.ui.activity.apply.HisPresActivity;
import evnelia.ui.activity.apply.OuterCourtActivity;

import modulebase.util.IntentHelper;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.view.button.CommonButton;
import modulebase.ui.win.popup.BasePopupWindow;

/**
 * 选择本院处方或院外处方的弹框
 */

public class HospitalChoicePopup extends BasePopupWindow {

    /**
     * Patient passed unchanged to whichever screen opens; it is null if setPatRes was never
     * called.
     */
    private IllPatRes patRes;
    private CommonButton ourHBtn, otherHBtn;

    public HospitalChoicePopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_continuation);
        ourHBtn = (CommonButton) findView(R.id.cbOurHospital);
        ourHBtn.setOnClickListener(this);
        otherHBtn = (CommonButton) findView(R.id.cbOuterCourt);
        otherHBtn.setOnClickListener(this);
        findView(R.id.cbDismiss).setOnClickListener(this);
    }

    public void setPatRes(IllPatRes patRes){
        this.patRes = patRes;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The popup is dismissed before the id is checked, so every click closes it, even one
        // whose id matches no branch.
        dismiss();
        if (id == R.id.cbDismiss){
            return;
        }
        if (id == R.id.cbOuterCourt){
            IntentHelper.startActivityWithBean(OuterCourtActivity.class,patRes);
            return;
        }
        if (id == R.id.cbOurHospital){
            IntentHelper.startActivityWithBean(HisPresActivity.class,patRes);
            return;
        }


    }
}
