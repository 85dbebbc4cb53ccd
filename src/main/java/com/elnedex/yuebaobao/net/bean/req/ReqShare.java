/*
 * Request bean with a type string and the room and order ids it refers to.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqShare extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public String type;//1: 房间  2：订单
        public String roomId;//随机红包房间id
        public String orderId;//订单id
    }
}
