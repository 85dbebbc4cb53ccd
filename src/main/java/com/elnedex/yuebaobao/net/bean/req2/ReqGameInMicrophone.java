/*
 * Request bean whose options carry roomId, eachKey, punishment and signature, each null until set,
 * with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 推送游戏结算或者惩罚上麦
 */
public class ReqGameInMicrophone extends BaseReqEntity {
    public Option options = new Option();


    public static class Option {
        public String roomId;
        public String eachKey;
        public String punishment;
        public String signature;
        public String apiVersion = "2.0";
    }
}
