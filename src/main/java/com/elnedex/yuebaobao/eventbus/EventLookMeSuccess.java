package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：邀请返回请求可领取状态和新增的和Lookme
 */

public class EventLookMeSuccess {
}
