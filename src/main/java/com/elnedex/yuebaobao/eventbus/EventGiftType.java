package com.elnedex.yuebaobao.eventbus;

public class EventGiftType {
    // 0: 单人  1: 全服    2: 背包
    public int type;
    // 0: 普通  1: 守护  2: 背包 3(快捷赠送：9104)
    public int giftType;
}
