/*
 * Request bean with an empty Option, so no parameters are carried.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqShareSystemRedPackage extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
    }
}
