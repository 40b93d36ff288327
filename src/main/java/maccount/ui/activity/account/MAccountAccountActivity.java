/*
 * Shows the account settings screen with a titled bar and two rows. Tapping the phone row opens
 * the old-phone binding screen, and tapping the password row opens the password screen with the
 * "alter_psw" argument.
 */
package maccount.ui.activity.account;

import android.os.Bundle;
import android.view.View;

import maccount.ui.activity.phone.MAccountPhoneBindingOldActivity;
import maccount.ui.activity.pwd.MAccountPwdActivity;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

/**
 * 功能:账户相关
 */
public class MAccountAccountActivity extends modulebase.ui.action.MBaseNormalBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(maccount.AppRes2.LayoutRes.maccount_activity_account);

        setBarColor();
        setBarBack();

        setBarTvText(1, "账户相关");

        // Both rows use this activity as their listener, so their taps arrive in onClick below.
        findViewById(maccount.AppRes2.IdRes.account_phone_tv).setOnClickListener(this);
        findViewById(maccount.AppRes2.IdRes.account_password_tv).setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == maccount.AppRes2.IdRes.account_phone_tv) {
            IntentHelper.startActivity(MAccountPhoneBindingOldActivity.class);
        }
        if (v.getId() == maccount.AppRes2.IdRes.account_password_tv) {
            // The string argument selects the password screen's mode; the login screen opens the
            // same activity with "forget_psw".
            IntentHelper.startActivity(MAccountPwdActivity.class, "alter_psw");
        }
    }

}
