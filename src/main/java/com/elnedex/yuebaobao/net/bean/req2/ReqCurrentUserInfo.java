/*
 * Request bean whose options carry userId, viewUserId and signature, each null until set, with
 * apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 获取当前用户身份信息
 */
public class ReqCurrentUserInfo extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String userId;
        public String viewUserId;
        public String signature;
        public String apiVersion = "2.0";
    }
}
