/*
 * Shows one doctor's audio knowledge item. onCreate reads the item id from the "arg0" extra and
 * requests its detail; onBack fills the doctor header and knowledge text from the response, then
 * posts an IndexedCounts event with the item's id, like count and read count. Taps on the voice
 * row drive the shared MediaPlayerManager through a three-state isPlay field, and PlayListener
 * receives the player's callbacks to reset that field, seek to saved progress and draw a percent
 * bar. Likes and listens are sent through KnowledgeLikeRequest, and their results come back as
 * IndexedCounts events that update the shown counts.
 */
package dranodor.ui.activity.know;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.baseui.util.date.DateUtil;
import com.library.baseui.util.media.MediaPlayerManager;

import modulebase.net.config.ApiConfig;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.win.popup.SharePopup;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.util.ToastUtils;
import modulebase.util.WeChatShareManager;
import modulebase.image.BitmapUtils;
import modulebase.image.ImageLoader;

import dranodor.AppResources;
import dranodor.net.manager.knowledge.KnowledgeDetailRequest;
import dranodor.net.manager.knowledge.KnowledgeLikeRequest;
import dranodor.net.res.know.DocKnowDateRes;
import dranodor.net.res.know.DocKnowRes;
import dranodor.ui.activity.card.MDocCardActivity;
import dranodor.ui.item.IndexedCounts;
import dranodor.ui.pages.KnowledgePage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名医知道详情页
 */
