/*
 * Request bean whose options carry a single reportType code, held as a string.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqReportConfig extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        /**
         * reportType : 1开播
         */

        public String reportType;
    }
}
