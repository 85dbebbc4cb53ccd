package com.elnedex.yuebaobao.im.avchat.constant;

/**
 * Stage of a call as the call screen shows it.
 */
public enum AVChatType2 {
    /** Video call in progress. */
    VIDEO,
    /** Calling out with video, waiting for the other side. */
    OUTGOING_VIDEO_CALLING,
    /** Being called with video, waiting for the user to answer. */
    INCOMING_VIDEO_CALLING,
    /** Answered, the video connection is being set up. */
    VIDEO_CONNECTING,
    /** Asked the other side to switch an audio call to video. */
    OUTGOING_AUDIO_TO_VIDEO,
    /** Audio call in progress. */
    AUDIO;

    /**
     * Whether the video call screen shows in this stage.
     */
    public static boolean isCallVisible(AVChatType2 state) {
        // AUDIO is the only stage left out; a null state also returns false.
        return state == VIDEO || state == OUTGOING_VIDEO_CALLING || state == INCOMING_VIDEO_CALLING
                || state == VIDEO_CONNECTING || state == OUTGOING_AUDIO_TO_VIDEO;
    }
}
