/*
 * Bottom chat input bar for a video chat screen. It inflates its own children and sends clicks on
 * send, service, video, camera and image to a single OnActionListener, tagged with a type code. It
 * also coordinates a "more" menu with the soft keyboard. setViewInit must be called with the host
 * Activity before the more icon is tapped, because onClick reads keyboardHelper. Keyboard open and
 * close events from SoftKeyboardHelper drive animatePanel, which shrinks the service and video
 * labels to zero width while typing and restores them afterwards. The moreExpanded and panelShown
 * flags decide whether the menu shows and whether an animation runs.
 */
package brirolin.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brirolin.ResourceIds;
import modulebase.ui.helper.SoftKeyboardHelper;
import modulebase.util.ToastUtils;

public class VideoChatKeyboardLayout extends LinearLayout implements View.OnClickListener {
    private View unavailableView;//当无法对话时出现的view

    private EditText chatInput;//聊天框

    private ImageView moreIcon;//更多图标
    private ImageView sendIcon;//发送图标

    private RelativeLayout chatLayout;
    private LinearLayout toolsLayout;
    private TextView videoHint;//视频提示
    private TextView serviceText;//服务
    private View videoLayout;
    private TextView videoText;//视频
    private RelativeLayout moreLayout;

    private LinearLayout moreMenu;//图片相机
    private TextView cameraText;
    private TextView imageText;

    private SoftKeyboardHelper keyboardHelper;

    private boolean unavailable;//true不可用，false可用
    private boolean moreExpanded;//更多菜单是否展开

    /**
     * Shown as a toast when the unavailable overlay is tapped; an empty or null value suppresses
     * the toast.
     */
    private String unavailableHint = "抱歉，您暂时无法回复";

    private OnActionListener keyboardListener;

    public VideoChatKeyboardLayout(Context context) {
        super(context);
        initViews();
    }

    public VideoChatKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VideoChatKeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        // Inflating with this as the root attaches the layout's children to this view, which is
        // why the findViewById calls below can resolve them.
        LayoutInflater.from(getContext()).inflate(ResourceIds.Layout.item_video_keyboard, this);

        videoHint = (TextView) findViewById(ResourceIds.Id.video_hint_tv);
        chatLayout = (RelativeLayout) findViewById(ResourceIds.Id.chat_layout);//服务，视频，聊天框部分的栏
        toolsLayout = (LinearLayout) findViewById(ResourceIds.Id.ll);//服务与视频工具栏
        serviceText = (TextView) findViewById(ResourceIds.Id.chat_service_tv);
        videoLayout = findViewById(ResourceIds.Id.chat_video_ll);
        videoText = (TextView) findViewById(ResourceIds.Id.chat_video_tv);
        chatInput = (EditText) findViewById(ResourceIds.Id.chat_et);//输入框
        unavailableView = findViewById(ResourceIds.Id.chat_tv);
        moreLayout = (RelativeLayout) findViewById(ResourceIds.Id.chat_more_rl);//更多图标
        moreIcon = (ImageView) findViewById(ResourceIds.Id.chat_more_iv);
        sendIcon = (ImageView) findViewById(ResourceIds.Id.chat_send_iv);
        moreMenu = (LinearLayout) findViewById(ResourceIds.Id.more_ll);
        cameraText = (TextView) findViewById(ResourceIds.Id.chat_camera_tv);
        imageText = (TextView) findViewById(ResourceIds.Id.chat_image_tv);
        // Every listener is this view; onClick tells the senders apart only by view id.
        findViewById(ResourceIds.Id.chat_camera_tv).setOnClickListener(this);
        findViewById(ResourceIds.Id.chat_image_tv).setOnClickListener(this);

        findViewById(ResourceIds.Id.chat_service_ll).setOnClickListener(this);
        findViewById(ResourceIds.Id.chat_video_ll).setOnClickListener(this);

        sendIcon.setOnClickListener(this);
        moreIcon.setOnClickListener(this);

        chatInput.setOnClickListener(this);
        unavailableView.setOnClickListener(this);

