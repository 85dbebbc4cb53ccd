/*
 * Request bean whose options carry a long newGiftTime that stays 0 until set, a null signature,
 * and apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 新礼物配置
 */
public class ReqNewGiftConfig extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public long newGiftTime;
        public String signature;
        public String apiVersion = "2.0";
    }
}
