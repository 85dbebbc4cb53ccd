/*
 * Request with an empty options object, so only the inherited common block carries data.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * app接口
 *
 */
public class ReqAppSearchInit extends BaseReqEntity {


    public Option options = new Option();

    public static class Option {

    }
}
