/*
 * Request bean whose options carry roomId and signature, both null until set, with apiVersion
 * preset to "3.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 清空房间人数
 */
public class ReqChatRoomClose extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;
        public String signature;
        public String apiVersion = "3.0";
    }
}
