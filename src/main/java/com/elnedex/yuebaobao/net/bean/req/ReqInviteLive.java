/*
 * Request inviting a user onto a mic seat; options hold a room id, the user id and a seat number
 * counted from 1.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 1.10 邀请上麦
 */
public class ReqInviteLive  extends BaseReqEntity{

    public Option options = new Option();

    public class Option{

        //房间id
        public String roomId;

        //邀请上麦用户id
        public String otherUserId;

        //麦序 编号(从1开始)
        public int seatNum;
    }

}
