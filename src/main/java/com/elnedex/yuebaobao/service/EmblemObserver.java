/*
 * Receiver for the emblem download stream; subscribing it starts the downloads. None of its
 * callbacks act, so an error from a failed download goes no further.
 */
package com.elnedex.yuebaobao.service;

import com.elnedex.yuebaobao.net.bean.resp.RespSystemConfigBeta1;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class EmblemObserver implements Observer<RespSystemConfigBeta1.EmblemInfoListBean> {
    EmblemObserver() {
    }

    @Override
    public void onNext(@NotNull RespSystemConfigBeta1.EmblemInfoListBean value) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }
}
