/*
 * Binds a list of FollowMessage chat records to recycled row views, where each row has a left
 * bubble, a right bubble and a centred prompt, and shows one of them per message. createItemView
 * picks the bubble from the sender, then shows the sub-layout that matches the message type and
 * the send-state indicator. Clicks come back through dispatchPartClick, which previews images,
 * plays audio, resends or opens detail screens. ChatActivity adds messages, builds outgoing ones
 * with createMessage and reports send results through updateSendState or markSendFailed, which
 * change items in place and refresh the list. Audio state is shared between playAudio, the player
 * listener and row binding through isPlayingVoice and playingPosition.
 */
package dranodor.ui.adapter.chat;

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

import com.library.baseui.util.date.DateUtil;
import com.library.baseui.util.media.MediaPlayerManager;
import com.library.baseui.util.number.NumberParser;
import com.list.library.adapter.basic.BaseListAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import modulebase.image.ImageLoader;
import modulebase.common.photo.PhotoManager;
import modulebase.util.AppInfo;
import modulebase.util.IntentHelper;
import modulebase.util.TextViewUtils;
import modulebase.util.ToastUtils;
import modulebase.data.chat.ChatArticleBean;
import modulebase.data.chat.ChatConsultBean;
import modulebase.ui.activity.BaseApplication;

import dranodor.R;
import dranodor.net.res.chat.FollowMessage;
import dranodor.ui.activity.article.MDocArtDetailActivity;
import dranodor.ui.activity.card.MDocCardActivity;
import dranodor.ui.activity.chat.ChatActivity;

public class ChatMessageAdapter extends BaseListAdapter<FollowMessage> {
    /**
     * Caches the views of one inflated row. Most views come in pairs indexed by side, 0 for left
     * and 1 for right, so the getters return the view of whichever bubble setSide chose.
     */
    public class ViewHolder {
        private int side;//0:左边，1：右边
        public View bubbles[] = new View[3];//左边气泡，右边气泡，中间文字提示
        public TextView[] sendTimeViews = new TextView[2];
        public TextView[] msgTextViews = new TextView[2];
        public LinearLayout[] msgLayouts = new LinearLayout[2];//初始化数组，大小为 2
        public RelativeLayout[] voiceLayouts = new RelativeLayout[2];
        public ImageView[] voiceIcons = new ImageView[2];//语音图标
        /**
         * The send-state views are single, not paired, and are looked up among the right-side
         * views; createItemView shows or hides them whatever the side.
         */
        public ProgressBar sendProgress;
        public TextView[] voiceLengthViews = new TextView[2];
        public ImageView[] headAvatars = new ImageView[2];
        public ImageView[] msgImages = new ImageView[2];
        //咨询会话
        public RelativeLayout[] cardLayouts = new RelativeLayout[2];
        public TextView[] cardTitles = new TextView[2];
        public TextView[] cardPrices = new TextView[2];
        public TextView[] cardMsgs = new TextView[2];
        public TextView[] cardDetails = new TextView[2];
        //处方单
        LinearLayout reviewLayout;
        TextView reviewTitle, reviewMsg, reviewDetails;
        //提示信息
        public TextView promptText;  //提示消息
        public RelativeLayout sendProgressLayout;
        public TextView sendFailText;

        /**
         * Shows exactly one of the three bubbles and hides the other two. Case 2 stores side 1, so
         * for a centred prompt the paired getters still return right-side views instead of
         * indexing past the two-element arrays. Any other value changes neither side nor
         * visibility.
         */
        public void setSide(int side) {
            switch (side){
                case 0:
                    this.side = 0;
                    bubbles[0].setVisibility(View.VISIBLE);
                    bubbles[1].setVisibility(View.GONE);
                    bubbles[2].setVisibility(View.GONE);
                    break;
                case 1:
                    this.side = 1;
                    bubbles[1].setVisibility(View.VISIBLE);
                    bubbles[0].setVisibility(View.GONE);
                    bubbles[2].setVisibility(View.GONE);
                    break;
                case 2:
                    this.side = 1;
                    bubbles[2].setVisibility(View.VISIBLE);
                    bubbles[0].setVisibility(View.GONE);
                    bubbles[1].setVisibility(View.GONE);
                    break;
            }
        }

