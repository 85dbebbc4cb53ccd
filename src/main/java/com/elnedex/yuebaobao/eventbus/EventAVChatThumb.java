/*
 * Event payload pairing a NIM SDK video renderer with a time value and an AVChatType2. The
 * constructor sets all three public fields, and they remain mutable afterwards.
 */
package com.elnedex.yuebaobao.eventbus;

import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.elnedex.yuebaobao.im.avchat.constant.AVChatType2;

public class EventAVChatThumb {
    public AVChatSurfaceViewRenderer renderer;
    public long time;
    public AVChatType2 type;

    public EventAVChatThumb(AVChatSurfaceViewRenderer renderer, long time, AVChatType2 type) {
        this.renderer = renderer;
        this.time = time;
        this.type = type;
    }
}
