/*
 * Holds one videoUrl in an inner Option bound to its enclosing request instance.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqVerifyLive extends BaseReqEntity {
    public Option options = new Option();

    public class Option {
        public String videoUrl;
    }
}
