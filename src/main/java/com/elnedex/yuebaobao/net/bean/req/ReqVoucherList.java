/*
 * Holds a voucher state and a search time; paging starts at 20 rows from offset 0 unless changed.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqVoucherList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String voucherState;
        public String searchTime;
        public int rows = 20;
        public int rowStart;

        public String apiVersion = "2.0";
    }
}
