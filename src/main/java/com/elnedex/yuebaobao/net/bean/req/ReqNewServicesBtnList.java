/*
 * Carries rows, rowStart and timestamp, all as strings; Option is a non-static inner class.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqNewServicesBtnList extends BaseReqEntity {
    public Option options = new Option();

    public class Option {
        public String rows;
        public String rowStart;
        public String timestamp;
    }
}
