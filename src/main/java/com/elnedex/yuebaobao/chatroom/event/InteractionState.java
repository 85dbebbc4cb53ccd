/*
 * Names the five stages of a connection: none, waiting, connecting, connected and leaving.
 */
package com.elnedex.yuebaobao.chatroom.event;

public enum InteractionState {

    /**
     * 无状态
     */
    NONE(0),
    /**
     * 等待连接
     */
    WAITING(1),
    /**
     * 连接中
     */
    CONNECTING(2),
    /**
     * 连接完成
     */
    CONNECTED(3),
    /**
     * 正在离开
     */
    LEAVING(4);

    InteractionState(int value) {
    }
}
