/*
 * Request bean naming a service and the user who provides it.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqRobberyOrder extends BaseReqEntity {
    public ReqRobberyOrder.Option options = new ReqRobberyOrder.Option();

    public static class Option {
        /**
         * serviceId : 1
         * serviceUserId : 2
         */

        public String serviceId;
        public String serviceUserId;
        /**
         * Preset to "2.0" for every new Option, so callers need not set the version themselves.
         */
        public String apiVersion="2.0";
    }
}
