// Stand-in for the IM SDK's audio playback listener (not served by any registry).
package com.netease.nimlib.sdk.media.player;

public interface OnPlayListener {
    default void onPrepared() {
    }

    void onCompletion();

    void onInterrupt();

    void onError(String error);

    void onPlaying(long curPosition);
}
