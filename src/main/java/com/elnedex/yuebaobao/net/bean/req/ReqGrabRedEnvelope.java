/*
 * Request whose options carry only the preset interface version 2.0.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 领取红包
 */
public class ReqGrabRedEnvelope extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String apiVersion = "2.0";
    }
}
