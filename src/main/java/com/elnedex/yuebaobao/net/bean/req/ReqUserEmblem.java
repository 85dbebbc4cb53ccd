/*
 * Extends the base request with an options object that has no fields.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUserEmblem extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
    }

}
