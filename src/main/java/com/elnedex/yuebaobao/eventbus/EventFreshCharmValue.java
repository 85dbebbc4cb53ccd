/*
 * Carries no data, so only its type tells it apart from other messages.
 */
package com.elnedex.yuebaobao.eventbus;

public class EventFreshCharmValue {
}
