/*
 * Requests home-page data: the recommend tab, search initialization and two "nearby" feeds. Each
 * method fills a request entity's options and posts it through a HomeService proxy from the shared
 * JSON Retrofit. The two nearby methods post the same ReqNearHomePage type to the same pageListV7
 * path, told apart only by options.type: 0 for the nearby tab and 1 for the nearby dynamic list.
 * Each parses the reply into a different response class. Only getNearHomeTab applies the io/main
 * schedulers; the other methods leave threading to the caller.
 */
package com.elnedex.yuebaobao.api;

import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.req.ReqAppSearchInit;
import com.elnedex.yuebaobao.net.bean.req.ReqHomeTabV20;
import com.elnedex.yuebaobao.net.bean.req.ReqNearHomePage;
import com.elnedex.yuebaobao.net.bean.resp.RespAppSearchInit;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeNearTab;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV20;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 首页整体的Api
 */
public class HomeApi extends RetrofitProvider {

    /**
     * 获取首页推荐tab
     *
     * @param page           请求页数
     * @param lng            经度
     * @param lat            纬度
     * @param city           当前城市
     * @param sex            当前性别
     * @param serviceId      当前分类
     * @param isRefresh      是否是刷新
     * @param summaryId      摘要ID
     * @param isShowFullList 是否显示所有数据
     * @return
     */
    public static Observable<RespHomeTabV20> getHomeTab(String city, String lat, String lng, String isRefresh, int page, String summaryId, String sex, String serviceId, String isShowFullList) {

        ReqHomeTabV20 req = new ReqHomeTabV20();
        req.options.city = city;
        req.options.lng = lng;
        req.options.lat = lat;
        req.options.isRefresh = isRefresh;
        req.options.page = page;
        req.options.sex = sex;
        req.options.serviceId = serviceId;
        req.options.summaryId = summaryId;
        // isShowFullList is sent in the request field isResult, not in a field of its own name.
        req.options.isResult = isShowFullList;

        // The parameters come in a different order from the javadoc list (city, lat, lng first);
        // each value is copied into the option of matching meaning. No scheduler is applied.
        return getCommonRetrofit().create(HomeService.class).fetchHomeTab(req);
    }

    /**
     * 页面跳页初始化接口
     *
     * @param keyword
     * @return
     */
    public static Observable<RespAppSearchInit> getAppSearchInit(String keyword) {
        ReqAppSearchInit req = new ReqAppSearchInit();
        return getCommonRetrofit().create(HomeService.class).fetchAppSearchInit(req);
    }

    /**
     * 获取附近的动态列表
     *
     * @param lng          经度
     * @param lat          纬度
     * @param city         当前城市
     * @param page         页数
     * @param refreshTimes 刷新次数
     * @return
     */
    public static Observable<RespHomeNearTab> getNearHomeTab(String refreshTimes, int page, double lat, double lng, String city) {

        ReqNearHomePage req = new ReqNearHomePage();
        req.options.refreshTimes = refreshTimes;
        // type 0 selects the nearby-tab variant of pageListV7; getNearDynamicList sends 1 to the
        // same path.
        req.options.type = 0;
        req.options.page = page;
        req.options.lat = lat;
        req.options.lng = lng;

        // A null city is not written, so the field keeps its initial value in ReqNearHomePage
        // instead of being set to null.
        if (city != null) {
            req.options.city = city;
        }

        return getCommonRetrofit().create(HomeService.class).fetchNearHomeTab(req).compose(RxSchedulers.applyIoMainSchedulers());

    }

    /**
     * 获取附近的动态列表
     *
     * @param lng          经度
     * @param lat          纬度
     * @param city         当前城市
     * @param dynamicId    动态summaryId
     * @param page         页数
     * @param refreshTimes 刷新次数
     * @return
     */
    public static Observable<RespNewDynamicList> getNearDynamicList(String refreshTimes, int page, double lat, double lng, String city, String dynamicId) {

        ReqNearHomePage req = new ReqNearHomePage();
        req.options.refreshTimes = refreshTimes;
        // type 1 makes the shared pageListV7 path return a dynamic list, parsed here as
        // RespNewDynamicList.
        req.options.type = 1;
        req.options.page = page;
        req.options.lat = lat;
        req.options.lng = lng;
        // Only this variant sends dynamicId, described above as the summaryId of a dynamic.
        req.options.dynamicId = dynamicId;

        if (city != null) {
            req.options.city = city;
        }

        return getCommonRetrofit().create(HomeService.class).fetchNearDynamicList(req);
    }


    public interface HomeService {
        @POST("/api/firstPage/pageListV6")
        Observable<RespHomeTabV20> fetchHomeTab(@Body ReqHomeTabV20 reqHomeTabV20);

        @POST("/api/app/appSearchInitV")
        Observable<RespAppSearchInit> fetchAppSearchInit(@Body ReqAppSearchInit reqAppSearchInit);

        @POST("/api/firstPage/pageListV7")
        Observable<RespHomeNearTab> fetchNearHomeTab(@Body ReqNearHomePage options);

        /**
         * Same path as fetchNearHomeTab. Retrofit allows this because each method has its own
         * return type, which decides how the converter parses the reply.
         */
        @POST("/api/firstPage/pageListV7")
        Observable<RespNewDynamicList> fetchNearDynamicList(@Body ReqNearHomePage options);

    }


}
