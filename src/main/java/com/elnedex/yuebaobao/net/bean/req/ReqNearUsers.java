/*
 * Carries a page number and coordinates, held as strings, for a nearby-users request.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqNearUsers extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String lng;
        public String lat;
        public int page;
    }
}
