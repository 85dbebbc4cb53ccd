/*
 * Field-less marker event; only its type carries meaning.
 */
package com.elnedex.yuebaobao.eventbus;

public final class EventCheckChildModel {
}
