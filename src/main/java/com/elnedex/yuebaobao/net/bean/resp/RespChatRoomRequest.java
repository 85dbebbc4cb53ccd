/*
 * Carries a button label and a text string returned for a chat room request.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespChatRoomRequest {

    public String button;
    public String text;

}
