/*
 * Request bean whose options carry amId, toIdentityId and signature, each null until set, and
 * declare no apiVersion.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 背包贵族礼物使用
 */
public class ReqBackpackUse extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public String amId;
        public String toIdentityId;
        public String signature;
    }
}
