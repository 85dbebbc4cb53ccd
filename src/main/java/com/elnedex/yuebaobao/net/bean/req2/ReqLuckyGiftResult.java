/*
 * Request bean whose options carry fromUserId, msgId and signature, each null until set, with
 * apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 领取幸运礼物结果
 */
public class ReqLuckyGiftResult extends BaseReqEntity {
    public Option options = new Option();


    public static class Option {
        public String fromUserId;
        public String msgId;
        public String signature;
        public String apiVersion = "2.0";
    }
}
