/*
 * Binds a list of DocKnowRes rows, each a doctor's details plus a snsKnowledge record, into a
 * RecyclerView with a voice clip, a like count and a listen count. All rows share the one
 * MediaPlayerManager, so only one clip plays at a time. indexPlay holds the selected row position
 * (-1 for none) and isPlay says whether it is actually playing; onCreateData reads both to pick
 * the play animation. Clicks reach onViewClick, which toggles playback or sends a like, and
 * MediaPlayerListener writes playProgress and the cached proBit bitmap back into the row before
 * refreshing it.
 */
package dranodor.ui.adapter.know;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.media.MediaPlayerManager;
import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;
import com.list.library.adapter.recycler.BaseRecyclerAdapter;

import modulebase.image.ImageLoader;
import modulebase.image.BitmapUtils;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.Logger;
import modulebase.util.ToastUtils;
import modulebase.ui.activity.BaseApplication;

import dranodor.AppResources;
import dranodor.net.manager.knowledge.KnowledgeLikeRequest;
import dranodor.net.res.know.DocKnowDateRes;
import dranodor.net.res.know.DocKnowRes;
import dranodor.ui.activity.know.MDocKnowDetailActivity;

public class MDocKnowAdapter extends AbstractRecyclerAdapter<DocKnowRes, MDocKnowAdapter.KnowViewHolder> {

    private Context context;
    private BaseApplication application;
    /**
     * Passed unchanged, as a string, to the detail screen opened by onItemViewClick.
     */
    private int pageType;
    //播放
    private int indexPlay = -1;
    //状态
    private boolean isPlay;

    /**
     * setOnItemClickListener(true) turns on whole-row clicks, which arrive in onItemViewClick.
     */
    public MDocKnowAdapter(int pageType, BaseApplication application) {
        this.pageType = pageType;
        this.application = application;
        setOnItemClickListener(true);
    }

    @Override
    public void setRecyclerViewType(Context context, int type) {
        super.setRecyclerViewType(context, type);
        // Progress ticks call notifyItemChanged many times a second, and turning off change
        // animations stops the row from cross-fading on every tick. The cast assumes the parent
        // set up recyclerView with a SimpleItemAnimator.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
    }

    /**
     * Linear scan by id that updates only the first match; an unknown id changes nothing and
     * triggers no refresh.
     */
    public void setLikesOrReads(String itemId, int likes, int reads) {
        for (DocKnowRes knowRes : list) {
            if (knowRes.snsKnowledge.id.equals(itemId)) {
                knowRes.snsKnowledge.likes = likes;
                knowRes.snsKnowledge.readNum = reads;
                notifyDataSetChanged();
                break;
            }
        }
    }

