/*
 * Observer tied to a request key that hands each emitted value to onSuccess after the keyed base
 * observer has handled it.
 */
package com.elnedex.yuebaobao.net.callback;

import com.elnedex.yuebaobao.net.observer.RequestKeyObserver;

import org.jetbrains.annotations.NotNull;

/**
 * 处理 请求回调，带有 key
 */
public abstract class KeyedResultSubscriber<T> extends RequestKeyObserver<T> {

    public KeyedResultSubscriber(@NotNull String key) {
        super(key);
    }

    @Override
    public void onNext(T t) {
        // The base handling runs first, so onSuccess sees the value only after that work is done.
        super.onNext(t);
        onSuccess(t);
    }

    public abstract void onSuccess(T result);

}
