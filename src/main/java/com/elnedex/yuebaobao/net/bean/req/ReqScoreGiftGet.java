/*
 * Request bean whose Option has no fields, so options is always empty.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqScoreGiftGet extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {

    }
}
