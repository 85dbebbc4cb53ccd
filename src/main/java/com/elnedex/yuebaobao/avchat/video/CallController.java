package com.elnedex.yuebaobao.avchat.video;

/**
 * The call the call screen shows.
 */
public interface CallController {

    /** The other side's IM account. */
    String getPeerAccount();

    /** When the call was connected, on the SystemClock.elapsedRealtime() clock. */
    long getStartTime();

    /**
     * False means a voice-only call.
     */
    boolean isVideoCall();
}
