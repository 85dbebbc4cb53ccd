/*
 * Request that asks for the code used when binding a phone.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 绑定手机号，获取验证码
public class ReqBindValidateCode extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        // 绑定手机号
        public String phone;
    }
}
