package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:会员充值成功通知事件
 */

public class EventMemberPaySuccess {
}
