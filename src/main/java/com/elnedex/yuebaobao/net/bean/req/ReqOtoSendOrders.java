/*
 * Has the same shape as the receive-orders request: paging ints and apiVersion "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOtoSendOrders  extends BaseReqEntity{
    public Option options = new Option();

    public static class Option {
        public int rowStart;
        public int rows;
        public String apiVersion = "2.0";
    }
}
