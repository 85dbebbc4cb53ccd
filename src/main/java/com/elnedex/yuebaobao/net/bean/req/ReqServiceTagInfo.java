/*
 * Request bean passing one serviceId string in options, with no paging or other fields.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqServiceTagInfo extends BaseReqEntity {

    /**
     * options : {"serviceId":"string"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * serviceId : string
         */

        public String serviceId;
    }
}
