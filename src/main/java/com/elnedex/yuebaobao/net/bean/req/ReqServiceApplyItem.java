/*
 * Request bean carrying a single serviceId string; the Option starts with it null.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqServiceApplyItem extends BaseReqEntity {
    /**
     * options : {"serviceId":"serviceId"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * serviceId : serviceId
         */

        public String serviceId;
    }
}
