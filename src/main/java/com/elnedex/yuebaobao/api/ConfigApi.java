/*
 * Sends the app's configuration requests: system info (also used as the domain list), a raw HTML
 * page, the service-share settings and the sign-in draw. Each static method builds its request
 * object and calls a ConfigService proxy created from the provider's shared JSON Retrofit. The
 * HTML fetch is the exception: it builds a fresh Retrofit that returns strings, against the online
 * base URL. No method here subscribes or picks schedulers, so callers do both.
 */
package com.elnedex.yuebaobao.api;

import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;
import com.elnedex.yuebaobao.net.bean.req.ReqRecommendConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespHttpArray;
import com.elnedex.yuebaobao.net.bean.resp.RespRecommendConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespSevenSignIn;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 配置相关的Api
 */
public class ConfigApi extends RetrofitProvider {

    public static Observable<RespHttpArray> fetchSysInfo() {

        BaseReqEntity reqEntity = new BaseReqEntity();

        reqEntity.common.userId = "";

        return getCommonRetrofit().create(ConfigService.class).getSysInfo(reqEntity);
    }

    /**
     * 域名列表，与 fetchSysInfo 同一接口
     */
    public static Observable<RespHttpArray> getDomainArray() {
        return fetchSysInfo();
    }

    /**
     * 获取html
     */
    public static Observable<String> fetchHomeHtml() {
        // A new Retrofit with the scalars converter is built on every call, so the page body
        // arrives as a plain String instead of being parsed as JSON. The relative path
        // "/cfv2.html" is resolved against the online base URL.
        return buildScalarRetrofit(AgreementUrls.getOnlineBaseUrl()).create(ConfigService.class).getHtml();
    }

    /**
     * 获取服务分享配置
     */
    public static Observable<RespRecommendConfig> getRecommendConfig(){
        ReqRecommendConfig reqRecommendConfig = new ReqRecommendConfig();
        return getCommonRetrofit().create(ConfigService.class).getServiceShare(reqRecommendConfig);
    }

    /**
     * 签到抽奖
     */

    public static Observable<RespSevenSignIn> fetchSevenSignIn(){
        // Sends the same default ReqRecommendConfig as getRecommendConfig; only the endpoint and
        // the response type differ.
        ReqRecommendConfig reqRecommendConfig = new ReqRecommendConfig();
        return getCommonRetrofit().create(ConfigService.class).signDraw(reqRecommendConfig);
    }





    interface ConfigService {

        /**
         * 系统配置信息接口
         */
        @POST( "/apiv1/sys/geth/")
        Observable<RespHttpArray> getSysInfo(@Body BaseReqEntity baseReqEntity);

        /**
         * 获取html
         */
        @GET("/cfv2.html")
        Observable<String> getHtml();

        @POST("/api/user/userSignDraw")
        Observable<RespSevenSignIn> signDraw(@Body ReqRecommendConfig reqRecommendConfig);

        /**
         * 获取服务分享配置
         */
        @POST("/api/config/serviceShareMore")
        Observable<RespRecommendConfig> getServiceShare(@Body ReqRecommendConfig reqRecommendConfig);
    }
}
