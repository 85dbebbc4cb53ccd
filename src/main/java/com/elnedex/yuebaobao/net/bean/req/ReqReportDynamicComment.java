/*
 * Request bean identifying one comment by its commentId, held as a string in options.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqReportDynamicComment extends BaseReqEntity {

    public Option options = new Option();


    public static class Option {
        /**
         * commentId : string
         */

        public String commentId;
    }
}
