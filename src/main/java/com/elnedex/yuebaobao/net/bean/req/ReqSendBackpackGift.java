/*
 * Request bean sending one item, identified by amId, to toUserId with a type and signature text.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSendBackpackGift extends BaseReqEntity {
    /**
     * options : {"amId":"1","toUserId":"18","type":"1","signature":"完成代签"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * amId : 1
         * toUserId : 18
         * type : 1
         * signature : 完成代签
         */

        public String amId;
        public String toUserId;
        public String type;
        public String signature;
        /**
         * Preset to "2.0" on every new Option.
         */
        public String apiVersion="2.0";
    }
}
