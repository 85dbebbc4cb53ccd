/*
 * Holds an isAgreement value, kept as a string rather than a boolean.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUserAgreement extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String isAgreement;
    }
}
