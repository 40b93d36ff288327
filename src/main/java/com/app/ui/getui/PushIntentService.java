/*
 * Receives push SDK callbacks and turns pass-through messages into system notifications. The
 * registration callback forwards the client id to the application, but only while a user is logged
 * in. A payload is decoded from bytes into a PushVo and dropped unless it parses and its userId
 * matches the logged-in user. A logout push launches MainActivity and logs out; any other push
 * goes first to PushDataManager and then to showNotification. The notification step asks the
 * PushVo for its PushJumpInfo and reuses one notification id per business id. It then plays a
 * sound and posts the jump events on EventBus. The remaining callbacks are empty.
 */
package com.app.ui.getui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.app.ui.activity.MainActivity;
import com.app.ui.activity.MainApplication;
import com.app.ui.manager.BadgeManager;
import com.app.ui.manager.LogoutManager;
import com.app.ui.manager.PushDataManager;
import com.hospital.patients.R;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.library.baseui.util.number.NumberParser;
import com.jalvalio.utils.JsonUtil;

import brirolin.ui.activity.details.MBaseConsultDataActivity;

import modulebase.db.notify.NotifyBean;
import modulebase.db.notify.NotifyUtil;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.BaseApplication;
import modulebase.ui.notification.NotificationHelper;
import modulebase.util.IntentHelper;
import modulebase.util.AppInfo;
import modulebase.util.Logger;

import dranodor.ui.activity.chat.ChatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class PushIntentService extends GTIntentService {

    /**
     * Created on the first sound that is actually played and kept for the life of this service
     * instance, so later notifications restart the same player.
     */
    private MediaPlayer mediaPlayer;

	@Override
	public void onReceiveServicePid(Context context, int pid) {
	}
	/**
	 * 个推SDK已经注册，返回ClientId
	 *
	 * @param context
	 *            上下文
	 * @param clientid
	 *            ClientId
	 */
	@Override
	public void onReceiveClientId(Context context, String clientid) {
		// The cast below requires the application object to be a MainApplication.
		Logger.logError("PushService", "推送id获取成功:" + clientid);
		MainApplication app=(MainApplication) context.getApplicationContext();
        if(!app.isLogin()){
			Logger.logError("PushService","未登录不上传-----------");
			return;
		}
        // Reached only after the login check, so a client id delivered before login is never
        // passed to postMessage by this callback.
        app.postMessage(clientid);
	}

	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Logger.logError("PushService", "推送透传数据 标准医院患者端");
		if(msg==null)return;
		byte[] payload = msg.getPayload();
        if(payload==null||payload.length==0){
            return;
        }
        // Decodes with the platform default charset.
        String data=new String(payload);
        Logger.logError("PushService："+"标准医院患者端", "推送透传数据/n" + data);
        // A payload that JsonUtil cannot map yields null and is dropped silently.
        PushVo pushInfo= JsonUtil.fromJson(data,PushVo.class);
        if(pushInfo==null){
            return;
        }
        UserPat user=((BaseApplication)context.getApplicationContext()).getUserInfo();
        if(user==null){
            Logger.logError("PushService："+"标准医院患者端","推送透传数据(未登录)");
            return;
        }
        // Pushes addressed to another account are ignored, so a stale device registration cannot
        // show another user's notifications.
        if(!user.id.equals(pushInfo.userId)){
            Logger.logError("PushService："+"标准医院患者端","推送透传数据(非本用户的推送)");
            return;
        }
        //退出登录的通知
        if(pushInfo.isLoginOut()){
           // MainActivity is relaunched with clear-top and the extras "2" and alertBody; returning
           // afterwards skips PushDataManager and the notification.
           IntentHelper.startActivityClearTop(MainActivity.class,new String[]{"2",pushInfo.alertBody});
           LogoutManager.getInstance().logout();
           return;
        }
        // PushDataManager sees every accepted non-logout push, even one whose type later maps to
        // no notification.
        PushDataManager.getInstance(context).handlePush(pushInfo);
        showNotification(context,pushInfo);
	}


    /**
     * 显示通知栏
     * @param context
     * @param pushInfo
     */
	private void showNotification(Context context, PushVo pushInfo) {
        if(pushInfo==null){
            Logger.logError("推送数据","null");
            return;
        }
        // Must run before businessId is chosen: getRefreshClass can rewrite consultId (queue
        // reminders, and A2/A3 pushes with no consultId). A null result means the type is unknown,
        // so no badge, notification, sound or event follows.
        PushJumpInfo jumpInfo=pushInfo.getRefreshClass();
        if(jumpInfo==null){
            Logger.logError("推送数据","推送类型未定义");
            return;
        }

        // cornerMark is parsed with 0 passed as the fallback, and the result is set as the
        // launcher badge.
        int badge= NumberParser.parseInt(pushInfo.cornerMark,0);
        BadgeManager.setBadge(BaseApplication.appContext,badge,true);
        // The intent opens the activity chosen by getRefreshClass; every extra is copied from the
        // push whether or not that activity reads it.
        Intent intent = new Intent(context, jumpInfo.activityClass);
        intent.putExtra("push", "true");
        intent.putExtra("consultId", pushInfo.consultId);
        intent.putExtra("followId", pushInfo.followId);
        intent.putExtra("consultType",pushInfo.consultType);
        intent.putExtra("serveTitle", pushInfo.serveTitle);
        intent.putExtra("netOrderId", pushInfo.appointmentId);
        //设置通知展示
        String businessId=pushInfo.consultId;
        if(TextUtils.isEmpty(businessId)){
            businessId=pushInfo.followId;
        }
        // Looks up a saved NotifyBean for this key, so repeated pushes for the same consultation
        // or follow-up reuse one notification id.
        NotifyBean notifyBean= NotifyUtil.findByConsultId(businessId);
        if(notifyBean==null){
            // A new key gets nextNotifyId()+1 and is stored at once, so the next push with the
            // same key finds it.
            int notifyId= NotifyUtil.nextNotifyId()+1;
            notifyBean=new NotifyBean();
            notifyBean.consultId=businessId;
            notifyBean.notifyId=notifyId;
            NotifyUtil.saveNotify(notifyBean);
        }
        NotificationHelper notificationHelper=NotificationHelper.getInstance(context);
        notificationHelper.show(pushInfo.alertTitle,pushInfo.alertBody,"示例应用(患者端)",intent,true);
        notificationHelper.showNotificationById(notifyBean.notifyId);
        //设置提示音
        playNotificationSound();
        //发送刷新界面通知
        for (int i = 0; i < jumpInfo.jumpItems.size(); i++) {
            EventBus.getDefault().post(jumpInfo.jumpItems.get(i));
        }

    }

    private void playNotificationSound(){
        // No sound is played when there is no current activity, or when the user is in
        // ChatActivity or MBaseConsultDataActivity.
        Activity activity=AppInfo.getInstance().getCurrentActivity();
        if(activity==null||activity instanceof ChatActivity||activity instanceof MBaseConsultDataActivity){
            return;
        }
        if(mediaPlayer==null){
            mediaPlayer = MediaPlayer.create(BaseApplication.appContext, R.raw.yinxiao1657);
        }
        //执行播放
        mediaPlayer.start();
    }

	@Override
	public void onNotificationMessageArrived(Context context,
			GTNotificationMessage msg) {
	}

	/**
	 * 通知的点击事件
	 *
	 */
	@Override
	public void onNotificationMessageClicked(Context context,
			GTNotificationMessage msg) {

	}

	/**
	 * 各种事件处理回执
	 *
	 */
	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
	}

	@Override
	public void onReceiveOnlineState(Context context,  boolean online) {
		
	}

}
