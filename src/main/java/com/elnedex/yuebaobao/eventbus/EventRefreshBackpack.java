/*
 * Carries one prop id supplied at construction, stored without a null check.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 刷新背包数据
 */
public class EventRefreshBackpack {
    public EventRefreshBackpack(String propId) {
        this.propId = propId;
    }

    public String propId;
}
