/*
 * Request bean whose options hold apiVersion preset to "2.0" and a userId left null; no signature
 * field is declared.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 获取全部礼物
 */
public class ReqGiftAll extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String apiVersion = "2.0";
        public String userId;
    }
}
