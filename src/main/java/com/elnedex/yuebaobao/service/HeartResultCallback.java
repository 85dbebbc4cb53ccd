package com.elnedex.yuebaobao.service;

import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;

import org.jetbrains.annotations.Nullable;

public final class HeartResultCallback extends ResultSubscriber<BaseResponseEntity> {

    HeartResultCallback() {
    }

    @Override
    public void onSuccess(@Nullable BaseResponseEntity value) {
    }

    @Override
    public void onApiError(int code, @Nullable String message, @Nullable Object data) {
    }

    @Override
    public void onNetError(@Nullable String message) {
    }
}
