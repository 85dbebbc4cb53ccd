/*
 * Extends the base request with an options object that has no fields of its own.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUnitarAttestationItem extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
    }
}
