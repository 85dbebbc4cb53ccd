/*
 * Lets a request report either its typed result or a failure.
 */
package com.elnedex.yuebaobao.callback;

/**
 * 各请求的回调的接口
 */
public interface ResponseCallback<T> {

    void onSuccess(T t);

    void onError(String code, int errorCode);
}
