/*
 * Request bean carrying the dynamicId string of one post, with no other parameters.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSendFlower extends BaseReqEntity {

    /**
     * options : {"dynamicId":"string"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * dynamicId : string
         */

        public String dynamicId;
    }
}
