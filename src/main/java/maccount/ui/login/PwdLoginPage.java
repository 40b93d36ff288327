/*
 * Builds the password login page from the same layout as the code page, with the code row hidden.
 * It enables the login button passed in by the host only when the phone passes PhoneUtils.isPhone
 * and the password has at least six characters. One PwdTextWatcher instance watches both fields.
 * The eye icon toggles whether the password shows as plain text, and getPhone and getPwd return
 * the raw field text.
 */
package maccount.ui.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.check.PhoneUtils;
import com.library.baseui.util.number.MoneyFormat;

import maccount.R;

import modulebase.util.DataStore;
import modulebase.ui.pages.MBaseViewPage;

/**
 * 密码登录
 */
public class PwdLoginPage extends MBaseViewPage implements View.OnClickListener {
    EditText phoneEt;
    EditText pwdEt;
    ImageView showPwdIv;
    private PwdTextWatcher pwdWatcher = new PwdTextWatcher();
    TextView loginBtn;

    /**
     * Starts false, so onViewCreated applies the masked transformation first.
     */
    private boolean pwdVisible;

    public PwdLoginPage(Context context, TextView btn) {
        super(context);
        loginBtn = btn;

    }

    @Override
    protected void onViewCreated() {
        View view = LayoutInflater.from(application).inflate(R.layout.page_login_pwd, null);
        phoneEt = (EditText) view.findViewById(R.id.login_phone_et);
        pwdEt = (EditText) view.findViewById(R.id.login_pwd_et);
        showPwdIv = (ImageView) view.findViewById(R.id.login_pwd_iv);
        showPwdIv.setOnClickListener(this);
        view.findViewById(R.id.login_code_rl).setVisibility(View.GONE);

        String phone = DataStore.getValue(DataStore.loginNameKey);
        phoneEt.setText(phone);
        phoneEt.addTextChangedListener(pwdWatcher);

        DataStore.getValue(DataStore.loginPwdKey);
        pwdEt.addTextChangedListener(pwdWatcher);

        // Runs once after the prefill, because the watcher was attached after setText and saw no
        // change.
        updateButtonState();
        setPwdVisible(pwdVisible);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.login_pwd_iv) {
            // The icon is chosen from the flipped value, and setPwdVisible then stores that same
            // value, so the icon and the text mode stay in step.
            boolean visible = !pwdVisible;
            int ico = visible ? R.mipmap.pwd_show : R.mipmap.pwd_hide;
            showPwdIv.setImageResource(ico);
            setPwdVisible(visible);
        }
    }

    private void setPwdVisible(boolean visible) {
        pwdVisible = visible;
        if (pwdVisible) {
            pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end after the transformation is swapped; for example, 8
        // typed characters give selection 8.
        int pwd_length = pwdEt.getText().length();
        pwdEt.setSelection(pwd_length);
    }

    public String getPhone() {
        return phoneEt.getText().toString();
    }

    public String getPwd() {
        return pwdEt.getText().toString();
    }

    @Override
    public void onInitData() {
        updateButtonState();
    }

    /**
     * Public so the host can recheck. For example, a valid phone with password "abc12" (5
     * characters) leaves the button disabled and unselected.
     */
    public void updateButtonState() {
        String phone = phoneEt.getText().toString();
        String pwd = pwdEt.getText().toString();
        boolean isPwdOk = !TextUtils.isEmpty(pwd) && pwd.length() >= 6;
        boolean isPhoneOk = PhoneUtils.isPhone(phone);
        if (isPwdOk && isPhoneOk) {
            loginBtn.setSelected(true);
            loginBtn.setEnabled(true);
        } else {
            loginBtn.setSelected(false);
            loginBtn.setEnabled(false);
        }
    }

    public class PwdTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires for edits in either field, since the same watcher is registered on both.
            updateButtonState();
        }
    }

}
