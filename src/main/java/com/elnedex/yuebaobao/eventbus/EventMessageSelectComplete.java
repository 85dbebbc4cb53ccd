package com.elnedex.yuebaobao.eventbus;

/**
 * Describe：拉取所有消息完成
 */

public class EventMessageSelectComplete {
}
