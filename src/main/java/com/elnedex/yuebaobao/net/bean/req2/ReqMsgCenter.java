/*
 * Request bean whose options carry signature and type, both null until set, with apiVersion preset
 * to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 通知
 */
public class ReqMsgCenter extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String signature;
        public String type;
        public String apiVersion = "2.0";
    }
}
