/*
 * Request bean whose options carry nine string fields, type through uid, each null until set, plus
 * apiVersion preset to "3.1"; sex and age are strings, not numbers.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 第三方登录
 */
public class ReqApiOtherLogin extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String type;
        public String account;
        public String udidPhone;
        public String nickName;
        public String sex;
        public String age;
        public String signature;
        public String headImgHD;
        public String uid;
        public String apiVersion = "3.1";
    }
}
