/*
 * Stops the shared audio player and recorder through their static stopShared methods. Those act
 * only on instances already made, so clearing never creates a player or recorder. The manager
 * holds no state of its own; release only drops the singleton.
 */
package com.library.baseui.util.manager;

import com.library.baseui.util.media.MediaPlayerManager;
import com.library.baseui.util.media.RecordManager;

/**
 * Run when an activity is destroyed: stops the shared audio player and recorder so no sound or
 * recording outlives the screen that started it.
 */
public class CleanupManager {

    private static CleanupManager instance;

    public static CleanupManager getInstance() {
        if (instance == null) {
            instance = new CleanupManager();
        }
        return instance;
    }

    /**
     * Stops playback and recording.
     */
    public void clear() {
        MediaPlayerManager.stopShared();
        RecordManager.stopShared();
    }

    /**
     * Drops this manager; the next getInstance makes a new one.
     */
    public void release() {
        instance = null;
    }
}
