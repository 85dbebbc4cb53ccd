/*
 * Request naming the chat user and the service user, with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req;

//互粉接单接口
public class ReqEachotherOrder extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String chatUserId; //后台一直存在
        public String serviceId; //咨询的用户id
        public String apiVersion = "2.0";// 2.0
    }
}
