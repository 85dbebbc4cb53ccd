/*
 * Request bean whose options carry orderId, serviceId, type and signature as strings, null until
 * set, with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 评价（陪玩）
 */
public class ReqAppraiseOrder extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String orderId;
        public String serviceId;
        public String type;
        public String signature;
        public String apiVersion = "2.0";
    }
}
