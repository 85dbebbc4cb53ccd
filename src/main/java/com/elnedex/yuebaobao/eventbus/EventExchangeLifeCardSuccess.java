package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:兑换成功事件
 */

public class EventExchangeLifeCardSuccess {
}
