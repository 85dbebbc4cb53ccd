/*
 * Holds the app's Retrofit instances as lazily built static singletons, one per OkHttp client
 * type, along with builders that make a new instance per call and a parameter-signing helper. The
 * cached getters build on first use and return the same instance afterwards. reset() nulls every
 * cache, so the next call rebuilds with whatever getBaseUrl returns at that point. JSON bodies go
 * through the project's GsonConverterFactory, and string bodies through the scalars converter. The
 * Api subclasses reach Retrofit only through these static methods.
 */
package com.elnedex.yuebaobao.api;

import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.http.Environment2;
import com.elnedex.yuebaobao.net.ClientType;
import com.elnedex.yuebaobao.net.HttpClientFactory;
import com.elnedex.yuebaobao.net.gson.GsonConverterFactory;
import com.elnedex.yuebaobao.net.util.SecretSign;
import com.elnedex.yuebaobao.util.ContextUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求的提供方
 */
public abstract class RetrofitProvider {

    public static Environment2 environment = Environment2.ONLINE;

    private static Retrofit commonRetrofit;
    /**
     * Written by getBaseUrl on each call and cleared by reset. getBaseUrl recomputes it every time
     * instead of reusing it.
     */
    private static String baseUrl = null;
    private static Retrofit scalarRetrofit;
    private static Retrofit noCerRetrofit;
    private static Retrofit noCacheRetrofit;


    public static void reset() {
        // Clearing the caches is what makes a base URL or client change take effect. Service
        // proxies created earlier still point at their old Retrofit.
        baseUrl = null;
        commonRetrofit = null;
        scalarRetrofit = null;
        noCerRetrofit = null;
        noCacheRetrofit = null;
    }

    /**
     * 获取当前的根地址
     */
    public static String getBaseUrl() {
        environment=Environment2.ONLINE;
        // Each case writes the static baseUrl, and the method returns it. A value with no case
        // leaves baseUrl as it was, which is null right after reset.
        switch (environment) {
            case TEST:
                /** 测试服务器 */
                baseUrl = AgreementUrls.getTestBaseUrl();
                break;
            case ONLINE:
                /**正式服务器*/
                baseUrl = AgreementUrls.getOnlineBaseUrl();
                break;
            case LOCAL:
                /** 本地服务器 */
                baseUrl = "https://192.168.10.119:20010";
                break;
            default:
                break;
        }
        return baseUrl;
    }

    /**
     * 非缓存模式的Retrofit对象
     */
    protected static Retrofit getNoCacheRetrofit() {
        // Built once with the NO_CACHE client; it matches the common instance except for the
        // OkHttp client.
        if (noCacheRetrofit == null) {
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            noCacheRetrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(HttpClientFactory.getClient(ClientType.NO_CACHE))
                    .build();
        }

        return noCacheRetrofit;

    }
    /**
     * 通用的Retrofit对象
     */
    protected static Retrofit getCommonRetrofit() {
        if (commonRetrofit == null) {
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            // Used by nearly every Api method; it is built once with the COMMON client and the
            // RxJava2 adapter, so service methods may return Observable.
            commonRetrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(HttpClientFactory.getClient(ClientType.COMMON))
                    .build();
        }

        return commonRetrofit;

    }

    /**
     * 使用NO_CER客户端的Retrofit对象
     */
    protected static Retrofit getNoCerRetrofit() {
        if (noCerRetrofit == null) {
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            // Unlike the others, this instance uses the download base URL, which only matters for
            // relative paths; FileDownloadApi passes absolute URLs through @Url.
            noCerRetrofit = new Retrofit.Builder()
                    .baseUrl(AgreementUrls.getDownloadBaseUrl())
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(HttpClientFactory.getClient(ClientType.NO_CER))
                    .build();
        }

        return noCerRetrofit;

    }

    /**
     * 获取创建一个新的Retrofit实例
     */
    public static Retrofit buildRetrofit() {
        // A new instance on every call, with no RxJava2 call adapter, so services created from it
        // must return Call, as DynamicService.verifyPayState does.
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(converterFactory)
                .client(HttpClientFactory.getClient(ClientType.COMMON))
                .build();
    }

    /**
     * 返回String类型的Retrofit对象
     */
    protected static Retrofit getScalarRetrofit(String baseUrl) {
        if (scalarRetrofit == null || !scalarRetrofit.baseUrl().equals(baseUrl)) {
            ScalarsConverterFactory factory = ScalarsConverterFactory.create();


            // Uses the NO_CER client, whereas buildScalarRetrofit uses COMMON for the same
            // converter setup.
            scalarRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(factory)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(HttpClientFactory.getClient(ClientType.NO_CER))
                    .build();
        }
        return scalarRetrofit;
    }

    /**
     * 每次创建一个新的返回String类型的Retrofit对象
     */
    protected static Retrofit buildScalarRetrofit(String baseUrl) {
        ScalarsConverterFactory factory = ScalarsConverterFactory.create();
        // Nothing is cached, so each call such as ConfigApi.fetchHomeHtml builds a new Retrofit on
        // the COMMON client.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClientFactory.getClient(ClientType.COMMON))
                .build();
    }

    /**
     * 对传入的对象进行加签处理
     */
    protected static String signParams(String tokenId, Object object) {
        // getFields returns only public fields, inherited ones included, so private or protected
        // fields never enter the signature.
        Class clazz = object.getClass();

        Field[] fields = clazz.getFields();

        // TreeMap orders keys by string comparison, so the parameter string does not depend on
        // field declaration order. For example, appVersion, channelId and deviceGroupId come out
        // in that order, with the object's fields sorted in among them.
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        // 添加参数放入treeMap
        paramsTreeMap.put("channelId", ContextUtils.getChannel(null));
        paramsTreeMap.put("deviceGroupId", "android");
        paramsTreeMap.put("appVersion", "1.0.0");


        for (Field f : fields) {
            try {
                f.setAccessible(true);
                Object obj = f.get(object);
                // A public field named like one of the three fixed keys overwrites that entry, and
                // a null field value is stored as null.
                paramsTreeMap.put(f.getName(), obj);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }

        // The secret key is derived from tokenId, and SecretSign turns the sorted map into one
        // string that is then signed with that key.
        String secretKey = SecretSign.getSecretKey(tokenId);

        String paramsString = SecretSign.generateParamStr(paramsTreeMap);

        String sign = null;

        try {
            sign = SecretSign.sign(paramsString, secretKey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }

        // Any of the three caught exceptions leaves sign null, so callers receive null instead of
        // an exception and must check for it.
        return sign;

    }
}
