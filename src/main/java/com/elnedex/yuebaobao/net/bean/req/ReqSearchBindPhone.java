/*
 * Request bean carrying one identityId string in options; no other parameter is set.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSearchBindPhone extends BaseReqEntity {

    /**
     * options : {"identityId":"string"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * identityId : string
         */

        public String identityId;
    }
}
