package com.elnedex.yuebaobao.api.http.callback;

import com.elnedex.yuebaobao.net.callback.ResultSubscriber;

/**
 * Observer of one API call: {@link #onSuccess} with the result, or onApiError / onNetError.
 */
public abstract class ApiCallback<T> extends ResultSubscriber<T> {
}
