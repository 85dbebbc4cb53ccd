/*
 * Request bean whose options carry account, authCode and signature, each null until set, with
 * apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 重置密码
 */
public class ReqApiResetPassword extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String account;
        public String authCode;
        public String signature;
        public String apiVersion = "2.0";
    }
}
