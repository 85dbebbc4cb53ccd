package com.elnedex.yuebaobao.net.bean.req;

/**
 * 绑定登录手机号 和 微信等 第三方账号 （统一账号体系）（同一手机号只能绑定同一微信号）
 */
public class ReqKeyBindUserPhone extends BaseReqEntity {

    public Option options = new Option();
    public static class Option {
        /**
         * This is the third-party login token, and it is bound to the phone.
         */
        public String loginToken;//返回的微信token
    }
}
