package com.elnedex.yuebaobao.room.model;

/**
 * Only two kinds of room exist here: audio rooms and video rooms.
 */
public enum RoomCategory{
    Audio,  //语音房
    Video//视频房
}
