package com.elnedex.yuebaobao.avchat.video;

/**
 * Whether a voice or video call is going on in this process.
 */
public class CallState {

    private static final CallState INSTANCE = new CallState();

    /**
     * Volatile, so a change made on one thread is seen by readers on other threads.
     */
    private volatile boolean calling;

    public static CallState getInstance() {
        return INSTANCE;
    }

    public boolean isCalling() {
        return calling;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }
}
