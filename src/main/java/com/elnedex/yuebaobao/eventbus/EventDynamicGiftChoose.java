/*
 * Wraps a single gift entry from the gift list response, passed in through the constructor.
 */
package com.elnedex.yuebaobao.eventbus;

import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;

/**
 * 功能：发送动态时候选择礼物
 */

public class EventDynamicGiftChoose {

    public EventDynamicGiftChoose(RespGiftList.GiftInfoEntity giftInfoEntity){
        this.giftInfoEntity = giftInfoEntity;
    }

    /**
     * The field is public and mutable, so a receiver can replace it, and the constructor stores
     * null as given.
     */
    public RespGiftList.GiftInfoEntity giftInfoEntity;
}
