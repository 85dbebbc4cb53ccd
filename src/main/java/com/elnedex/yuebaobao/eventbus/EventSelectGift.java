package com.elnedex.yuebaobao.eventbus;

/**
 * 选中了礼物，type 为礼物面板类型
 */
public class EventSelectGift {
    /**
     * There is no constructor, so this stays 0 unless the sender assigns it.
     */
    public int type;
}