        setupInputListeners();
    }

    private void setupInputListeners() {
        chatInput.addTextChangedListener(new InputWatcher());
        // Initial state hides the more area, the menu and the send icon; InputWatcher swaps
        // between the send and more icons once text is typed.
        moreLayout.setVisibility(View.GONE);
        moreMenu.setVisibility(View.GONE);
        sendIcon.setVisibility(View.GONE);
    }

    /**
     * 设置监听后结合Activity 处理软键盘将面板吊起
     */
    public void setViewInit(Activity activity) {
        // A new helper is created on each call, and its listener drives the panel animation
        // through PanelListener.
        keyboardHelper = new SoftKeyboardHelper();
        keyboardHelper.attach(activity);
        keyboardHelper.setListener(new PanelListener());
    }

    /*******************************************************************************************
     *
     * view action
     *
     *******************************************************************************************/
    //隐藏视频
    public void hideVideoLayout() {
        videoLayout.setVisibility(GONE);
    }

    public void setVideoHint(Spanned sp){
        videoHint.setText(sp);
    }

    public void setVideoHint(String s){
        videoHint.setText(s);
    }

    /**
     * 设置视频入口的文字
     */
    public void setVideoTypeHint(String s) {
        videoText.setText(s);
    }

    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
        int unavailableValue = unavailable ? View.VISIBLE : View.GONE;
        // Taps on the overlay reach onClick's chat_tv branch, which shows unavailableHint.
        unavailableView.setVisibility(unavailableValue);
    }

    public void setUnavailableHint(String hint) {
        unavailableHint = hint;
    }

    private String getChatMsg() {
        // The field is cleared after reading so the same text is not sent twice; clearing also
        // triggers InputWatcher, which brings back the more icon.
        String s = chatInput.getText().toString().trim();
        chatInput.setText("");
        return s;
    }

    private void setChatSend(boolean send) {
        // Keeps exactly one of the send and more icons visible at a time.
        if (send) {
            sendIcon.setVisibility(VISIBLE);
            moreIcon.setVisibility(GONE);
        } else {
            sendIcon.setVisibility(GONE);
            moreIcon.setVisibility(VISIBLE);
        }
    }

    /*******************************************************************************************
     *
     * panel action
     *
     *******************************************************************************************/
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The overlay, input and more-icon cases are handled before the listener null check, so
        // they work even when no listener is set.
        if (id == ResourceIds.Id.chat_tv) {
            if (TextUtils.isEmpty(unavailableHint)) {
                return;
            }
            ToastUtils.showToast(unavailableHint);
            return;
        }

        if (id == ResourceIds.Id.chat_et) {
            moreMenu.setVisibility(View.GONE);
            return;
        }

        if (v.getId() == ResourceIds.Id.chat_more_iv) {
            // With the keyboard up, this only marks the menu as expanded and hides the keyboard;
            // PanelListener then shows the menu when the close is reported.
            if (keyboardHelper.isKeyboardShown()) {
                moreExpanded = true;
                SoftKeyboardHelper.hideKeyboard(chatInput);
            } else {
                // With the keyboard down, the tap toggles the menu; collapsing it calls
                // animatePanel(false), which now passes the moreExpanded guard.
                moreExpanded = !moreExpanded;
                int menuValue = moreExpanded ? View.VISIBLE : View.GONE;
                moreMenu.setVisibility(menuValue);
                if (!moreExpanded) {
                    animatePanel(false);
                }
            }
            return;
        }

        if (keyboardListener == null) {
            return;
        }
        if (v.getId() == ResourceIds.Id.chat_send_iv) {
            // The send icon is visible only while the trimmed input is non-empty, so this message
            // normally has content.
            keyboardListener.onActionSelected(OnActionListener.TYPE_SEND, getChatMsg());
            return;
        }

        if (v.getId() == ResourceIds.Id.chat_service_ll) {
            // Actions other than send always pass an empty string as text.
            keyboardListener.onActionSelected(OnActionListener.TYPE_SERVICE, "");
            return;
        }

        if (v.getId() == ResourceIds.Id.chat_video_ll) {
            keyboardListener.onActionSelected(OnActionListener.TYPE_VIDEO, "");
            return;
        }

        if (v.getId() == ResourceIds.Id.chat_camera_tv) {
            keyboardListener.onActionSelected(OnActionListener.TYPE_CAMERA, "");
            return;
        }

        if (v.getId() == ResourceIds.Id.chat_image_tv) {
            keyboardListener.onActionSelected(OnActionListener.TYPE_IMAGE, "");
            return;
        }

    }
    /*******************************************************************************************
     *
     * 键盘和输入
     *
     *******************************************************************************************/
    public void hideKeyboard() {
        SoftKeyboardHelper.hideKeyboard(chatInput);
    }

    public void showKeyboard() {
        // The input is focused first because showSoftInput acts on the view that has focus.
        chatInput.requestFocus();
        InputMethodManager imeManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imeManager.showSoftInput(chatInput, 0);
    }

    public boolean onBackPressed() {
        // The flag is cleared before animatePanel runs, since that method returns early while
        // moreExpanded is true; true tells the caller the back press was consumed.
        if (moreExpanded) {
            moreExpanded = false;
            animatePanel(false);
            moreMenu.setVisibility(View.GONE);
            return true;
        }
        return false;
    }


    class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The text is trimmed, so input made only of spaces keeps the more icon instead of the
            // send icon.
            String chatStr = s.toString().trim();
            setChatSend(!TextUtils.isEmpty(chatStr));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }
    /*******************************************************************************************
     *
     * panel animator
     *
     *******************************************************************************************/
    class PanelListener implements SoftKeyboardHelper.KeyboardStateListener {
        @Override
        public void onStateChanged(boolean open, int keyboardHeight) {
            // On open the menu hides. On close it reappears only if moreExpanded was set, for
            // example by tapping the more icon while the keyboard was up.
            if (open) {
                moreMenu.setVisibility(View.GONE);
            }
            if (!open) {
                int menuValue = moreExpanded ? View.VISIBLE : View.GONE;
                moreMenu.setVisibility(menuValue);
            }
            animatePanel(open);
        }
    }

    //显示前后的文字
    private String savedVideoText, savedServiceText, savedInput;
    private ValueAnimator animator;
    private int videoTextWidth = -1, serviceTextWidth = -1;
    private boolean panelShown = false;

    /**
     * 面板类型对应得动画
     *
     * @param show true 展示 false 隐藏
     */
    private void animatePanel(boolean show) {
        // While the menu is expanded the labels stay as they are, so that menu state takes
        // priority over keyboard-driven animation.
        if (moreExpanded) {
            return;
        }

        // No-op when the request matches the current state, so repeated keyboard events do not
        // restart the animation.
        if ((panelShown && show) ||
                (!panelShown && !show)) {
            return;
        }
        panelShown = show;

        // Full widths are measured once on the first call and reused; -1 marks them as unmeasured,
        // so the labels must already be laid out by then.
        if (videoTextWidth == -1) {
            videoTextWidth = videoText.getWidth();
        }
        if (serviceTextWidth == -1) {
            serviceTextWidth = serviceText.getWidth();
        }

        // Labels are captured only when no run is in progress, because onAnimationStart blanks
        // them and a capture mid-run would save empty strings.
        if (animator == null || !animator.isRunning()) {
            savedVideoText = videoText.getText().toString();
            savedServiceText = serviceText.getText().toString();
        }
        // Input is saved on every call; only a show run writes it back in onAnimationEnd.
        savedInput = chatInput.getText().toString().trim();

        if (animator == null) {
            animator = ValueAnimator.ofInt();
        }
        if (show) {
            // Show shrinks the video label from full width to 0, and hide grows it from 0 to full
            // width.
            animator.setFloatValues(videoTextWidth, 0);
        } else {
            animator.setFloatValues(0, videoTextWidth);
        }
        animator.setDuration(500);
        //复用动画时先移除上一次的监听
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setTextViewWidth((int) value, videoText);
                //根据比例获取 serviceText长宽
                float ratio = value / videoTextWidth;
                float newToolsWidth = serviceTextWidth * ratio;
                setTextViewWidth((int) newToolsWidth, serviceText);
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Both labels stay blank for the whole run and get their saved text back in
                // onAnimationEnd.
                videoText.setText("");
                serviceText.setText("");
                if (!show) {
                    int moreValue = moreExpanded ? View.VISIBLE : View.GONE;
                    moreLayout.setVisibility(moreValue);
                    // A hide run discards the current input, because only a show run restores
                    // savedInput.
                    chatInput.setText("");
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                int moreValue;
                if (!show) {
                    // The end state is set to the exact measured widths, since the int casts
                    // during updates can stop slightly short.
                    setTextViewWidth(videoTextWidth, videoText);
                    setTextViewWidth(serviceTextWidth, serviceText);
                    moreValue = moreExpanded ? View.VISIBLE : View.GONE;
                    moreLayout.setVisibility(moreValue);

                } else {
                    setTextViewWidth(0, videoText);
                    setTextViewWidth(0, serviceText);
                    // Once the labels have collapsed, the more area is always shown and the saved
                    // input is put back.
                    moreLayout.setVisibility(View.VISIBLE);
                    chatInput.setText(savedInput);
                }
                videoText.setText(savedVideoText);
                serviceText.setText(savedServiceText);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void setTextViewWidth(int width, TextView textView) {
        // A new LayoutParams object replaces the old one entirely; -1 means MATCH_PARENT for the
        // height.
        textView.setLayoutParams(new LinearLayout.LayoutParams(width, -1));
    }


    /**
     * These codes are passed as the action argument so one callback can tell the five controls
     * apart.
     */
    public static interface OnActionListener {
        public static final int TYPE_SEND = 0;
        public static final int TYPE_IMAGE = 1;
        public static final int TYPE_CAMERA = 2;
        public static final int TYPE_SERVICE = 3;
        public static final int TYPE_VIDEO = 4;

        public void onActionSelected(int action, String text);
    }

    /**
     * Until a listener is set, clicks on send, service, video, camera and image are ignored by
     * onClick.
     */
    public void setOnVideoKeyboardListener(OnActionListener listener) {
        this.keyboardListener = listener;
    }

}
