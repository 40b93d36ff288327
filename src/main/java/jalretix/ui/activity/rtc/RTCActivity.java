/*
 * Runs the video room screen: onCreate fills in the room number, wires the back button and the two
 * mute buttons, shows a wait dialog and starts a signature request whose answer comes back through
 * onBack. The controller bar stays hidden until onBack receives code 1; any other code goes to the
 * base class and the screen closes. The two mute flags change only in onClick, where they drive
 * the button icons and, for video, the placeholder panel.
 */
package jalretix.ui.activity.rtc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jalretix.AppResources;
import jalretix.sign.SignRequest;
import modulebase.ui.activity.MBaseActivity;

/**
 * The video room of a video consult or an online visit, opened with the user id (arg0, for the
 * video engine) and the room number (arg1) once the camera and microphone are granted. It asks the
 * server for the user's video signature and shows the room's controls once it has it. No
 * real-time video engine is part of the app, so the room shows the user's portrait where the
 * video would be.
 */
public class RTCActivity extends MBaseActivity implements View.OnClickListener {
    /**
     * Both flags start false, so the first tap on a button mutes and the next one unmutes.
     */
    private boolean videoMuted;
    private boolean audioMuted;
    private ImageView muteVideoIv;
    private ImageView muteAudioIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_rtc);
        TextView roomTv = (TextView) findViewById(AppResources.ViewId.trtc_tv_room_number);
        roomTv.setText("房间号：" + getStringExtra("arg1"));
        findViewById(AppResources.ViewId.trtc_ic_back).setOnClickListener(this);
        muteVideoIv = (ImageView) findViewById(AppResources.ViewId.trtc_btn_mute_video);
        muteAudioIv = (ImageView) findViewById(AppResources.ViewId.trtc_btn_mute_audio);
        muteVideoIv.setOnClickListener(this);
        muteAudioIv.setOnClickListener(this);
        // The dialog stays up until onBack dismisses it, whatever the answer is.
        dialogShow();
        // The request reports back to this activity's onBack, which is the only place the
        // controller bar is made visible.
        new SignRequest(this).request();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.ViewId.trtc_ic_back) {
            finish();
        } else if (id == AppResources.ViewId.trtc_btn_mute_video) {
            videoMuted = !videoMuted;
            // Icon and flag are flipped together, so the icon always shows the current state.
            muteVideoIv.setImageResource(videoMuted ? AppResources.DrawableRes.rtc_camera_off : AppResources.DrawableRes.rtc_camera_on);
            // The default panel covers the video area only while video is muted.
            findViewById(AppResources.ViewId.ll_trtc_mute_video_default).setVisibility(videoMuted ? View.VISIBLE : View.GONE);
        } else if (id == AppResources.ViewId.trtc_btn_mute_audio) {
            audioMuted = !audioMuted;
            // Audio muting changes only the flag and the icon; no other view is touched.
            muteAudioIv.setImageResource(audioMuted ? AppResources.DrawableRes.rtc_mic_off : AppResources.DrawableRes.rtc_mic_on);
        }
    }

    /**
     * SignRequest answers 1 with the signature and 2 when the server refused; without a signature
     * the room can't be entered, so the screen closes after the message.
     */
    @Override
    public void onBack(int what, Object obj, String msg, String other) {
        // The dialog is dismissed before the code is checked, so it closes on success and on
        // failure alike.
        dialogDismiss();
        if (what == 1) {
            findViewById(AppResources.ViewId.trtc_ll_controller).setVisibility(View.VISIBLE);
            return;
        }
        super.onBack(what, obj, msg, other);
        finish();
    }
}
