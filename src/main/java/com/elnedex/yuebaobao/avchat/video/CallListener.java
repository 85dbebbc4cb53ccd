package com.elnedex.yuebaobao.avchat.video;

/**
 * The buttons of the call screen.
 */
public interface CallListener {

    /**
     * Each method handles one button tap. onReceive and onRefuse belong to an incoming call.
     */
    void onCameraToggle();

    /** Shrink the call screen and keep the call. */
    void onPackup();

    void onSwitchCamera();

    void onHangUp();

    void onMuteToggle();

    /** Answer an incoming call. */
    void onReceive();

    /** Decline an incoming call. */
    void onRefuse();

    /** Go on with voice only. */
    void onSwitchAudio();
}
