/*
 * Wraps the list of ChatRoomVipEntity records for a room's VIP users.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.ChatRoomVipEntity;

import java.util.ArrayList;

/**
 * 直播间vip专属用户信息
 */

public class RespChatRoomVipInfo {
    public ArrayList<ChatRoomVipEntity> vipList;
}
