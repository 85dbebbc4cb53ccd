/*
 * Empty type for the room report reply; it declares no fields to read.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespChatRoomReport {

}
