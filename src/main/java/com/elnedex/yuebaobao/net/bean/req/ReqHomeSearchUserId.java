/*
 * Request searching for a user by id; its options carry the identity id, a signature string and
 * version 2.0.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqHomeSearchUserId extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {

        public String apiVersion = "2.0";

        /**
         * 用户ID或ID号
         */
        public String identityId;
        public String signature;

    }

}
