/*
 * Request bean posting content text on a video, with replyUserId naming the user being replied to.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSendComment extends BaseReqEntity {
    /**
     * options : {"replyUserId":"userId","vedioId":"vedioId","content":"content"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * replyUserId : userId
         * vedioId : vedioId
         * content : content
         */

        public String replyUserId;
        /**
         * Key spelled vedioId, matching the field name.
         */
        public String vedioId;
        public String content;
    }
}
