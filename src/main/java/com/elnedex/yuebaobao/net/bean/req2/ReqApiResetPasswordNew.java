/*
 * Request bean whose options carry account, authCode, type, authPhone and signature, each null
 * until set, with apiVersion preset to "3.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 重置密码新接口
 */
public class ReqApiResetPasswordNew extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String account;
        public String authCode;
        public String type;
        public String authPhone;
        public String signature;
        public String apiVersion = "3.0";
    }
}
