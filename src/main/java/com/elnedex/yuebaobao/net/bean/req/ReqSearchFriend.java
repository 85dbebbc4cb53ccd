/*
 * Request bean carrying an identityId to search for.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSearchFriend extends BaseReqEntity {

    /**
     * options : {"identityId":"string"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * identityId : string
         */

        public String identityId;

        /**
         * Defaults to "2.0" on each new Option; ReqSearchBindPhone has no version field at all.
         */
        public String apiVersion="2.0";
    }
}
