/*
 * Starts a service order: it copies the order ID, role and agreement type into a request and
 * returns a Retrofit observable that posts it once subscribed.
 */
package com.elnedex.yuebaobao.api;

import com.elnedex.yuebaobao.net.bean.req.ReqStartNowOrder;
import com.elnedex.yuebaobao.net.bean.resp.RespStartOrder;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 开始订单
 */

public class StartOrderApi extends RetrofitProvider {
    public static Observable<RespStartOrder> startOrder(String serviceOrderId, String roleType, String agreeType) {
        ReqStartNowOrder reqStartNowOrder = new ReqStartNowOrder();
        reqStartNowOrder.options.agreeType = agreeType;
        // The roleType argument lands in the userType field.
        reqStartNowOrder.options.userType = roleType;
        reqStartNowOrder.options.serviceOrderId = serviceOrderId;

        StartOrderService startOrderService = getCommonRetrofit().create(StartOrderService.class);
        return startOrderService.postStartOrder(reqStartNowOrder);
    }

    interface StartOrderService {

        @POST("api/order/startOrder")
        Observable<RespStartOrder> postStartOrder(@Body ReqStartNowOrder req);
    }
}
