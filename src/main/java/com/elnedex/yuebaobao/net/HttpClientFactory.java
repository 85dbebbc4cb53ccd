/*
 * Builds and caches four OkHttp clients, one for each ClientType, and hands them out through
 * getClient. Each create method builds its client on the first call and stores it in a static
 * field. Every later call returns that same instance, so the timeout argument only matters the
 * first time. The COMMON, NO_CER and COMMON_LONE_CONNECT clients share one disk cache from
 * getSharedCache, while NO_CACHE has no Cache and adds NetworkCacheInterceptor instead. COMMON and
 * NO_CACHE use NetConfig's socket factory and trust manager plus SignatureInterceptor. The other
 * two keep OkHttp's default TLS setup and add no interceptors.
 */
package com.elnedex.yuebaobao.net;

import com.elnedex.yuebaobao.net.cookie.EmptyCookieJar;
import com.elnedex.yuebaobao.net.interceptor.NetworkCacheInterceptor;
import com.elnedex.yuebaobao.net.interceptor.SignatureInterceptor;
import com.elnedex.yuebaobao.net.util.NetConfig;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

/**
 * Description 网络请求Client的工厂，主要是为了创建OkHttpClient
 */


public class HttpClientFactory {
    /**
     * Each of the four client fields stays null until its create method runs, and then holds the
     * single client of that kind.
     */
    private static OkHttpClient noCacheClient;
    private static OkHttpClient commonClient;
    private static OkHttpClient noCerClient;
    private static OkHttpClient loneConnectClient;
    /**
     * Created lazily and shared, so three clients write into one cache directory under one size
     * limit instead of each opening its own.
     */
    private static Cache sharedCache;

    private static synchronized Cache getSharedCache() {
        if (sharedCache == null) {
            // 100 * 1024 * 1024 is 104,857,600 bytes, the most the cache may hold. The method is
            // synchronized so two threads cannot create two Cache objects over the same directory.
            sharedCache = new Cache(NetCache.getCacheDir(), 100 * 1024 * 1024);
        }
        return sharedCache;
    }

    static {
        // Runs once when the class is first loaded. The returned context is not stored. If
        // NetConfig.getContext() returns null, this throws a NullPointerException during class
        // initialization, before any client is built.
        NetConfig.getContext().getApplicationContext();
    }

    public static OkHttpClient getClient(ClientType type) {
        //单例创建不同的client
        OkHttpClient okHttpClient = null;
        // A null type throws NullPointerException from the switch, and a value with no case
        // returns null. The timeouts passed here are in seconds: 20 for COMMON, 60 for the
        // long-connection client and 5 for NO_CACHE.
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
    private static OkHttpClient createNoCacheClient(int connectTimeOut) {
        // The single connectTimeOut value sets both the connect and the read timeout, so from
        // getClient each phase gives up after 5 seconds.
        if (noCacheClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Delegates to the platform's default HostnameVerifier, so certificate hostnames are
            // checked the same way HttpsURLConnection checks them.
            builder.hostnameVerifier(new HostnameVerifier() {  //使用默认主机名验证
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            });
            //设置单向证书
            SSLSocketFactory sslSocketFactory = NetConfig.getSocketFactory2();
            // The socket factory and the trust manager both come from NetConfig and are passed
            // together as one pair.
            builder.sslSocketFactory(sslSocketFactory, NetConfig.getDefaultTrustManager());
            // 连接超时
            builder.connectTimeout(connectTimeOut, TimeUnit.SECONDS);
            // 读取超时
            builder.readTimeout(connectTimeOut, TimeUnit.SECONDS);
            // Cookie的实现类
            builder.cookieJar(new EmptyCookieJar());
            // 添加拦截器，自定义缓存策略并加密参数
            builder.addInterceptor(new NetworkCacheInterceptor());
            // Application interceptors run in the order they are added, so NetworkCacheInterceptor
            // sees each request before SignatureInterceptor does.
            builder.addInterceptor(new SignatureInterceptor());
            noCacheClient = builder.build();
        }
        return noCacheClient;
    }

    /**
     * 无秘钥相关，长连接
     */
    private static OkHttpClient createLoneConnectClient(int connectTimeOut) {
        // Uses 60-second connect and read timeouts and the shared cache, with no custom TLS setup
        // and no interceptors.
        if (loneConnectClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // 连接超时
            builder.connectTimeout(connectTimeOut, TimeUnit.SECONDS);
            // 读取超时
            builder.readTimeout(connectTimeOut, TimeUnit.SECONDS);
            // Cookie的实现类
            builder.cookieJar(new EmptyCookieJar());
            // 缓存机制实现，设置自定义缓存路径
            builder.cache(getSharedCache());
            loneConnectClient = builder.build();
        }
        return loneConnectClient;
    }

    /**
     * 不验证秘钥的client
     */
    private static OkHttpClient createNoCerClient() {
        // Timeouts are fixed at 20 seconds here rather than taken from a parameter.
        if (noCerClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // 连接超时
            builder.connectTimeout(20, TimeUnit.SECONDS);
            // 读取超时
            builder.readTimeout(20, TimeUnit.SECONDS);
            // Cookie的实现类
            builder.cookieJar(new EmptyCookieJar());
            // 缓存机制实现，设置自定义缓存路径
            builder.cache(getSharedCache());
            noCerClient = builder.build();
        }
        return noCerClient;
    }

    /**
     * 通用的请求OkHttpClient
     */
    private static OkHttpClient createCommonClient(int connectTimeOut) {
        // Same TLS setup as the no-cache client, but it adds the shared disk cache and only
        // SignatureInterceptor. Caching therefore follows OkHttp's Cache rather than
        // NetworkCacheInterceptor.
        if (commonClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.hostnameVerifier(new HostnameVerifier() {  //使用默认主机名验证
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            });
            //设置单向证书
            SSLSocketFactory sslSocketFactory = NetConfig.getSocketFactory2();
            builder.sslSocketFactory(sslSocketFactory, NetConfig.getDefaultTrustManager());
            // 连接超时
            builder.connectTimeout(connectTimeOut, TimeUnit.SECONDS);
            // 读取超时
            builder.readTimeout(connectTimeOut, TimeUnit.SECONDS);
            // Cookie的实现类
            builder.cookieJar(new EmptyCookieJar());
            // 缓存机制实现，设置自定义缓存路径
            builder.cache(getSharedCache());
            // 添加拦截器
            builder.addInterceptor(new SignatureInterceptor());
            commonClient = builder.build();
        }
        return commonClient;
    }


}
