/*
 * Request with an empty Option class and no parameters of its own.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqCleanDynamicMsg extends BaseReqEntity {
    public ReqCleanDynamicMsg.Option options = new ReqCleanDynamicMsg.Option();

    public static class Option {

    }
}
