/*
 * Request bean whose options carry song, gift and recipient fields as strings left null until set,
 * with apiVersion preset to "3.2"; giftNum is an int that stays 0 unless assigned.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 房间送礼
 */
public class ReqSendGift extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String apiVersion = "3.2";
        public String songId;
        public String giftId;
        public String toUserSeatNums;
        public String toUserIds;
        public int giftNum;
        public String type;
        /**
         * Starts at 1, unlike every other numeric field in this class, so a caller that never sets
         * it sends one repetition.
         */
        public int times = 1;
        public String roomUserId;
        public String roomType;
        public String signature;
    }
}
