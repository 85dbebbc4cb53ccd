package com.elnedex.yuebaobao.net.bean.req;

/**
 * Sends a gift paid for with score.
 */
public class ReqSendScoreGift extends BaseReqEntity {
    /**
     * options : {"toUserId":"string","giftId":"string","name":"string","score":"string","type":1}
     */

    public Option options = new Option();

    /**
     * score is an int and type a String, the reverse of the sample, which shows score as a string
     * and type as 1.
     */
    public static class Option {
        /**
         * toUserId : string
         * giftId : string
         * name : string
         * score : string
         * type : 1
         */

        public String toUserId;
        public String giftId;
        public String name;
        /**
         * Defaults to 0 when not set.
         */
        public int score;
        public String type;
    }
}
