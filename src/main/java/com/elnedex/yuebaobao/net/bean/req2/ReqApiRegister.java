/*
 * Request bean whose options carry account, authCode and signature, each null until set, with
 * apiVersion preset to "3.1".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 注册
 */

public class ReqApiRegister extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String account;
        public String authCode;
        public String signature;
        public String apiVersion = "3.1";
    }
}
