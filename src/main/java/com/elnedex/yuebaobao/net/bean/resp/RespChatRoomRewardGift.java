/*
 * Holds three int amounts, diamond, score and pollen, returned for a gift reward in a room.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 直播间打赏礼物
 */
public class RespChatRoomRewardGift {

    public int diamond;
    public int score;
    public int pollen;
}
