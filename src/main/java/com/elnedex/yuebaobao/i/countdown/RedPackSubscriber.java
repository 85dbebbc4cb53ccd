/*
 * Subscriber for the newcomer red-pack request made in NewcomerCountDown.onFinish. Success, API
 * errors and network errors are all received and dropped, so the outcome never reaches the
 * countdown or its listener.
 */
package com.elnedex.yuebaobao.i.countdown;

import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespNewComerRedPack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 领取新人红包的请求回调，结果不做处理
 */
public final class RedPackSubscriber extends ResultSubscriber<RespNewComerRedPack> {
    /**
     * Package-private, so only code in the countdown package creates it.
     */
    RedPackSubscriber() {
    }

    @Override
    public void onSuccess(@NotNull RespNewComerRedPack value) {
    }

    @Override
    public void onApiError(int code, @NotNull String message, @Nullable Object data) {
    }

    @Override
    public void onNetError(@NotNull String message) {
    }

}
