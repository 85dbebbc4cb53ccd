/*
 * Pairs a target user id with an int attention count.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespAttention {

    public String toUserId;
    public int attentionCount;
}
