/*
 * Field-less marker event; receivers match on the class alone.
 */
package com.elnedex.yuebaobao.eventbus;

public class EventChildModeFunction {
}
