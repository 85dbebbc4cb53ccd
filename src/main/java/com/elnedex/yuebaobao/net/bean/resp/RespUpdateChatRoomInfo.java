/*
 * Holds a room id, room name and announcement as public strings.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 修改聊天室信息
 */

public class RespUpdateChatRoomInfo {

	public String roomId;
	public String roomName;
	public String roomAnnouncement;
}
