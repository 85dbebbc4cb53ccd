/*
 * Request bean whose options carry orderId and signature, both null until set, with apiVersion
 * preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 抢陪玩订单
 */
public class ReqChatRoomRobOrder extends BaseReqEntity {
    public Option options = new Option();


    public static class Option {
        public String orderId;
        public String signature;
        public String apiVersion = "2.0";
    }
}
