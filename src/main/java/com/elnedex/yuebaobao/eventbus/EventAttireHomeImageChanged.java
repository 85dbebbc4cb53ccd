package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 设置首页配饰枚举图成功
 */
public class EventAttireHomeImageChanged {
}
