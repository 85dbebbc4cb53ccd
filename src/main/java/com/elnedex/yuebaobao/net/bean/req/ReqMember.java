/*
 * Request sending one user id inside its options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqMember extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public String userId;
    }
}
