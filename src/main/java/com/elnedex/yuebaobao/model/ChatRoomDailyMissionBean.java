/*
 * One daily mission stage with its count, amount and gift image URL.
 */
package com.elnedex.yuebaobao.model;

public class ChatRoomDailyMissionBean {
    public int stage;
    public int number;
    public int amount;
    public String giftUrl;
}
