/*
 * Request bean whose options hold account and signature, both null until assigned, and apiVersion
 * preset to "3.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 登录
 */
public class ReqApiLogin extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String account;
        public String signature;
        public String apiVersion = "3.0";
    }
}
