/*
 * Request bean whose options carry type, giftId, roomUserId, toUserIds, roomType and signature as
 * strings plus an int giftNum defaulting to 0, with apiVersion "2.0"; unlike ReqSendGift it has no
 * songId, seat numbers or times.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * -好友房送礼物
 */
public class ReqSendGiftByFriendRoom extends BaseReqEntity {
    public Option options = new Option();


    public static class Option {
          public String type;
          public String giftId;
          public int giftNum;
          public String roomUserId;
          public String toUserIds;
          public String roomType;
          public String signature;
          public String apiVersion = "2.0";
    }
}
