/*
 * Carries a service id and a city to filter recommended servicers.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqRecommendServicerList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String serviceId;
        public String city;
    }
}
