package com.elnedex.yuebaobao.net.bean.req;

/**
 * 举报
 */
public class ReqReport extends BaseReqEntity {

    /**
     * Always non-null; all report fields start as null.
     */
    public Option options = new Option();

    /**
     * Report payload; every field is a String, including blackState.
     */
    public static class Option {
        /**
         * toUserId : string
         * reportItem : string
         * reportImage : string
         * reportContent : string
         * blackState : string
         */

        public String toUserId;
        public String reportItem;
        public String reportImage;
        public String reportContent;
        public String blackState;
        /**
         * Extra fields beyond those listed in the comment above; null unless the caller sets them.
         */
        public String screenshot;
        public String resJson;
    }
}
