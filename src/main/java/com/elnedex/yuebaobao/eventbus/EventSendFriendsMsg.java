package com.elnedex.yuebaobao.eventbus;

import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;

import java.util.ArrayList;
import java.util.List;

/**
 * 选好的好友，发给来源页面 toPage
 */
public class EventSendFriendsMsg {
    public String toPage;
    /**
     * Starts as an empty list rather than null; senders add to it.
     */
    public List<RespMyContactList.FriendEntity> friends = new ArrayList<>();
}
