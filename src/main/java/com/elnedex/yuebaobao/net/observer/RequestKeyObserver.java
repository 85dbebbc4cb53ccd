/*
 * RxJava observer that throttles requests sharing a string key and routes failures to onApiError
 * or onNetError. The static requests map holds one RequestKey per key, created by the first
 * observer constructed with that key. onStart compares this observer's creation time with that
 * record and disposes itself when the two are closer than the record's interval. Any onNext,
 * onError or onComplete removes the record, which frees the key for the next request.
 */
package com.elnedex.yuebaobao.net.observer;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.elnedex.yuebaobao.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 有key的observer，在间隔内避免重复请求
 *
 */
public abstract class RequestKeyObserver<T> extends DisposableObserver<T> {

    public static final Companion Companion = new Companion(null);

    /**
     * Shared by all instances and keyed by the string passed to the constructor.
     */
    private static final HashMap<String, RequestKey> requests = new HashMap<>();

    private RequestKey requestKey;

    /**
     * 默认请求间隔300毫秒
     *
     */
    public RequestKeyObserver(@NotNull String key){
        this(key, 300);
    };

    public RequestKeyObserver(@NotNull String key, int interval){
        super();
        Intrinsics.checkNotNullParameter(key, "key");
        // The timestamp is taken at construction, not at subscription, so the throttle measures
        // the gap between the times observers were created.
        requestKey = new RequestKey(key, interval, System.currentTimeMillis(), false);
        // Only the first observer for a key stores its record. Later observers use their own
        // RequestKey only for its key and timestamp.
        if (!requests.containsKey(key)) {
            requests.put(key, requestKey);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        RequestKey request = requests.get(requestKey.getKey());
        // No record means the key was already released, so this request proceeds without being
        // tracked.
        if (request == null) return;
        // The first observer to start marks the record as started and runs.
        if (!request.isStarted()) {
            request.setStarted(true);
            return;
        }
        // Example with the default 300 ms: a record is created at 1000 and started. An observer
        // created at 1200 gives 200 < 300 and is disposed. One created at 1400 gives 400, so it
        // removes the record and proceeds untracked.
        if (Math.abs(requestKey.getTimestamp() - request.getTimestamp()) < request.getInterval()) {
            // 过于频繁请求
            dispose();
        } else {
            requests.remove(requestKey.getKey());
        }
    }

    @Override
    public void onNext(T value) {
        // The key is released on the first emitted item, not only at completion.
        requests.remove(requestKey.getKey());
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        requests.remove(requestKey.getKey());
        try {
            dealError(e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public abstract void onApiError(int code, @NotNull String msg, @Nullable Object data);

    public abstract void onNetError(@NotNull String msg);

    /**
     * 处理相关错误
     */
    protected final void dealError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // A null or empty message is passed on as "", so onApiError always receives a non-null
        // string. All other throwables go to onNetError.
        if (e instanceof ApiException) { //Api请求返回的错误
            ApiException apiException = (ApiException) e;
            String message = e.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = "";
            }
            onInnerApiError(apiException.getCode(), message, apiException.getData());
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
    private void onInnerApiError(int code, String msg, Object data) {

        onApiError(code, msg, data);
    }

    /**
     * 网络错误
     */
    private void onInnerNetError(@NotNull Throwable e) {
        // getMessage() may return null, so it is replaced with "" to satisfy the @NotNull
        // parameter of onNetError.
        String message = e.getMessage();
        if (message == null) {
            message = "";
        }
        onNetError(message);
    }


    @Override
    public void onComplete() {
        requests.remove(requestKey.getKey());
    }


    /**
     * Empty holder with no members. The public constructor taking DefaultConstructorMarker just
     * calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
