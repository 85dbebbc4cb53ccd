/*
 * Holds an identityId and a signature string in a nested options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUserInfo extends BaseReqEntity {

    public Option options = new Option();

    public static class Option{
        public String identityId;
        public String signature;
    }
}
