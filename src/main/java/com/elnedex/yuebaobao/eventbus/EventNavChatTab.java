/*
 * Carries no fields or methods, so the type alone is the whole message.
 */
package com.elnedex.yuebaobao.eventbus;

public class EventNavChatTab {
}
