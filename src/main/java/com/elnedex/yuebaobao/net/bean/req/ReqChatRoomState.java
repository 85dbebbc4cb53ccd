/*
 * Room state change request holding the room id plus roomState and roomType as string codes.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 修改房间状态 (设置直播间的状态)
public class ReqChatRoomState extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;// 房间ID
        public String roomState;// （1：关闭、2：打开、3：建房中、4：解散房间）
        public String roomType;// （1：语音包房、2：音乐包房、3：游戏包房、4：私人包房、5：密聊包房）
    }
}
