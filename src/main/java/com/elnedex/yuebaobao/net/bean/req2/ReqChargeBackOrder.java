/*
 * Request bean whose options carry orderId, a string isAgree flag and signature, null until set,
 * with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 同意拒绝退款
 */
public class ReqChargeBackOrder extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String orderId;
        public String isAgree;
        public String signature;
        public String apiVersion = "2.0";
    }
}
