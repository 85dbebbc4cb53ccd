/*
 * Request bean with id and identityId; Options is a non-static inner class tied to the request.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSelectAccount extends BaseReqEntity {
    public ReqSelectAccount.Options options = new ReqSelectAccount.Options();

    public class Options {
        public String id;
        public String identityId;
    }
}
