/*
 * Request reporting an IM login failure with one reason string.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqImLoginError extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String reason;
    }
}
