package com.elnedex.yuebaobao.net.bean.req;

/**
 * 点击服务获取用户写入详情以及tag
 * 参数名      类型          必填              说明
 * orderId      String       N               订单Id
 */
public class ReqMyWriteOrderDetail extends BaseReqEntity {
    public Option options = new Option();
    public static class Option {
        public String orderId; //订单id
        /**
         * Version "2.0" is always sent.
         */
        public String apiVersion = "2.0";
    }
}
