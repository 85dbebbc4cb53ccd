// Stand-in for the IM SDK's pending request (not served by any registry): holds the outcome of a
// request done in memory and hands it to the callback on the main looper.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {
    private final T result;
    private final int code;

    private InvocationFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    public static <T> InvocationFuture<T> success(T result) {
        return new InvocationFuture<>(result, ResponseCode.RES_SUCCESS);
    }

    public static <T> InvocationFuture<T> failure(int code) {
        return new InvocationFuture<>(null, code);
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == ResponseCode.RES_SUCCESS) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
