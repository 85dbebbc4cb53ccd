/*
 * Request with an empty Option, declaring no parameters of its own.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 删除用户动态消息
 *
 */
public class ReqCleanVedioMsg extends BaseReqEntity {
    public ReqCleanVedioMsg.Option options = new ReqCleanVedioMsg.Option();

    public static class Option {

    }
}