        public int getSide() {
            return this.side;
        }

        /**
         * Each paired getter indexes its array by side, so it must be called after setSide has run
         * for the current message.
         */
        public TextView getSendTime() {
            return sendTimeViews[side];
        }

        public View getMsgLayout() {
            return msgLayouts[side];
        }

        public TextView getMsgText() {
            return msgTextViews[side];
        }

        public ImageView getVoiceIcon() {
            return voiceIcons[side];
        }

        public RelativeLayout getVoiceLayout() {
            return voiceLayouts[side];
        }

        public TextView getVoiceLength() {
            return voiceLengthViews[side];
        }

        public ImageView getHeadAvatar() {
            return headAvatars[side];
        }

        public ImageView getMsgImage() {
            return msgImages[side];
        }

        public RelativeLayout getCardLayout() {
            return cardLayouts[side];
        }

        public TextView getCardTitle() {
            return cardTitles[side];
        }

        public TextView getCardPrice() {
            return cardPrices[side];
        }

        public TextView getCardMsg() {
            return cardMsgs[side];
        }

        public TextView getCardDetails() {
            return cardDetails[side];
        }
    }

    /**
     * Avatar URLs and placeholder resources for the two sides: self is drawn on the right and
     * other on the left. doctorId is passed on when the left avatar is tapped.
     */
    private String selfAvatar, otherAvatar,doctorId;
    private int selfPlaceholder,otherPlaceholder;
    /**
     * Filled lazily by getLastMessage and replaced by updateSendState when a send succeeds.
     */
    private FollowMessage lastMessage;
    private ChatActivity activity;
    private PhotoManager imageBrowser;
    /**
     * isPlayingVoice follows the player's state callbacks. playingPosition is the row index last
     * started by playAudio, or -1 once playback completes. A row animates only when both agree.
     */
    private boolean isPlayingVoice;
    private int playingPosition = -1;

    /**
     * Registers a listener on the shared MediaPlayerManager instance, so playback changes reach
     * this adapter and refresh its rows.
     */
    public ChatMessageAdapter(ChatActivity activity, PhotoManager imageBrowser) {
        this.activity = activity;
        this.imageBrowser = imageBrowser;
        MediaPlayerManager.getInstance().setOnMediaListener(new MediaPlayerListener());
    }

    /**
     * Inserts at pos and shifts later items; pos must lie between 0 and the current size. A null
     * list is ignored without a refresh.
     */
    public void addMessages(int pos, List<FollowMessage> msgs) {
        if (msgs == null) return;
        items.addAll(pos,msgs);
        notifyDataSetChanged();
    }

