/*
 * Base RxJava observer that routes failures to onApiError or onNetError and can drop duplicate
 * requests that share a tag. The static tags map records whether a tag's request is in flight. The
 * owners map holds a weak reference to the observer that claimed the tag. onStart checks and
 * claims the tag, and onError and onComplete release the flag.
 */
package com.elnedex.yuebaobao.net.observer;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.elnedex.yuebaobao.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

import java.lang.ref.WeakReference;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Description 观察者，主要实现后台数据的解析异常处理
 */
public abstract class ApiObserver<T> extends DisposableObserver<T> {

    private static HashMap<Object, Boolean> tags = new HashMap<>();
    private static HashMap<Object, WeakReference<ApiObserver<?>>> owners = new HashMap<>();
    private boolean isUniq = false;
    private Object tag = null;

    public ApiObserver() {}

    /**
     * Registers the tag as idle if it has not been seen before. This guarantees that tags.get(tag)
     * in onStart finds a value and never unboxes null.
     */
    public ApiObserver(boolean isUniq, Object tag) {
        this.isUniq = isUniq;
        if (!tags.containsKey(tag)) {
            tags.put(tag, false);
        }
        this.tag = tag;
    }

    @Override
    public void onStart() {
        if (isUniq) {
            boolean request = tags.get(tag);
            WeakReference<ApiObserver<?>> ref = owners.get(tag);
            ApiObserver<?> owner = ref == null ? null : ref.get();
            // Example: two unique observers share tag "x". The first claims it (x=true,
            // owner=first). The second starts while the first is still live and not disposed, so
            // the second disposes itself and receives no events. If the owner was collected or
            // disposed, the new observer takes over even though the flag is still true.
            if (request && owner != null && !owner.isDisposed()) {
                dispose();
            } else {
                tags.put(tag, true);
                owners.put(tag, new WeakReference<ApiObserver<?>>(this));
            }
        }
    }

    public abstract void onApiError(int code, String msg, Object data);
    public abstract void onNetError(String msg);
    public void onParseError(Throwable e) {
    }
    public void onOtherError(Throwable e) {
    }
    public void onNoCache() {
    }

    public ApiObserver(Context context, boolean b, Object tag) {
        this.isUniq = b;
        if (!tags.containsKey(tag)) {
            tags.put(tag, false);
        }
        this.tag = tag;
    }

    @Override
    public void onError(Throwable e) {
        if (isUniq) {
            // The flag is released before dealError, so the tag is free again even if a handler
            // throws.
            tags.put(tag, false);
        }
        try {
            dealError(e);
        } catch (Exception e1) {
            // Exceptions from the subclass error handlers are printed and swallowed, so they do
            // not propagate out of onError.
            e1.printStackTrace();
        }

    }

    /**
     * 处理相关错误
     */
    protected void dealError(Throwable e) {
        // Only ApiException reaches onApiError, with its code and data. Every other throwable goes
        // to onNetError with getMessage(), which may be null; this includes network and parse
        // errors.
        if (e instanceof ApiException) { //Api请求返回的错误
            ApiException apiException = (ApiException) e;
            onInnerApiError(apiException.getCode(), apiException.getMessage(), apiException.getData());
        } else if (e instanceof HttpException || e instanceof UnknownHostException || e instanceof SocketException) {
            onInnerNetError(e);
        }  else if(e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            onInnerNetError(e);
        } else {
            onInnerNetError(e);
        }
    }

    /**
     * Api错误
     */
    public void onInnerApiError(int code, String msg, Object data) {

        onApiError(code, msg, data);
    }

    /**
     * 网络错误
     */
    public void onInnerNetError(Throwable e) {
        onNetError(e.getMessage());
    }


    @Override
    public void onComplete() {
        if (isUniq) {
            // Only the flag is reset here. The owners entry stays until the next claim overwrites
            // it.
            tags.put(tag, false);
        }
    }
}
