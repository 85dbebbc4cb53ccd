/*
 * Subscriber for the close chat room request. Its success, API error and network error callbacks
 * all do nothing, so the close result is ignored, and its package-private constructor limits
 * creation to this package.
 */
package com.elnedex.yuebaobao.room.control;

import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomClose;

import org.jetbrains.annotations.Nullable;

public final class CloseRoomCallback extends ResultSubscriber<RespChatRoomClose> {
    CloseRoomCallback() {
    }

    @Override
    public void onSuccess(@Nullable RespChatRoomClose t) {

    }

    @Override
    public void onApiError(int code, @Nullable String msg, @Nullable Object tag) {
    }

    @Override
    public void onNetError(@Nullable String msg) {
    }
}
