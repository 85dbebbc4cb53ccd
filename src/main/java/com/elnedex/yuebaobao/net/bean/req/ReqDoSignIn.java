/*
 * Sign-in request with an empty Option and no parameters.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 每日签到
 */
public class ReqDoSignIn extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {

    }
}
