/*
 * Request bean whose options carry toUserId and signature, both null until set, with apiVersion
 * preset to "3.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 关注状态
 */
public class ReqAttentionState extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String toUserId;
        public String signature;
        public String apiVersion = "3.0";
    }
}
