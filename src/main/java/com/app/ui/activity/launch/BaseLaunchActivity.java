/*
 * Shared splash logic: a subclass sets its content and calls startup(), which initializes the push
 * SDK, clears the image cache, sends the launch request, checks the app license, starts an area
 * check and posts a message one second later. When that message arrives, LaunchHandler shows a
 * signature error and closes if the license check failed, and otherwise opens targetActivity
 * (MainActivity) and closes. onDestroy cancels area requests and drops the pending message.
 */
package com.app.ui.activity.launch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.app.net.launch.LaunchRequester;
import com.app.ui.activity.MainActivity;
import com.app.ui.getui.PushIntentService;
import com.app.ui.getui.PushService;
import com.igexin.sdk.PushManager;
import com.library.baseui.util.config.BaseUiConfig;
import com.library.baseui.util.config.DebugConfig;

import modulebase.net.area.AreaManager;
import modulebase.util.AppInfo;
import modulebase.util.FileStorage;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

@SuppressLint("Registered")
public class BaseLaunchActivity extends Activity {
	private LaunchHandler handler;
	private AreaManager startupTask;
	private boolean signatureValid;
	private Class<?> targetActivity = MainActivity.class;

	protected void startup() {
		handler = new LaunchHandler();
		PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
		PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushIntentService.class);
		FileStorage.clearImageCache();
		LaunchRequester.getInstance().request();
		// The handler runs on the thread that created it, after startup returns, so signatureValid
		// is already set by the time the message is handled even though it is assigned below.
		handler.sendEmptyMessageDelayed(1, 1000);

		DebugConfig.setDebug(true);
		BaseUiConfig.init(this,AppInfo.getInstance().getPackageName());
		signatureValid = AppInfo.getInstance().checkLicense(this);//校验

		startupTask = new AreaManager(null);
		startupTask.checkAreas();
	}

	@Override
	protected void onDestroy() {
		// startupTask and handler are both created in startup(), so onDestroy relies on startup
		// having been called.
		startupTask.cancelRequests();
		super.onDestroy();
		// Dropping pending messages stops the delayed message from opening the next screen after
		// this one is gone.
		handler.removeCallbacksAndMessages(null);
	}

	class LaunchHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (!signatureValid) {
				ToastUtils.showToast("应用签名校验错误");
				finish();
				return;
			}
			IntentHelper.startActivity(targetActivity);
			finish();
		}
	}
}
