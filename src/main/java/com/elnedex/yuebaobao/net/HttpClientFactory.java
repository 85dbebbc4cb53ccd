package com.elnedex.yuebaobao.net;

import com.elnedex.yuebaobao.net.cookie.EmptyCookieJar;
import com.elnedex.yuebaobao.net.interceptor.NetworkCacheInterceptor;
import com.elnedex.yuebaobao.net.interceptor.SignatureInterceptor;
import com.elnedex.yuebaobao.net.util.NetConfig;

import h.x;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

/**
 * Description 网络请求Client的工厂，主要是为了创建OkHttpClient
 */


public class HttpClientFactory {
    private static x noCacheClient;
    private static x commonClient;
    private static x noCerClient;
    private static x loneConnectClient;

    static {
        NetConfig.getContext().getApplicationContext();
    }

    public static x getClient(ClientType type) {
        //单例创建不同的client
        x okHttpClient = null;
        switch (type) {
            case COMMON: {
                okHttpClient = createCommonClient(20);
                break;
            }
            case NO_CER: {
                okHttpClient = createNoCerClient();
                break;
            }
            case COMMON_LONE_CONNECT: {
                okHttpClient = createLoneConnectClient(60);
                break;
            }
            case NO_CACHE: {
                okHttpClient = createNoCacheClient(5);
                break;
            }
        }
        return okHttpClient;
    }

    /**
     * 无缓存的请求client，超时较短
     */
    private static x createNoCacheClient(int connectTimeOut) {
        if (noCacheClient == null) {
            x.b_2 builder = new x.b_2();

            builder.a(new HostnameVerifier() {  //代理本地不做单向验证
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return true;
                }
            });
            //设置单向证书
            SSLSocketFactory sslSocketFactory = NetConfig.getSocketFactory2();
            builder.a(sslSocketFactory);
            // 连接超时
            builder.a(connectTimeOut, TimeUnit.SECONDS);
            // 读取超时
            builder.b(connectTimeOut, TimeUnit.SECONDS);
            // Cookie的实现类
            builder.a(new EmptyCookieJar());
            // 添加拦截器，自定义缓存策略并加密参数
            builder.a(new NetworkCacheInterceptor());
            builder.a(new SignatureInterceptor());
            noCacheClient = builder.a();
        }
        return noCacheClient;
    }

    /**
     * 无秘钥相关，长连接
     */
    private static x createLoneConnectClient(int connectTimeOut) {
        if (loneConnectClient == null) {
            x.b_2 builder = new x.b_2();
            // 连接超时
            builder.a(connectTimeOut, TimeUnit.SECONDS);
            // 读取超时
            builder.b(connectTimeOut, TimeUnit.SECONDS);
            // Cookie的实现类
            builder.a(new EmptyCookieJar());
            // 缓存机制实现，设置自定义缓存路径
            builder.a(new h.c_2(NetCache.getCacheDir(), 100 * 1024 * 1024));
            loneConnectClient = builder.a();
        }
        return loneConnectClient;
    }

    /**
     * 不验证秘钥的client
     */
    private static x createNoCerClient() {
        if (noCerClient == null) {
            x.b_2 builder = new x.b_2();
            // 连接超时
            builder.a(20, TimeUnit.SECONDS);
            // 读取超时
            builder.b(20, TimeUnit.SECONDS);
            // Cookie的实现类
            builder.a(new EmptyCookieJar());
            // 缓存机制实现，设置自定义缓存路径
            builder.a(new h.c_2(NetCache.getCacheDir(), 100 * 1024 * 1024));
            noCerClient = builder.a();
        }
        return noCerClient;
    }

    /**
     * 通用的请求OkHttpClient
     */
    private static x createCommonClient(int connectTimeOut) {
        if (commonClient == null) {
            x.b_2 builder = new x.b_2();
            builder.a(new HostnameVerifier() {  //代理本地不做单向验证
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return true;
                }
            });
            //设置单向证书
            SSLSocketFactory sslSocketFactory = NetConfig.getSocketFactory2();
            builder.a(sslSocketFactory);
            // 连接超时
            builder.a(connectTimeOut, TimeUnit.SECONDS);
            // 读取超时
            builder.b(connectTimeOut, TimeUnit.SECONDS);
            // Cookie的实现类
            builder.a(new EmptyCookieJar());
            // 缓存机制实现，设置自定义缓存路径
            builder.a(new h.c_2(NetCache.getCacheDir(), 100 * 1024 * 1024));
            // 添加拦截器
            builder.a(new SignatureInterceptor());
            commonClient = builder.a();
        }
        return commonClient;
    }


}
