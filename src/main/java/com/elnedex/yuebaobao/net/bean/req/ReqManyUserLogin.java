/*
 * Request to log in or verify one of several accounts on one phone number, sending the chosen user
 * id and the multi-account token.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 一个手机号多账号的情况  多账号登录/认证
 */
public class ReqManyUserLogin extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {

        /**
         * 用户ID
         */
        public String userId;
        /**
         * 多账户唯一token
         */
        public String manyUserToken;
    }
}
