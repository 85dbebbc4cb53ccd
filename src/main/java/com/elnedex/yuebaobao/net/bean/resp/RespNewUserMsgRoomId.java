/*
 * Carries a server time value, a chat room id and a room type. All are public fields, and roomType
 * is a string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespNewUserMsgRoomId {

    /**
     * adminServerNowTime : 1597111308080
     * configChatRoomId : 2c9180ef24bf869b0124bf8a4fd30010
     * roomType : 3
     */

    public long adminServerNowTime;
    public String configChatRoomId;
    public String roomType;

}
