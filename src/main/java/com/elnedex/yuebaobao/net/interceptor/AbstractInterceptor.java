package com.elnedex.yuebaobao.net.interceptor;

import okhttp3.Interceptor;

/**
 * interceptor基类
 */
public abstract class AbstractInterceptor implements Interceptor {
}
