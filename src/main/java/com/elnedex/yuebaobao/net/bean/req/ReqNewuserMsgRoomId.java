/*
 * Carries no parameters of its own; the options object it creates has no fields.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqNewuserMsgRoomId extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
    }
}
