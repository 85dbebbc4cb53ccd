package com.elnedex.yuebaobao.net.bean.resp;

/**
 * State sent back when a room closes. The flags are the strings "1" and "0".
 */
public class RespChatRoomClose {

    /**
     * 房间是否结束(0:结束 1:房间还在)
     */
    public String roomState;

    /**
     * 红包按钮是否显示 1 显示 0 不显示
     */
    public String redBagBtnShow;

    /**
     * 领取红包按钮是否显示 1 显示 0 不显示
     */
    public String redbagReceiveBtnShow;

    /**
     * 结束房间返回的所有收获弹窗 1 显示 0 不显示 默认0
     */
    public String allRewardShow;

    /**
     * Room name, channel, cover and id for showing the closed room.
     */
    public String roomName;
    public String channelId;
    //房间封面图片
    public String roomUrl;
    public String roomId;
}