    public void setAvatars(String selfAvatar, int selfPlaceholder,
                                         String otherAvatar,int otherPlaceholder) {
        this.selfAvatar = selfAvatar;
        this.selfPlaceholder = selfPlaceholder;
        this.otherAvatar = otherAvatar;
        this.otherPlaceholder = otherPlaceholder;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * Returns the cached message, filling it once from the current last item when nothing is
     * cached yet. After that only a successful send in updateSendState replaces it, so later
     * additions alone do not change it. With an empty list and nothing cached it returns null.
     */
    public FollowMessage getLastMessage() {
        if(lastMessage == null && getItems().size() > 0){
            lastMessage = items.get(getItems().size()-1);
        }
        return lastMessage;
    }

    /**
     * Builds an outgoing patient message in the sending state (sendType 1). Text and article
     * content go into msgContent, and picture and audio paths go into localityPath; other types
     * keep only the common fields. sendId is the creation time in milliseconds, so a message
     * created at epoch millisecond 1000 gets "1000". Two messages created in the same millisecond
     * share one id, and findBySendId then returns the later one.
     */
    public FollowMessage createMessage(String msgType, String content, int dur) {
        FollowMessage msg = new FollowMessage();
        if ("TEXT".equals(msgType)) msg.msgContent = content;
        if ("ARTICLE".equals(msgType)) msg.msgContent = content;
        if ("PIC".equals(msgType)) msg.localityPath = content;
        if ("AUDIO".equals(msgType)) msg.localityPath = content;
        msg.msgType = msgType;
        msg.msgSenderType = "PAT";
        msg.createTime = new Date();
        msg.duration = String.valueOf(dur);
        msg.sendType = 1;
        msg.sendId = String.valueOf(msg.createTime.getTime());
        return msg;
    }

    /**
     * 更新 发送状态  发送Id和发送的回调结果
     * @param msg
     * @param sendId
     * @param status
     */
    public void updateSendState(FollowMessage msg, String sendId, int status) {
        // Nothing to update in an empty list.
        if (items.size() == 0) return;//如果没有大小
        // For text, copies the content into the item whose clientStr matches the given message, so
        // msg.clientStr must not be null. Only the first match from the top is updated.
        if (msg !=null && "TEXT".equals(msg.msgType)) {
            for(int i = 0;i < getItems().size();i++ ) {
                if(msg.clientStr.equals(items.get(i).clientStr)){
                    items.get(i).msgContent  = msg.msgContent;
                    break;
                }
            }
        }
        // Searches from the newest item and stops at the first match, which alone gets the status.
        // Status 0 also makes it the cached last message. sendId must not be null.
        for (int i = items.size()-1; i >=0; i--) {
            FollowMessage m = items.get(i);
            if (sendId.equals(m.sendId)) {
                m.sendType = status;
                if (status == 0) {
                    lastMessage = m;
                }
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Marks the newest message with this sendId as failed (2) and sets its error flag. An unknown
     * id changes nothing and skips the refresh.
     */
    public void markSendFailed(String sendId) {//根据消息ID 来取消息
        FollowMessage m = findBySendId(sendId);
        if (m == null) return;
        m.is7NError = true;
        m.sendType = 2;
        notifyDataSetChanged();
    }


    /**
     * Scans from the end, so it returns the newest item with this sendId, or null when none
     * matches.
     */
    public FollowMessage findBySendId(String sendId) {
        for(int i = items.size()-1; i>=0; i--){
            FollowMessage m = items.get(i);
            if (sendId.equals(m.sendId)) return m;
        }
        return null;
    }

    /**
     * Reuses the holder stored in the view's tag when a recycled view is given; otherwise it
     * inflates the row and looks up every view once. Because views are recycled, each type branch
     * below also sets the visibility of the sub-layouts it does not use, so they do not stay
     * visible from an earlier message.
     */
    @Override
    public View createItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, null);
            //0.第0部分
            //三个 View,分别为左右聊天的气泡,和 中间的提示信息
            viewHolder.bubbles[0] = convertView.findViewById(R.id.item_chat_msg_left_il);
            //1.第一部分：左边
            viewHolder.msgLayouts[0] = (LinearLayout)convertView.findViewById(R.id.item_msg_left_ll);// 左边聊天的布局
            viewHolder.sendTimeViews[0] = (TextView)convertView.findViewById(R.id.item_left_send_time_tv); //发送时间
            viewHolder.headAvatars[0] = (ImageView)convertView.findViewById(R.id.item_left_hend_iv);         //头像
            viewHolder.msgTextViews[0] = (TextView)convertView.findViewById(R.id.item_left_msg_tv);          //普通文字
            viewHolder.msgImages[0] = (ImageView)convertView.findViewById(R.id.item_left_msg_iv);            //图片
            viewHolder.voiceLayouts[0] = (RelativeLayout) convertView.findViewById(R.id.item_left_voice_rl);  //语音布局
            viewHolder.voiceLengthViews[0] = (TextView)convertView.findViewById(R.id.item_left_voice_length_tv);//语音时间
            viewHolder.voiceIcons[0] = (ImageView)convertView.findViewById(R.id.item_left_voice_tv);          //语音图标

            //咨询布局
            viewHolder.cardLayouts[0] = (RelativeLayout) convertView.findViewById(R.id.card_left_rl);
            viewHolder.cardTitles[0] = (TextView) convertView.findViewById(R.id.card_title_left_tv);
            viewHolder.cardPrices[0] = (TextView) convertView.findViewById(R.id.card_price_left_tv);
            viewHolder.cardMsgs[0] = (TextView) convertView.findViewById(R.id.card_msg_left_tv);
            viewHolder.cardDetails[0] = (TextView) convertView.findViewById(R.id.card_details_left_tv);
            //处方布局
            viewHolder.reviewLayout = (LinearLayout) convertView.findViewById(R.id.item_review_left_ll);
            // The prescription views exist only on the left side and are not part of the
            // side-indexed arrays.
            viewHolder.reviewTitle = (TextView) convertView.findViewById(R.id.item_review_title_text_left_tv);
            viewHolder.reviewMsg = (TextView) convertView.findViewById(R.id.item_review_msg_left_tv);
            viewHolder.reviewDetails = (TextView) convertView.findViewById(R.id.item_review_details_left_tv);

            //2.第2部分：右边
            viewHolder.sendProgressLayout = (RelativeLayout) convertView.findViewById(R.id.item_right_progress_rl);  //发送状态布局
            viewHolder.sendFailText = (TextView) convertView.findViewById(R.id.item_right_send_fail_tv);//失败
            viewHolder.sendProgress = (ProgressBar) convertView.findViewById(R.id.item_send_pb);//进度条

            viewHolder.bubbles[1] = convertView.findViewById(R.id.item_chat_msg_right_il);//右边气泡
            viewHolder.msgLayouts[1] = (LinearLayout)convertView.findViewById(R.id.item_msg_right_ll);
            viewHolder.sendTimeViews[1] = (TextView)convertView.findViewById(R.id.item_right_send_time_tv);
            viewHolder.headAvatars[1] = (ImageView)convertView.findViewById(R.id.item_right_hend_iv);
            viewHolder.msgTextViews[1] = (TextView)convertView.findViewById(R.id.item_right_msg_tv);
            viewHolder.msgImages[1] = (ImageView)convertView.findViewById(R.id.item_right_msg_iv);
            viewHolder.voiceLayouts[1] = (RelativeLayout) convertView.findViewById(R.id.item_right_voice_rl);
            viewHolder.voiceLengthViews[1] = (TextView)convertView.findViewById(R.id.item_right_voice_length_tv);
            viewHolder.voiceIcons[1] = (ImageView)convertView.findViewById(R.id.item_right_voice_tv);

            viewHolder.cardLayouts[1] = (RelativeLayout) convertView.findViewById(R.id.card_right_rl);
            viewHolder.cardTitles[1] = (TextView) convertView.findViewById(R.id.card_title_right_tv);
            viewHolder.cardPrices[1] = (TextView) convertView.findViewById(R.id.card_price_right_tv);
            viewHolder.cardMsgs[1] = (TextView) convertView.findViewById(R.id.card_msg_right_tv);
            viewHolder.cardDetails[1] = (TextView) convertView.findViewById(R.id.card_details_right_tv);

            // 中间 ,加载 提示语的View
            viewHolder.bubbles[2] = convertView.findViewById(R.id.item_chat_msg_head_il);
            viewHolder.promptText = (TextView) convertView.findViewById(R.id.msg_prompt_tv);
            // Stored so the else branch can get the holder back without new lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        FollowMessage msg = items.get(position);

        // Own messages go right (1) and others go left (0). System messages show the centre prompt
        // instead, but this side value still decides the avatar and placeholder.
        int side = msg.isMeSender() ? 1: 0;//是否是发送者 side=1 发送着在右  side=0 发送着在左
        viewHolder.setSide(msg.msgSenderType.equals("SYS") ? 2 : side);// 确定好左右的样式
        int miniHead = side != 0 ? selfPlaceholder : otherPlaceholder;
        String headUrl = side != 0 ? selfAvatar:otherAvatar;//确定头像
        // The avatar is reloaded on every bind, because the recycled view may still hold the other
        // side's image.
        ImageLoader.loadWithPlaceholder(activity, headUrl, miniHead, viewHolder.getHeadAvatar());//加载图片
        // Each bind attaches a fresh listener carrying this position and replaces the one from the
        // view's previous use.
        viewHolder.getHeadAvatar().setOnClickListener(new PartClickListener(position));//增加点击监听
        viewHolder.getSendTime().setText(DateUtil.formatTime(msg.createTime));//处理 发送时间

        //显示 时间，隐藏时间
        if(position == 0)  viewHolder.getSendTime().setVisibility(View.VISIBLE);
        // The first row always shows its time. A later row shows it only when at least 300000 ms,
        // or five minutes, passed since the previous message: a gap of 299000 ms hides it and
        // 300000 ms shows it. Both createTime values must be non-null.
        if (position > 0) {
            Date previousTime = items.get(position - 1).createTime;
            int res = msg.createTime.getTime() - previousTime.getTime() < 300000L ? View.GONE : View.VISIBLE;
            viewHolder.getSendTime().setVisibility(res);
        }

        String msgType = msg.getMsgType();//获取消息类型

        // Empty system text is replaced by a fixed error prompt, so the previous row's text is not
        // left behind.
        if("SYS".equals(msg.msgSenderType)){
            String msgText = msg.msgContent;
            if(!TextUtils.isEmpty(msgText)){
                viewHolder.promptText.setText(msgText);
            }else {
                viewHolder.promptText.setText("系统消息错误");
            }
        }

        if ("TEXT".equals(msgType)) {                                            //文本类型
            // Content is parsed as HTML, so tags in the text become formatting and are not shown
            // literally.
            Spanned spanned = Html.fromHtml(msg.msgContent);
            TextView msgText = viewHolder.getMsgText();
            msgText.setText(spanned);
            msgText.setOnLongClickListener(new MessageLongClickListener(position));
            msgText.setVisibility(View.VISIBLE);
            viewHolder.getMsgLayout().setVisibility(View.VISIBLE);
            viewHolder.getVoiceLayout().setVisibility(View.GONE);
            viewHolder.getMsgImage().setVisibility(View.GONE);
            viewHolder.getCardLayout().setVisibility(View.GONE);
            viewHolder.reviewLayout.setVisibility(View.GONE);
        }
        // Articles reuse the card layout with the price hidden and the author shown as the card
        // text.
        if ("ARTICLE".equals(msgType)) {                                         //健康科普类型
            ChatArticleBean article = msg.getArticle();
            viewHolder.getCardTitle().setText(article.title);
            viewHolder.getCardPrice().setVisibility(View.GONE);
            viewHolder.getCardMsg().setText("作者：" + article.author);
            viewHolder.getCardDetails().setOnClickListener(new PartClickListener(position));
            viewHolder.getCardLayout().setVisibility(View.VISIBLE);
            viewHolder.getVoiceLayout().setVisibility(View.GONE);
            viewHolder.getMsgImage().setVisibility(View.GONE);
            viewHolder.getMsgText().setVisibility(View.GONE);
            viewHolder.getMsgLayout().setVisibility(View.GONE);
            viewHolder.reviewLayout.setVisibility(View.GONE);
        }

        // A non-empty local path takes priority over msgContent; with an empty localityPath the
        // content becomes the image source. The side is also passed to the loader.
        if ("PIC".equals(msgType)) {
            ImageView imageView = viewHolder.getMsgImage();
            String url = TextUtils.isEmpty(msg.localityPath) ? msg.msgContent:msg.localityPath;
            ImageLoader.loadBubble(activity, url, R.drawable.default_image, imageView, viewHolder.getSide());
            imageView.setOnClickListener(new PartClickListener(position));
            imageView.setVisibility(View.VISIBLE);
            //只有图片
            viewHolder.getMsgLayout().setVisibility(View.GONE);
            viewHolder.getVoiceLayout().setVisibility(View.GONE);
            viewHolder.getMsgText().setVisibility(View.GONE);
            viewHolder.getCardLayout().setVisibility(View.GONE);
            viewHolder.reviewLayout.setVisibility(View.GONE);
        }

        if ("AUDIO".equals(msgType)) {
            ImageView voiceIcon = viewHolder.getVoiceIcon();
            // The whole message layout is the tap target for playback, which dispatchPartClick
            // hands to playAudio.
            viewHolder.getMsgLayout().setOnClickListener(new PartClickListener(position));
            viewHolder.getVoiceLayout().setVisibility(View.VISIBLE); //语音布局
            viewHolder.getMsgLayout().setVisibility(View.VISIBLE);
            viewHolder.getVoiceLength().setText(msg.getDuration());  //设置时间
            viewHolder.getMsgText().setVisibility(View.GONE);
            viewHolder.getMsgImage().setVisibility(View.GONE);
            viewHolder.getCardLayout().setVisibility(View.GONE);
            viewHolder.reviewLayout.setVisibility(View.GONE);

            //播放语音的具体细节
            if (isPlayingVoice && playingPosition == position) {
                // Only the row last started, while the player reports playing, shows the animated
                // icon. All other rows show the static frame, which also replaces an animation
                // left on a recycled view.
                startVoiceAnimation(side == 0, voiceIcon);            // 播放中
            } else {
                showVoiceIdle(side==0, voiceIcon);                   // 没有播放
            }
        }

        if ("CONSULT".equals(msgType)) {                                         //咨询类型
            ChatConsultBean consult = msg.getConsultMsg();
           // 设置咨询大类类型
            viewHolder.getCardTitle().setText(consult.getConsultType());

            // payFee is parsed and divided by 100: "1500" shows as ¥15.0, and a value that fails
            // to parse shows ¥0.0.
            double payed = NumberParser.parseDouble(consult.payFee,0.0)/100d;
            viewHolder.getCardPrice().setText("¥" + payed);
            viewHolder.getCardPrice().setVisibility(View.VISIBLE);
            setConsultText(viewHolder, consult.consultContent);                          //处理Content的超过

            viewHolder.getCardDetails().setOnClickListener(new PartClickListener(position));
            viewHolder.getCardLayout().setVisibility(View.VISIBLE);
            viewHolder.getVoiceLayout().setVisibility(View.GONE);
            viewHolder.getVoiceLength().setText(msg.getDuration());
            viewHolder.getMsgText().setVisibility(View.GONE);
            viewHolder.getMsgImage().setVisibility(View.GONE);
            viewHolder.getMsgLayout().setVisibility(View.GONE);
            viewHolder.reviewLayout.setVisibility(View.GONE);
        }

        // Prescriptions hide every side-indexed sub-layout and show the left-only review layout,
        // whatever side was chosen.
        if ("RECIPE".equals(msgType)){
            //隐藏无关布局
            viewHolder.getCardLayout().setVisibility(View.GONE);
            viewHolder.getVoiceLayout().setVisibility(View.GONE);
            viewHolder.getVoiceLength().setText(msg.getDuration());
            viewHolder.getMsgText().setVisibility(View.GONE);
            viewHolder.getMsgImage().setVisibility(View.GONE);
            viewHolder.getMsgLayout().setVisibility(View.GONE);
            //显示处方单布局
            viewHolder.reviewLayout.setVisibility(View.VISIBLE);
            viewHolder.reviewLayout.setOnClickListener(new PartClickListener(position));

            //数据填充
            msg.getContinuedData();
            viewHolder.reviewMsg.setText("初步诊断："+msg.recipeDiagnosis);   //初步诊断
        }

        // sendType values 0, 1 and 2 mean sent, sending and failed. INVISIBLE, unlike GONE, keeps
        // the indicator's space in the layout.
        if(msg.sendType == 0){
            viewHolder.sendProgressLayout.setVisibility(View.INVISIBLE);//成功则都不显示
        }

        if(msg.sendType == 1){//发送中，则显示进度过
            viewHolder.sendProgressLayout.setVisibility(View.VISIBLE);
            viewHolder.sendProgress.setVisibility(View.VISIBLE);
            viewHolder.sendFailText.setVisibility(View.GONE);
        }

        if(msg.sendType == 2){//发送失败显示 失败的Text
            viewHolder.sendProgressLayout.setVisibility(View.VISIBLE);
            viewHolder.sendProgress.setVisibility(View.GONE);
            viewHolder.sendFailText.setVisibility(View.VISIBLE);
            // Tapping the failure text starts a resend through dispatchPartClick.
            viewHolder.sendFailText.setOnClickListener(new PartClickListener(position));
        }

        return convertView;
    }

    /**
     * Pixel bounds for consult text, computed on first use; 0 means they are not computed yet.
     */
    private int maxTextWidth, maxTextHeight;

    /**
     * 咨询内容超过指定长度，显示...
     *
     * @param holder
     * @param content
     */
    private void setConsultText(ViewHolder holder, String content) {
        TextView msg = holder.getCardMsg();
        // The dp-to-pixel conversion runs only once, because both values stay non-zero afterwards:
        // 140 dp wide and 60 dp high.
        if (maxTextWidth == 0) {
            maxTextWidth = (int) AppInfo.getInstance().dipToPx(140);
            maxTextHeight = (int) AppInfo.getInstance().dipToPx(60);
        }
        content = TextViewUtils.wrapText(maxTextWidth, 2, 0, maxTextHeight, msg.getPaint(), content);
        holder.getCardMsg().setText(content);
    }

    /**
     * Handles clicks on views that were given a PartClickListener in createItemView and picks the
     * action by the clicked view's id. The message is read again by position at click time, so it
     * reflects updates made after the row was bound. Only the left avatar has a branch, so a tap
     * on the right avatar does nothing.
     */
    @Override
    protected void dispatchPartClick(int position, int viewId) {
        FollowMessage message = items.get(position);//获取消息
        if(viewId ==  R.id.item_right_send_fail_tv){
            // Resetting to sending before the refresh swaps the failure text for the progress bar
            // while ChatActivity resends the same message object.
            message.sendType = 1;
            notifyDataSetChanged();
            activity.sedMsg(message);
        }else if (viewId == R.id.item_left_msg_iv ||viewId == R.id.item_right_msg_iv ) {//大图
            // Listeners stay on recycled views, so a tap can arrive for a message of another type;
            // the type check ignores such taps.
            if (!"PIC".equals(message.getMsgType())) return;
            ArrayList<String> urls = message.getUrls();
            // Opens the preview at index 0 of the message's URL list.
            imageBrowser.previewImages(urls, 0);
        } else if (viewId == R.id.item_msg_left_ll ||viewId == R.id.item_msg_right_ll) {//语音
            if (!"AUDIO".equals(message.getMsgType())) return;
            playAudio(position);
        }else if (viewId == R.id.item_left_hend_iv) {
            //点击的是 医生头像 跳转 医生信息页面
            IntentHelper.startActivity(MDocCardActivity.class, new String[]{doctorId});
        } else if (viewId == R.id.card_details_right_tv ||viewId ==  R.id.card_details_left_tv){
            //点击详情，跳转到文章和咨询详情页面
            if ("ARTICLE".equals(message.getMsgType())){//文章点击
                IntentHelper.startActivity(MDocArtDetailActivity.class, new String[]{message.getArticle().articleId});
            }else {    //咨询点击
                // Any card that is not an article is treated as a consult. Video consults open
                // their own detail screen with only the consult id, and others also pass "4".
                ChatConsultBean consultBean = message.getConsultMsg();
                if ("VIDEO".equals(consultBean.consultType))
                    IntentHelper.startActivity(BaseApplication.instance.classFor("BriroLinDetailsVideoActivity"), new String[]{consultBean.consultId});
                else IntentHelper.startActivity(BaseApplication.instance.classFor("BriroLinDetailsActivity"), new String[]{consultBean.consultId,"4"});
            }
        } else if (viewId == R.id.item_review_left_ll) {
            // Opens prescription details with the message's recipeOrderId, and the activity class
            // is looked up by name through the application.
            IntentHelper.startActivity(BaseApplication.instance.classFor("MePreDetailsActivity"), new String[]{((FollowMessage) getItem(position)).recipeOrderId});
        }
    }


    /**
     * The current playback is always stopped first. Tapping the message that is already playing
     * therefore stops it without restarting. playingPosition stays set until STATE_COMPLETE clears
     * it, so a second tap on the same row after any other stop does nothing.
     */
    private void playAudio(int position) {
        FollowMessage msg = items.get(position);
        MediaPlayerManager.getInstance().stop();//先停止
        if (playingPosition == position) return;//如果是相同的，则直接返回
        playingPosition = position;
        MediaPlayerManager.getInstance().play(msg.msgContent, msg.localityPath);//播放
    }

    /**
     * Shows the static voice icon frame for the given side.
     */
    private void showVoiceIdle(boolean left, ImageView imageView) {
        int res = left ? R.mipmap.play_voice_left_3 : R.mipmap.play_voice_right_3;
        imageView.setImageResource(res);//刷新下
    }

    /**
     * Loading the animation resource gives the view an AnimationDrawable, which does not run until
     * started; the cast fails if the resource is not an animation list.
     */
    private void startVoiceAnimation(boolean left, ImageView imageView) {
        int res = left ? R.anim.play_voice_left : R.anim.play_voice_right;
        imageView.setImageResource(res);//刷新下
        AnimationDrawable draw = (AnimationDrawable) imageView.getDrawable();
        draw.start();//开始
    }

    /**
     * Copies the text of a text message to the clipboard on long press. It always returns false,
     * so the long click is not consumed.
     */
    class MessageLongClickListener implements View.OnLongClickListener {

        private int position;


        public MessageLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.item_left_msg_tv ||viewId == R.id.item_right_msg_tv) {
                FollowMessage msg = items.get(position);
                // Trimming first makes whitespace-only text count as empty, so nothing is copied.
                // msgContent must not be null.
                String content = msg.msgContent.trim();
                if(TextUtils.isEmpty(content)) return false;
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(msg.msgContent.trim());
                ToastUtils.showToast("已经复制到剪贴板");
            }
            return false;
        }
    }

    /**
     * Turns player callbacks into adapter state and refreshes the list each time, so
     * createItemView redraws the voice icons.
     */
    class MediaPlayerListener implements MediaPlayerManager.OnMediaListener {
        @Override
        public void onInfo(MediaPlayer mp, int what, int extra) {
        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            // An error clears the playing flag but keeps playingPosition, as pause and stop do.
            isPlayingVoice = false;
            notifyDataSetChanged();
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int what) {
        }

        @Override
        public void onPlayState(MediaPlayer mp, int type, String error) {
            switch (type) {
                case MediaPlayerManager.STATE_PLAY:
                    isPlayingVoice = true;
                    notifyDataSetChanged();
                    break;
                case MediaPlayerManager.STATE_PAUSE:
                    isPlayingVoice = false;
                    notifyDataSetChanged();
                    break;
                // Completion also clears the row, so no row matches playingPosition until
                // playAudio starts one again.
                case MediaPlayerManager.STATE_COMPLETE:
                    isPlayingVoice = false;
                    playingPosition = -1;
                    notifyDataSetChanged();
                    break;
                case MediaPlayerManager.STATE_STOP:
                    isPlayingVoice = false;
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
