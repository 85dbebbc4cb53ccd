/*
 * Reward claim response carrying a list of task entities.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.ChatRoomTaskEntity;

import java.util.List;

/**
 * 领取任务奖励
 */
public class RespChatRoomGetTask {

    public List<ChatRoomTaskEntity> list;
}
