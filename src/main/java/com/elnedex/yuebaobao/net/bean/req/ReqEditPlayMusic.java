/*
 * Music toggle request naming the seat, the room, the switch flag and the target user, all as
 * strings.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqEditPlayMusic extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String seatNum; // 麦位置
        public String roomId; //哪个房间听歌
        public String isOpen; //0-关闭1-开启
        public String toUserId; // 需要播放音乐的用户id
    }
}
