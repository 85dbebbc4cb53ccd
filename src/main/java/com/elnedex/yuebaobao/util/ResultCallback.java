/*
 * A generic callback that delivers a result along with an untyped extra value.
 */
package com.elnedex.yuebaobao.util;

public interface ResultCallback<T> {
    void onResult(T data, Object extra);
}
