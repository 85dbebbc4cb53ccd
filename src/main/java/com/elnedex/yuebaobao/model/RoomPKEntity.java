/*
 * State of a PK between two rooms, with each field paired as a from side and a to side: room name,
 * identity, avatar, room id and mark. Both marks, startTime and time start at zero.
 */
package com.elnedex.yuebaobao.model;

/**
 * @detail pk实体
 */
public class RoomPKEntity {
    public String fromRoomName;
    public String toRoomName;
    public String fromIdentityId;
    public String toIdentityId;
    public int fromMark = 0;
    public int toMark = 0;
    public int fromRoomId;
    public int toRoomId;
    public String fromHeadImg;
    public String toHeadImg;
    public long startTime = 0;
    public int time = 0;

    /**
     * Prints every field in a fixed order. String values are wrapped in single quotes, and a null
     * string prints as null because string concatenation converts it.
     */
    @Override
    public String toString() {
        return "RoomPKEntity{" +
                "fromRoomName='" + fromRoomName + '\'' +
                ", toRoomName='" + toRoomName + '\'' +
                ", fromIdentityId='" + fromIdentityId + '\'' +
                ", toIdentityId='" + toIdentityId + '\'' +
                ", fromHeadImg='" + fromHeadImg + '\'' +
                ", toHeadImg='" + toHeadImg + '\'' +
                ", fromRoomId=" + fromRoomId +
                ", toRoomId=" + toRoomId +
                ", fromMark=" + fromMark +
                ", toMark=" + toMark +
                ", startTime=" + startTime +
                ", time=" + time +
                '}';
    }
}
