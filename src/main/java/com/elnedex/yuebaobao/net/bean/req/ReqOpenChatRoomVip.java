/*
 * Carries a numeric id with room id, room type and roomUserId as strings; id defaults to 0 if
 * never set.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOpenChatRoomVip extends BaseReqEntity {
    public Option options = new Option();
     public class Option{
        public int id;
        public String roomId;
        public String roomType;
        public String roomUserId;
     }
}
