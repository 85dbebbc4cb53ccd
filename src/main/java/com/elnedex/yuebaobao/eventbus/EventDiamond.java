package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 升级成功通知(钻石等级)
 */
public class EventDiamond {
}
