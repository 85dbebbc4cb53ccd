/*
 * Carries a summary id, with apiVersion preset to "3.1" in each new options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 订单概述
 */
public class ReqOrderConfig extends BaseReqEntity {
    public Option options = new Option();
    public static class Option{
        public String summaryId;
        public String apiVersion = "3.1";
    }
}
