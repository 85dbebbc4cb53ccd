package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 账号状态变更
 */
public class EventAccountStatus {
}
