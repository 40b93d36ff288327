/*
 * Login screen with two pages in a pager that does not swipe: page 0 takes a phone and password,
 * and page 1 takes a phone and a verification code. The tab labels switch pages, and the one
 * shared login button calls pwdLogin or codeLogin depending on the current page. Both paths reuse
 * one lazily built LoginRequest, which answers through onBack. On success the phone and password
 * are saved, the user is stored in the application and the screen closes. A hint dialog offers
 * registration when the answer code is 506.
 */
package maccount.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;
import java.util.Date;

import maccount.AppRes2;
import maccount.net.account.api.LoginRequest;
import maccount.net.res.user.UserPatDTO;
import maccount.ui.activity.pwd.MAccountPwdActivity;
import maccount.ui.login.CodeLoginPage;
import maccount.ui.login.PwdLoginPage;

import com.library.baseui.util.date.DateUtil;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.DataStore;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.util.PasswordEncoder;
import modulebase.util.ToastUtils;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageAdapter;
import modulebase.ui.pages.MBaseViewPage;

/**
 * 功能:登录
 */
public class MAccountLoginActivity extends MBaseNormalBar implements View.OnLongClickListener {
    TextView loginCodeTv;
    TextView loginPwdTv;
    TextView loginTv;
    ViewPagerNotSlide page;


    /**
     * Created on the first login attempt and reused for every later attempt from either page.
     */
    private LoginRequest manager;
    private MBasePageAdapter adapter;
    /**
     * Phone of the latest attempt; onBack compares it with the stored login name and saves it on
     * success.
     */
    private String phone;
    private HintDialog dialogHint;
    /**
     * Password of the latest attempt, set to an empty string for code login; onBack saves it as it
     * is on success.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(maccount.AppRes2.LayoutRes.maccount_activity_login);

        setAccountBarColor();
        setBarBack(AppRes2.MipmapRes.maccount_back);
        setBarLineShow(false);

        initViews();

        if (Logger.debugEnabled) {
            loginTv.setOnLongClickListener(this);
        }

        // The dialog reports button taps to onDialogBack through this activity.
        dialogHint = new HintDialog(this);
        dialogHint.setCallback(this);
        dialogHint.setMsgGravity(Gravity.CENTER);
    }


    /**
     * 初始化控件
     */
    private void initViews() {
        loginTv = (TextView) findViewById(maccount.AppRes2.IdRes.login_tv);
        page = (ViewPagerNotSlide) findViewById(maccount.AppRes2.IdRes.page);
        loginPwdTv = (TextView) findViewById(AppRes2.IdRes.login_pwd_tv);
        loginCodeTv = (TextView) findViewById(AppRes2.IdRes.login_code_tv);
        //按钮
        loginTv.setOnClickListener(this);
        loginPwdTv.setOnClickListener(this);
        loginCodeTv.setOnClickListener(this);
        findViewById(AppRes2.IdRes.login_register_tv).setOnClickListener(this);
        findViewById(AppRes2.IdRes.login_forget_pwd_tv).setOnClickListener(this);

        // Both pages get the login button, and their order in the list fixes indices 0 and 1,
        // which onClick and the login methods cast against.
        PwdLoginPage pwdLoginPage = new PwdLoginPage(this, loginTv);
        CodeLoginPage codeLoginPage = new CodeLoginPage(this, loginTv);

        ArrayList<MBaseViewPage> pagers = new ArrayList<>();
        pagers.add(pwdLoginPage);
        pagers.add(codeLoginPage);

        adapter = new MBasePageAdapter(pagers);
        page.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        //密码登录
        if (v.getId() == AppRes2.IdRes.login_pwd_tv) {
            // The chosen tab gets the first colour and the other tab the second; the page then
            // reloads its data, and the forget-password link shows only for password login.
            loginPwdTv.setTextColor(0xFF0893FF);
            loginCodeTv.setTextColor(0xFFCCCCCC);
            page.setCurrentItem(0, true);
            adapter.pagers.get(0).onInitData();
            findViewById(AppRes2.IdRes.login_forget_pwd_tv).setVisibility(View.VISIBLE);
        }


        //验证码登录
        if (v.getId() == AppRes2.IdRes.login_code_tv) {
            loginCodeTv.setTextColor(0xFF0893FF);
            loginPwdTv.setTextColor(0xFFCCCCCC);
            page.setCurrentItem(1, true);
            adapter.pagers.get(1).onInitData();
            // INVISIBLE keeps the link's space in the layout, so switching tabs does not shift the
            // views.
            findViewById(AppRes2.IdRes.login_forget_pwd_tv).setVisibility(View.INVISIBLE);
            return;
        }

        //忘记密码
        if (v.getId() == AppRes2.IdRes.login_forget_pwd_tv) {
            IntentHelper.startActivity(MAccountPwdActivity.class, "forget_psw");
            return;
        }

        //注册
        if (v.getId() == AppRes2.IdRes.login_register_tv) {
            // Registration is prefilled with the phone typed on the password page, even when the
            // code page is showing.
            phone = ((PwdLoginPage) adapter.pagers.get(0)).getPhone();
            IntentHelper.startActivity(MAccountRegisterActivity.class, phone);
            return;
        }

        //登录
        if (v.getId() == AppRes2.IdRes.login_tv) {
            // Page 0 is password login; any other page is code login.
            if (page.getCurrentItem() == 0) {
                pwdLogin();
            } else {
                codeLogin();
            }
        }


    }

