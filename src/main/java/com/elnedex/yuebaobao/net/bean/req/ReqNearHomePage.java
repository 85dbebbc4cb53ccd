/*
 * Holds a nearby home-page request's parameters in an options object created with each instance.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqNearHomePage extends BaseReqEntity {
    public Option options = new Option();
    /**
     * This is a non-static inner class, so constructing one separately needs an enclosing
     * instance. Its boxed Integer fields start as null, not zero.
     */
    public class Option {

        public int type;
        public int page;
        public double lng;
        public double lat;
        public String city;
        public String sex;
        public Integer startAge;
        public Integer endAge;
        public String dynamicId;
        public String refreshTimes;
        public Integer refreshCount;
        public Integer loginTime;
        public String apiVersion = "3.0";
    }
}
