/*
 * A stateless singleton Observable source for CheckDomainService. It pings baidu.com and emits 1
 * when PingUtil reports 1. Otherwise it emits 0, including when the ping throws IOException, and
 * then completes.
 */
package com.elnedex.yuebaobao.service;

import com.elnedex.yuebaobao.net.util.PingUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

final class PingBaiduChecker<T> implements ObservableOnSubscribe<Integer> {
    public static final PingBaiduChecker INSTANCE = new PingBaiduChecker();

    @Override
    public final void subscribe(@NotNull ObservableEmitter<Integer> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");

        try {
            // The ping blocks, so callers subscribe on a background scheduler, as
            // checkAndPickDomain does with the io scheduler.
            if (PingUtil.pingServer("baidu.com") == 1) {
                emitter.onNext(1);
                emitter.onComplete();
            } else {
                emitter.onNext(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
            emitter.onNext(0);
        }

        emitter.onComplete();
    }
}
