/*
 * Builds a one-tap follow request from the target-user list and the current user ID, and returns a
 * Retrofit observable that posts it to the batch-follow endpoint, with no schedulers applied.
 */
package com.elnedex.yuebaobao.api;

import com.elnedex.yuebaobao.net.bean.req.ReqAllAttention;
import com.elnedex.yuebaobao.net.bean.resp.RespAllAttention;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 一键关注
 *
 */

public class BatchAttentionApi extends RetrofitProvider {

    /**
     * 一键关注
     * @param uidList  目标用户ID列表
     * @param oUid     当前用户ID
     */
    public static Observable<RespAllAttention> batchAttention(String uidList, String oUid) {
        ReqAllAttention req = new ReqAllAttention();
        // uidList is sent as one string, as given and unsplit, so any joining of several IDs
        // happens before this call.
        req.options.toUserIds = uidList;
        req.options.userId = oUid;
        AttentionService service = getCommonRetrofit().create(AttentionService.class);
        return service.postBatchAttention(req);
    }

    interface AttentionService {
        //一键关注
        @POST("/api/user/batchAttentionUser")
        Observable<RespAllAttention> postBatchAttention(@Body ReqAllAttention req);

    }
}
