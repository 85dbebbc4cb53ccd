/*
 * Holds a roomManager string with paging rows and rowStart, both 0 unless set, in an Options
 * class.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqWishingPoolHistory extends BaseReqEntity {
    public Options options = new Options();

    public static class Options{
        public int rows;
        public String roomManager;
        public int rowStart;
    }
}
