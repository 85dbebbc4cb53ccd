package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：有消息收到，有些数字需要刷新（动态未读消息条数）
 */

public class EventMsgComing {
    //对方昵称
    public String fromNick;

    //1文本消息提示 2图片消息提示 6语音消息提示
    public int msgType;
    //消息内容
    public String content;
}
