/*
 * Holds a room id plus its name, announcement and ext strings, all null until assigned.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUpdateChatRoomInfo extends BaseReqEntity{
    public Option options = new Option();

    public static class Option{
        public String roomId;
        public String roomName;
        public String roomAnnouncement;
        public String roomExt;
    }
}
