/*
 * Plain holder of a target user id and nickname, both public and null until assigned.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:关主成功事件
 */

public class EventDoAttention {
    /**
     * 关注成功需要更改的id
     */
    public String toUserid;
    public String nickName;
}
