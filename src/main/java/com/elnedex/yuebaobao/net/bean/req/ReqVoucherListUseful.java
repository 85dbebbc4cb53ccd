/*
 * Holds a service id and an int totalMoney; paging starts at 20 rows from offset 0 unless changed.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqVoucherListUseful extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String serviceId;
        public int totalMoney;
        public int rowStart;
        public int rows = 20;

        public String apiVersion = "2.0";
    }
}
