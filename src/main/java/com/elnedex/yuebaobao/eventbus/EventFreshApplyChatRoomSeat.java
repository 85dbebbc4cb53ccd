/*
 * Carries one seat number set by the constructor, in a public mutable field.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:刷新排麦状态
 */

public class EventFreshApplyChatRoomSeat {


    public EventFreshApplyChatRoomSeat(int seatNum) {
        this.seatNum = seatNum;
    }

    public int seatNum;


}
