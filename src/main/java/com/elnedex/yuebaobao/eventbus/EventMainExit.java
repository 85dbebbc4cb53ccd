/*
 * Holds an exit reason string and an integer tag, null and 0 until set.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:退出应用
 */

public class EventMainExit {

    public String exitReason;

    public int tag;//标识
}
