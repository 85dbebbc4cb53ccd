package com.elnedex.yuebaobao.net.bean.resp;

/**
 * Empty body: grabbing an order returns no fields.
 */
public class RespChatRoomRobOrder {//抢单 实体

}
