/*
 * Holds a user id and an attention flag, both strings and null until assigned.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:刷新关注状态
 */

public class EventFreshAttentionState {

    public String userId;
    public String isAttention;

}
