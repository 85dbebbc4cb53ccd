/*
 * One page of direct-message history for a user. rowStart and rows describe the window, and each
 * entry records sender and receiver profiles with message type, time and content.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespIMHistory extends BaseResponseEntity {

    public int rowStart;
    public int rows;
    public String userId;
    /**
     * A boxed Long, so it stays null when absent instead of becoming 0.
     */
    public Long timestamp;

    public List<IMHistoryEntity> imHistory;

    public static class IMHistoryEntity {
        public String fromUserId;
        public String fromUserNickName;
        public String fromUserHeadImg;
        public String fromUserSex;
        public String toUserId;
        public String toUserNickName;
        public String toUserHeadImg;
        public String toUserSex;
        public String msgType;
        /**
         * Kept as a string, unlike the long timestamp fields in other responses.
         */
        public String msgTimestamp;
        public String msgInfo;
    }
}
