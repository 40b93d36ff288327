/*
 * Shared screen for changing the bound phone number. It finds the old-number row, the new-number
 * and code inputs, the countdown code view and the next button, then calls init() for the
 * subclass. Subclasses choose which section shows through setPhoneOld or setPhoneNew, and fill in
 * the hooks: onTextChanged for edits, onClick for the button, onCodeReq when the code view asks to
 * send a code, and onCodeComp for its verification result. VerificationCallback only forwards the
 * code view's events to those hooks.
 */
package maccount.ui.activity.phone;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.baseui.activity.BaseCompatActivity;
import com.library.baseui.view.timer.CountdownView;

import maccount.R;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.view.down.VerificationCodeView;

public class MABasePhoneBindingActivity extends MBaseNormalBar{

   private LinearLayout phoneOldLl;
   private TextView phoneOldTv;
   private LinearLayout phoneNewLl;

   protected EditText phoneNewEt;
   protected EditText phoneCodeEt;
   protected VerificationCodeView codeVc;
   protected TextView phoneNextTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_binding);
        setAccountBarColor();
        setBarBack();
        setBarTvText(1,0xFF333333,"修改绑定手机号");

        phoneOldLl=findViewById(R.id.phone_old_ll);
        phoneOldTv=findViewById(R.id.phone_old_tv);

        phoneNewLl=findViewById(R.id.phone_new_ll);
        phoneNewEt=findViewById(R.id.phone_new_et);
        phoneCodeEt=findViewById(R.id.phone_code_et);
        codeVc=findViewById(R.id.code_vc);
        phoneNextTv=findViewById(R.id.phone_next_tv);

        phoneNextTv.setOnClickListener(this);
        // Both inputs report edits to onTextChanged, which is empty here and overridden by
        // subclasses to toggle the next button.
        phoneNewEt.addTextChangedListener(new BaseCompatActivity.TextChangeWatcher());
        phoneCodeEt.addTextChangedListener(new BaseCompatActivity.TextChangeWatcher());

        codeVc.setTextColors(new int[]{0xFF0893FF,0xFF939699});
        codeVc.setTextSize(15);
        // resetCountDown must follow the colour and size setup so the first drawn state uses them.
        codeVc.resetCountDown();
        codeVc.setOnRequestCode(new VerificationCallback());

        // init runs last, so a subclass can rely on every view found above.
        init();
    }

    /**
     * 设置原本的手机号
     */
    protected void setPhoneOld(String phone){
       phoneOldTv.setText(phone);
      // Showing the old number hides the new-number section, and setPhoneNew hides the old-number
      // row, so each screen uses only one of the two.
      phoneNewLl.setVisibility(View.GONE);
    }

    /**
     * 只设置新的手机号
     */
    protected void setPhoneNew( ){
        phoneOldLl.setVisibility(View.GONE);
    }

    protected void init(){}

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    protected void onCodeReq(CountdownView codeView){}
    protected void onCodeComp(boolean isOk, Object object){}

    /**
     * Inner class, so it can call the activity's hooks and dialogDismiss directly.
     */
    class VerificationCallback implements CountdownView.OnRequestCodeListener{

        @Override
        public void onRequestCode(CountdownView codeView) {
            onCodeReq(codeView);
        }

        @Override
        public void onSendFailed(int code) {
            // A failed send only closes the dialog; subclasses get no hook for it.
            dialogDismiss();
        }

        @Override
        public void onVerifyResult(boolean isOk, Object object) {
            onCodeComp(isOk,object);
        }
    }

}
