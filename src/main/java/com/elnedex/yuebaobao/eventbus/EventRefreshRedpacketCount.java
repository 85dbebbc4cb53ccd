package com.elnedex.yuebaobao.eventbus;

/**
 * Describe：各个位置刷新红包数目，只关注未领取数字
 */

public class EventRefreshRedpacketCount {
}
