/*
 * Response holder carrying a single room id string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespGetRoomIdByRoomType {
    public String roomId;
}
