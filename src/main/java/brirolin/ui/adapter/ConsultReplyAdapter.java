/*
 * Binds consultation replies to chat rows, each inflated from one layout holding a left bubble, a
 * right bubble and a centred system prompt; ViewHolder shows one and its getters return that
 * side's views. createItemView picks the side from the sender and privacy mode, shows the one
 * content block that fits the message type, and reflects sendType as idle, sending or failed.
 * Outgoing messages from createMessage are matched later by sendId. Voice playback state is shared
 * between the player callback and the click listener, and setPatient must run before patient-sent
 * rows are bound, since their name and avatar come from it.
 */
package brirolin.ui.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.library.baseui.util.media.MediaPlayerManager;
import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.date.DateUtil;
import com.list.library.adapter.basic.BaseListAdapter;

import brirolin.R;
import brirolin.net.res.details.ConsultMessage;
import brirolin.net.res.details.ConsultReplyRes;
import brirolin.net.res.other.ChatExamine;

import modulebase.image.ImageLoader;
import modulebase.ui.activity.BaseApplication;
import modulebase.ui.event.DeptEvent;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.data.chat.ChatArticleBean;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.pat.UserPat;

import org.greenrobot.eventbus.EventBus;

public class ConsultReplyAdapter extends BaseListAdapter<ConsultReplyRes> {

    /**
     * Receives resend and image-open requests; it may be null, and the click handler checks for
     * that before each call.
     */
    private OnItemActionListener itemActionListener;
    /**
     * Serves as the Context for image loading and the clipboard, and resolves target screens by
     * name through classFor before each navigation.
     */
    private BaseApplication activity;
    /**
     * Supplies the name, avatar and gender shown on rows where the sender is the patient;
     * getReplyInfo dereferences it without a null check.
     */
    private UserPat patient;
    /**
     * When set, pictures load only a privacy placeholder, picture clicks are ignored, and the
     * patient is never treated as the sender of a row.
     */
    private boolean privacyMode;

    /**
     * Row index of the voice message being played. -1 means nothing has been started or playback
     * ended; -2 is set by player event STATE_PAUSE, and a later click on lastPlayingPosition then
     * resumes instead of restarting.
     */
    private int playingPosition = -1;
    /**
     * Set and cleared only by PlayerCallback; a voice row animates only while this is true and
     * playingPosition equals its row index.
     */
    private boolean playing;
    /**
     * Records the row that was playing when it was tapped again. The starting value -3 matches no
     * row, so nothing can be resumed before such a tap.
     */
    private int lastPlayingPosition = -3;

    public void setPatient(UserPat patient) {
        this.patient = patient;
    }

    public void setPrivacyMode(boolean privacyMode) {
        this.privacyMode = privacyMode;
    }

    /**
     * Inserts at location and redraws the list. location must lie between 0 and the current size,
     * or addAll throws; a null list changes nothing and skips the redraw.
     */
    public void addMessages(int location, List<ConsultReplyRes> consultMessages) {
        if (null == consultMessages) {
            return;
        }
        items.addAll(location, consultMessages);
        notifyDataSetChanged();
    }

    /**
     * Builds a patient-sent message for immediate local display. TEXT and ARTICLE keep the payload
     * in replyContent, PIC and AUDIO in localityPath, and AUDIO also stores its duration as a
     * string. Any other type gets only the common fields. sendType 1 makes the row show the
     * spinner, and sendId, the current time in milliseconds as text, is the key the send-status
     * methods search for.
     */
    public ConsultMessage createMessage(String msgType, String msg, int msgDuration) {
        ConsultMessage message = new ConsultMessage();

        if ("TEXT".equals(msgType)) {
            message.replyContent = msg;
        }
        if ("ARTICLE".equals(msgType)) {
            message.replyContent = msg;
        }
        if ("PIC".equals(msgType)) {
            message.localityPath = msg;
        }

        if ("AUDIO".equals(msgType)) {
            message.localityPath = msg;
            message.duration = String.valueOf(msgDuration);
        }
        message.replyContentType = msgType;
        message.replierType = "PAT";
        message.msgLevel = "USER";

        message.replyTime = new Date();
        message.sendType = 1;
        message.sendId = String.valueOf(System.currentTimeMillis());
        return message;
    }

