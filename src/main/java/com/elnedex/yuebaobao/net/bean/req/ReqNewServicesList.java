/*
 * Carries a serviceId with rows, rowStart and timestamp, all as strings; Option is non-static, so
 * constructing one needs an enclosing instance.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqNewServicesList extends BaseReqEntity {
    public Option options = new Option();

    public class Option {
        public String serviceId;
        public String rows;
        public String rowStart;
        public String timestamp;
    }
}
