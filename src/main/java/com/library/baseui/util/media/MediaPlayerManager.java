/*
 * Wraps a single MediaPlayer shared through getInstance. play stops any current player, picks a
 * local file or a url, and prepares it asynchronously. onPrepared then starts playback, which
 * reports STATE_PLAY and begins a half-second progress tick on the main looper. Pause, completion,
 * errors and stop each cancel that tick. Every method shares player and prepared: seek, pause and
 * resume act only once prepare has finished, and callbacks from a player that is no longer current
 * are ignored.
 */
package com.library.baseui.util.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;

/**
 * The app's one audio player (voice messages, voice articles). Listeners get the play state:
 * STATE_PLAY, STATE_PAUSE, STATE_COMPLETE, STATE_STOP and STATE_PROGRESS every half second while
 * playing.
 */
public class MediaPlayerManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener {

    public static final int STATE_PLAY = 100;
    public static final int STATE_PAUSE = 101;
    public static final int STATE_COMPLETE = 102;
    public static final int STATE_STOP = 103;
    public static final int STATE_PROGRESS = 104;

    private static MediaPlayerManager instance;
    private MediaPlayer player;
    private OnMediaListener listener;
    private String source;
    private boolean prepared;
    /**
     * Each tick reports progress and posts the next one only while still playing, so the loop ends
     * by itself once playback stops.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (player != null && prepared && player.isPlaying()) {
                onState(STATE_PROGRESS, source);
                sendEmptyMessageDelayed(0, 500);
            }
        }
    };

    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            instance = new MediaPlayerManager();
        }
        return instance;
    }

    /**
     * Stops the player if one was made; used when a screen goes away.
     */
    public static void stopShared() {
        if (instance != null) {
            instance.stop();
        }
    }

    public void setOnMediaListener(OnMediaListener listener) {
        this.listener = listener;
    }

    /**
     * Plays the local file when it exists, else the url.
     */
    public void play(String url, String localPath) {
        stop();
        // stop runs before source is replaced, so the STATE_STOP it sends names the previous
        // source.
        source = !TextUtils.isEmpty(localPath) && new File(localPath).exists() ? localPath : url;
        if (TextUtils.isEmpty(source)) {
            // With no source nothing plays, and the old player has already been stopped.
            return;
        }
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        try {
            player.setDataSource(source);
            player.prepareAsync();
        } catch (Exception e) {
            // A bad data source goes through onError, so the listener is told and the new player
            // is released.
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            handler.removeMessages(0);
            onState(STATE_PAUSE, source);
        }
    }

    public void resume() {
        if (player != null && prepared && !player.isPlaying()) {
            // After STATE_COMPLETE the player stays prepared, so resume plays it again from the
            // start.
            start();
        }
    }

    public void seekTo(int msec) {
        if (player != null && prepared) {
            player.seekTo(msec);
        }
    }

    public void stop() {
        handler.removeMessages(0);
        if (player == null) {
            return;
        }
        MediaPlayer old = player;
        // The field is cleared first, so onState would skip the listener; STATE_STOP is therefore
        // sent directly, with the released player.
        player = null;
        // stop is called only on a prepared player; one still preparing is just released.
        if (prepared) {
            old.stop();
        }
        old.release();
        prepared = false;
        if (listener != null) {
            listener.onPlayState(old, STATE_STOP, source);
        }
    }

    private void start() {
        player.start();
        onState(STATE_PLAY, source);
        handler.sendEmptyMessageDelayed(0, 500);
    }

    private void onState(int state, String msg) {
        if (listener != null && player != null) {
            listener.onPlayState(player, state, msg);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Ignores a prepare that finishes for a player which play or stop has already replaced.
        if (mp != player) {
            return;
        }
        prepared = true;
        start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeMessages(0);
        onState(STATE_COMPLETE, source);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handler.removeMessages(0);
        if (listener != null) {
            listener.onError(mp, what, extra);
        }
        // Only the current player is released here, while the listener hears of errors from any
        // player.
        if (mp == player) {
            player = null;
            prepared = false;
            mp.release();
        }
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (listener != null) {
            listener.onInfo(mp, what, extra);
        }
        // false: info events are passed on to the listener but not marked handled.
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (listener != null) {
            listener.onBufferingUpdate(mp, percent);
        }
    }

    public interface OnMediaListener {
        /**
         * @param state STATE_PLAY, STATE_PAUSE, STATE_COMPLETE, STATE_STOP or STATE_PROGRESS
         * @param msg   the file or url playing
         */
        void onPlayState(MediaPlayer mp, int state, String msg);

        void onBufferingUpdate(MediaPlayer mp, int percent);

        void onInfo(MediaPlayer mp, int what, int extra);

        void onError(MediaPlayer mp, int what, int extra);
    }
}
