/*
 * Anonymous-room message fixed to type code 106, inheriting every field and key.
 */
package com.elnedex.yuebaobao.socket.message2;

/**
 * 匿名房进房消息
 */

public class AnonymousRoomJoinMsg extends AnonymousRoomMsg {


    public AnonymousRoomJoinMsg() {
        super(106);
    }
}
