/*
 * Request bean whose options carry oldPhone, newPhone, authCode and signature, each null until
 * set, with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 更换手机号接口
 */
public class ReqChangePhone extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String oldPhone;

        public String newPhone;

        public String authCode;

        public String signature;
        public String apiVersion = "2.0";
    }
}
