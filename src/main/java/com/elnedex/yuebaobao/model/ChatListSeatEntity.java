/*
 * Seat occupant in a chat room list: user id, nickname, avatar and seat number.
 */
package com.elnedex.yuebaobao.model;

public class ChatListSeatEntity {
    public String headImg;
    public String nickName;
    public String userId;
    public int seatNum;
}
