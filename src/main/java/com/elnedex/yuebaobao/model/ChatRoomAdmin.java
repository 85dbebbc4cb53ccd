/*
 * Chat room admin record carrying both the real and the anonymous id, nickname and avatar.
 */
package com.elnedex.yuebaobao.model;

public class ChatRoomAdmin {
    public String headImg;
    public String nickName;
    public String userId;
    public String anonymousId;
    public String anonymousNickName;
    public String anonymousHeadImg;
}
