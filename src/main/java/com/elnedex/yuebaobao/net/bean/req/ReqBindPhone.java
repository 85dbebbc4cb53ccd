/*
 * Request that binds a phone number using the sms code sent for it.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 绑定手机号
public class ReqBindPhone extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public String phone;
        public String sms;
    }
}
