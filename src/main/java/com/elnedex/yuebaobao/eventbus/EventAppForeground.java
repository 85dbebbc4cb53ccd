/*
 * Mutable flag: true means foreground, and it defaults to false when unset.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 前台/后台
 */
public class EventAppForeground {
    public boolean foreground;
}
