/*
 * Inflates a chat input bar and switches it between typing, a hold-to-talk voice button and an
 * extra panel with picture and camera buttons. Every user action goes to one KeyboardListener:
 * sent and changed text, panel buttons (1 pictures, 2 camera), keyboard show and hide reported by
 * SoftKeyboardHelper after init, and finished recordings. With no listener set, these events are
 * dropped. Recording runs from ACTION_DOWN to ACTION_UP or CANCEL on the voice button, with
 * startRecord and stopRecord sharing recorder, voiceFile and recordStart.
 */
package modulebase.ui.view.key;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import modulebase.R;
import modulebase.ui.helper.SoftKeyboardHelper;

/**
 * Chat input bar: a text field with a send button, a hold-to-talk voice button and a "more"
 * panel (1 pictures, 2 camera). What the user does goes to the KeyboardListener.
 */
public class ChatKeyboardLayout extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
    private EditText chatEt;
    private TextView voiceTv, voiceIconTv;
    private View moreLl;
    private KeyboardListener listener;
    private SoftKeyboardHelper keyboardHelper;
    /**
     * When true, the voice toggle is hidden and its clicks are ignored.
     */
    private boolean voiceForbid;
    /**
     * Non-null only while a recording runs; stopRecord takes null to mean there is nothing to
     * stop.
     */
    private MediaRecorder recorder;
    private File voiceFile;
    private long recordStart;

    public ChatKeyboardLayout(Context context) {
        this(context, null);
    }

    public ChatKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.mbase_item_keyboard, this);
        chatEt = (EditText) findViewById(R.id.chat_et);
        voiceTv = (TextView) findViewById(R.id.chat_voice_tv);
        voiceIconTv = (TextView) findViewById(R.id.chat_voice_icon_tv);
        moreLl = findViewById(R.id.more_ll);
        findViewById(R.id.chat_send_tv).setOnClickListener(this);
        findViewById(R.id.chat_more_tv).setOnClickListener(this);
        findViewById(R.id.chat_image_tv).setOnClickListener(this);
        findViewById(R.id.chat_camera_tv).setOnClickListener(this);
        voiceIconTv.setOnClickListener(this);
        voiceTv.setOnTouchListener(this);
        chatEt.addTextChangedListener(new InputWatcher());
        reset();
    }

    /** Follows the soft keyboard of activity; popupView is the part the panel pushes up. */
    public void init(Activity activity, View popupView) {
        keyboardHelper = new SoftKeyboardHelper();
        keyboardHelper.attach(activity);
        keyboardHelper.setListener(new SoftKeyboardHelper.KeyboardStateListener() {
            @Override
            public void onStateChanged(boolean show, int keyboardHeight) {
                // An opening keyboard closes the panel, so the two never show at once.
                if (show) moreLl.setVisibility(GONE);
                if (listener != null) listener.onKeyboardStateChanged(show, keyboardHeight);
            }
        });
    }

    public void setOnKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public void setVoiceForbid(boolean voiceForbid) {
        this.voiceForbid = voiceForbid;
        voiceIconTv.setVisibility(voiceForbid ? GONE : VISIBLE);
    }

    /** Back to the text field, panel closed. */
    public void reset() {
        chatEt.setText("");
        chatEt.setVisibility(VISIBLE);
        voiceTv.setVisibility(GONE);
        moreLl.setVisibility(GONE);
    }

    public void closeKeyboard() {
        SoftKeyboardHelper.hideKeyboard(chatEt);
        moreLl.setVisibility(GONE);
    }

    /** Back closes the open "more" panel first; true when it did. */
    public boolean consumeBack() {
        if (moreLl.getVisibility() != VISIBLE) {
            return false;
        }
        moreLl.setVisibility(GONE);
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chat_send_tv) {
            String text = chatEt.getText().toString();
            if (listener != null) listener.onSendText(text);
            // Empty text is still passed to onSendText; the field is cleared only after the
            // listener returns.
            chatEt.setText("");
        } else if (id == R.id.chat_more_tv) {
            SoftKeyboardHelper.hideKeyboard(chatEt);
            // Hides the keyboard first so the panel takes its place; a second tap closes the panel
            // again.
            moreLl.setVisibility(moreLl.getVisibility() == VISIBLE ? GONE : VISIBLE);
        } else if (id == R.id.chat_image_tv) {
            if (listener != null) listener.onFunctionClick(1);
        } else if (id == R.id.chat_camera_tv) {
            if (listener != null) listener.onFunctionClick(2);
        } else if (id == R.id.chat_voice_icon_tv && !voiceForbid) {
            // Swaps between the voice button and the text field; only entering voice mode hides
            // the keyboard.
            boolean voice = voiceTv.getVisibility() != VISIBLE;
            voiceTv.setVisibility(voice ? VISIBLE : GONE);
            chatEt.setVisibility(voice ? GONE : VISIBLE);
            if (voice) SoftKeyboardHelper.hideKeyboard(chatEt);
        }
    }

    /** Holding the voice button records; letting go hands the file and its seconds over. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startRecord();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            stopRecord();
        }
        // Claims every event so the button keeps receiving the gesture until it is released.
        return true;
    }

    private void startRecord() {
        try {
            // Each recording gets a new AMR file in the cache directory, named by the start time
            // in milliseconds.
            voiceFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            // MediaRecorder needs this order (source, format, encoder, file, prepare, start), or
            // it throws.
            recorder.prepare();
            recorder.start();
            recordStart = System.currentTimeMillis();
            voiceTv.setText("松开 发送");
        } catch (Exception e) {
            // Any failure leaves recorder null, so the release only restores the label.
            recorder = null;
        }
    }

    private void stopRecord() {
        voiceTv.setText("按住 说话");
        if (recorder == null) {
            return;
        }
        // Counts whole seconds, rounded down: a 1.8 s hold gives 1, and a 0.9 s hold gives 0 and
        // is not reported.
        int seconds = (int) ((System.currentTimeMillis() - recordStart) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after the start leaves no sound.
            seconds = 0;
        }
        // Runs even when stop failed, so the recorder is always released.
        recorder.release();
        recorder = null;
        if (seconds > 0 && listener != null) {
            listener.onAudioRecorded(voiceFile.getAbsolutePath(), seconds);
        }
    }

    class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (listener != null) listener.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    public interface KeyboardListener {
        void onSendText(String text);

        void onKeyboardStateChanged(boolean isOpen, int height);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void onFunctionClick(int select);

        void onAudioRecorded(String path, int duration);
    }
}
