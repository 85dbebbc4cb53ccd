/*
 * Carries only a room id, in a non-static inner Option.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqQueryChatRoomVip  extends BaseReqEntity{
    public Option options = new Option();
    public class Option{
        public String roomId;
    }
}
