package com.elnedex.yuebaobao.eventbus;

import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

/**
 * 更新通话小窗的画面与时长
 */
public class EventUpdateAVChatThumb {
    /**
     * There is no constructor: renderer starts null and time 0.
     */
    public AVChatSurfaceViewRenderer renderer;
    public long time;
}
