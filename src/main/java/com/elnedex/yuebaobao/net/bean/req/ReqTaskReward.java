/*
 * Request bean carrying one taskId.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqTaskReward extends BaseReqEntity {
    /**
     * options : {"taskId":"string"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * taskId : string
         */

        public String taskId;
        /**
         * Preset to "3.0" here, unlike the "2.0" used by several other requests.
         */
        public String apiVersion="3.0";
    }
}
