/*
 * Anonymous-room message fixed to type code 105; its fields and JSON keys are inherited.
 */
package com.elnedex.yuebaobao.socket.message2;

public class AnonymousRoomLeaveMsg extends AnonymousRoomMsg {

    public AnonymousRoomLeaveMsg() {
        super(105);
    }

}
