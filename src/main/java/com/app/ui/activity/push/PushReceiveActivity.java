/*
 * Opened from a push notification, it chooses a destination and finishes at once without showing
 * anything. Users who are not logged in go to a splash screen. Otherwise the "data" extra is
 * parsed as JSON: a logout push clears the user and token and opens login. Any other push opens
 * the activity named in its jump info, with extras chosen by jumpType. Whenever parsing, the jump
 * info or its activity class is missing, it falls back to MainActivity.
 */
package com.app.ui.activity.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.ui.activity.MainActivity;
import com.app.ui.activity.MainApplication;
import com.app.ui.activity.launch.LaunchDefaultActivity;
import com.app.ui.activity.launch.LaunchRecommendActivity;
import com.app.ui.manager.LogoutManager;
import com.app.ui.getui.PushJumpInfo;
import com.app.ui.getui.PushVo;
import com.jalvalio.utils.JsonUtil;

import java.io.File;

import maccount.ui.activity.account.MAccountLoginActivity;

import modulebase.net.config.ApiConfig;
import modulebase.net.res.pat.UserPat;
import modulebase.util.IntentHelper;
import modulebase.util.LaunchPath;
import modulebase.util.Logger;

/**
 * 推送消息接收页面
 */
public class PushReceiveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handlePushIntent();
        finish();
    }


    /**
     * 处理推送过来的消息，根据类型定位到出现详情界面
     */
    private void handlePushIntent() {
        MainApplication application = (MainApplication) getApplication();
        if (!application.isLogin()) {
            // This returns before the data extra is read, so the push content is not used for
            // users who are not logged in.
            openLaunchPage();
            return;
        }else{
            // onRefresh runs only for logged-in users, before the push is handled.
            application.onRefresh();
        }
        String data = getIntent().getStringExtra("data");
        Logger.logError("接收信息:" + data);
        PushVo pushVo = JsonUtil.fromJson(data, PushVo.class);
        // A null parse result logs the raw data and falls back to the main screen.
        if (pushVo == null) {
            Logger.logError("转化对象pushVo失败:" + data);
            IntentHelper.startActivity(MainActivity.class);
            return;
        }
        if (pushVo.isLoginOut()) {
            // The user and token are cleared before the login screen opens, and LogoutManager runs
            // its logout afterwards.
            application.setUser((UserPat) null);
            ApiConfig.setToken(null);
            IntentHelper.startActivity(MAccountLoginActivity.class);
            LogoutManager.getInstance().logout();
            return;
        }
        PushJumpInfo refreshClass = pushVo.getRefreshClass();
        if (refreshClass == null) {
            Logger.logError("消息没有定义:" + data);
            IntentHelper.startActivity(MainActivity.class);
            return;
        }
        if (refreshClass.activityClass != null) {
            openPushTarget(refreshClass, pushVo);
        } else {
            Logger.logError("没有指定页面");
            IntentHelper.startActivity(MainActivity.class);
        }

    }

    /**
     * Uses the same launch image check as LaunchActivity: recommend screen if the file exists,
     * default splash otherwise.
     */
    private void openLaunchPage() {
        String path = LaunchPath.getLaunchPath();
        File file = new File(path);
        if (file.exists()) {
            IntentHelper.startActivity(LaunchRecommendActivity.class);
        } else {
            IntentHelper.startActivity(LaunchDefaultActivity.class);
        }
    }

    private void openPushTarget(PushJumpInfo refreshClass, PushVo pushVo) {
        Intent intent = new Intent(PushReceiveActivity.this, refreshClass.activityClass);
        // The flag is the string "true", not a boolean, so target screens must read it as a string
        // extra.
        intent.putExtra("push", "true");
        // jumpType 0 adds consult extras and jumpType 1 adds review extras, with appointmentId
        // sent as netOrderId and alertBody sent as content. Any other jumpType gets only the push
        // flag.
        if(refreshClass.jumpType==0){
            intent.putExtra("consultId", pushVo.consultId);//咨询订单id
            intent.putExtra("followId", pushVo.followId);
            intent.putExtra("consultType", pushVo.consultType);
        }
        if(refreshClass.jumpType==1){
            intent.putExtra("serveTitle", pushVo.serveTitle);//复查标题
            intent.putExtra("netOrderId", pushVo.appointmentId);//订单id
            intent.putExtra("content", pushVo.alertBody);
        }
        startActivity(intent);
    }

}
