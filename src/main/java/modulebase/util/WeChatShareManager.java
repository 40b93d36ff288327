/*
 * Shares a titled link to a chat session (scene 2) or the timeline (scene 1) through WeChatHelper,
 * which is registered once when the singleton is created. With no url the share goes out at once
 * with the icon thumbnail. With a url, a loading dialog is shown and thumbUrl is downloaded. The
 * callback then decodes the file, or falls back to the icon on failure, shares, and dismisses the
 * dialog. The dialog and its activity are shared fields, so overlapping shares use the same
 * dialog.
 */
package modulebase.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.share.wechat.WeChatHelper;

import java.io.File;

import modulebase.ui.activity.BaseApplication;
import modulebase.ui.win.dialog.LoadingDialog;
import modulebase.image.BitmapUtils;
import modulebase.image.ImageDownloader;
import res.AvatarResources;

public class WeChatShareManager {
    private LoadingDialog dialog;
    private static WeChatShareManager instance;

    private WeChatShareManager() {
    }

    public static WeChatShareManager getInstance() {
        if (instance == null) {
            instance = new WeChatShareManager();
            // Registration happens only here, so the helper is registered before the first share
            // call.
            instance.registerWeChat();
        }
        return instance;
    }

    private void registerWeChat() {
        WeChatHelper.getInstance().registerApp(BaseApplication.appContext, "YOUR_WECHAT_APP_ID", false);
    }

    private void showDialog(Activity activity) {
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
        }
        // A dialog is bound to the activity that built it, so a share from a different activity
        // gets a new one; the activity is remembered for dismissDialog.
        if (activity != this.activity) {
            dialog = new LoadingDialog(activity);
        }
        this.activity = activity;
        dialog.show();
    }

    private Activity activity;

    private void dismissDialog() {
        // No dismiss is attempted once the activity is finishing, since the window behind the
        // dialog is going away.
        if (activity.isFinishing()) return;
        if (dialog == null) return;
        dialog.dismiss();
    }

    /**
     * 分享到微信朋友
     * url不为空时下载thumbUrl作为缩略图,下载失败时使用iconResId
     * iconResId为0时不使用图标
     */
    public void shareToSession(Activity activity, String title, String text,
                               String url, String thumbUrl, int iconResId) {
        share(activity, title, text, url, thumbUrl, iconResId, 2);
    }

    /**
     * 分享到微信朋友圈
     * url不为空时下载thumbUrl作为缩略图,下载失败时使用iconResId
     * iconResId为0时不使用图标
     */
    public void shareToTimeline(Activity activity, String title, String text,
                                String url, String thumbUrl, int iconResId) {
        share(activity, title, text, url, thumbUrl, iconResId, 1);
    }

    private void share(Activity activity, String title, String text,
                       String url, String thumbUrl, int iconResId, int scene) {
        ShareParams params = new ShareParams();
        params.title = title;
        params.text = text;
        params.webUrl = url;
        params.thumbUrl = thumbUrl;
        params.scene = scene;
        params.context = activity;
        params.iconResId = iconResId;
        // An empty url skips both the dialog and the download, so thumbUrl is ignored.
        if (TextUtils.isEmpty(url)) {
            sendShare(params, null);
        } else {
            showDialog(activity);
            fetchThumbnail(params);
        }
    }

    private void sendShare(ShareParams params, Bitmap bitmap) {
        // A null bitmap, from no url or a failed download, is replaced by the icon; it stays null
        // when iconResId is 0.
        if (bitmap == null) {
            bitmap = params.buildThumbnail();
        }
        WeChatHelper.getInstance().setShareContent(params.title, params.text, params.webUrl, bitmap);
        // Scene values other than 1 and 2 set the content but share nothing.
        switch (params.scene) {
            case 2:
                WeChatHelper.getInstance().shareSession();
                break;
            case 1:
                WeChatHelper.getInstance().shareTimeline();
                break;
        }

    }

    private void fetchThumbnail(ShareParams params) {
        ImageDownloader.getInstance().download(
                params.thumbUrl,
                new ThumbnailCallback(params));
    }

    class ThumbnailCallback implements ImageDownloader.DownloadCallback {

        public ShareParams params;

        public ThumbnailCallback(ShareParams params) {
            this.params = params;
        }

        @Override
        public void onResult(int code, String url, File file) {
            // Code 0 means the download succeeded; any other code falls back to the icon
            // thumbnail. The dialog is dismissed after sending in both cases.
            if (code != 0) {
                Logger.logError("WXShareManager", "获取图片失败");
                sendShare(params, null);
            } else {
                sendShare(params, BitmapUtils.decodeFile(file.getAbsolutePath()));
            }
            dismissDialog();
        }
    }

    class ShareParams {

        private Context context;
        private String webUrl;

        private String thumbUrl;

        private String title;

        private String text;

        private int scene;

        /**
         * The default is the launcher icon, but share always overwrites it with the caller's
         * iconResId.
         */
        private int iconResId = AvatarResources.mipmap.ic_launcher;

        private Bitmap buildThumbnail() {
            if (iconResId == 0) return null;
            return BitmapUtils.decodeResource(context, iconResId);
        }
    }

}
