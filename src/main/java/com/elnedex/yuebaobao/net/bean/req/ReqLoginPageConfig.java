/*
 * Request whose options object, built in the constructor, has no fields.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqLoginPageConfig extends BaseReqEntity {

    public Option options;


    public ReqLoginPageConfig() {
        options = new Option();
    }

    public static class Option {

    }
}
