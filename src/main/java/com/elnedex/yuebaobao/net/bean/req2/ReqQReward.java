/*
 * Request bean whose options carry otoPoolId and signature, both null until set, with apiVersion
 * preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * Q购奖励
 */
public class ReqQReward extends BaseReqEntity {
    public Option options = new Option();


    public static class Option {
        public String otoPoolId;
        public String signature;
        public String apiVersion = "2.0";
    }
}
