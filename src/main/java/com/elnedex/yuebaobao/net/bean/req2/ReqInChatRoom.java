/*
 * Request bean whose options carry fromUserId, roomId, source, roomPwd, from, params and
 * signature, each null until set, with apiVersion preset to "3.5", the highest version among these
 * beans.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 进入房间
 */
public class ReqInChatRoom extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String fromUserId;
        public String roomId;
        public String source;
        public String roomPwd;
        public String from;
        public String params;
        public String apiVersion = "3.5";
        public String signature;
    }
}
