/*
 * Request body carrying a phone number and an auth code in its options, with apiVersion preset to
 * "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

public class ReqVerifyPhone extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String apiVersion = "2.0";
        public String signature;
        public String phone;
        public String authCode;
    }
}