    /**
     * 密码登录
     */
    private void pwdLogin() {
        if (manager == null) {
            manager = new LoginRequest(this);
        }
        phone = ((PwdLoginPage) adapter.pagers.get(0)).getPhone();
        password = ((PwdLoginPage) adapter.pagers.get(0)).getPwd();

        // The progress dialog opens before the request, and onBack dismisses it on every answer
        // code.
        dialogShow();

        String cid = application.getAppTag();

        // The password goes through PasswordEncoder before it is sent, and the app tag is sent as
        // cid.
        manager.setPasswordLogin(phone, PasswordEncoder.encode(password), cid);
        manager.request();
    }

    /**
     * 验证码登录
     */
    private void codeLogin() {
        if (manager == null) {
            manager = new LoginRequest(this);
        }
        phone = ((CodeLoginPage) adapter.pagers.get(1)).getPhone();
        password = "";

        String codeCid = ((CodeLoginPage) adapter.pagers.get(1)).getCodeCid();
        String code = ((CodeLoginPage) adapter.pagers.get(1)).getCode();

        // Without a code cid, this method stops with a toast; an empty code is checked next in the
        // same way.
        if (TextUtils.isEmpty(codeCid)) {
            ToastUtils.showToast("请输先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }

        dialogShow();
        ((CodeLoginPage) adapter.pagers.get(1)).setCodeCid(code);
    }

    /**
     * Second step of code login. A failed validation only closes the progress dialog; otherwise it
     * sends the captcha login with the phone read in codeLogin(), so that method must run first to
     * set manager and phone.
     */
    public void codeLogin(boolean isCodeValidate) {
        if (!isCodeValidate) {
            dialogDismiss();
            return;
        }

        String codeCid = ((CodeLoginPage) adapter.pagers.get(1)).getCodeCid();
        String code = ((CodeLoginPage) adapter.pagers.get(1)).getCode();

        String cid = application.getAppTag();

        manager.setCaptchaLogin(phone, cid, code, codeCid);
        manager.request();
    }


    @Override
    public void onBack(int what, Object object, String error, String obj) {
        switch (what) {
            case 300:
                // Overwriting error passes the success text on to the base onBack at the end.
                error = "登录成功";

                //判断是否切换账号
                String lastLoginName = DataStore.getValue(DataStore.loginNameKey);
                if (!TextUtils.isEmpty(lastLoginName) && !lastLoginName.equals(phone)) {
                    application.onClear();
                }

                DataStore.saveValue(DataStore.loginNameKey, phone);
                DataStore.saveValue(DataStore.loginPasswordKey, password);
                dialogDismiss();

                UserPatDTO userPatDTO = (UserPatDTO) object;
                // The DTO's pat gets the common patient record and a login time in loginTimeFormat
                // before it becomes the application user.
                userPatDTO.setPatIdCard();

                UserPat pat = userPatDTO.pat;
                pat.patRecord = userPatDTO.userCommonPatVo;
                pat.loginTime = DateUtil.formatDate(new Date(), DateUtil.loginTimeFormat);
                application.setUser(pat);

                finish();
                break;
            case 501:
                dialogDismiss();
                break;
            case 506:
                dialogDismiss();
                dialogHint.setContent("提示", "该手机号没有注册");
                dialogHint.setButtons("取消", "去注册");
                dialogHint.show();
                break;
            default:
                dialogDismiss();
                break;
        }
        // Every answer, including success after finish(), also reaches the base class with the
        // possibly replaced error text.
        super.onBack(what, object, error, obj);
    }

    @Override
    public void onDialogBack(int index, int type, String... data) {
        // Type 2 is the second button of the 506 dialog; it opens registration with the phone from
        // the password page. Any button closes the dialog.
        if (type == 2) {
            phone = ((PwdLoginPage) adapter.pagers.get(0)).getPhone();
            IntentHelper.startActivity(MAccountRegisterActivity.class, phone);
        }
        dialogHint.dismiss();
    }


    @Override
    public boolean onLongClick(View v) {
        return false;
    }


}
