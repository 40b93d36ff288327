/*
 * Wraps the vivo PushClient behind a lazily created singleton. Each of initPush, register and
 * unregister first asks PushClient whether the device is supported and returns at once if it is
 * not. initPush initializes the client with the application context, checks the manifest and logs
 * the client version. register logs the app id from manifest metadata, masks the key and secret,
 * and turns push on. unregister turns push off. Both callbacks log the resulting regId.
 */
package com.app.ui.vivopush;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import modulebase.ui.activity.BaseApplication;
import modulebase.util.AppInfo;
import modulebase.util.Logger;

public class VivoPushHelper {

    private static VivoPushHelper instance=null;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static VivoPushHelper getInstance(){
        if(instance==null){
            instance=new VivoPushHelper();
        }
        return instance;
    }

    /**
     * 初始化Push检测
     */
    public void initPush(Context context){
        boolean isSupport= PushClient.getInstance(context).isSupport();
        Logger.logError("vivo推送支持？->"+isSupport);
        if(!isSupport){
            return;
        }
        // Initialization uses the application context, while the other calls here pass the given
        // context.
        PushClient.getInstance(context.getApplicationContext()).initialize();
        // A manifest check failure is only logged, so initialization still completes and the
        // version is still logged.
        try {
            PushClient.getInstance(context).checkManifest();
            Logger.logError("vivop配置文件检查");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("vivop配置文件错误？"+e.getMessage());
        }

        // Despite its name, regId here holds the value from getVersion; it is only logged.
        String regId = PushClient.getInstance(context).getVersion();
        Logger.logError("vivo推送版本："+regId);
    }

    /**
     * 注销vivo推送
     */
    public void unregister( final Context context) {
        if(!PushClient.getInstance(context).isSupport()){
            return;
        }
        PushClient.getInstance(context).turnOffPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {
                // Logged with the state code whatever the outcome, so the log shows whether a
                // regId remains after push is turned off.
                String regId = PushClient.getInstance(context).getRegId();
                Logger.logError("vivo关闭推送："+i+" vivoRegId:"+regId);
            }
        });
    }


    /**
     * 注册vivo推送
     * @param context
     */

    public void register(final Context context){
        if(!PushClient.getInstance(context).isSupport()){
            return;
        }
            // These manifest metadata values are read only for logging; key and secret are logged
            // as "******" or null, so only their presence is recorded.
            String appId=AppInfo.getInstance().getMetaData("com.vivo.push.app_id");
            String appKey=AppInfo.getInstance().getMetaData("com.vivo.push.api_key");
            String appSecret=AppInfo.getInstance().getMetaData("com.vivo.push.app_secret");
            //密钥不写入日志
            Logger.logError("\nappId："+appId+"\nappKey:"+(appKey==null?null:"******")+"\nappSecret:"+(appSecret==null?null:"******"));
            PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    String regId = PushClient.getInstance(BaseApplication.appContext).getRegId();
                    // State 0 is treated as success; any other state is logged as a failure code.
                    if (state == 0) {

                        Logger.logError("vivo注册成功："+regId);
                    } else {
                        Logger.logError("vivo注册失败->"+state);
                    }
                }
            });

    }
}