public class MDocKnowDetailActivity extends MBaseNormalBar {
    TextView msgPraiseTv, msgSeesTv, docSayTitleTv, docTagTv, docNameTv, docWorkTv,
            voicePlayMsgTv, voicePlayLengthTv, msgTimeTv, docHosTv, docDeptTv, docSayContextTv;
    ImageView docIv, voicePlayIv;
    RelativeLayout docRl, magVoiceIl;
    View lineView;
    /**
     * Knowledge part of the loaded response, set by setKnowledge and read by the click, share and
     * event handlers; it stays null until the detail request succeeds.
     */
    private DocKnowDateRes know;
    private KnowledgeDetailRequest knowledgeDetailsManager;
    private String knowId, type;
    /**
     * Whole detail response from request code 908; the like path reads and writes its islikes
     * flag, and the play path reads its snsKnowledge progress.
     */
    private DocKnowRes docKnowRes;
    /**
     * Playback state kept by onClick and PlayListener: 0 is idle or finished, 1 is playing and 2
     * is paused.
     */
    private int isPlay;
    private ImageView proIv;
    private SharePopup popupWindows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.mdoc_activity_know_detail, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "名医知道");
        setBarTvText(2, 0xFF0893FF, "分享");
        docRl = (RelativeLayout) findViewById(AppResources.Id.doc_rl);
        docIv = (ImageView) findViewById(AppResources.Id.doc_iv);
        docNameTv = (TextView) findViewById(AppResources.Id.doc_name_tv);
        docWorkTv = (TextView) findViewById(AppResources.Id.doc_work_tv);
        docHosTv = (TextView) findViewById(AppResources.Id.doc_hos_tv);
        docDeptTv = (TextView) findViewById(AppResources.Id.doc_dept_tv);
        docSayTitleTv = (TextView) findViewById(AppResources.Id.doc_say_title_tv);
        docTagTv = (TextView) findViewById(AppResources.Id.doc_tag_tv);
        docSayContextTv = (TextView) findViewById(AppResources.Id.doc_say_context_tv);
        magVoiceIl = (RelativeLayout) findViewById(AppResources.Id.mag_voice_il);
        voicePlayIv = (ImageView) findViewById(AppResources.Id.voice_play_iv);
        voicePlayMsgTv = (TextView) findViewById(AppResources.Id.voice_play_msg_tv);
        voicePlayLengthTv = (TextView) findViewById(AppResources.Id.voice_play_length_tv);
        msgTimeTv = (TextView) findViewById(AppResources.Id.msg_time_tv);
        msgPraiseTv = (TextView) findViewById(AppResources.Id.msg_praise_tv);
        msgSeesTv = (TextView) findViewById(AppResources.Id.msg_sees_tv);
        lineView = findViewById(AppResources.Id.line_view);
        proIv = (ImageView) findViewById(AppResources.Id.know_voice_pro_iv);

        findViewById(AppResources.Id.doc_rl).setOnClickListener(this);
        findViewById(AppResources.Id.msg_praise_tv).setOnClickListener(this);
        findViewById(AppResources.Id.mag_voice_il).setOnClickListener(this);

        // The progress bar stays hidden until the first STATE_PROGRESS callback draws it.
        proIv.setVisibility(View.GONE);
        knowId = getStringExtra("arg0");
        type = getStringExtra("arg1");
        knowledgeDetailsManager = new KnowledgeDetailRequest(this);
        doRequest();
        // The like and listen results arrive on the main thread through onBack(IndexedCounts).
        EventBus.getDefault().register(this);

        // The player is a shared singleton, so this listener replaces any listener set before it;
        // onDestroy clears it again.
        MediaPlayerManager.getInstance().setOnMediaListener(new PlayListener());
    }

    @Override
    protected void option() {
        // The popup is built once and reused; its selections come back through onPopupBack.
        if (null == popupWindows) {
            popupWindows = new SharePopup(this);
            popupWindows.setPopupCallback(this);
        }
        popupWindows.showInRoot(Gravity.BOTTOM);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void doRequest() {
        knowledgeDetailsManager.setId(knowId);
        knowledgeDetailsManager.request();
    }

    private void initData(DocKnowRes docKnowRes) {
        if (docKnowRes == null)
            return;
        ImageLoader.loadWithPlaceholder(this, docKnowRes.docAvatar, GenderUtils.genderToDocCode(docKnowRes.docGender), docIv);
        docNameTv.setText(docKnowRes.docName);
        docWorkTv.setText(docKnowRes.docTitle);
        docHosTv.setText(docKnowRes.docHosName);
        docDeptTv.setText(docKnowRes.docDeptName);
        // The module name is copied from the outer response onto the knowledge part so
        // setKnowledge can show it as the tag.
        DocKnowDateRes res = docKnowRes.snsKnowledge;
        res.moduleName = docKnowRes.moduleName;
        setKnowledge(res);
    }

    private void setKnowledge(DocKnowDateRes res) {
        know = res;
        docSayTitleTv.setText(know.knowTitle);
        docTagTv.setText(know.moduleName);
        String description = know.description;
        docSayContextTv.setText(description);
        // The body text view is hidden when the description is null or empty.
        docSayContextTv.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        msgTimeTv.setText(DateUtil.formatDate(know.createTime, DateUtil.pattern));
        msgPraiseTv.setText("" + know.likes);
        // The liked state comes from the outer response, so the like event handler sets
        // docKnowRes.islikes before redrawing.
        msgPraiseTv.setSelected(docKnowRes.islikes);
        // A zero read count shows nothing; for example, readNum 12 becomes "12人听过".
        String read = know.readNum == 0 ? "" : know.readNum + "人听过";
        msgSeesTv.setText(read);
        voicePlayMsgTv.setText("点击播放");
        voicePlayLengthTv.setText(know.getDurationString());
    }

    @Override
    protected void onClick(int id) {
        if (id == AppResources.Id.doc_rl) {
            // Opens the doctor's card screen with the doctor id as its single string argument.
            IntentHelper.startActivity(MDocCardActivity.class, new String[]{know.docId});


        } else if (id == AppResources.Id.msg_praise_tv) {//点赞
            // An item that is already liked only shows a toast; otherwise a loading dialog stays
            // up until the like result event closes it.
            if (docKnowRes.islikes) {
                ToastUtils.showToast("您已点赞");
                return;
            }
            dialogShow();
            KnowledgeLikeRequest.getInstance().likeKnowledge(docKnowRes.snsKnowledge.id);


        } else if (id == AppResources.Id.mag_voice_il) {//语音
            // Example cycle: the first tap plays from the URL (0 to 1), the second pauses (1 to 2)
            // and the third resumes (2 to 1); a pause, stop or completion callback sets isPlay to
            // 0, so the next tap plays again.
            switch (isPlay) {
                case 0:
                    // A listen is counted only when getProgress() returns zero; with saved
                    // progress the URL is played without counting, and STATE_PLAY then seeks.
                    if (docKnowRes.snsKnowledge.getProgress() == 0f) {
                        MediaPlayerManager.getInstance().play(know.knowUrl, "");
                        KnowledgeLikeRequest.getInstance().countRead(docKnowRes.snsKnowledge.id);
                    } else {
                        MediaPlayerManager.getInstance().play(know.knowUrl, "");
                    }
                    startPlay();
                    isPlay = 1;
                    break;
                case 1:
                    MediaPlayerManager.getInstance().pause();
                    stopPlay();
                    isPlay = 2;
                    break;
                case 2:
                    MediaPlayerManager.getInstance().resume();
                    startPlay();
                    isPlay = 1;
                    break;
            }


        }
    }

    @Override
    public void onBack(int requestCode, Object data, String error, String msg) {
        switch (requestCode) {
            case 908:
                // Request code 908 is the detail response; every other code marks the page as
                // failed.
                docKnowRes = (DocKnowRes) data;
                initData(docKnowRes);
                loadingSucceed();
                setBarTvText(2, "分享");
                // rowIndex -1 marks a full update, carrying the item's id, like count and read
                // count to the classes listed through addClasses.
                IndexedCounts counts = new IndexedCounts();
                counts.rowIndex = -1;
                counts.caption = know.id;
                counts.depth = know.likes;
                counts.colIndex = know.readNum;
                counts.addClasses(MDocCardActivity.class, KnowledgePage.class, MDocKnowSearchActivity.class);
                EventBus.getDefault().post(counts);
                break;
            default:
                loadingFailed();
                break;
        }
        super.onBack(requestCode, data, error, "");
    }

    @Override
    public void onPopupBack(int requestCode, int position, Object data) {
        // Only popup request code 101 is a share choice, and position picks the channel.
        if (requestCode == 101) {
            onShare(position);
        }
    }

    private void onShare(int position) {
        if (docKnowRes == null || know == null) {
            return;
        }
        // The share link is the API base URL with the knowledge id appended directly.
        String url = ApiConfig.getBaseUrl() + knowId;
        String avatarUrl = docKnowRes.docAvatar;
        String description = know.description;
        if (TextUtils.isEmpty(description)) {
            description = "听听" + docKnowRes.docHosName + " " + docKnowRes.docName + " 怎么说";
            Logger.logError("----医生名片---", description);
        }
        // Example: a 45-character description is cut to its first 30 characters, and one of 30 or
        // fewer is kept whole.
        description = !(TextUtils.isEmpty(description) || description.length() <= 30) ? description.substring(0, 30) : description;
        // Position 1 shares to the WeChat timeline and position 2 to a chat session; any other
        // position shares nothing.
        switch (position) {
            case 1:
                WeChatShareManager.getInstance().shareToTimeline(this, know.knowTitle, description, url, avatarUrl, GenderUtils.genderToDocCode(docKnowRes.docGender));
                break;
            case 2:
                WeChatShareManager.getInstance().shareToSession(this, know.knowTitle, description, url, avatarUrl, GenderUtils.genderToDocCode(docKnowRes.docGender));
                break;
        }
    }

    public void startPlay() {
        // The animation resource is set before the cast, so the drawable read back is an
        // AnimationDrawable; an animation that is already running is left alone.
        voicePlayIv.setImageResource(AppResources.DrawableIds.mdoc_play_know_left);
        AnimationDrawable bottomAnimation = (AnimationDrawable) voicePlayIv.getDrawable();
        if (bottomAnimation.isRunning())
            return;
        bottomAnimation.start();
    }

    public void stopPlay() {
        // This casts without setting the resource, so the view must already hold an
        // AnimationDrawable; after stopping, frame 0 is selected so the icon rests on its first
        // frame.
        AnimationDrawable bottomAnimation = (AnimationDrawable) voicePlayIv.getDrawable();
        if (!bottomAnimation.isRunning())
            return;
        bottomAnimation.stop();
        bottomAnimation.selectDrawable(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IndexedCounts counts) {
        if (!counts.isAllowed(this))
            return;
        switch (counts.rowIndex) {
            // rowIndex 0 is a finished like: it closes the dialog opened in onClick, marks the
            // item liked and adds one to the shown count.
            case 0://点赞
                dialogDismiss();
                docKnowRes.islikes = true;
                know.likes += 1;
                setKnowledge(know);
                break;
            // rowIndex 1 is a counted listen, which adds one to the read count.
            case 1://收听
                know.readNum += 1;
                setKnowledge(know);
                break;
        }
    }


    private void onStopPlay() {
        // When isPlay is 0, the shared player is not stopped.
        if (isPlay == 0)
            return;
        MediaPlayerManager.getInstance().stop();
    }



    @Override
    protected void onDestroy() {
        onStopPlay();
        MediaPlayerManager.getInstance().setOnMediaListener(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    class PlayListener implements MediaPlayerManager.OnMediaListener {

        @Override
        public void onPlayState(MediaPlayer player, int what, String extra) {
            switch (what) {
                case MediaPlayerManager.STATE_PLAY://开始播放
                    // On a start at position zero with saved progress, the player seeks to that
                    // progress value; the position is compared in whole seconds.
                    double progress = docKnowRes.snsKnowledge.getProgress();
                    double currentPosition = player.getCurrentPosition() / 1000;
                    if (currentPosition == 0 && progress > 0) {
                        MediaPlayerManager.getInstance().seekTo((int) progress);
                    }
                    voicePlayMsgTv.setText("正在播放");
                    break;
                // There is no break here, so STATE_COMPLETE hides the progress image and then runs
                // the STATE_PAUSE reset.
                case MediaPlayerManager.STATE_COMPLETE://隐藏进度后继续执行 STATE_PAUSE 的处理
                    proIv.setVisibility(View.GONE);
                case MediaPlayerManager.STATE_PAUSE:
                    isPlay = 0;
                    voicePlayMsgTv.setText("点击播放");
                    stopPlay();
                    break;
                case MediaPlayerManager.STATE_STOP:
                    isPlay = 0;
                    voicePlayMsgTv.setText("点击播放");
                    stopPlay();
                    break;
                case MediaPlayerManager.STATE_PROGRESS://播放进度
                    // Both values come in milliseconds, and integer division by 1000 drops the
                    // fraction before they become doubles.
                    int duration = player.getDuration();
                    double durationSec = duration / 1000;
                    double playedSec = player.getCurrentPosition() / 1000;
                    // Percent is computed from whole seconds and rounded: at 45 s of 60 s, (0.75 +
                    // 0.005) × 100 gives 75. It is capped at 100. A clip shorter than one second
                    // makes durationSec zero.
                    int v = (int) ((playedSec / durationSec + 0.005) * 100);
                    if (v > 100)
                        v = 100;
                    // The percent is stored on the knowledge item, then drawn as a cropped copy of
                    // the progress background.
                    docKnowRes.snsKnowledge.playProgress = v;
                    Bitmap bitmap = progressBitmap(v);
                    proIv.setImageBitmap(bitmap);
                    proIv.setVisibility(View.VISIBLE);
                    break;
            }
        }

        private Bitmap progressBitmap(int v) {
            // The background is decoded again on every progress callback, then passed with the
            // percent to BitmapUtils.keepLeftPercent.
            Bitmap sourceBmp = BitmapFactory.decodeResource(getResources(), AppResources.DrawableIds2.mdoc_know_voice_pro_bg);
            return BitmapUtils.keepLeftPercent(sourceBmp, (float) v);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer player, int info) {

        }

        @Override
        public void onInfo(MediaPlayer mp, int percent, int statu) {

        }

        @Override
        public void onError(MediaPlayer player, int why, int what) {

        }
    }
}
