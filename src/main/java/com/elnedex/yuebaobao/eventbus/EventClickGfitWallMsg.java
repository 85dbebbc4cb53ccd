/*
 * Event payload pairing an account with a gift id; both default to null.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 礼物墙点击
 */
public class EventClickGfitWallMsg {
    public String account;
    public String giftId;
}
