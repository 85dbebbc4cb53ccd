/*
 * Holds a single int id, the only value kept for each entry.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 主播屏蔽会员id本地缓存
 */
public class RespChatRoomVip {

    public int id;
}
