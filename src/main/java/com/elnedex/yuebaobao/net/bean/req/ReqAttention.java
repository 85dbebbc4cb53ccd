/*
 * Follow request that names the target toUserId and presets apiVersion to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 类名称    ReqAttention
 */
public class ReqAttention extends BaseReqEntity {


    public Option options = new Option();

    public static class Option {
        /**
         * "toUserId":""
         */
        public String toUserId;
        /**
         * apiVersion : 2.0
         */

        public String apiVersion = "2.0";
    }
}
