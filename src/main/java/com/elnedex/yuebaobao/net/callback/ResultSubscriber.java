/*
 * Callback base for API requests that passes each emitted value straight to onSuccess, while its
 * constructors forward loading and tag settings to ApiObserver.
 */
package com.elnedex.yuebaobao.net.callback;

import android.content.Context;

import com.elnedex.yuebaobao.net.observer.ApiObserver;

/**
 * 处理 请求回调 Subscriber
 */
public abstract class ResultSubscriber<T> extends ApiObserver<T> {

    public ResultSubscriber(){

    }

    @Override
    public void onNext(T t) {
        // Unlike the keyed variant, super.onNext is not called before onSuccess.
        onSuccess(t);
    }

    public abstract void onSuccess(T result);

    public ResultSubscriber(Object tag) {
        // Giving only a tag turns loading on.
        this(true, tag);
    }

    public ResultSubscriber(boolean canLoading, Object tag) {
        super(canLoading, tag);
    }

    public ResultSubscriber(Context context, boolean canLoading, Object tag) {
        super(context, canLoading, tag);
    }
}
