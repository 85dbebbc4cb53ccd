/*
 * Request bean naming a service and the user who provides it.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqServiceAbility extends BaseReqEntity {
    /**
     * options : {"serviceId":"serviceId","serviceUserId":"serviceUserId"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * serviceId : serviceId
         * serviceUserId : serviceUserId
         */

        public String serviceId;
        public String serviceUserId;
        /**
         * Preset to "2.0" for each new Option, so it is present even when callers set nothing.
         */
        public String apiVersion="2.0";
    }
}
