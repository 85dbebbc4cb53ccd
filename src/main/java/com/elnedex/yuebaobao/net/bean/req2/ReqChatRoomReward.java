/*
 * Request bean whose options carry roomId, roomTaskId, type, rewardStatus and signature as
 * strings, each null until set, with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 房间领取奖励
 */
public class ReqChatRoomReward extends BaseReqEntity {
    public Option options = new Option();


    public static class Option {
        public String roomId;
        public String roomTaskId;
        public String type;
        public String rewardStatus;
        public String signature;
        public String apiVersion = "2.0";
    }

}
