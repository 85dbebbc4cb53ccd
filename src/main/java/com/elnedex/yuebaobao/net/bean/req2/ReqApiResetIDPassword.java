/*
 * Request bean whose options carry pwd and signature, both null until assigned, and apiVersion
 * preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 修改登录密码
 */
public class ReqApiResetIDPassword extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String pwd;
        public String signature;
        public String apiVersion = "2.0";
    }
}
