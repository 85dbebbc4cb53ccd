/*
 * Carries only apiVersion, preset to "3.2" in each new options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqRecommendConfig extends BaseReqEntity {
    public  Option options = new Option();

    public static class Option {
        public String apiVersion = "3.2";
    }
}
