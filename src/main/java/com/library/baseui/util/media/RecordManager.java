/*
 * Drives one shared MediaRecorder through three states. Prepare builds a new recorder that writes
 * AMR narrow-band audio from the microphone to the path set beforehand. Start begins recording
 * once, and stop or any failure releases the recorder. Every call shares recorder and recording,
 * and getVolumeLevel reads a level only while recording.
 */
package com.library.baseui.util.media;

import android.media.MediaRecorder;

/**
 * The app's voice recorder: setPath, then setRecordState(STATE_PREPARE), (STATE_START) and at the
 * end (STATE_STOP).
 */
public class RecordManager {

    public static final int STATE_PREPARE = 0;
    public static final int STATE_START = 1;
    public static final int STATE_STOP = 4;

    private static RecordManager instance;
    private MediaRecorder recorder;
    private String path;
    private boolean recording;

    public static RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    /**
     * Stops a recording if one runs; used when a screen goes away.
     */
    public static void stopShared() {
        if (instance != null) {
            instance.setRecordState(STATE_STOP);
        }
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRecordState(int state) {
        switch (state) {
            case STATE_PREPARE:
                // Any earlier recorder is released first, so preparing twice never leaves two
                // open.
                release();
                recorder = new MediaRecorder();
                try {
                    // MediaRecorder needs this order: source, format, encoder, output file, then
                    // prepare.
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                    recorder.setOutputFile(path);
                    recorder.prepare();
                } catch (Exception e) {
                    // On failure recorder is null again, so a later STATE_START does nothing.
                    release();
                }
                break;
            case STATE_START:
                // Starts only a prepared recorder that is not already running.
                if (recorder != null && !recording) {
                    try {
                        recorder.start();
                        recording = true;
                    } catch (Exception e) {
                        release();
                    }
                }
                break;
            case STATE_STOP:
                release();
                break;
            default:
                break;
        }
    }

    /**
     * @return the loudness as a level from 1 to maxLevel; 1 when not recording
     */
    public int getVolumeLevel(int maxLevel) {
        if (recorder == null || !recording) {
            return 1;
        }
        // getMaxAmplitude gives the peak since its previous call, so each reading covers the time
        // since the last one.
        int amplitude = recorder.getMaxAmplitude();
        // Scales 0 to 32767 into levels: with maxLevel 7, 16384 gives 16384*7/32768 = 3, plus 1 is
        // 4; 32767 gives 6 plus 1, which is 7.
        int level = amplitude * maxLevel / 32768 + 1;
        return Math.min(level, maxLevel);
    }

    private void release() {
        if (recorder == null) {
            return;
        }
        try {
            if (recording) {
                recorder.stop();
            }
        } catch (Exception e) {
            // A recording shorter than the encoder's first frame cannot be stopped cleanly.
        }
        recorder.release();
        recorder = null;
        recording = false;
    }
}
