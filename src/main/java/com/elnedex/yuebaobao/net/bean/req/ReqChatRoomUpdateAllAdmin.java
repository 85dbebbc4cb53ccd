/*
 * Request setting a room's whole admin list, with every admin id joined into one string.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 设置所有管理员
 *
 */
public class ReqChatRoomUpdateAllAdmin extends BaseReqEntity{
    public Option options = new Option();

    public static class Option {
        public String roomId;        // 房间Id
        public String otherUserIds; //管理员的Id,英文分号隔开
    }

}
