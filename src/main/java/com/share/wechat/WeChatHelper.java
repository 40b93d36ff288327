/*
 * setShareContent builds one message and keeps it in the shared instance. shareSession and
 * shareTimeline both send that same message, so content must be set before sharing and stays until
 * the next set. registerApp must run first, or every share is only logged.
 */
package com.share.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sharing to WeChat through the WeChat open SDK: the content set last (a web page, or the text
 * alone when there is no link, with a thumbnail) is sent to a chat or to the timeline. When WeChat
 * does not take it (not installed, app id not registered) nothing is shared and that is logged.
 */
public class WeChatHelper {
    private static final int THUMB_SIZE = 120;
    private static WeChatHelper instance;
    private IWXAPI api;
    private WXMediaMessage message;

    public static WeChatHelper getInstance() {
        if (instance == null) {
            instance = new WeChatHelper();
        }
        return instance;
    }

    public void registerApp(Context context, String appId, boolean checkSignature) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, checkSignature);
        api.registerApp(appId);
    }

    public void setShareContent(String title, String text, String webUrl, Bitmap thumb) {
        // Without a link, the text itself is the shared object. With a link, the message is a web
        // page card carrying the title and description.
        if (TextUtils.isEmpty(webUrl)) {
            message = new WXMediaMessage(new WXTextObject(text));
        } else {
            message = new WXMediaMessage(new WXWebpageObject(webUrl));
        }
        message.title = title;
        message.description = text;
        // The thumbnail is forced to 120 by 120 px, whatever the source's shape.
        if (thumb != null) {
            // WeChat refuses thumbnails over 32 KB, so the image is made small first.
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
    }

    public void shareSession() {
        share(SendMessageToWX.Req.WXSceneSession);
    }

    public void shareTimeline() {
        share(SendMessageToWX.Req.WXSceneTimeline);
    }

    private void share(int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time in milliseconds makes each request's transaction differ from the last one.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // sendReq is reached only when register has run and content is set. Each of the three
        // failures logs the same warning.
        if (api == null || message == null || !api.sendReq(req)) {
            Log.w("WeChatHelper", "WeChat did not take the share");
        }
    }
}
