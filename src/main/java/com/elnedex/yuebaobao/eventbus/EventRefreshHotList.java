package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 在线心跳包返回之后，刷新当前列表是否在线  (非背景)
 */
public class EventRefreshHotList {
    /**
     * Carries no data; it is posted after the online heartbeat returns.
     */
    public EventRefreshHotList() {
    }
}
