/*
 * Request bean whose options carry sourceUserId, roomId, the string isKickOut and signature, each
 * null until set, with apiVersion preset to "3.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 离开房间
 */
public class ReqOutChatRoom extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String sourceUserId;
        public String roomId;
        //是否是主持人踢人，0否，1是
        public String isKickOut;
        public String signature;
        public String apiVersion = "3.0";
    }
}
