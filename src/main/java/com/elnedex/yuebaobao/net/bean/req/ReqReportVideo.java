/*
 * Request bean with three string parameters: a comment id, a video id under the name vedioId, and
 * content text.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqReportVideo extends BaseReqEntity {
    /**
     * options : {"commentId":"string","vedioId":"string","content":"string"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * commentId : string
         * vedioId : string
         * content : string
         */

        public String commentId;
        /**
         * Spelled vedioId, matching the key in the sample above; renaming the field breaks that
         * match.
         */
        public String vedioId;
        public String content;
    }
}
