package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:升级成功通知事件（vip升级和贵族升级）
 */

public class EventMemberUpgrade {
}
