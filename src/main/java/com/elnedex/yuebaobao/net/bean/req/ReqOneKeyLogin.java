/*
 * Carries a single login token in a non-static inner options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOneKeyLogin extends BaseReqEntity {
    public Option options = new Option();

    public class Option {
        public String loginToken;
    }
}
