/*
 * Carries an account and a signature, both strings, in a non-static inner Option.
 */
package com.elnedex.yuebaobao.net.bean.req;

public  class ReqPhoneOrNoLogin extends BaseReqEntity {
    public Option options = new Option();

    public class Option {
        public String account;
        public String signature;
    }
}