    // count为0:点赞数自增 否则:设置点赞数为count
    public void setitemLikes(String itemId, int count) {
        for (DocKnowRes knowRes : list) {
            if (knowRes.snsKnowledge.id.equals(itemId)) {
                // Marks the row liked whatever count is. With likes 7, a count of 0 gives 8 and a
                // count of 12 gives 12.
                knowRes.islikes = true;

                DocKnowDateRes docKnowDateRes = knowRes.snsKnowledge;
                int itemLikes = docKnowDateRes.likes;
                docKnowDateRes.likes = (count == 0 ? (itemLikes + 1) : count);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Same rule as setitemLikes for listens, but the liked flag is left alone.
     */
    public void setitemReads(String itemId, int count) {
        for (DocKnowRes knowRes : list) {
            if (knowRes.snsKnowledge.id.equals(itemId)) {
                DocKnowDateRes docKnowDateRes = knowRes.snsKnowledge;
                int itemReads = docKnowDateRes.readNum;
                docKnowDateRes.readNum = (count == 0 ? (itemReads + 1) : count);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected KnowViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Cached from the first parent, because onPayProgress and the image loader use it later,
        // outside any holder call.
        if (context == null) {
            context = parent.getContext();
        }
        // The null root means the item is inflated without a parent, so the layout_* attributes on
        // its root are not applied.
        View item = LayoutInflater.from(context).inflate(AppResources.Layout.mdoc_item_know, null, false);
        return new KnowViewHolder(item);
    }

    @Override
    protected void onCreateData(KnowViewHolder holder, int position) {
        DocKnowRes docKnowRes = list.get(position);
        // The placeholder is picked from the doctor's gender code while the avatar loads.
        ImageLoader.loadWithPlaceholder(context, docKnowRes.docAvatar, GenderUtils.genderToDocCode(docKnowRes.docGender), holder.docHeadIcon);
        holder.docName.setText(docKnowRes.docName);
        holder.docTitle.setText(docKnowRes.docTitle);
        holder.moduleName.setText(docKnowRes.moduleName);
        DocKnowDateRes docKnowDateRes = docKnowRes.snsKnowledge;
        holder.knowTitle.setText(docKnowDateRes.knowTitle);
        // Concatenating with "" turns the int into text; passing the int straight to setText would
        // be read as a string resource id.
        holder.likesText.setText("" + docKnowDateRes.likes);
        holder.likesText.setSelected(docKnowRes.islikes);
        // The listener carries the position and routes the click to onViewClick(View, int, int);
        // the voice layout below uses the same path.
        holder.likesText.setOnClickListener(new BaseRecyclerAdapter.ClickListener(position));

        // Zero listens shows no text at all, while 3 shows "收听 3".
        String readString = docKnowDateRes.readNum == 0 ? "" : "收听 " + docKnowDateRes.readNum;
        holder.readText.setText(readString);

        //语音
        holder.voiceLayout.setVisibility(TextUtils.isEmpty(docKnowDateRes.knowUrl) ? View.GONE : View.VISIBLE);
        holder.playLength.setText(docKnowDateRes.getDurationString());
        holder.playIcon.setTag(position);
        holder.voiceLayout.setOnClickListener(new BaseRecyclerAdapter.ClickListener(position));

        // Holders are recycled, so every bind must set the icon explicitly. Only the row at
        // indexPlay with isPlay true animates, and every other row is reset to the static frame.
        if (indexPlay == position && isPlay) {
            startAnimation(holder.playStatus, holder.playIcon);
        } else {
            stopAnimation(holder.playStatus, holder.playIcon);
        }

        // The progress overlay bitmap is built once and cached in proBit, so later rebinds reuse
        // it instead of decoding again. STATE_PROGRESS replaces it on each tick and STATE_COMPLETE
        // clears it.
        if (docKnowDateRes.playProgress == 0) {
            holder.voiceProgressIcon.setVisibility(View.GONE);
        } else {
            Bitmap bitmap = null;
            if (docKnowDateRes.proBit == null) {
                bitmap = onPayProgress(docKnowDateRes.playProgress);
                docKnowDateRes.proBit = bitmap;
            } else {
                bitmap = docKnowDateRes.proBit;
            }
            holder.voiceProgressIcon.setImageBitmap(bitmap);
            holder.voiceProgressIcon.setVisibility(View.VISIBLE);
        }

        // The divider is hidden on the last row only.
        holder.lineView.setVisibility((position == list.size() - 1) ? View.GONE : View.VISIBLE);
        holder.spaceView.setVisibility(View.GONE);
    }

    //获取播放进度bitmap
    private Bitmap onPayProgress(int progress) {
        // Decodes the background drawable afresh on each call and hands the 0–100 percentage to
        // BitmapUtils.keepLeftPercent. It needs context, so it only works after onCreateHolder has
        // run.
        return BitmapUtils.keepLeftPercent(BitmapFactory.decodeResource(context.getResources(), AppResources.DrawableIds2.mdoc_know_voice_pro_bg), (float) progress);
    }

    /**
     * Does nothing when no row is selected. isPlay is not cleared here.
     */
    public void stopPlay() {
        if (indexPlay == -1) return;
        MediaPlayerManager.getInstance().stop();
        indexPlay = -1;
    }

    private void stopAnimation(TextView status, ImageView playIcon) {
        status.setText("点击播放");
        playIcon.setImageResource(AppResources.DrawableIds2.mdoc_play_know_3);
    }

    /**
     * Rebinds come often during playback, so an AnimationDrawable that is already running is left
     * alone and not restarted. Otherwise the animated drawable is set and started; the cast relies
     * on that resource being an AnimationDrawable.
     */
    private void startAnimation(TextView status, ImageView playIcon) {
        status.setText("正在播放");
        Drawable drawable = playIcon.getDrawable();
        AnimationDrawable animationDrawable = null;
        if (drawable != null && drawable instanceof AnimationDrawable)
            animationDrawable = (AnimationDrawable) drawable;
        if (animationDrawable != null && animationDrawable.isRunning())
            return;
        if (animationDrawable != null) animationDrawable.start();
        else {
            playIcon.setImageResource(AppResources.DrawableIds.mdoc_play_know_left);
            ((AnimationDrawable) playIcon.getDrawable()).start();
        }
    }

    @Override
    public void onViewClick(View view, int position, int second) {
        // The third argument is dropped; the action is chosen by the clicked view's id.
        this.onViewClick(position, view.getId());
    }

    @Override
    public void onItemViewClick(View view, int position) {
        // Sends the knowledge id and pageType, both as strings, to the detail activity.
        IntentHelper.startActivity(MDocKnowDetailActivity.class, new String[]{list.get(position).snsKnowledge.id, String.valueOf(pageType)});
    }

    protected void onViewClick(int position, int viewId) {
        DocKnowRes knowRes = list.get(position);
        DocKnowDateRes docKnowDateRes = knowRes.snsKnowledge;
        if (viewId == AppResources.Id.mag_voice_il) {
            // The current clip always stops first, so tapping the row that is already selected
            // only stops it and acts as a toggle.
            MediaPlayerManager.getInstance().stop();
            if (indexPlay == position) {
                indexPlay = -1;
                return;
            }
            if (indexPlay != -1 && isPlay) {
                MediaPlayerManager.getInstance().stop();
                indexPlay = -1;
            }
            // The same lazily created listener instance is registered again on every play.
            MediaPlayerManager.getInstance().setOnMediaListener(getMediaListener());
            double progress = docKnowDateRes.getProgress();
            Logger.logError("设置播放进度", progress + "");
            // indexPlay is set before play so that the STATE_PLAY callback can find this row.
            indexPlay = position;
            // A listen is counted only when the saved progress is zero, meaning a fresh start.
            // Both branches play the same URL, and the resume position is applied later through
            // seekTo in STATE_PLAY.
            if (progress == 0) {
                MediaPlayerManager.getInstance().play(docKnowDateRes.knowUrl, "");
                KnowledgeLikeRequest.getInstance().countRead(docKnowDateRes.id);
            } else {
                MediaPlayerManager.getInstance().play(docKnowDateRes.knowUrl, "");
            }

        } else if (viewId == AppResources.Id.msg_praise_tv) {
            // A user who is not logged in is sent to the login screen and no request is made.
            if (!application.isLogin()) {
                ToastUtils.showToast("请先登录");
                IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
                return;
            }

            // islikes is set by setitemLikes, so this check blocks a second like only after the
            // count has been written back. Nothing on this row changes until setitemLikes is
            // called.
            if (knowRes.islikes) {
                ToastUtils.showToast("你已经点过赞了");
                return;
            }
            KnowledgeLikeRequest.getInstance().likeKnowledge(docKnowDateRes.id);
        }
    }

    class KnowViewHolder extends BaseHolder {
        ImageView docHeadIcon;//头像
        TextView docName;//姓名
        TextView docTitle;//职称
        ImageView voiceProgressIcon;//播放进度
        TextView knowTitle;//标题
        TextView moduleName;//专业
        TextView likesText;//点赞
        TextView readText;//收听数目
        TextView playLength;//播放时长
        TextView playStatus;//播放状态
        ImageView playIcon;//播放按钮
        View voiceLayout;//语音LAYOUT
        View lineView;//line
        View spaceView;//底部间隔

        KnowViewHolder(View view) {
            super(view);
            voiceProgressIcon = (ImageView) view.findViewById(AppResources.Id.mdoc_know_voice_pro_iv);
            docHeadIcon = (ImageView) view.findViewById(AppResources.Id.doc_head_iv);
            docName = (TextView) view.findViewById(AppResources.Id.doc_name_tv);
            docTitle = (TextView) view.findViewById(AppResources.Id.doc_work_tv);
            moduleName = (TextView) view.findViewById(AppResources.Id.doc_tag_tv);

            knowTitle = (TextView) view.findViewById(AppResources.Id.msg_content_tv);
            playIcon = (ImageView) view.findViewById(AppResources.Id.voice_play_iv);
            playStatus = (TextView) view.findViewById(AppResources.Id.voice_play_msg_tv);
            playLength = (TextView) view.findViewById(AppResources.Id.voice_play_length_tv);
            likesText = (TextView) view.findViewById(AppResources.Id.msg_praise_tv);
            readText = (TextView) view.findViewById(AppResources.Id.msg_sees_tv);
            lineView = view.findViewById(AppResources.Id.line_view);
            // The ids bound to voiceLayout and likesText are the ones onViewClick compares
            // against, so changing them in the layout breaks click handling.
            voiceLayout = view.findViewById(AppResources.Id.mag_voice_il);
            spaceView = view.findViewById(AppResources.Id.space_view);
        }
    }

    private MediaPlayerListener mediaListener;

    /**
     * Creates one listener lazily and reuses it for the adapter's whole life.
     */
    private MDocKnowAdapter.MediaPlayerListener getMediaListener() {
        if (mediaListener == null) {
            mediaListener = new MDocKnowAdapter.MediaPlayerListener();
        }
        return mediaListener;
    }

    //播放状态监听
    public class MediaPlayerListener implements MediaPlayerManager.OnMediaListener {

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

        }

        @Override
        public void onInfo(MediaPlayer mediaPlayer, int i, int i1) {

        }

        @Override
        public void onPlayState(MediaPlayer mp, int state, String msg) {
            Logger.logError("播放", "state:" + state + " indexPlay:" + indexPlay);
            switch (state) {
                //播放
                case MediaPlayerManager.STATE_PLAY: {
                    // A callback that arrives after the selection was cleared does not touch any
                    // row.
                    if (indexPlay == -1) return;
                    isPlay = true;
                    DocKnowRes knowRes = list.get(indexPlay);
                    DocKnowDateRes docKnowDateRes = knowRes.snsKnowledge;
                    double progress = docKnowDateRes.getProgress();
                    // Resumes only when the player is still in its first second (integer seconds
                    // equal 0) and the row has saved progress.
                    if ((mp.getCurrentPosition() / 1000) == 0 && progress > 0)
                        MediaPlayerManager.getInstance().seekTo((int) progress);
                    notifyItemChanged(indexPlay);
                    break;
                }
                case MediaPlayerManager.STATE_PAUSE: {
                    // isPlay is cleared before the guard so that the flag is false even when no
                    // row is selected.
                    isPlay = false;
                    if (indexPlay == -1) return;
                    notifyItemChanged(indexPlay);
                    break;
                }
                case MediaPlayerManager.STATE_STOP: {
                    isPlay = false;
                    if (indexPlay == -1) return;
                    notifyItemChanged(indexPlay);
                    break;
                }
                //播放完成
                case MediaPlayerManager.STATE_COMPLETE: {
                    // Finishing resets the row's progress and bitmap, so the next tap starts from
                    // zero and counts a listen again. indexPlay is cleared only after
                    // notifyItemChanged so the refresh targets this row.
                    isPlay = false;
                    if (indexPlay == -1) return;
                    DocKnowRes knowRes = list.get(indexPlay);
                    DocKnowDateRes docKnowDateRes = knowRes.snsKnowledge;
                    docKnowDateRes.playProgress = 0;
                    docKnowDateRes.proBit = null;
                    notifyItemChanged(indexPlay);
                    indexPlay = -1;
                    break;
                }
                //进度获取
                case MediaPlayerManager.STATE_PROGRESS: {
                    if (indexPlay == -1) return;
                    DocKnowRes knowRes = list.get(indexPlay);
                    DocKnowDateRes docKnowDateRes = knowRes.snsKnowledge;
                    // Milliseconds are integer-divided to whole seconds before widening to double.
                    double durationDouble = mp.getDuration() / 1000;
                    double current = mp.getCurrentPosition() / 1000;
                    // Adding 0.005 rounds to the nearest percent. For example, 50 of 200 seconds
                    // gives (0.25 + 0.005) × 100 = 25.5, which truncates to 25, and 0.256 gives
                    // 26.
                    int currentPro = (int) (((current / durationDouble) + 0.005) * 100);
                    // Caps the result at 100 so the overlay never exceeds full.
                    if (currentPro > 100) currentPro = 100;
                    docKnowDateRes.playProgress = currentPro;
                    docKnowDateRes.proBit = onPayProgress(currentPro);
                    notifyItemChanged(indexPlay);
                    break;
                }

            }
        }

        @Override
        public void onError(MediaPlayer mediaPlayer, int i, int i1) {
            // An error clears isPlay but keeps indexPlay, then refreshes every row so the
            // animation stops.
            isPlay = false;
            notifyDataSetChanged();
        }
    }
}
