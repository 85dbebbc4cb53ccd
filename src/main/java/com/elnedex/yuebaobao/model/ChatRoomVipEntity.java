package com.elnedex.yuebaobao.model;

import java.io.Serializable;

/**
 * VIP tier shown in the room purchase list.
 */
public class ChatRoomVipEntity implements Serializable {
    public int id;        //	会员id
    public String name;    //	会员名称
    public String giftName;//	礼包名称
    public int price;    // 当前价格
    public String giftUrl;// 礼包预览
    public String day;    // 未开通用户优先显示 1 ；开通后循环月、季度、永久
}
