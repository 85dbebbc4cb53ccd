package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 举报成功回调
 */
public class EventChatRoomReportSuccess {
}
