/*
 * Holds a single integer number, 0 until assigned, in a public mutable field.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：消息数目
 */

public class EventMsgNum {

    public int num;
}
