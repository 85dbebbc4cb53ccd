// Stand-in for the IM SDK's call kinds (not served by any registry).
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO(1),
    VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
