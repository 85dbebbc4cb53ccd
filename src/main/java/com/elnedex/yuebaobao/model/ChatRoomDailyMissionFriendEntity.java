/*
 * Serializable record of a daily-mission friend: user id, avatar, and the avatar-frame dress id
 * with its image URL.
 */
package com.elnedex.yuebaobao.model;

import java.io.Serializable;

public class ChatRoomDailyMissionFriendEntity implements Serializable {
    public String friendUserId;
    public String friendHeadImg;
    /**
     * @Description: 头像框
     */
    public String friendDressId;
    public String friendHeadDressImgUrl;
}
