/*
 * Holds two string ids, summaryId and roomId, for a room.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespDesChatRoom {

    public String summaryId;
    public String roomId;


}
