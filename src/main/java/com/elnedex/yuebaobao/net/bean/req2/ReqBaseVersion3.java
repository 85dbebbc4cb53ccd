/*
 * Request bean whose options hold only apiVersion, preset to "3.0", and a signature left null
 * until set.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * apiVersion为“3.0”的请求基类
 */

public class ReqBaseVersion3 extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String apiVersion = "3.0";
        public String signature;
    }
}
