package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 聊天室发送表情的结果
 */
public class RespSendEmojiChatRoom {
}
