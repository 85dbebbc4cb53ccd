/*
 * Request bean for a new post: text, cover and file references, location, type, optional song
 * details, topics and a reposted id, all held as strings.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSendDynamic extends BaseReqEntity {

    /**
     * options : {"city":"北京市","content":"dsfasd","coverPicture":"s",
     * "fileArr":"","lat":"116.185263","lng":"39.996981","type":"type"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * city : 北京市
         * content : dsfasd
         * coverPicture : s
         * fileArr :
         * lat : 116.185263
         * lng : 39.996981
         * type : type
         */

        public String city;
        public String content;
        public String coverPicture;
        /**
         * fileArr is a single string, so any list of files has to be joined into text by the
         * caller.
         */
        public String fileArr;
        public String lat;
        public String lng;
        public String type;
        /**
         * The four song fields do not appear in the sample above; they stay null unless set.
         */
        public String songContentOnt;
        public String songContentTwo;
        public String songAuthor;
        public String songName;
        public String topicIds;//话题
        public String reprintId;//转发的FundId
    }
}
