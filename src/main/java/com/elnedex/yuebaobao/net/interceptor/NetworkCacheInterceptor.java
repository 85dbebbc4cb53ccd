/*
 * Interceptor that rewrites the request to accept only cached responses when the device has no
 * network, and passes online requests through unchanged.
 */
package com.elnedex.yuebaobao.net.interceptor;

import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.net.util.NetworkUtil;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * 网络缓存拦截器，无网络时只读取缓存
 */
public class NetworkCacheInterceptor extends AbstractInterceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtil.isNetworkAvailable(AppBase.appContext)) {
            Request.Builder builder = request.newBuilder();
            // only-if-cached makes OkHttp answer from the cache or fail with 504 instead of using
            // the network.
            builder.header("Cache-Control", "public, only-if-cached");
            request = builder.build();
        }
        return chain.proceed(request);
    }
}
