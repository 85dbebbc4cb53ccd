package com.elnedex.yuebaobao.prefs.video;

/**
 * A source of video frames from outside the voice engine's own camera; frames are passed on only
 * while it runs.
 */
public class ExternalVideoSource {

    /**
     * Volatile, so a change made on one thread is seen by others without locking.
     */
    private volatile boolean paused;
    private volatile boolean stopped;

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void stop() {
        stopped = true;
    }
}
