/*
 * Second step of the password flow. It takes a new password twice, checks it, and submits it
 * encoded together with the cid and code verified on the previous screen. Results arrive in onBack
 * by tag. After the update (300), the forget_psw flow also fetches user info (10203) and stores it
 * as the logged-in user before opening the success screen; other flows go straight to the success
 * screen. The progress dialog is shown after submit and dismissed at the top of onBack for every
 * tag.
 */
package maccount.ui.activity.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import maccount.R;
import maccount.net.account.api.UpdatePasswordRequest;
import maccount.net.account.api.UserInfoRequest;
import maccount.net.res.user.UserPatDTO;
import maccount.ui.activity.account.MAccountSuccessActivity;

import modulebase.util.Logger;
import modulebase.util.PasswordEncoder;
import modulebase.util.ToastUtils;
import modulebase.util.DataStore;
import modulebase.util.IntentHelper;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.action.MBaseNormalBar;
import com.library.baseui.util.date.DateUtil;
import com.jalvalio.utils.JsonUtil;

//密码更新页面
public class MAccountPwdNewActivity extends MBaseNormalBar {

    /**
     * Phone verified on the previous screen. It is saved as the login name only after the
     * forget_psw flow reloads the user.
     */
    private String phone;

    private String type;

    private UserInfoRequest userInfoGetManager;

    // 密码框
    EditText passwordEt;
    // 确认密码
    EditText confirmPasswordEt;

    // 更新密码管理类
    private UpdatePasswordRequest updatePasswordManger;
    private String cid;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_pwd_new);
        // Extras are read by position in the order MAccountPwdActivity sends them: flow type, cid,
        // verification code, phone.
        type = getStringExtra("arg0");
        cid = getStringExtra("arg1");
        code = getStringExtra("arg2");
        phone = getStringExtra("arg3");
        String title = "";
        if (type.equals("forget_psw")) {
            title = "忘记密码";
        } else if (type.equals("alter_psw")) {
            title = "修改密码";
        }
        this.setBarTvText(1, title);

        setBarBack();
        setBarColor();
        initViews();
        initData();
    }

    private void initViews() {
        passwordEt = (EditText) findViewById(R.id.password_et);
        confirmPasswordEt = (EditText) findViewById(R.id.confirm_password_et);
        findViewById(R.id.submit_in_button).setOnClickListener(this);
    }

    /*** 初始化数据 */
    private void initData() {
        updatePasswordManger = new UpdatePasswordRequest(this);
        userInfoGetManager = new UserInfoRequest(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.submit_in_button) {
            String password = passwordEt.getText().toString();
            String confirmPassword = confirmPasswordEt.getText().toString();
            // Checks run in order: length, then pattern, then match. For example, abc12 stops at
            // the length check, abcdefgh passes length but fails the pattern, and only a password
            // passing both is compared with the confirmation.
            if (password.length() < 8) {
                ToastUtils.showToast(R.string.toast_password_length_error);
                return;
            }
            if (!checkPassWord(password)) {

                ToastUtils.showToast("密码由数字和英文字母组成");
                return;
            }
            if (!password.equals(confirmPassword)) {
                ToastUtils.showToast("两次输入的新密码不一致");
                return;
            }
            // 密码加密
            updatePasswordManger.setPasswordParams(PasswordEncoder.encode(password), cid, code);
            // Sends the parameters set just above. cid and code are the values passed in from the
            // previous screen, not values entered here.
            updatePasswordManger.request();
            dialogShow();
        }
    }


    /**
     * Inside onBack the name code refers to the callback parameter, which hides the verification
     * code field.
     */
    @Override
    public void onBack(int tag, Object object, String msg, String code) {
        // Dismissed for every tag, including 10203, which is requested without showing the dialog
        // again. The base onBack still runs afterwards for all tags.
        dialogDismiss();
        switch (tag) {
            // 更新密码
            case 300:
                // Only the forget_psw flow reloads the user. Any other type, including alter_psw,
                // opens the success screen directly.
                if (type.equals("forget_psw")) {
                    userInfoGetManager.request();
                } else {
                    IntentHelper.startActivity(MAccountSuccessActivity.class, "reset_psw");
                }
                break;
            // 获取个人信息
            case 10203:
                UserPatDTO userPatInfo = (UserPatDTO) object;
                userPatInfo.setPatIdCard();
                // Stores the verified phone as the login name, which the first screen of this flow
                // pre-fills into its phone box.
                DataStore.saveValue(DataStore.loginNameKey, phone);

                Logger.logError("json",  JsonUtil.toJson(userPatInfo.pat));
                UserPat userPat = userPatInfo.pat;
                // Before becoming the application user, the returned pat gets the common record
                // and the current time, formatted as date and time, as its loginTime.
                userPat.patRecord = userPatInfo.userCommonPatVo;
                userPat.loginTime = DateUtil.formatDate(new Date(),DateUtil.FORMAT_DATE_TIME);
                application.setUser(userPat);
                IntentHelper.startActivity(MAccountSuccessActivity.class, "reset_psw");
                break;
        }
        super.onBack(tag, object, msg, code);
    }

    // 密码正则
    private String regEx = "^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)(?!\\W+$)\\S{8,20}$";

    /**
     * 密码8-20位
     */
    private boolean checkPassWord(String passWord) {
        // The lookaheads reject a password made only of uppercase letters, only lowercase letters,
        // only digits or only non-word characters. The \S{8,20} part then requires 8 to 20
        // non-space characters. So abcdefgh and 12345678 fail, abcd1234 and abcdEFGH pass, and a
        // 21-character string fails even though onClick's length check let it through.
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(passWord);
        return matcher.matches();

    }
}
