/*
 * Request that pairs a userId with a toUserIds string.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 类名称    ReqAllAttention
 */
public class ReqAllAttention extends BaseReqEntity {


    public Option options = new Option();

    public static class Option {
        /**
         * "userId":""
         */
        public String userId;
        /**
         * "toUserIds":""
         */
        public String toUserIds;
    }
}
