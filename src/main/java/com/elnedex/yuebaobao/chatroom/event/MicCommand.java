/*
 * Gives each in-room mic command a fixed number from 1 to 11, which getValue returns. The commands
 * run from joining a queue and connecting through opening or closing the mic to room state.
 */
package com.elnedex.yuebaobao.chatroom.event;

/**
 * 房间内连麦命令
 */
public enum MicCommand {

    /**
     * 申请排队
     */
    JOIN_QUEUE(1),
    /**
     * 退出排队
     */
    EXIT_QUEUE(2),
    /**
     * 正在连麦
     */
    CONNECTING_MIC(3),
    /**
     * 断开连麦
     */
    DISCONNECT_MIC(4),
    /**
     * 拒绝连麦
     */
    REJECT_CONNECTING(5),
    /**
     * 自己连麦成功
     */
    MY_CONNECTED_SUCCESS(6),
    /**
     * 自己断开连麦
     */
    MY_DISCONNECTED_SUCCESS(7),
    /**
     * 闭麦
     */
    MASTER_CLOSE_MIC(8),
    /**
     * 开麦
     */
    MASTER_OPEN_MIC(9),
    /**
     * 房间状态
     */
    FRIENDS_ROOM_STATE(10),
    /**
     * 房间选项索引
     */
    FRIEND_CHATROOM_CHOICE_INDEX(11);

    /**
     * Set once by the constructor, and no two constants share a number.
     */
    private int value;

    MicCommand(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