    /**
     * Registers a callback on the shared MediaPlayerManager instance, so player events change this
     * adapter's playing fields and redraw its rows.
     */
    public ConsultReplyAdapter(BaseApplication activity) {
        this.activity = activity;
        MediaPlayerManager.getInstance().setOnMediaListener(new PlayerCallback());
    }

    /**
     * Sets the status on every item whose sendId equals clientStr, not just the newest one, then
     * redraws. clientStr must be non-null because equals is called on it; an empty list returns
     * without a redraw.
     */
    public void updateSendType(String clientStr, int type) {
        if (items.size() == 0) {
            return;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            ConsultMessage msg = items.get(i).consultMessage;
            if (clientStr.equals(msg.sendId)) {
                msg.sendType = type;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike updateSendType, only the newest matching message changes. sendType 2 makes the row
     * show the tappable fail label. With no match, nothing is redrawn.
     */
    public void markSendFailed(String clientStr) {
        ConsultMessage message = findMessage(clientStr);
        if (message == null) {
            return;
        }

        message.is7NError = true;
        message.sendType = 2;
        notifyDataSetChanged();
    }

    /**
     * Scans from the end, so when two messages share a sendId the later one in the list is
     * returned; null means no match.
     */
    public ConsultMessage findMessage(String clientStr) {
        for (int i = items.size() - 1; i >= 0; i--) {
            ConsultMessage msg = items.get(i).consultMessage;
            if (clientStr.equals(msg.sendId)) {
                return msg;
            }
        }
        return null;
    }

    /**
     * Translates player events into the playing fields and redraws, so every visible voice row
     * switches between animated and idle icons.
     */
    class PlayerCallback implements MediaPlayerManager.OnMediaListener {

        @Override
        public void onPlayState(MediaPlayer player, int event, String text) {
            switch (event) {
                case MediaPlayerManager.STATE_PLAY:
                    playing = true;
                    notifyDataSetChanged();
                    break;
                // -2 marks a paused clip, letting the click handler resume it instead of starting
                // over when the same row is tapped.
                case MediaPlayerManager.STATE_PAUSE:
                    playing = false;
                    playingPosition = -2;
                    notifyDataSetChanged();
                    break;
                // -1 matches no row, so after a clip finishes the next tap on any row starts fresh
                // playback.
                case MediaPlayerManager.STATE_COMPLETE:
                    playing = false;
                    playingPosition = -1;
                    notifyDataSetChanged();
                    break;
                // Unlike pause and completion, stop leaves playingPosition unchanged.
                case MediaPlayerManager.STATE_STOP:
                    playing = false;
                    notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer player, int percent) {

        }

        /**
         * Only the playing flag is cleared; playingPosition keeps its value.
         */
        @Override
        public void onError(MediaPlayer player, int oldState, int newState) {
            playing = false;
            notifyDataSetChanged();
        }


        @Override
        public void onInfo(MediaPlayer player, int position, int total) {
        }
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // Both sides' views are looked up once per new row and cached in the tag, so a recycled
        // row reuses the same holder.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_consult, null);
            holder.itemViews[0] = view.findViewById(R.id.item_chat_msg_left_il);
            holder.timeViews[0] = view.findViewById(R.id.item_left_send_time_tv);
            holder.avatarViews[0] = view.findViewById(R.id.item_left_hend_iv);
            holder.nameViews[0] = view.findViewById(R.id.item_left_name_tv);
            holder.msgViews[0] = view.findViewById(R.id.item_left_msg_tv);
            holder.articleLayouts[0] = view.findViewById(R.id.item_left_article_ll);
            holder.articleViews[0] = view.findViewById(R.id.item_left_article_tv);
            holder.msgImageViews[0] = view.findViewById(R.id.item_left_msg_iv);
            holder.voiceLayouts[0] = view.findViewById(R.id.item_left_voice_rl);
            holder.voiceLengthViews[0] = view.findViewById(R.id.item_left_voice_length_tv);
            holder.voiceIcons[0] = view.findViewById(R.id.item_left_voice_tv);

            holder.examineLayout = view.findViewById(R.id.examine_ll);
            holder.examineMsgView = view.findViewById(R.id.item_examine_msg_left_tv);
            holder.examineDetailsView = view.findViewById(R.id.item_examine_details_left_tv);
            holder.examineTitleView = view.findViewById(R.id.item_examine_title_text_left_tv);

            holder.cardLayout = view.findViewById(R.id.item_card_left_rl);
            holder.cardTitleTextView = view.findViewById(R.id.item_card_title_text_left_tv);
            holder.cardTitleView = view.findViewById(R.id.item_card_title_left_tv);
            holder.cardMsgView = view.findViewById(R.id.item_card_msg_left_tv);
            holder.cardDetailsView = view.findViewById(R.id.item_card_details_left_tv);

            holder.reviewLayout = view.findViewById(R.id.item_review_left_ll);
            holder.reviewTitleView = view.findViewById(R.id.item_review_title_text_left_tv);
            holder.reviewMsgView = view.findViewById(R.id.item_review_msg_left_tv);
            holder.reviewDetailsView = view.findViewById(R.id.item_review_details_left_tv);

            holder.itemViews[1] = view.findViewById(R.id.item_chat_msg_right_il);
            holder.progressLayout = view.findViewById(R.id.item_right_progress_rl);
            holder.sendFailView = view.findViewById(R.id.item_right_send_fail_tv);
            holder.sendProgress = view.findViewById(R.id.item_send_pb);
            holder.timeViews[1] = view.findViewById(R.id.item_right_send_time_tv);
            holder.avatarViews[1] = view.findViewById(R.id.item_right_hend_iv);
            holder.nameViews[1] = view.findViewById(R.id.item_right_name_tv);
            holder.msgViews[1] = view.findViewById(R.id.item_right_msg_tv);
            holder.articleLayouts[1] = view.findViewById(R.id.item_right_article_ll);
            holder.articleViews[1] = view.findViewById(R.id.item_right_article_tv);
            holder.msgImageViews[1] = view.findViewById(R.id.item_right_msg_iv);
            holder.voiceLayouts[1] = view.findViewById(R.id.item_right_voice_rl);
            holder.voiceLengthViews[1] = view.findViewById(R.id.item_right_voice_length_tv);
            holder.voiceIcons[1] = view.findViewById(R.id.item_right_voice_tv);

            holder.itemViews[2] = view.findViewById(R.id.item_chat_msg_head_il);
            holder.promptView = view.findViewById(R.id.msg_prompt_tv);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // clientStr is overwritten with the current row index on every bind.
        ConsultReplyRes replyRes = items.get(position);
        replyRes.consultMessage.clientStr = String.valueOf(position);

        boolean hasUserPat = replyRes.userPat != null;
        boolean isSelf = replyRes.getMsgSenderType(patient);
        int type;
        // SYS messages always use the centred prompt. Otherwise, outside privacy mode, a row goes
        // right when the patient sent it or when it carries a userPat, and left only when neither
        // holds.
        if (replyRes.consultMessage.getMsgType().equals("SYS")) {
            type = ViewHolder.SYSTEM_TYPE;
        } else {
            if (!privacyMode) {
                if (isSelf) {
                    type = ViewHolder.SELF_TYPE;
                } else {
                    if (hasUserPat) {
                        type = ViewHolder.SELF_TYPE;
                    } else {
                        type = ViewHolder.OTHER_TYPE;
                    }
                }
            } else {
                // In privacy mode, messages are never treated as the patient's own. Only rows with
                // userPat go right, and isSelf stays false for the name, avatar and voice icon
                // below.
                isSelf = false;
                if (isSelf) {
                    type = ViewHolder.SELF_TYPE;
                } else {
                    if (hasUserPat) {
                        type = ViewHolder.SELF_TYPE;
                    } else {
                        type = ViewHolder.OTHER_TYPE;
                    }
                }
            }
        }
        // Must come before any holder getter below, because the getters index their arrays by the
        // side chosen here.
        holder.setSenderType(type);
        ConsultMessage consultMessage = replyRes.consultMessage;
        // Only USER-level messages set name, avatar and time; other levels skip this block and
        // leave those views as last bound.
        if (consultMessage.msgLevel.equals("USER")) {
            // getReplyInfo returns Object, so the casts depend on which branch ran: a Spanned
            // name, a String avatar URL and an int placeholder resource.
            holder.getNameView().setText((Spanned) getReplyInfo(replyRes, isSelf, 1));
            ImageLoader.loadWithPlaceholder(activity, (String) getReplyInfo(replyRes, isSelf, 2),
                    (int) getReplyInfo(replyRes, isSelf, 3),
                    holder.getAvatarView());

            holder.getAvatarView().setOnClickListener(new ItemClickListener(position));

            holder.getTimeView().setText(DateUtil.formatDate(consultMessage.replyTime));
            //首条
            if (position == 0) {
                holder.getTimeView().setVisibility(View.VISIBLE);
            }
            // The time label is hidden when this message is less than five minutes after the
            // previous row. Example: previous at 10:00:00 and this one at 10:04:59 give 299000 ms,
            // below 300000, so GONE; at 10:05:00 the label shows. A negative gap also hides it.
            if (position > 0) {
                //和上一条比较
                Date beforeDate = items.get(position - 1).consultMessage.getReplyTime();
                long value = consultMessage.getReplyTime().getTime() - beforeDate.getTime();
                holder.getTimeView().setVisibility(value < 1000 * 60 * 5 ? View.GONE : View.VISIBLE);
            }
        }
        String msgType = consultMessage.getMsgType();
        String visualProperty = consultMessage.replyContent;
        if ("SYS".equals(msgType)) {
            // An empty prompt shows a fixed error text instead of a blank line.
            if (TextUtils.isEmpty(visualProperty)) {
                holder.promptView.setText("系统消息错误");
            } else {
                boolean isSy = visualProperty.contains("[");
                boolean isSe = visualProperty.contains("]");
                // Splits on the first [ and first ] and colours the parts white, blue and white,
                // so "A[B]C" gives "A", "B" and "C". The first ] must follow the first [,
                // otherwise the middle substring call throws.
                if (isSy && isSe) {
                    String settingBefore = visualProperty.substring(0, visualProperty.indexOf("["));
                    // The leading part gets a <br> tag inserted before each 原因.
                    if (settingBefore.contains("原因")) {
                        settingBefore = settingBefore.replace("原因", "<br>原因");
                    }
                    String settingStr = visualProperty.substring(visualProperty.indexOf("[") + 1, visualProperty.indexOf("]"));
                    String settingAfter = visualProperty.substring(visualProperty.indexOf("]") + 1, visualProperty.length());
                    String[] settings = new String[]{settingBefore, settingStr, settingAfter};

                    String color = "#ffffff";
                    String color2 = "#0083ff";
                    String color3 = "#ffffff";
                    String[] colorStr = new String[]{color, color2, color3};
                    Spanned spanned = ((MoneyFormat.getColorSpanned(colorStr, settings)));
                    holder.promptView.setText(spanned);
                } else {
                    holder.promptView.setText(visualProperty);
                }
            }
        }

        //显示文本
        if ("TEXT".equals(msgType)) {
            TextView textView = holder.getMsgView();
            textView.setText(visualProperty);
            // Long press copies this text to the clipboard in onLongClick.
            textView.setOnLongClickListener(new ItemClickListener(position));
            textView.setVisibility(View.VISIBLE);
            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getMsgImageView().setVisibility(View.GONE);
            holder.getArticleLayout().setVisibility(View.GONE);
            holder.examineLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.reviewLayout.setVisibility(View.GONE);
        }

        //自定义文章
        if ("ARTICLE".equals(msgType)) {
            ChatArticleBean article = consultMessage.getArticle();
            Spanned text = ChatArticleBean.getArticle(article.title, article.author);
            TextView articleView = holder.getArticleView();
            articleView.setText(text);
            articleView.setOnClickListener(new ItemClickListener(position));
            articleView.setOnLongClickListener(new ItemClickListener(position));
            holder.getArticleLayout().setVisibility(View.VISIBLE);
            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getMsgImageView().setVisibility(View.GONE);
            holder.getMsgView().setVisibility(View.GONE);
            holder.examineLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.reviewLayout.setVisibility(View.GONE);
        }

        //展示图片
        if ("PIC".equals(msgType)) {
            final ImageView view1 = holder.getMsgImageView();
            //优先使用本地的图片
            String url = (!TextUtils.isEmpty(consultMessage.localityPath)) ? consultMessage.localityPath : visualProperty;
            // In privacy mode the empty URL leaves only the privacy placeholder in view.
            url = privacyMode ? "" : url;
            int resId = privacyMode ? R.mipmap.default_privacy : R.mipmap.default_image;
            ImageLoader.loadWithPlaceholder(activity, url, resId, view1);
            view1.setOnClickListener(new ItemClickListener(position));
            view1.setVisibility(View.VISIBLE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getMsgView().setVisibility(View.GONE);
            holder.getArticleLayout().setVisibility(View.GONE);
            holder.examineLayout.setVisibility(View.GONE);
            holder.reviewLayout.setVisibility(View.GONE);
        }

        //语音
        if ("AUDIO".equals(msgType)) {
            ImageView voiceIcon = holder.getVoiceIcon();
            RelativeLayout voiceLayout = holder.getVoiceLayout();
            // A tap here runs the play, stop or resume decision in ItemClickListener.
            voiceLayout.setOnClickListener(new ItemClickListener(position, voiceIcon));
            voiceLayout.setVisibility(View.VISIBLE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.getVoiceLengthView().setText(consultMessage.getDuration());
            holder.getMsgView().setVisibility(View.GONE);
            holder.getMsgImageView().setVisibility(View.GONE);
            holder.getArticleLayout().setVisibility(View.GONE);
            holder.examineLayout.setVisibility(View.GONE);
            holder.reviewLayout.setVisibility(View.GONE);

            // Only the row at playingPosition animates, and only while the player reports playing;
            // every other voice row falls back to the idle frame.
            if (playing && playingPosition == position) {
                // The icon direction is the opposite of isSelf: the patient's own bubble gets
                // the right-side icon set.
                startVoiceAnimation(!isSelf, voiceIcon);
            } else {
                setVoiceIdle(!isSelf, voiceIcon);
            }
        }

        if ("INSPECT".equals(msgType) || "CHECK".equals(msgType)) {
            // The same card serves both INSPECT and CHECK; the wording comes from ex.getType() and
            // the tap target from ex's id and type.
            ChatExamine ex = consultMessage.getExamine();
            holder.examineTitleView.setText("您为患者开了：" + ex.getType());
            holder.examineMsgView.setText("初步诊断：" + ex.diagnosis);
            holder.examineDetailsView.setText("点击查看" + ex.getType() + "详情");
            holder.examineLayout.setVisibility(View.VISIBLE);
            holder.examineLayout.setOnClickListener(new ItemClickListener(position));
            holder.getMsgView().setVisibility(View.GONE);
            holder.getMsgImageView().setVisibility(View.GONE);
            holder.getArticleLayout().setVisibility(View.GONE);
            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.reviewLayout.setVisibility(View.GONE);
        }

        if ("NURSE".equals(msgType)) {
            holder.getArticleLayout().setVisibility(View.GONE);
            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getMsgImageView().setVisibility(View.GONE);
            holder.getMsgView().setVisibility(View.GONE);
            holder.examineLayout.setVisibility(View.GONE);
            holder.reviewLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.VISIBLE);
            holder.cardDetailsView.setOnClickListener(new ItemClickListener(position));
            // getNurseData() runs before the service fields are read, and its return value is
            // discarded.
            consultMessage.getNurseData();
            holder.cardTitleTextView.setText(consultMessage.serviceTitle);
            holder.cardTitleView.setText(consultMessage.serviceName);
            holder.cardMsgView.setText(consultMessage.serviceMsg);
        }

        if ("RECIPE".equals(msgType)) {
            holder.getArticleLayout().setVisibility(View.GONE);
            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getMsgImageView().setVisibility(View.GONE);
            holder.getMsgView().setVisibility(View.GONE);
            holder.examineLayout.setVisibility(View.GONE);
            holder.cardLayout.setVisibility(View.GONE);
            holder.reviewLayout.setVisibility(View.VISIBLE);
            holder.reviewLayout.setOnClickListener(new ItemClickListener(position));
            // getContinuedData() runs before recipeDiagnosis is read; only the message line of
            // this card is set here.
            consultMessage.getContinuedData();
            holder.reviewMsgView.setText("初步诊断：" + consultMessage.recipeDiagnosis);
        }

        //发送状态显示
        if (consultMessage.sendType == 0) {
            holder.progressLayout.setVisibility(View.INVISIBLE);
        }
        if (consultMessage.sendType == 1) {
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.sendProgress.setVisibility(View.VISIBLE);
            holder.sendFailView.setVisibility(View.GONE);
        }
        if (consultMessage.sendType == 2) {
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.sendProgress.setVisibility(View.GONE);
            holder.sendFailView.setVisibility(View.VISIBLE);
            holder.sendFailView.setOnClickListener(new ItemClickListener(position));
        }
        return view;
    }

    /**
     * Returns one piece of sender info chosen by type: 1 a name, 2 an avatar URL, 3 a placeholder
     * resource. Patient-sent rows read the stored patient, other rows read the reply itself; any
     * other type returns null.
     */
    private Object getReplyInfo(ConsultReplyRes replyRes, boolean isSELF, int type) {
        Object res = null;
        switch (type) {
            case 1:
                res = isSELF ? formatHtml(patient.patName, "", "") : replyRes.getReplyName();
                break;
            case 2:
                res = isSELF ? patient.patAvatar : replyRes.getReplyHead();
                break;
            case 3:
                res = isSELF ? GenderUtils.genderToPatientCode(patient.patGender) : replyRes.getIcon();
                break;
        }
        return res;
    }

    /**
     * Shows the static last frame of the left or right icon set.
     */
    private void setVoiceIdle(boolean left, ImageView view) {
        view.setImageResource(left ? R.mipmap.play_voice_left_3 : R.mipmap.play_voice_right_3);
    }

    /**
     * The chosen drawable must be an AnimationDrawable for the cast; the animation restarts from
     * its first frame on every bind of the playing row.
     */
    private void startVoiceAnimation(boolean left, ImageView view) {
        view.setImageResource(left ? R.drawable.play_voice_left : R.drawable.play_voice_right);
        AnimationDrawable drawable = (AnimationDrawable) view.getDrawable();
        drawable.start();
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.itemActionListener = listener;
    }

    /**
     * onResend gets the message after it has been switched back to sending; onImagesClick gets a
     * one-element list holding the picture's remote address.
     */
    public interface OnItemActionListener {
        void onResend(ConsultMessage consultMessage);

        void onImagesClick(ArrayList<String> urls);
    }

    /**
     * One listener serves several views in a row and branches on the clicked view's id. It holds
     * the row index from bind time and reads the item at click time.
     */
    class ItemClickListener implements View.OnClickListener, View.OnLongClickListener {
        private int position;
        private ImageView voiceIcon;

        public ItemClickListener(int position) {
            this.position = position;
        }

        public ItemClickListener(int position, ImageView voiceIcon) {
            this.position = position;
            this.voiceIcon = voiceIcon;
        }

        @Override
        public void onClick(View view) {
            ConsultReplyRes replyRes = items.get(position);
            ConsultMessage msg = replyRes.consultMessage;
            int id = view.getId();
            // The row turns back to sending and is redrawn before the listener is consulted, so
            // with no listener it still shows the spinner.
            if (id == R.id.item_right_send_fail_tv) {
                msg.sendType = 1;
                notifyDataSetChanged();
                if (itemActionListener == null) {
                    return;
                } else {
                    itemActionListener.onResend(msg);
                }
            }

            // Opens the article screen only when the message really is of type ARTICLE, passing
            // its article id.
            if (id == R.id.item_left_article_tv || id == R.id.item_right_article_tv) {
                if ("ARTICLE".equals(msg.replyContentType)) {
                    ChatArticleBean article = msg.getArticle();
                    IntentHelper.startActivity(activity.classFor("MDocArtDetailActivity"), article.articleId);
                }
            }

            if (id == R.id.item_left_msg_iv || id == R.id.item_right_msg_iv) {
                if (privacyMode) {
                    return;
                }

                // The viewer always gets replyContent, the remote address, even when the bubble
                // shows a local file.
                ArrayList<String> urls = new ArrayList<>();
                urls.add(msg.replyContent);
                if (itemActionListener == null) {
                    return;
                }
                itemActionListener.onImagesClick(urls);
            }

            // Tapping the playing row stops it and remembers it. With a clip paused (-2), tapping
            // the remembered row resumes it and tapping any other row plays that one. Otherwise
            // the tapped row starts playing. Example: row 3 plays and is tapped, so last becomes
            // 3; if a pause event then sets -2, tapping row 3 resumes and tapping row 5 plays row
            // 5.
            if (id == R.id.item_right_voice_rl || id == R.id.item_left_voice_rl) {
                boolean replaying = playingPosition == position;

                //同一条语音
                if (replaying) {
                    MediaPlayerManager.getInstance().stop();
                    lastPlayingPosition = position;
                } else {
                    if (playingPosition == -2) {
                        if (lastPlayingPosition == position) {
                            //同一条语音
                            MediaPlayerManager.getInstance().resume();
                            playingPosition = position;
                        } else {
                            //不同语音，播放新的语音
                            playingPosition = position;
                            // Both the remote address and the local path go to the player.
                            MediaPlayerManager.getInstance().play(msg.replyContent, msg.localityPath);
                        }
                    } else {
                        playingPosition = position;
                        MediaPlayerManager.getInstance().play(msg.replyContent, msg.localityPath);
                    }
                }
            }

            // Only the left avatar opens a profile, and only when the reply carries doctor data.
            if (id == R.id.item_left_hend_iv) {
                DocRes docVo = replyRes.userDocVo;
                if (docVo == null) {
                    return;
                }
                IntentHelper.startActivity(activity.classFor("MDocCardActivity"), docVo.id);
                return;
            }
            if (id == R.id.examine_ll) {
                ChatExamine chatExamine = msg.getExamine();
                IntentHelper.startActivity(activity.classFor("ExamineDetailsActivity"), chatExamine.id, chatExamine.type);

            }
            // userDocVo is dereferenced without a check, so this card needs doctor data. The
            // sticky event is posted before the screen starts, so the next screens can read the
            // doctor's id, title and name even though they subscribe later.
            if (id == R.id.item_card_details_left_tv) {
                DeptEvent deptEvent = new DeptEvent();
                deptEvent.addClassNames("ReservationServiceActivity");
                deptEvent.name = replyRes.userDocVo.id;
                deptEvent.extra = replyRes.userDocVo.docTitle;
                deptEvent.title = replyRes.userDocVo.docName;
                deptEvent.code = 1;
                EventBus.getDefault().postSticky(deptEvent);
                IntentHelper.startActivity(activity.classFor("ServiceIntroductionActivity"), msg.serviceId);
            }
            if (id == R.id.item_review_left_ll) {
                // Opens the prescription detail for the order id stored on this row's message.
                IntentHelper.startActivity(activity.classFor("MePreDetailsActivity"), ((ConsultReplyRes) getItem(position)).consultMessage.recipeOrderId);
            }
        }


        @Override
        public boolean onLongClick(View view) {
            int id = view.getId();
            if (id == R.id.item_left_msg_tv || id == R.id.item_right_msg_tv) {
                String content = items.get(position).consultMessage.replyContent.trim();
                if (TextUtils.isEmpty(content)) {
                    return false;
                }
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(content);
                ToastUtils.showToast("已经复制到剪贴板");
            }
            return false;
        }
    }

    /**
     * Null role or time become empty and are then left out, so formatHtml(name, "", "") yields
     * only the dark name. A non-empty role follows after two non-breaking spaces; a time follows
     * after a "|" divider, both in smaller grey text.
     */
    private Spanned formatHtml(String patient, String role, String time) {
        role = role == null ? "" : role;
        time = time == null ? "" : time;
        StringBuilder contentHtml = new StringBuilder();
        contentHtml.append("<html><body>");
        contentHtml.append("<font color=#333333>" + patient + "</font>");
        if (!TextUtils.isEmpty(role)) {
            contentHtml.append("<small><font color=#666666>&nbsp;&nbsp;" + role + "</font></small>");
        }
        if (!TextUtils.isEmpty(time)) {
            contentHtml.append("<small><font color=#666666>&nbsp;&nbsp;|&nbsp;&nbsp;" + time + "</font></small>");
        }
        contentHtml.append("</body></html>");
        return Html.fromHtml(contentHtml.toString());
    }

    /**
     * Holds both bubbles' views in two-slot arrays, index 0 left and 1 right; itemViews has a
     * third slot for the system prompt.
     */
    public class ViewHolder {

        public View itemViews[] = new View[3];
        public TextView nameViews[] = new TextView[2];
        public TextView timeViews[] = new TextView[2];
        public TextView msgViews[] = new TextView[2];
        public LinearLayout articleLayouts[] = new LinearLayout[2];
        public TextView articleViews[] = new TextView[2];
        public RelativeLayout voiceLayouts[] = new RelativeLayout[2];
        public ImageView voiceIcons[] = new ImageView[2];
        public TextView voiceLengthViews[] = new TextView[2];
        public ImageView avatarViews[] = new ImageView[2];
        public ImageView msgImageViews[] = new ImageView[2];

        TextView reviewTitleView, reviewMsgView, reviewDetailsView;
        LinearLayout reviewLayout;

        public TextView examineMsgView, examineDetailsView, examineTitleView;
        public LinearLayout examineLayout;

        public TextView cardTitleTextView, cardTitleView, cardMsgView, cardDetailsView;
        public RelativeLayout cardLayout;
        public RelativeLayout progressLayout;
        public TextView sendFailView;
        public ProgressBar sendProgress;
        public TextView promptView;

        public static final int SELF_TYPE = 1;
        public static final int OTHER_TYPE = 2;
        public static final int SYSTEM_TYPE = 3;

        /**
         * Index for the getters: 1 for SELF_TYPE, 0 for OTHER_TYPE, 2 for SYSTEM_TYPE.
         */
        private int currentType;

        /**
         * Shows exactly one of the three containers. An unknown value changes nothing and keeps
         * the previous side.
         */
        public void setSenderType(int senderType) {
            switch (senderType) {
                case SELF_TYPE:
                    currentType = 1;
                    itemViews[0].setVisibility(View.GONE);
                    itemViews[1].setVisibility(View.VISIBLE);
                    itemViews[2].setVisibility(View.GONE);
                    break;
                case OTHER_TYPE:
                    currentType = 0;
                    itemViews[0].setVisibility(View.VISIBLE);
                    itemViews[1].setVisibility(View.GONE);
                    itemViews[2].setVisibility(View.GONE);
                    break;
                case SYSTEM_TYPE:
                    currentType = 2;
                    itemViews[0].setVisibility(View.GONE);
                    itemViews[1].setVisibility(View.GONE);
                    itemViews[2].setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * After SYSTEM_TYPE, currentType is 2, so these getters must not be called: the two-slot
         * arrays have no index 2.
         */
        public TextView getTimeView() {
            return timeViews[currentType];
        }

        public TextView getNameView() {
            return nameViews[currentType];
        }

        public TextView getMsgView() {
            return msgViews[currentType];
        }

        public TextView getArticleView() {
            return articleViews[currentType];
        }

        public View getArticleLayout() {
            return articleLayouts[currentType];
        }

        public ImageView getVoiceIcon() {
            return voiceIcons[currentType];
        }

        public RelativeLayout getVoiceLayout() {
            return voiceLayouts[currentType];
        }

        public TextView getVoiceLengthView() {
            return voiceLengthViews[currentType];
        }

        public ImageView getAvatarView() {
            return avatarViews[currentType];
        }

        public ImageView getMsgImageView() {
            return msgImageViews[currentType];
        }
    }
}
