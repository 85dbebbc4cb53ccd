package com.elnedex.yuebaobao.room.model;

/*************
 * 房间UI显示类别
 *************/
public enum RoomShowSeatType {
    COMMON,  //通用房间(不区分单人直播,多人直播)
    MULTI_LIVE,//多人直播房间
    SINGLE_LIVE //单人直播房间
}
