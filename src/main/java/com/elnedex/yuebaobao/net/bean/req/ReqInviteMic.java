/*
 * Request inviting a user to a mic seat, with a room id, a seat number starting at 1 and the
 * user's id.
 */
package com.elnedex.yuebaobao.net.bean.req;

//1.5 邀请上麦
public class ReqInviteMic  extends BaseReqEntity{

    public Option options = new Option();

    public static class Option{

        //房间id
        public String roomId;

        //麦序 编号(从1开始)
        public int seatNum;

        //邀请上麦用户id
        //接受邀请上麦用户id
        public String otherUserId;
    }
}
