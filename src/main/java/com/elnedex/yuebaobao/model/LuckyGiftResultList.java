/*
 * Gathers the gifts of one lucky-gift draw under randomGiftId, together with the sender's vip,
 * nobility, group and level data; gifts starts as an empty list.
 */
package com.elnedex.yuebaobao.model;

import com.elnedex.yuebaobao.chatroom.event.GiftTypeResolver;

import java.util.ArrayList;
import java.util.List;

public class LuckyGiftResultList {
    public String randomGiftId;
    public List<ChatRoomLuckyGiftBean> gifts = new ArrayList<>();
    public String vip;
    public int nobility;
    public String groupId;
    public String nobilityExpire;
    public int anchorLevel;
    public int present;
    /**
     * Transient, so Java serialization leaves it out.
     */
    public transient GiftTypeResolver giftType;
}
