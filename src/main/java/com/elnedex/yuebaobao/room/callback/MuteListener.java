/*
 * Callback with separate boolean switches for audio and for video.
 */
package com.elnedex.yuebaobao.room.callback;

public interface MuteListener {
    void onAudioEnabled(boolean enabled);

    void onVideoEnabled(boolean enabled);
}
