/*
 * Request bean carrying three refresh times as text, one each for chat rooms, users and masked
 * balls; no parsing happens here.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSyncData extends BaseReqEntity {
    /**
     * options : {"refreshChatRoomLiveTime":"2017-12-27 15:48:24","refreshUserLiveTime":"2017-12-27 15:48:24",
     * "refreshMaskedBallLiveTime":"2017-12-27 15:48:24"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * refreshChatRoomLiveTime : 2017-12-27 15:48:24
         * refreshUserLiveTime : 2017-12-27 15:48:24
         * refreshMaskedBallLiveTime : 2017-12-27 15:48:24
         */

        public String refreshChatRoomLiveTime;
        /**
         * Strings rather than date types, so callers supply already formatted text in the shape
         * shown in the sample.
         */
        public String refreshUserLiveTime;
        public String refreshMaskedBallLiveTime;
    }


}
