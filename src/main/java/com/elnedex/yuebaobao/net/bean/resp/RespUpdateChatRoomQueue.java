/*
 * Declares no fields or methods; only its type carries meaning.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespUpdateChatRoomQueue {
}
