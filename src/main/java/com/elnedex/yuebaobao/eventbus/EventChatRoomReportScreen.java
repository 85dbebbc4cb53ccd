package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 举报截图，通知房间信息
 */
public class EventChatRoomReportScreen {
}
