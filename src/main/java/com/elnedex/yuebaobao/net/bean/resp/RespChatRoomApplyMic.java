package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 申请上麦
 */
public class RespChatRoomApplyMic {
}
