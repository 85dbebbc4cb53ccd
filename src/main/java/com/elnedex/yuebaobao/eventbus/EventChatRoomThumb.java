/*
 * Event payload with a room id, cover, title and the manager's anonymous id, avatar and nickname.
 * closeChatRoom starts true, while show and the int fields start at false and 0.
 */
package com.elnedex.yuebaobao.eventbus;

public class EventChatRoomThumb {

    public String roomId;//房间id
    public String coverImage;//房间封面
    public String name;//房间标题

    public String managerAnonymousId;
    public String managerAnonymousHeadImg;
    public String managerAnonymousNickName;

    public boolean show;//是否显示最小化
    public int showType;
    public int qType;
    public int thumbType;
    public boolean closeChatRoom = true;//默认关闭

}
